/*
 * Gives typed access to the views of the dialog_save_delete_image layout. Its only factory
 * inflates the layout with no parent and the default component.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

/**
 * Save/delete-image dialog: a preview, a title, a description and the no/yes buttons.
 */
public abstract class DialogSaveDeleteImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View vLineHz;

  @NonNull
  public final View vLineOr;

  public DialogSaveDeleteImageBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout layoutRoot, ImageView img, TextView tvDes, TextView tvNo, TextView tvTitle,
      TextView tvYes, View vLineHz, View vLineOr) {
    // The trailing 0 means no observable fields, so the binding never rebinds itself on data
    // changes.
    super((Object) _bindingComponent, _root, 0);
    this.layoutRoot = layoutRoot;
    this.img = img;
    this.tvDes = tvDes;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.vLineHz = vLineHz;
    this.vLineOr = vLineOr;
  }

  /**
   * Inflates detached, with a null parent, so the XML root's layout_ attributes are not applied.
   * The caller must add the returned root to a window or parent itself before it can show.
   */
  @NonNull
  public static DialogSaveDeleteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_save_delete_image, null, false);
  }
}
