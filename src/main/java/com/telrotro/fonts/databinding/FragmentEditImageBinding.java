/*
 * Holds the 18 views of the image editor as final fields, set once by the constructor and never
 * reassigned. The class is abstract and declares no factory, so an instance comes only from a
 * concrete subclass that passes these views to the constructor in order.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.telrotro.fonts.views.CustomEditText;
import com.telrotro.fonts.views.tablayout.TabLayoutMyFonts;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Image editor: toolbar, the picture with its sticker view (vEdit), the native ad, the tabs with their
 * pages, and the text input row.
 */
public abstract class FragmentEditImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final CustomEditText edtInput;

  @NonNull
  public final TemplateViewMultiAds frAdsEditImage;

  /**
   * grInputText and grToolbar are ConstraintLayout Groups, so one visibility change on either
   * applies to all the views it references.
   */
  @NonNull
  public final Group grInputText;

  @NonNull
  public final Group grToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackGround;

  @NonNull
  public final ImageView imgCloseInput;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShare;

  /**
   * sticker is a StickerView from the com.xiaopo.flying.sticker package, and sticker add and
   * remove calls go through this field.
   */
  @NonNull
  public final StickerView sticker;

  /**
   * tabEditImage is the app's own TabLayoutMyFonts. Nothing here links it to the ViewPager2 pages
   * in vpComponent, so keeping the two in step is the caller's job.
   */
  @NonNull
  public final TabLayoutMyFonts tabEditImage;

  @NonNull
  public final TextView tvInputDone;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final View vBgEditText;

  @NonNull
  public final View vClickFloating;

  @NonNull
  public final ConstraintLayout vEdit;

  @NonNull
  public final ViewPager2 vpComponent;

  public FragmentEditImageBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout layoutRoot, CustomEditText edtInput, TemplateViewMultiAds frAdsEditImage,
      Group grInputText, Group grToolbar, ImageView imgBack, ImageView imgBackGround,
      ImageView imgCloseInput, ImageView imgSave, ImageView imgShare, StickerView sticker,
      TabLayoutMyFonts tabEditImage, TextView tvInputDone, TextView tvToolbar, View vBgEditText,
      View vClickFloating, ConstraintLayout vEdit, ViewPager2 vpComponent) {
    // The 0 is the observable-field count, so no data changes are watched.
    super((Object) _bindingComponent, _root, 0);
    this.layoutRoot = layoutRoot;
    this.edtInput = edtInput;
    this.frAdsEditImage = frAdsEditImage;
    this.grInputText = grInputText;
    this.grToolbar = grToolbar;
    this.imgBack = imgBack;
    this.imgBackGround = imgBackGround;
    this.imgCloseInput = imgCloseInput;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.sticker = sticker;
    this.tabEditImage = tabEditImage;
    this.tvInputDone = tvInputDone;
    this.tvToolbar = tvToolbar;
    this.vBgEditText = vBgEditText;
    this.vClickFloating = vClickFloating;
    this.vEdit = vEdit;
    this.vpComponent = vpComponent;
  }
}
