/*
 * Turns an inflated view, or a set of root views, into the binding object for one of 124 layouts,
 * and turns a layout tag string back into its resource id. getDataBinder first translates the
 * resource id into a local number through layoutIds, then checks the root view's tag against the
 * one string each case accepts. Some cases hand the view straight to a two-argument constructor.
 * The rest split the tree into numbered view slots, cast them, pass them to a constructor, then
 * flag, untag and invalidate the binding in a fixed order. Both lookup tables are static, filled
 * once at class load, and the shown methods only read them.
 */
package com.telrotro.fonts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.telrotro.fonts.databinding.ActivityAppLanguageBindingImpl;
import com.telrotro.fonts.databinding.ActivityDetailImageBindingImpl;
import com.telrotro.fonts.databinding.ActivityMainBindingImpl;
import com.telrotro.fonts.databinding.ActivityOnboardBindingImpl;
import com.telrotro.fonts.databinding.ActivityPolicyBindingImpl;
import com.telrotro.fonts.databinding.ActivitySplashBindingImpl;
import com.telrotro.fonts.databinding.DialogActivateKeyboardBindingImpl;
import com.telrotro.fonts.databinding.DialogActiveKeyboardNewBindingImpl;
import com.telrotro.fonts.databinding.DialogColorBindingImpl;
import com.telrotro.fonts.databinding.DialogConfirmExitBindingImpl;
import com.telrotro.fonts.databinding.DialogDataPrivacyBindingImpl;
import com.telrotro.fonts.databinding.DialogDeleteCustomThemeBindingImpl;
import com.telrotro.fonts.databinding.DialogDetailFontBindingImpl;
import com.telrotro.fonts.databinding.DialogDetailFontPermiumBindingImpl;
import com.telrotro.fonts.databinding.DialogDetailImageBindingImpl;
import com.telrotro.fonts.databinding.DialogEditTextBindingImpl;
import com.telrotro.fonts.databinding.DialogRenameBindingImpl;
import com.telrotro.fonts.databinding.DialogSaveBindingImpl;
import com.telrotro.fonts.databinding.DialogSaveDeleteImageBindingImpl;
import com.telrotro.fonts.databinding.DialogThankYouExitBindingImpl;
import com.telrotro.fonts.databinding.DialogUpgradeBindingImpl;
import com.telrotro.fonts.databinding.EmojiFragmentBindingImpl;
import com.telrotro.fonts.databinding.FragmentBackgroundBindingImpl;
import com.telrotro.fonts.databinding.FragmentColorBindingImpl;
import com.telrotro.fonts.databinding.FragmentCropBindingImpl;
import com.telrotro.fonts.databinding.FragmentCustomThemeBindingImpl;
import com.telrotro.fonts.databinding.FragmentDetailThemeBindingImpl;
import com.telrotro.fonts.databinding.FragmentEditImageBindingImpl;
import com.telrotro.fonts.databinding.FragmentEffectBindingImpl;
import com.telrotro.fonts.databinding.FragmentEmojiBindingImpl;
import com.telrotro.fonts.databinding.FragmentEmojiPagerBindingImpl;
import com.telrotro.fonts.databinding.FragmentFontBindingImpl;
import com.telrotro.fonts.databinding.FragmentGradientBindingImpl;
import com.telrotro.fonts.databinding.FragmentImageMakerBindingImpl;
import com.telrotro.fonts.databinding.FragmentKeyBindingImpl;
import com.telrotro.fonts.databinding.FragmentKeyboardLanguageBindingImpl;
import com.telrotro.fonts.databinding.FragmentListFontEditImageBindingImpl;
import com.telrotro.fonts.databinding.FragmentListImageBindingImpl;
import com.telrotro.fonts.databinding.FragmentPreviewThemeBindingImpl;
import com.telrotro.fonts.databinding.FragmentSettingBindingImpl;
import com.telrotro.fonts.databinding.FragmentShowMoreFontsBindingImpl;
import com.telrotro.fonts.databinding.FragmentSoundBindingImpl;
import com.telrotro.fonts.databinding.FragmentSubscriptionOption1BindingImpl;
import com.telrotro.fonts.databinding.FragmentSubscriptionOption2BindingImpl;
import com.telrotro.fonts.databinding.FragmentThemeBindingImpl;
import com.telrotro.fonts.databinding.FragmentTryKeyboardBindingImpl;
import com.telrotro.fonts.databinding.FragmentTypeBackgroundBindingImpl;
import com.telrotro.fonts.databinding.FragmentTypeTextBindingImpl;
import com.telrotro.fonts.databinding.ItemAddMoreEmojiKbBindingImpl;
import com.telrotro.fonts.databinding.ItemAdsEmojiBindingImpl;
import com.telrotro.fonts.databinding.ItemAdsThemeBindingImpl;
import com.telrotro.fonts.databinding.ItemAppLanguageBindingImpl;
import com.telrotro.fonts.databinding.ItemCategoryFontBindingImpl;
import com.telrotro.fonts.databinding.ItemCategoryThemeBindingImpl;
import com.telrotro.fonts.databinding.ItemChangeFontBindingImpl;
import com.telrotro.fonts.databinding.ItemChangeFontIconBindingImpl;
import com.telrotro.fonts.databinding.ItemChooseImageDeviceBackgroundThemeBindingImpl;
import com.telrotro.fonts.databinding.ItemChooseLanguageTranslateBindingImpl;
import com.telrotro.fonts.databinding.ItemClipboardBindingImpl;
import com.telrotro.fonts.databinding.ItemColorBindingImpl;
import com.telrotro.fonts.databinding.ItemDecorativeKeyboardBindingImpl;
import com.telrotro.fonts.databinding.ItemDecorativeTextBindingImpl;
import com.telrotro.fonts.databinding.ItemDetailEmojiIconBindingImpl;
import com.telrotro.fonts.databinding.ItemEffectBindingImpl;
import com.telrotro.fonts.databinding.ItemEmojiBindingImpl;
import com.telrotro.fonts.databinding.ItemEmojiFavoriteKbBindingImpl;
import com.telrotro.fonts.databinding.ItemEmojiKeyboardBindingImpl;
import com.telrotro.fonts.databinding.ItemFontBindingImpl;
import com.telrotro.fonts.databinding.ItemFontColorBindingImpl;
import com.telrotro.fonts.databinding.ItemFontEditImageBindingImpl;
import com.telrotro.fonts.databinding.ItemFontMoreBindingImpl;
import com.telrotro.fonts.databinding.ItemFontPopularBindingImpl;
import com.telrotro.fonts.databinding.ItemFontSuggestBindingImpl;
import com.telrotro.fonts.databinding.ItemFontViewKbBindingImpl;
import com.telrotro.fonts.databinding.ItemGenreEmojiBindingImpl;
import com.telrotro.fonts.databinding.ItemGenreEmojiKeyboardBindingImpl;
import com.telrotro.fonts.databinding.ItemGradientBindingImpl;
import com.telrotro.fonts.databinding.ItemGroupPopularBindingImpl;
import com.telrotro.fonts.databinding.ItemImageBindingImpl;
import com.telrotro.fonts.databinding.ItemImageEditBindingImpl;
import com.telrotro.fonts.databinding.ItemIndicatorBindingImpl;
import com.telrotro.fonts.databinding.ItemKeyboardBindingImpl;
import com.telrotro.fonts.databinding.ItemMenuEditImageBindingImpl;
import com.telrotro.fonts.databinding.ItemMyThemeBindingImpl;
import com.telrotro.fonts.databinding.ItemNormalFontBindingImpl;
import com.telrotro.fonts.databinding.ItemOnboardBindingImpl;
import com.telrotro.fonts.databinding.ItemPopularButtonBindingImpl;
import com.telrotro.fonts.databinding.ItemRcvCategoryGifBindingImpl;
import com.telrotro.fonts.databinding.ItemRcvGifBindingImpl;
import com.telrotro.fonts.databinding.ItemRcvLanguageBindingImpl;
import com.telrotro.fonts.databinding.ItemSearchEmojiBindingImpl;
import com.telrotro.fonts.databinding.ItemSettingsViewKbBindingImpl;
import com.telrotro.fonts.databinding.ItemSimpleButtonBindingImpl;
import com.telrotro.fonts.databinding.ItemSoundBindingImpl;
import com.telrotro.fonts.databinding.ItemStylishFontsBindingImpl;
import com.telrotro.fonts.databinding.ItemSymbolEmojiKeyboardBindingImpl;
import com.telrotro.fonts.databinding.ItemTabBindingImpl;
import com.telrotro.fonts.databinding.ItemTabImageEditBinding;
import com.telrotro.fonts.databinding.ItemTabImageEditBindingImpl;
import com.telrotro.fonts.databinding.ItemTabLayoutBindingImpl;
import com.telrotro.fonts.databinding.ItemThemePreviewSuggestBindingImpl;
import com.telrotro.fonts.databinding.ItemThemeSuggestBindingImpl;
import com.telrotro.fonts.databinding.ItemThumbnailStickerBindingImpl;
import com.telrotro.fonts.databinding.ItemUpgradeRcvFontBindingImpl;
import com.telrotro.fonts.databinding.LayoutEmojiKeyboardBindingImpl;
import com.telrotro.fonts.databinding.LayoutHeaderMainBindingImpl;
import com.telrotro.fonts.databinding.LayoutKeyboardDemoBindingImpl;
import com.telrotro.fonts.databinding.LayoutPreviewTryKeyboardBinding;
import com.telrotro.fonts.databinding.LayoutPreviewTryKeyboardBindingImpl;
import com.telrotro.fonts.databinding.LayoutToolbarBindingImpl;
import com.telrotro.fonts.databinding.ViewActivateKeyboardBinding;
import com.telrotro.fonts.databinding.ViewActivateKeyboardBindingImpl;
import com.telrotro.fonts.databinding.ViewChangeSizeHeightKbBindingImpl;
import com.telrotro.fonts.databinding.ViewChooseLanguageBindingImpl;
import com.telrotro.fonts.databinding.ViewClipboardBindingImpl;
import com.telrotro.fonts.databinding.ViewEditSelectionBindingImpl;
import com.telrotro.fonts.databinding.ViewEmojiFavoriteInKbBindingImpl;
import com.telrotro.fonts.databinding.ViewKlipyGifBindingImpl;
import com.telrotro.fonts.databinding.ViewMenuEditImageBindingImpl;
import com.telrotro.fonts.databinding.ViewSearchEmojiBindingImpl;
import com.telrotro.fonts.databinding.ViewSeekBarControlKbBindingImpl;
import com.telrotro.fonts.databinding.ViewTabCustomBackgroundBindingImpl;
import com.telrotro.fonts.databinding.ViewTabEditImageBindingImpl;
import com.telrotro.fonts.databinding.ViewTabEmojiTextBindingImpl;
import com.telrotro.fonts.databinding.ViewTranslateKbBindingImpl;
import com.telrotro.fonts.databinding.ViewTranslateKbBindingLandImpl;
import com.telrotro.fonts.databinding.ViewTypeListFontBindingImpl;
import com.telrotro.fonts.databinding.WelcomeActivityBindingImpl;
import com.telrotro.fonts.views.CustomEditText;
import com.telrotro.fonts.views.CustomViewPager;
import com.telrotro.fonts.views.LockableScrollView;
import com.telrotro.fonts.views.ViewSeekbar;
import com.telrotro.fonts.views.WrapContentTextView;
import com.telrotro.fonts.views.blurBg.RealtimeBlurViewCustom;
import com.telrotro.fonts.views.demokb.PreviewCustomKeyboardMyTheme;
import com.telrotro.fonts.views.tablayout.TabLayoutMyFonts;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.google.android.material.imageview.ShapeableImageView;
import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One mapper covers every data-bound layout in this package. It answers both directions of the
 * lookup: resource id to binding in the two getDataBinder overloads, and tag string to resource id
 * in getLayoutId. It also answers binding-resource id to name in convertBrIdToString. Everything
 * it needs lives in static tables, so separate instances behave identically. Adding a layout means
 * touching four places that must agree: a constant here, a put in the layoutIds block, a case in
 * the switch, and a key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run 1 to 124, one per layout, in alphabetical order of the layout name.
   * They exist so the switch in getDataBinder can use compile-time constants instead of resource
   * ids, which are not constant expressions in every build setup. Zero is deliberately left out,
   * because SparseIntArray.get reports a missing key as 0 and the dispatch treats 0 as unknown.
   * Each value must match the literal number passed for the same layout in the static block below.
   */
  private static final int LAYOUT_ACTIVITYAPPLANGUAGE = 1;
  private static final int LAYOUT_ACTIVITYDETAILIMAGE = 2;
  private static final int LAYOUT_ACTIVITYMAIN = 3;
  private static final int LAYOUT_ACTIVITYONBOARD = 4;
  private static final int LAYOUT_ACTIVITYPOLICY = 5;
  private static final int LAYOUT_ACTIVITYSPLASH = 6;
  private static final int LAYOUT_DIALOGACTIVATEKEYBOARD = 7;
  private static final int LAYOUT_DIALOGACTIVEKEYBOARDNEW = 8;
  private static final int LAYOUT_DIALOGCOLOR = 9;
  private static final int LAYOUT_DIALOGCONFIRMEXIT = 10;
  private static final int LAYOUT_DIALOGDATAPRIVACY = 11;
  private static final int LAYOUT_DIALOGDELETECUSTOMTHEME = 12;
  private static final int LAYOUT_DIALOGDETAILFONT = 13;
  private static final int LAYOUT_DIALOGDETAILFONTPERMIUM = 14;
  private static final int LAYOUT_DIALOGDETAILIMAGE = 15;
  private static final int LAYOUT_DIALOGEDITTEXT = 16;
  private static final int LAYOUT_DIALOGRENAME = 17;
  private static final int LAYOUT_DIALOGSAVE = 18;
  private static final int LAYOUT_DIALOGSAVEDELETEIMAGE = 19;
  private static final int LAYOUT_DIALOGTHANKYOUEXIT = 20;
  private static final int LAYOUT_DIALOGUPGRADE = 21;
  private static final int LAYOUT_EMOJIFRAGMENT = 22;
  private static final int LAYOUT_FRAGMENTBACKGROUND = 23;
  private static final int LAYOUT_FRAGMENTCOLOR = 24;
  private static final int LAYOUT_FRAGMENTCROP = 25;
  private static final int LAYOUT_FRAGMENTCUSTOMTHEME = 26;
  private static final int LAYOUT_FRAGMENTDETAILTHEME = 27;
  private static final int LAYOUT_FRAGMENTEDITIMAGE = 28;
  private static final int LAYOUT_FRAGMENTEFFECT = 29;
  private static final int LAYOUT_FRAGMENTEMOJI = 30;
  private static final int LAYOUT_FRAGMENTEMOJIPAGER = 31;
  private static final int LAYOUT_FRAGMENTFONT = 32;
  private static final int LAYOUT_FRAGMENTGRADIENT = 33;
  private static final int LAYOUT_FRAGMENTIMAGEMAKER = 34;
  private static final int LAYOUT_FRAGMENTKEY = 35;
  private static final int LAYOUT_FRAGMENTKEYBOARDLANGUAGE = 36;
  private static final int LAYOUT_FRAGMENTLISTFONTEDITIMAGE = 37;
  private static final int LAYOUT_FRAGMENTLISTIMAGE = 38;
  private static final int LAYOUT_FRAGMENTPREVIEWTHEME = 39;
  private static final int LAYOUT_FRAGMENTSETTING = 40;
  private static final int LAYOUT_FRAGMENTSHOWMOREFONTS = 41;
  private static final int LAYOUT_FRAGMENTSOUND = 42;
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONOPTION1 = 43;
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONOPTION2 = 44;
  private static final int LAYOUT_FRAGMENTTHEME = 45;
  private static final int LAYOUT_FRAGMENTTRYKEYBOARD = 46;
  private static final int LAYOUT_FRAGMENTTYPEBACKGROUND = 47;
  private static final int LAYOUT_FRAGMENTTYPETEXT = 48;
  private static final int LAYOUT_ITEMADDMOREEMOJIKB = 49;
  private static final int LAYOUT_ITEMADSEMOJI = 50;
  private static final int LAYOUT_ITEMADSTHEME = 51;
  private static final int LAYOUT_ITEMAPPLANGUAGE = 52;
  private static final int LAYOUT_ITEMCATEGORYFONT = 53;
  private static final int LAYOUT_ITEMCATEGORYTHEME = 54;
  private static final int LAYOUT_ITEMCHANGEFONT = 55;
  private static final int LAYOUT_ITEMCHANGEFONTICON = 56;
  private static final int LAYOUT_ITEMCHOOSEIMAGEDEVICEBACKGROUNDTHEME = 57;
  private static final int LAYOUT_ITEMCHOOSELANGUAGETRANSLATE = 58;
  private static final int LAYOUT_ITEMCLIPBOARD = 59;
  private static final int LAYOUT_ITEMCOLOR = 60;
  private static final int LAYOUT_ITEMDECORATIVEKEYBOARD = 61;
  private static final int LAYOUT_ITEMDECORATIVETEXT = 62;
  private static final int LAYOUT_ITEMDETAILEMOJIICON = 63;
  private static final int LAYOUT_ITEMEFFECT = 64;
  private static final int LAYOUT_ITEMEMOJI = 65;
  private static final int LAYOUT_ITEMEMOJIFAVORITEKB = 66;
  private static final int LAYOUT_ITEMEMOJIKEYBOARD = 67;
  private static final int LAYOUT_ITEMFONT = 68;
  private static final int LAYOUT_ITEMFONTCOLOR = 69;
  private static final int LAYOUT_ITEMFONTEDITIMAGE = 70;
  private static final int LAYOUT_ITEMFONTMORE = 71;
  private static final int LAYOUT_ITEMFONTPOPULAR = 72;
  private static final int LAYOUT_ITEMFONTSUGGEST = 73;
  private static final int LAYOUT_ITEMFONTVIEWKB = 74;
  private static final int LAYOUT_ITEMGENREEMOJI = 75;
  private static final int LAYOUT_ITEMGENREEMOJIKEYBOARD = 76;
  private static final int LAYOUT_ITEMGRADIENT = 77;
  private static final int LAYOUT_ITEMGROUPPOPULAR = 78;
  private static final int LAYOUT_ITEMIMAGE = 79;
  private static final int LAYOUT_ITEMIMAGEEDIT = 80;
  private static final int LAYOUT_ITEMINDICATOR = 81;
  private static final int LAYOUT_ITEMKEYBOARD = 82;
  private static final int LAYOUT_ITEMMENUEDITIMAGE = 83;
  private static final int LAYOUT_ITEMMYTHEME = 84;
  private static final int LAYOUT_ITEMNORMALFONT = 85;
  private static final int LAYOUT_ITEMONBOARD = 86;
  private static final int LAYOUT_ITEMPOPULARBUTTON = 87;
  private static final int LAYOUT_ITEMRCVCATEGORYGIF = 88;
  private static final int LAYOUT_ITEMRCVGIF = 89;
  private static final int LAYOUT_ITEMRCVLANGUAGE = 90;
  private static final int LAYOUT_ITEMSEARCHEMOJI = 91;
  private static final int LAYOUT_ITEMSETTINGSVIEWKB = 92;
  private static final int LAYOUT_ITEMSIMPLEBUTTON = 93;
  private static final int LAYOUT_ITEMSOUND = 94;
  private static final int LAYOUT_ITEMSTYLISHFONTS = 95;
  private static final int LAYOUT_ITEMSYMBOLEMOJIKEYBOARD = 96;
  private static final int LAYOUT_ITEMTAB = 97;
  private static final int LAYOUT_ITEMTABIMAGEEDIT = 98;
  private static final int LAYOUT_ITEMTABLAYOUT = 99;
  private static final int LAYOUT_ITEMTHEMEPREVIEWSUGGEST = 100;
  private static final int LAYOUT_ITEMTHEMESUGGEST = 101;
  private static final int LAYOUT_ITEMTHUMBNAILSTICKER = 102;
  private static final int LAYOUT_ITEMUPGRADERCVFONT = 103;
  private static final int LAYOUT_LAYOUTEMOJIKEYBOARD = 104;
  private static final int LAYOUT_LAYOUTHEADERMAIN = 105;
  private static final int LAYOUT_LAYOUTKEYBOARDDEMO = 106;
  private static final int LAYOUT_LAYOUTPREVIEWTRYKEYBOARD = 107;
  private static final int LAYOUT_LAYOUTTOOLBAR = 108;
  private static final int LAYOUT_VIEWACTIVATEKEYBOARD = 109;
  private static final int LAYOUT_VIEWCHANGESIZEHEIGHTKB = 110;
  private static final int LAYOUT_VIEWCHOOSELANGUAGE = 111;
  private static final int LAYOUT_VIEWCLIPBOARD = 112;
  private static final int LAYOUT_VIEWEDITSELECTION = 113;
  private static final int LAYOUT_VIEWEMOJIFAVORITEINKB = 114;
  private static final int LAYOUT_VIEWKLIPYGIF = 115;
  private static final int LAYOUT_VIEWMENUEDITIMAGE = 116;
  private static final int LAYOUT_VIEWSEARCHEMOJI = 117;
  private static final int LAYOUT_VIEWSEEKBARCONTROLKB = 118;
  private static final int LAYOUT_VIEWTABCUSTOMBACKGROUND = 119;
  private static final int LAYOUT_VIEWTABEDITIMAGE = 120;
  private static final int LAYOUT_VIEWTABEMOJITEXT = 121;
  private static final int LAYOUT_VIEWTRANSLATEKB = 122;
  private static final int LAYOUT_VIEWTYPELISTFONT = 123;
  /**
   * The highest local number, 124, equals the count of layouts and the initial capacity given to
   * layoutIds. A new layout would take 125 and require growing that capacity number as well,
   * though SparseIntArray grows on its own if it is not updated.
   */
  private static final int LAYOUT_WELCOMEACTIVITY = 124;

  /**
   * Keyed by R.layout resource id, valued by the local number above. getDataBinder reads it with
   * get(key), which returns 0 for a key that was never put. This makes the "> 0" test the only
   * guard against a layout this mapper does not know. The field is public and mutable, so code
   * outside this class could add entries. The switch would then still find no case for a number
   * outside 1 to 124 and fall through to null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(124);

  static {
    // Runs once when the class is first loaded, before any method can read the table. The values
    // are written as bare literals rather than through the LAYOUT_ constants. Renumbering a
    // constant without editing its literal here would route that layout to a different case. For
    // example, R.layout.activity_main maps to 3, which the switch matches as LAYOUT_ACTIVITYMAIN.
    layoutIds.put(R.layout.activity_app_language, 1);
    layoutIds.put(R.layout.activity_detail_image, 2);
    layoutIds.put(R.layout.activity_main, 3);
    layoutIds.put(R.layout.activity_onboard, 4);
    layoutIds.put(R.layout.activity_policy, 5);
    layoutIds.put(R.layout.activity_splash, 6);
    layoutIds.put(R.layout.dialog_activate_keyboard, 7);
    layoutIds.put(R.layout.dialog_active_keyboard_new, 8);
    layoutIds.put(R.layout.dialog_color, 9);
    layoutIds.put(R.layout.dialog_confirm_exit, 10);
    layoutIds.put(R.layout.dialog_data_privacy, 11);
    layoutIds.put(R.layout.dialog_delete_custom_theme, 12);
    layoutIds.put(R.layout.dialog_detail_font, 13);
    layoutIds.put(R.layout.dialog_detail_font_permium, 14);
    layoutIds.put(R.layout.dialog_detail_image, 15);
    layoutIds.put(R.layout.dialog_edit_text, 16);
    layoutIds.put(R.layout.dialog_rename, 17);
    layoutIds.put(R.layout.dialog_save, 18);
    layoutIds.put(R.layout.dialog_save_delete_image, 19);
    layoutIds.put(R.layout.dialog_thank_you_exit, 20);
    layoutIds.put(R.layout.dialog_upgrade, 21);
    layoutIds.put(R.layout.emoji_fragment, 22);
    layoutIds.put(R.layout.fragment_background, 23);
    layoutIds.put(R.layout.fragment_color, 24);
    layoutIds.put(R.layout.fragment_crop, 25);
    layoutIds.put(R.layout.fragment_custom_theme, 26);
    layoutIds.put(R.layout.fragment_detail_theme, 27);
    layoutIds.put(R.layout.fragment_edit_image, 28);
    layoutIds.put(R.layout.fragment_effect, 29);
    layoutIds.put(R.layout.fragment_emoji, 30);
    layoutIds.put(R.layout.fragment_emoji_pager, 31);
    layoutIds.put(R.layout.fragment_font, 32);
    layoutIds.put(R.layout.fragment_gradient, 33);
    layoutIds.put(R.layout.fragment_image_maker, 34);
    layoutIds.put(R.layout.fragment_key, 35);
    layoutIds.put(R.layout.fragment_keyboard_language, 36);
    layoutIds.put(R.layout.fragment_list_font_edit_image, 37);
    layoutIds.put(R.layout.fragment_list_image, 38);
    layoutIds.put(R.layout.fragment_preview_theme, 39);
    layoutIds.put(R.layout.fragment_setting, 40);
    layoutIds.put(R.layout.fragment_show_more_fonts, 41);
    layoutIds.put(R.layout.fragment_sound, 42);
    // The two subscription layouts differ only by the trailing digit in their names. They get
    // consecutive local numbers, 43 and 44, and separate cases, each with its own tag string
    // ending in _1_0 or _2_0.
    layoutIds.put(R.layout.fragment_subscription_option_1, 43);
    layoutIds.put(R.layout.fragment_subscription_option_2, 44);
    layoutIds.put(R.layout.fragment_theme, 45);
    layoutIds.put(R.layout.fragment_try_keyboard, 46);
    layoutIds.put(R.layout.fragment_type_background, 47);
    layoutIds.put(R.layout.fragment_type_text, 48);
    layoutIds.put(R.layout.item_add_more_emoji_kb, 49);
    layoutIds.put(R.layout.item_ads_emoji, 50);
    layoutIds.put(R.layout.item_ads_theme, 51);
    layoutIds.put(R.layout.item_app_language, 52);
    layoutIds.put(R.layout.item_category_font, 53);
    layoutIds.put(R.layout.item_category_theme, 54);
    layoutIds.put(R.layout.item_change_font, 55);
    layoutIds.put(R.layout.item_change_font_icon, 56);
    layoutIds.put(R.layout.item_choose_image_device_background_theme, 57);
    layoutIds.put(R.layout.item_choose_language_translate, 58);
    layoutIds.put(R.layout.item_clipboard, 59);
    layoutIds.put(R.layout.item_color, 60);
    layoutIds.put(R.layout.item_decorative_keyboard, 61);
    layoutIds.put(R.layout.item_decorative_text, 62);
    layoutIds.put(R.layout.item_detail_emoji_icon, 63);
    layoutIds.put(R.layout.item_effect, 64);
    layoutIds.put(R.layout.item_emoji, 65);
    layoutIds.put(R.layout.item_emoji_favorite_kb, 66);
    layoutIds.put(R.layout.item_emoji_keyboard, 67);
    layoutIds.put(R.layout.item_font, 68);
    layoutIds.put(R.layout.item_font_color, 69);
    layoutIds.put(R.layout.item_font_edit_image, 70);
    layoutIds.put(R.layout.item_font_more, 71);
    layoutIds.put(R.layout.item_font_popular, 72);
    layoutIds.put(R.layout.item_font_suggest, 73);
    layoutIds.put(R.layout.item_font_view_kb, 74);
    layoutIds.put(R.layout.item_genre_emoji, 75);
    layoutIds.put(R.layout.item_genre_emoji_keyboard, 76);
    layoutIds.put(R.layout.item_gradient, 77);
    layoutIds.put(R.layout.item_group_popular, 78);
    layoutIds.put(R.layout.item_image, 79);
    layoutIds.put(R.layout.item_image_edit, 80);
    layoutIds.put(R.layout.item_indicator, 81);
    layoutIds.put(R.layout.item_keyboard, 82);
    layoutIds.put(R.layout.item_menu_edit_image, 83);
    layoutIds.put(R.layout.item_my_theme, 84);
    layoutIds.put(R.layout.item_normal_font, 85);
    layoutIds.put(R.layout.item_onboard, 86);
    layoutIds.put(R.layout.item_popular_button, 87);
    layoutIds.put(R.layout.item_rcv_category_gif, 88);
    layoutIds.put(R.layout.item_rcv_gif, 89);
    layoutIds.put(R.layout.item_rcv_language, 90);
    layoutIds.put(R.layout.item_search_emoji, 91);
    layoutIds.put(R.layout.item_settings_view_kb, 92);
    layoutIds.put(R.layout.item_simple_button, 93);
    layoutIds.put(R.layout.item_sound, 94);
    layoutIds.put(R.layout.item_stylish_fonts, 95);
    layoutIds.put(R.layout.item_symbol_emoji_keyboard, 96);
    layoutIds.put(R.layout.item_tab, 97);
    layoutIds.put(R.layout.item_tab_image_edit, 98);
    layoutIds.put(R.layout.item_tab_layout, 99);
    layoutIds.put(R.layout.item_theme_preview_suggest, 100);
    layoutIds.put(R.layout.item_theme_suggest, 101);
    layoutIds.put(R.layout.item_thumbnail_sticker, 102);
    layoutIds.put(R.layout.item_upgrade_rcv_font, 103);
    layoutIds.put(R.layout.layout_emoji_keyboard, 104);
    layoutIds.put(R.layout.layout_header_main, 105);
    layoutIds.put(R.layout.layout_keyboard_demo, 106);
    layoutIds.put(R.layout.layout_preview_try_keyboard, 107);
    layoutIds.put(R.layout.layout_toolbar, 108);
    layoutIds.put(R.layout.view_activate_keyboard, 109);
    layoutIds.put(R.layout.view_change_size_height_kb, 110);
    layoutIds.put(R.layout.view_choose_language, 111);
    layoutIds.put(R.layout.view_clipboard, 112);
    layoutIds.put(R.layout.view_edit_selection, 113);
    layoutIds.put(R.layout.view_emoji_favorite_in_kb, 114);
    layoutIds.put(R.layout.view_klipy_gif, 115);
    layoutIds.put(R.layout.view_menu_edit_image, 116);
    layoutIds.put(R.layout.view_search_emoji, 117);
    layoutIds.put(R.layout.view_seek_bar_control_kb, 118);
    layoutIds.put(R.layout.view_tab_custom_background, 119);
    layoutIds.put(R.layout.view_tab_edit_image, 120);
    layoutIds.put(R.layout.view_tab_emoji_text, 121);
    layoutIds.put(R.layout.view_translate_kb, 122);
    layoutIds.put(R.layout.view_type_list_font, 123);
    // The last entry brings the table to exactly 124 keys, one per LAYOUT_ constant. Each resource
    // id appears once, so no later put overwrites an earlier one.
    layoutIds.put(R.layout.welcome_activity, 124);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh list with two fresh mapper instances is built on every call, so nothing is shared
    // between callers through the returned list. The capacity of 2 matches the two adds that
    // follow. Lookups this class cannot answer, where both getDataBinder overloads return null,
    // are left to whatever consults these dependencies. One of them comes from the data-binding
    // base adapters and one from the custom bottom navigation library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belmevan.custombottomnavigation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Three outcomes are possible: a binding, null, or an exception. Null comes only from a resource
   * id missing from layoutIds. An exception comes from a known id whose view has no tag
   * (RuntimeException) or the wrong tag (IllegalArgumentException). The tag is read from the
   * passed view, which must be the root that carries the layout tag, not any child.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that was never registered, the lookup yields 0. That skips the whole block
    // and reaches the final return null, without touching the view at all.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Known layouts always require a tag. A null tag throws here, before any case runs, so even
      // a layout whose case would accept several tags fails the same way.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case first compares the tag, then either returns a binding or throws. Control never
      // falls from one case into the next, and a number with no case leaves the switch to reach
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLANGUAGE: {
          // The comparison is written literal-first, so a tag that is not a String simply fails
          // equals instead of throwing a ClassCastException. Tags take the form resource folder,
          // slash, layout name, then "_0". A view inflated from a layout with a different folder
          // qualifier would not match.
          if ("layout/activity_app_language_0".equals(tag)) {
            // In this form the view and component go straight to the binding's constructor, view
            // first. This method does no slot mapping, flag setting or tag clearing for such
            // layouts, so any of that work belongs to the constructor.
            return new ActivityAppLanguageBindingImpl(view, component);
          }
          // String concatenation turns the tag into text through its toString, so the message
          // shows whatever object was found. A tag of "layout/activity_main_0" on this case, for
          // instance, would appear verbatim after "Received: ".
          throw new IllegalArgumentException("The tag for activity_app_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILIMAGE: {
          if ("layout/activity_detail_image_0".equals(tag)) {
            return new ActivityDetailImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // The slot count of 11 covers indices 0 to 10, and every index in that range is read
            // below. Slot 0 is the root view passed in, here a RelativeLayout. The last argument
            // names the id map stored on the binding class, which is called viewIdMap here but
            // sViewsWithIds or viewIds in other cases.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 11, null, ActivityMainBindingImpl.viewIdMap);
            ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
            SSCustomBottomNavigation bottomNavigation2 = (SSCustomBottomNavigation) bindings[2];
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            FrameLayout frameLayout5 = (FrameLayout) bindings[5];
            FrameLayout frameLayout4 = (FrameLayout) bindings[4];
            FrameLayout frameLayout6 = (FrameLayout) bindings[6];
            FrameLayout frameLayout3 = (FrameLayout) bindings[3];
            FrameLayout frameLayout7 = (FrameLayout) bindings[7];
            ProgressBar progressBar9 = (ProgressBar) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            ViewPager2 viewPager1 = (ViewPager2) bindings[1];
            // The constructor's parameter order does not follow slot order. It starts with slot 8,
            // then slots 2 and 0, the five frames in ascending order 3 to 7, and slot 1 last.
            // Swapping two frames in the call would compile, since they share a type, but would
            // wire the wrong views to the wrong fields.
            ActivityMainBindingImpl binding = new ActivityMainBindingImpl(component, view, constraintLayout8,
                bottomNavigation2, relativeLayout0, frameLayout3, frameLayout4, frameLayout5, frameLayout6,
                frameLayout7, viewPager1);
            // -1L has all 64 bits set. Writing it directly to this class's dirtyFlags field marks
            // every flag in the long before invalidateAll runs. Other binding classes in this file
            // name the same field mDirtyFlags, so the field name must be checked per class.
            binding.dirtyFlags = -1L;
            // The root's tag has already been read and checked above. It is cleared here, and the
            // next call then gives the root its binding-related tag.
            binding.getRoot().setTag(null);
            // The root-tagging step always comes after the tag is cleared and before
            // invalidateAll, in every case that builds a binding here.
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            // invalidateAll is the last step before returning, so it sees the dirty flags set two
            // lines earlier and the tags already in place.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARD: {
          if ("layout/activity_onboard_0".equals(tag)) {
            return new ActivityOnboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_onboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVATEKEYBOARD: {
          if ("layout/dialog_activate_keyboard_0".equals(tag)) {
            return new DialogActivateKeyboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_activate_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVEKEYBOARDNEW: {
          if ("layout/dialog_active_keyboard_new_0".equals(tag)) {
            return new DialogActiveKeyboardNewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_active_keyboard_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLOR: {
          if ("layout/dialog_color_0".equals(tag)) {
            return new DialogColorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_color is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMEXIT: {
          if ("layout/dialog_confirm_exit_0".equals(tag)) {
            // Nine slots, indices 0 to 8. Slot 0 is the root ConstraintLayout. The ads template
            // view sits in slot 8 and is cast to TemplateViewMultiAds. A layout change that puts
            // another view type there fails with ClassCastException at this point.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 9, null, DialogConfirmExitBindingImpl.sViewsWithIds);
            AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
            AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
            TemplateViewMultiAds adsView8 = (TemplateViewMultiAds) bindings[8];
            AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
            AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
            AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
            AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
            // The constructor takes slots 6, 7, 8 and 2, then the root from slot 0. The two text
            // views share the AppCompatTextView type, so their order in the call is the only thing
            // tying each one to its field.
            DialogConfirmExitBindingImpl binding = new DialogConfirmExitBindingImpl(component, view, textView6,
                textView7, adsView8, imageView2, constraintLayout0);
            // This class names its flag field dirtyFlags, like ActivityMainBindingImpl. The
            // assignment still sets all 64 bits.
            binding.dirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATAPRIVACY: {
          if ("layout/dialog_data_privacy_0".equals(tag)) {
            return new DialogDataPrivacyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_data_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETECUSTOMTHEME: {
          if ("layout/dialog_delete_custom_theme_0".equals(tag)) {
            // Seven slots. Slot 1, the ImageView, is type-checked but not passed. The constructor
            // receives the root plus slots 2, 4, 5, 3 and 6, in that order.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, DialogDeleteCustomThemeBindingImpl.sViewsWithIds);
            FrameLayout frameLayout0 = (FrameLayout) bindings[0];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView4 = (TextView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            View boundView3 = (View) bindings[3];
            View boundView6 = (View) bindings[6];
            DialogDeleteCustomThemeBindingImpl binding = new DialogDeleteCustomThemeBindingImpl(component, view,
                frameLayout0, textView2, textView4, textView5, boundView3, boundView6);
            binding.dirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_delete_custom_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDETAILFONT: {
          // Only the "layout-v22" form of the tag is accepted for this layout. A view tagged
          // "layout/dialog_detail_font_0" would be rejected with IllegalArgumentException. The
          // lookup table below registers the same v22 key, so the two stay in step.
          if ("layout-v22/dialog_detail_font_0".equals(tag)) {
            return new DialogDetailFontBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_detail_font is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDETAILFONTPERMIUM: {
          if ("layout/dialog_detail_font_permium_0".equals(tag)) {
            return new DialogDetailFontPermiumBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_detail_font_permium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDETAILIMAGE: {
          if ("layout/dialog_detail_image_0".equals(tag)) {
            return new DialogDetailImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTEXT: {
          if ("layout/dialog_edit_text_0".equals(tag)) {
            return new DialogEditTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAME: {
          if ("layout/dialog_rename_0".equals(tag)) {
            // Seven slots, indices 0 to 6, with a FrameLayout root. Slot 2 is cast to the app's
            // CustomEditText, not a plain EditText. A layout that uses the framework widget there
            // would throw ClassCastException at the cast.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, DialogRenameBindingImpl.sViewsWithIds);
            FrameLayout frameLayout0 = (FrameLayout) bindings[0];
            CustomEditText editText2 = (CustomEditText) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView6 = (TextView) bindings[6];
            TextView textView1 = (TextView) bindings[1];
            View boundView3 = (View) bindings[3];
            View boundView5 = (View) bindings[5];
            // The parameter order runs root, slot 2, slots 4 and 6, then the two plain views from
            // slots 3 and 5. Both pairs share a type, so keep this order when editing the call.
            DialogRenameBindingImpl binding = new DialogRenameBindingImpl(component, view, frameLayout0, editText2,
                textView4, textView6, boundView3, boundView5);
            // Unlike the cases above, this class names its flag field mDirtyFlags. The value
            // written is the same all-bits-set long.
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVE: {
          if ("layout/dialog_save_0".equals(tag)) {
            return new DialogSaveBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEDELETEIMAGE: {
          if ("layout/dialog_save_delete_image_0".equals(tag)) {
            // Nine slots with a FrameLayout root. Slot 1 holds a CardView and slot 2 the
            // ImageView. Both are cast, so the layout must keep those types at those positions.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 9, null, DialogSaveDeleteImageBindingImpl.sViewsWithIds);
            FrameLayout frameLayout0 = (FrameLayout) bindings[0];
            CardView cardView1 = (CardView) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView6 = (TextView) bindings[6];
            TextView textView3 = (TextView) bindings[3];
            TextView textView7 = (TextView) bindings[7];
            View boundView5 = (View) bindings[5];
            View boundView8 = (View) bindings[8];
            // The four text views go in as slots 4, 6, 3, 7 and the two plain views as 5, 8. This
            // is not ascending slot order, so the constructor's fields depend on exactly this
            // sequence.
            DialogSaveDeleteImageBindingImpl binding = new DialogSaveDeleteImageBindingImpl(component, view,
                frameLayout0, imageView2, textView4, textView6, textView3, textView7, boundView5, boundView8);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_save_delete_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHANKYOUEXIT: {
          if ("layout/dialog_thank_you_exit_0".equals(tag)) {
            return new DialogThankYouExitBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_thank_you_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADE: {
          if ("layout/dialog_upgrade_0".equals(tag)) {
            return new DialogUpgradeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIFRAGMENT: {
          if ("layout/emoji_fragment_0".equals(tag)) {
            return new EmojiFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for emoji_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUND: {
          if ("layout/fragment_background_0".equals(tag)) {
            // Four slots, indices 0 to 3. Slot 1 is the app's ViewSeekbar. This class stores its
            // id map as viewIdMap.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null, FragmentBackgroundBindingImpl.viewIdMap);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ProgressBar progressBar3 = (ProgressBar) bindings[3];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            ViewSeekbar seekbar1 = (ViewSeekbar) bindings[1];
            // Arguments follow the root, then slots 3, 2 and 1. That is descending slot order,
            // with the progress bar ahead of the list and the seek bar last.
            FragmentBackgroundBindingImpl binding = new FragmentBackgroundBindingImpl(component, view,
                constraintLayout0, progressBar3, recyclerView2, seekbar1);
            // This class uses the dirtyFlags spelling.
            binding.dirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLOR: {
          if ("layout/fragment_color_0".equals(tag)) {
            return new FragmentColorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROP: {
          if ("layout/fragment_crop_0".equals(tag)) {
            return new FragmentCropBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMTHEME: {
          if ("layout/fragment_custom_theme_0".equals(tag)) {
            // Twelve slots, 0 to 11. Slot 7 is cast to the app's PreviewCustomKeyboardMyTheme and
            // slot 10 to CustomViewPager rather than the framework or androidx pagers.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 12, null, FragmentCustomThemeBindingImpl.viewIdMap);
            SSCustomBottomNavigation bottomNavigation11 = (SSCustomBottomNavigation) bindings[11];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            CardView cardView6 = (CardView) bindings[6];
            CustomEditText editText1 = (CustomEditText) bindings[1];
            TemplateViewMultiAds adsView9 = (TemplateViewMultiAds) bindings[9];
            CardView cardView8 = (CardView) bindings[8];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView4 = (ImageView) bindings[4];
            PreviewCustomKeyboardMyTheme keyboardPreview7 = (PreviewCustomKeyboardMyTheme) bindings[7];
            TextView textView3 = (TextView) bindings[3];
            CustomViewPager viewPager10 = (CustomViewPager) bindings[10];
            // The bottom navigation from slot 11 comes first, before the root. The three image
            // views go in as 2, 4, 5, which reorders them from their declaration lines above.
            FragmentCustomThemeBindingImpl binding = new FragmentCustomThemeBindingImpl(component, view,
                bottomNavigation11, constraintLayout0, adsView9, imageView2, imageView4, imageView5,
                keyboardPreview7, viewPager10);
            binding.dirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_custom_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILTHEME: {
          if ("layout/fragment_detail_theme_0".equals(tag)) {
            return new FragmentDetailThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITIMAGE: {
          if ("layout/fragment_edit_image_0".equals(tag)) {
            // Twenty slots, 0 to 19. They include two constraint Groups in slots 1 and 19, a
            // StickerView in slot 9 and the app's TabLayoutMyFonts in slot 12. All of them must
            // keep these positions and types in the layout.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 20, null, FragmentEditImageBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            CardView cardView6 = (CardView) bindings[6];
            CustomEditText editText18 = (CustomEditText) bindings[18];
            CardView cardView10 = (CardView) bindings[10];
            TemplateViewMultiAds adsView11 = (TemplateViewMultiAds) bindings[11];
            Group group19 = (Group) bindings[19];
            Group group1 = (Group) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView8 = (ImageView) bindings[8];
            ImageView imageView16 = (ImageView) bindings[16];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView4 = (ImageView) bindings[4];
            StickerView stickerView9 = (StickerView) bindings[9];
            TabLayoutMyFonts tabLayout12 = (TabLayoutMyFonts) bindings[12];
            TextView textView17 = (TextView) bindings[17];
            TextView textView3 = (TextView) bindings[3];
            View boundView15 = (View) bindings[15];
            View boundView13 = (View) bindings[13];
            ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
            ViewPager2 viewPager14 = (ViewPager2) bindings[14];
            // Eighteen views are passed: the root, then slots 18, 11, 19, 1, 2, 8, 16, 5, 4, 9,
            // 12, 17, 3, 15, 13, 7 and 14. Five of the image views share a type, so any reordering
            // compiles and silently swaps fields.
            FragmentEditImageBindingImpl binding = new FragmentEditImageBindingImpl(component, view,
                constraintLayout0, editText18, adsView11, group19, group1, imageView2, imageView8, imageView16,
                imageView5, imageView4, stickerView9, tabLayout12, textView17, textView3, boundView15,
                boundView13, constraintLayout7, viewPager14);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_edit_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEFFECT: {
          if ("layout/fragment_effect_0".equals(tag)) {
            // Three slots. The root in slot 0 is a ConstraintLayout, but it is not handed to the
            // constructor.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, FragmentEffectBindingImpl.sViewsWithIds);
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            FragmentEffectBindingImpl binding = new FragmentEffectBindingImpl(component, view, recyclerView2);
            // The constructor got no reference to the root here. The next line therefore clears
            // the tag through a cast of slot 0 instead of getRoot(), and that cast must match the
            // layout's actual root type.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJI: {
          if ("layout/fragment_emoji_0".equals(tag)) {
            return new FragmentEmojiBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJIPAGER: {
          if ("layout/fragment_emoji_pager_0".equals(tag)) {
            return new FragmentEmojiPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_emoji_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONT: {
          if ("layout/fragment_font_0".equals(tag)) {
            // A non-null includes argument, sIncludes, lets slot 1 hold a whole binding for an
            // included layout rather than a View. That is why slot 1 is cast to
            // ViewActivateKeyboardBinding.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, FragmentFontBindingImpl.sIncludes,
                FragmentFontBindingImpl.sViewsWithIds);
            ImageView imageView3 = (ImageView) bindings[3];
            ViewActivateKeyboardBinding activateKeyboard1 = (ViewActivateKeyboardBinding) bindings[1];
            RecyclerView recyclerView5 = (RecyclerView) bindings[5];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            // The constructor takes slots 3, 1, 5 and 4, so the included binding sits second and
            // the two recycler views arrive as 5 then 4.
            FragmentFontBindingImpl binding = new FragmentFontBindingImpl(component, view, imageView3,
                activateKeyboard1, recyclerView5, recyclerView4);
            binding.mDirtyFlags = -1L;
            // The included binding is attached to its parent through the field the constructor
            // stored, activateKeyboard. This happens before the root tag is cleared and before
            // setRootTag, so the nested binding is in place when the parent is invalidated.
            androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, binding.activateKeyboard);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_font is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRADIENT: {
          if ("layout/fragment_gradient_0".equals(tag)) {
            // Two slots: the root in 0 and a single RecyclerView in 1.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, FragmentGradientBindingImpl.sViewsWithIds);
            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
            FragmentGradientBindingImpl binding = new FragmentGradientBindingImpl(component, view, recyclerView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_gradient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEMAKER: {
          if ("layout/fragment_image_maker_0".equals(tag)) {
            // Seven slots. Slot 4 is a CustomEditText and slot 3 a plain View. The root in slot 0
            // is cleared through a cast below, not passed to the constructor.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, FragmentImageMakerBindingImpl.sViewsWithIds);
            CustomEditText editText4 = (CustomEditText) bindings[4];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView2 = (ImageView) bindings[2];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            TextView textView1 = (TextView) bindings[1];
            View boundView3 = (View) bindings[3];
            // Image views go in as 2 then 5, the reverse of their declaration lines. The plain
            // View from slot 3 is last.
            FragmentImageMakerBindingImpl binding = new FragmentImageMakerBindingImpl(component, view, editText4,
                imageView2, imageView5, recyclerView6, boundView3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_image_maker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEY: {
          if ("layout/fragment_key_0".equals(tag)) {
            // Seven slots holding three RecyclerViews and three TextViews at alternating indices 1
            // to 6.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, FragmentKeyBindingImpl.sViewsWithIds);
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView5 = (TextView) bindings[5];
            TextView textView1 = (TextView) bindings[1];
            // Only the three recycler views are passed, in ascending slot order 2, 4, 6.
            FragmentKeyBindingImpl binding = new FragmentKeyBindingImpl(component, view, recyclerView2,
                recyclerView4, recyclerView6);
            // The root of this layout is the app's LockableScrollView, not a ConstraintLayout. The
            // cast on the next line must use that type, or it throws ClassCastException.
            binding.mDirtyFlags = -1L;
            ((LockableScrollView) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYBOARDLANGUAGE: {
          if ("layout/fragment_keyboard_language_0".equals(tag)) {
            // Fourteen slots, 0 to 13, including two Guidelines in slots 7 and 8.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 14, null, FragmentKeyboardLanguageBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            TemplateViewMultiAds adsView13 = (TemplateViewMultiAds) bindings[13];
            Guideline guideline8 = (Guideline) bindings[8];
            Guideline guideline7 = (Guideline) bindings[7];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView4 = (ImageView) bindings[4];
            RecyclerView recyclerView12 = (RecyclerView) bindings[12];
            ImageView imageView10 = (ImageView) bindings[10];
            TextView textView11 = (TextView) bindings[11];
            TextView textView6 = (TextView) bindings[6];
            TextView textView3 = (TextView) bindings[3];
            TextView textView9 = (TextView) bindings[9];
            View boundView1 = (View) bindings[1];
            View boundView5 = (View) bindings[5];
            // Arguments run root, 13, 2, 12, 4, 1, 5. The recycler view from slot 12 sits between
            // two image views, so the order cannot be inferred from slot numbers.
            FragmentKeyboardLanguageBindingImpl binding = new FragmentKeyboardLanguageBindingImpl(component, view,
                constraintLayout0, adsView13, imageView2, recyclerView12, imageView4, boundView1, boundView5);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_keyboard_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTFONTEDITIMAGE: {
          if ("layout/fragment_list_font_edit_image_0".equals(tag)) {
            // Two slots: the root in 0 and one RecyclerView in 1, the same shape as
            // fragment_gradient.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, FragmentListFontEditImageBindingImpl.sViewsWithIds);
            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
            FragmentListFontEditImageBindingImpl binding = new FragmentListFontEditImageBindingImpl(component, view,
                recyclerView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_list_font_edit_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTIMAGE: {
          if ("layout/fragment_list_image_0".equals(tag)) {
            // Six slots. The root is cleared through a cast rather than passed.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null, FragmentListImageBindingImpl.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            ImageView imageView3 = (ImageView) bindings[3];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            // The constructor takes slots 1, 4 and 5: an image view, the list and a text view.
            FragmentListImageBindingImpl binding = new FragmentListImageBindingImpl(component, view, imageView1,
                recyclerView4, textView5);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_list_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWTHEME: {
          if ("layout/fragment_preview_theme_0".equals(tag)) {
            // Fifteen slots. They include a Barrier in 11, the app's LockableScrollView in 3 and
            // two WrapContentTextView instances in 8 and 9.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 15, null, FragmentPreviewThemeBindingImpl.sViewsWithIds);
            Barrier barrier11 = (Barrier) bindings[11];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            CardView cardView4 = (CardView) bindings[4];
            TemplateViewMultiAds adsView14 = (TemplateViewMultiAds) bindings[14];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            ImageView imageView5 = (ImageView) bindings[5];
            RecyclerView recyclerView13 = (RecyclerView) bindings[13];
            LockableScrollView scrollView3 = (LockableScrollView) bindings[3];
            TextView textView6 = (TextView) bindings[6];
            WrapContentTextView textView8 = (WrapContentTextView) bindings[8];
            WrapContentTextView textView9 = (WrapContentTextView) bindings[9];
            TextView textView2 = (TextView) bindings[2];
            TextView textView12 = (TextView) bindings[12];
            TextView textView10 = (TextView) bindings[10];
            // Ten arguments after component and view: slots 7, 14, 1, 5, 13, 2, 6, 10. The root is
            // not among them and is cleared through the cast below.
            FragmentPreviewThemeBindingImpl binding = new FragmentPreviewThemeBindingImpl(component, view,
                linearLayout7, adsView14, imageView1, imageView5, recyclerView13, textView2, textView6, textView10);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_preview_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            // Twenty-six slots, 0 to 25. Slot 0 is read only by the cast that clears the root tag.
            // Most of the remaining slots are LinearLayouts and ImageViews.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 26, null, FragmentSettingBindingImpl.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            LinearLayout linearLayout4 = (LinearLayout) bindings[4];
            LinearLayout linearLayout21 = (LinearLayout) bindings[21];
            LinearLayout linearLayout19 = (LinearLayout) bindings[19];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            LinearLayout linearLayout23 = (LinearLayout) bindings[23];
            LinearLayout linearLayout11 = (LinearLayout) bindings[11];
            LinearLayout linearLayout22 = (LinearLayout) bindings[22];
            LinearLayout linearLayout24 = (LinearLayout) bindings[24];
            LinearLayout linearLayout17 = (LinearLayout) bindings[17];
            LinearLayout linearLayout15 = (LinearLayout) bindings[15];
            LinearLayout linearLayout13 = (LinearLayout) bindings[13];
            LinearLayout linearLayout9 = (LinearLayout) bindings[9];
            LinearLayout linearLayout20 = (LinearLayout) bindings[20];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            ImageView imageView12 = (ImageView) bindings[12];
            ImageView imageView18 = (ImageView) bindings[18];
            ImageView imageView16 = (ImageView) bindings[16];
            ImageView imageView14 = (ImageView) bindings[14];
            ImageView imageView10 = (ImageView) bindings[10];
            ImageView imageView8 = (ImageView) bindings[8];
            TextView textView1 = (TextView) bindings[1];
            View boundView3 = (View) bindings[3];
            View boundView25 = (View) bindings[25];
            // Eighteen views go in: slot 2, nine LinearLayouts (4, 21, 19, 5, 23, 22, 24, 20), six
            // ImageViews (12, 18, 16, 14, 10, 8) and the plain views 3 and 25. Since LinearLayouts
            // all share a type, any reorder compiles but rewires the fields.
            FragmentSettingBindingImpl binding = new FragmentSettingBindingImpl(component, view, imageView2,
                linearLayout4, linearLayout21, linearLayout19, linearLayout5, linearLayout23, linearLayout22,
                linearLayout24, linearLayout20, imageView12, imageView18, imageView16, imageView14, imageView10,
                imageView8, boundView3, boundView25);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWMOREFONTS: {
          if ("layout/fragment_show_more_fonts_0".equals(tag)) {
            // Four slots with the root in 0, cleared through a cast.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null, FragmentShowMoreFontsBindingImpl.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            RecyclerView recyclerView3 = (RecyclerView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            FragmentShowMoreFontsBindingImpl binding = new FragmentShowMoreFontsBindingImpl(component, view,
                imageView1, recyclerView3, textView2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_show_more_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUND: {
          if ("layout/fragment_sound_0".equals(tag)) {
            // Three slots. Slot 1 is the same app ViewSeekbar type used by fragment_background.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, FragmentSoundBindingImpl.sViewsWithIds);
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            ViewSeekbar seekbar1 = (ViewSeekbar) bindings[1];
            // The list from slot 2 comes before the seek bar from slot 1.
            FragmentSoundBindingImpl binding = new FragmentSoundBindingImpl(component, view, recyclerView2, seekbar1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONOPTION1: {
          if ("layout/fragment_subscription_option_1_0".equals(tag)) {
            // Thirty-five slots, 0 to 34, including three Groups (17, 23, 30) and a
            // LockableScrollView in 7. Every read slot is cast, so each position must keep its
            // type.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 35, null, FragmentSubscriptionOption1BindingImpl.sViewsWithIds);
            Group group23 = (Group) bindings[23];
            Group group17 = (Group) bindings[17];
            Group group30 = (Group) bindings[30];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView16 = (ImageView) bindings[16];
            ImageView imageView21 = (ImageView) bindings[21];
            ImageView imageView27 = (ImageView) bindings[27];
            ImageView imageView1 = (ImageView) bindings[1];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
            LockableScrollView scrollView7 = (LockableScrollView) bindings[7];
            TextView textView8 = (TextView) bindings[8];
            TextView textView9 = (TextView) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            TextView textView11 = (TextView) bindings[11];
            TextView textView3 = (TextView) bindings[3];
            TextView textView29 = (TextView) bindings[29];
            TextView textView31 = (TextView) bindings[31];
            TextView textView32 = (TextView) bindings[32];
            TextView textView18 = (TextView) bindings[18];
            TextView textView33 = (TextView) bindings[33];
            TextView textView19 = (TextView) bindings[19];
            TextView textView13 = (TextView) bindings[13];
            TextView textView14 = (TextView) bindings[14];
            TextView textView25 = (TextView) bindings[25];
            TextView textView34 = (TextView) bindings[34];
            TextView textView22 = (TextView) bindings[22];
            TextView textView28 = (TextView) bindings[28];
            TextView textView5 = (TextView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            TextView textView12 = (TextView) bindings[12];
            TextView textView24 = (TextView) bindings[24];
            View boundView20 = (View) bindings[20];
            View boundView15 = (View) bindings[15];
            View boundView26 = (View) bindings[26];
            // The constructor receives the root and three plain views, in the order slots 20, 15,
            // 26.
            FragmentSubscriptionOption1BindingImpl binding = new FragmentSubscriptionOption1BindingImpl(component,
                view, constraintLayout0, boundView20, boundView15, boundView26);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_option_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONOPTION2: {
          if ("layout/fragment_subscription_option_2_0".equals(tag)) {
            // Sixty slots, 0 to 59. Many positions mirror option 1 shifted by 25. The Groups at
            // 17, 23 and 30 there sit at 42, 48 and 55 here.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 60, null, FragmentSubscriptionOption2BindingImpl.sViewsWithIds);
            Group group48 = (Group) bindings[48];
            Group group42 = (Group) bindings[42];
            Group group55 = (Group) bindings[55];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView41 = (ImageView) bindings[41];
            ImageView imageView46 = (ImageView) bindings[46];
            ImageView imageView52 = (ImageView) bindings[52];
            ImageView imageView23 = (ImageView) bindings[23];
            ImageView imageView24 = (ImageView) bindings[24];
            ImageView imageView27 = (ImageView) bindings[27];
            ImageView imageView28 = (ImageView) bindings[28];
            ImageView imageView31 = (ImageView) bindings[31];
            ImageView imageView32 = (ImageView) bindings[32];
            ImageView imageView35 = (ImageView) bindings[35];
            ImageView imageView36 = (ImageView) bindings[36];
            ImageView imageView1 = (ImageView) bindings[1];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
            Guideline guideline8 = (Guideline) bindings[8];
            Guideline guideline9 = (Guideline) bindings[9];
            Guideline guideline13 = (Guideline) bindings[13];
            Guideline guideline14 = (Guideline) bindings[14];
            LockableScrollView scrollView12 = (LockableScrollView) bindings[12];
            TextView textView7 = (TextView) bindings[7];
            TextView textView10 = (TextView) bindings[10];
            TextView textView11 = (TextView) bindings[11];
            TextView textView15 = (TextView) bindings[15];
            TextView textView16 = (TextView) bindings[16];
            TextView textView17 = (TextView) bindings[17];
            TextView textView18 = (TextView) bindings[18];
            TextView textView19 = (TextView) bindings[19];
            TextView textView20 = (TextView) bindings[20];
            TextView textView21 = (TextView) bindings[21];
            TextView textView22 = (TextView) bindings[22];
            TextView textView25 = (TextView) bindings[25];
            TextView textView26 = (TextView) bindings[26];
            TextView textView29 = (TextView) bindings[29];
            TextView textView30 = (TextView) bindings[30];
            TextView textView33 = (TextView) bindings[33];
            TextView textView34 = (TextView) bindings[34];
            TextView textView3 = (TextView) bindings[3];
            TextView textView54 = (TextView) bindings[54];
            TextView textView56 = (TextView) bindings[56];
            TextView textView57 = (TextView) bindings[57];
            TextView textView43 = (TextView) bindings[43];
            TextView textView58 = (TextView) bindings[58];
            TextView textView44 = (TextView) bindings[44];
            TextView textView38 = (TextView) bindings[38];
            TextView textView39 = (TextView) bindings[39];
            TextView textView50 = (TextView) bindings[50];
            TextView textView59 = (TextView) bindings[59];
            TextView textView47 = (TextView) bindings[47];
            TextView textView53 = (TextView) bindings[53];
            TextView textView5 = (TextView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            TextView textView37 = (TextView) bindings[37];
            TextView textView49 = (TextView) bindings[49];
            View boundView45 = (View) bindings[45];
            View boundView40 = (View) bindings[40];
            View boundView51 = (View) bindings[51];
            // The same shift applies to the constructor. Option 1 passes plain views 20, 15, 26,
            // and this case passes 45, 40, 51, each 25 higher, in the same order.
            FragmentSubscriptionOption2BindingImpl binding = new FragmentSubscriptionOption2BindingImpl(component,
                view, constraintLayout0, boundView45, boundView40, boundView51);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_option_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME: {
          if ("layout/fragment_theme_0".equals(tag)) {
            // Thirteen slots with includes. Slot 1 again holds a ViewActivateKeyboardBinding, as
            // in fragment_font.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 13, FragmentThemeBindingImpl.sIncludes,
                FragmentThemeBindingImpl.sViewsWithIds);
            TextView textView12 = (TextView) bindings[12];
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView10 = (ImageView) bindings[10];
            ViewActivateKeyboardBinding activateKeyboard1 = (ViewActivateKeyboardBinding) bindings[1];
            ProgressBar progressBar5 = (ProgressBar) bindings[5];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            RecyclerView recyclerView7 = (RecyclerView) bindings[7];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            TextView textView9 = (TextView) bindings[9];
            TextView textView11 = (TextView) bindings[11];
            TextView textView2 = (TextView) bindings[2];
            View boundView8 = (View) bindings[8];
            // Arguments run slots 12, 3, 1, 5, 6, 7, 4, 11, 8. The included binding is third, and
            // the three recycler views go in as 6, 7, 4.
            FragmentThemeBindingImpl binding = new FragmentThemeBindingImpl(component, view, textView12, imageView3,
                activateKeyboard1, progressBar5, recyclerView6, recyclerView7, recyclerView4, textView11, boundView8);
            binding.mDirtyFlags = -1L;
            // This class stores the same included binding type under the field
            // viewActivateKeyboard, not activateKeyboard as in fragment_font. Each class's own
            // field name has to be used here.
            androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, binding.viewActivateKeyboard);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRYKEYBOARD: {
          if ("layout/fragment_try_keyboard_0".equals(tag)) {
            // Nineteen slots with includes. Slot 1 is the included
            // LayoutPreviewTryKeyboardBinding, slot 3 the app's RealtimeBlurViewCustom and slot 15
            // a Space.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 19, FragmentTryKeyboardBindingImpl.sIncludes,
                FragmentTryKeyboardBindingImpl.sViewsWithIds);
            RealtimeBlurViewCustom blurView3 = (RealtimeBlurViewCustom) bindings[3];
            CustomEditText editText17 = (CustomEditText) bindings[17];
            TemplateViewMultiAds adsView11 = (TemplateViewMultiAds) bindings[11];
            ImageView imageView18 = (ImageView) bindings[18];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView2 = (ImageView) bindings[2];
            RecyclerView recyclerView13 = (RecyclerView) bindings[13];
            RecyclerView recyclerView14 = (RecyclerView) bindings[14];
            RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
            Space space15 = (Space) bindings[15];
            AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            TextView textView12 = (TextView) bindings[12];
            TextView textView7 = (TextView) bindings[7];
            ImageView imageView8 = (ImageView) bindings[8];
            View boundView4 = (View) bindings[4];
            LayoutPreviewTryKeyboardBinding previewTryKeyboard1 = (LayoutPreviewTryKeyboardBinding) bindings[1];
            // Seventeen arguments, ending with the included binding from slot 1. Image views go in
            // as 2, 5, 6, 18 and recycler views as 13, 14.
            FragmentTryKeyboardBindingImpl binding = new FragmentTryKeyboardBindingImpl(component, view, blurView3,
                editText17, adsView11, imageView2, imageView5, imageView6, imageView18, recyclerView13,
                recyclerView14, relativeLayout16, space15, textView9, textView10, imageView8, previewTryKeyboard1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Here the included binding is attached after the root tag is cleared. fragment_font
            // and fragment_theme attach it before that. Every case still attaches it before
            // setRootTag and invalidateAll.
            androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, binding.includeKeyboard);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_try_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPEBACKGROUND: {
          if ("layout/fragment_type_background_0".equals(tag)) {
            // Three slots holding the bottom navigation in 2 and a ViewPager2 in 1.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, FragmentTypeBackgroundBindingImpl.sViewsWithIds);
            SSCustomBottomNavigation bottomNavigation2 = (SSCustomBottomNavigation) bindings[2];
            ViewPager2 viewPager1 = (ViewPager2) bindings[1];
            // Navigation from slot 2 precedes the pager from slot 1.
            FragmentTypeBackgroundBindingImpl binding = new FragmentTypeBackgroundBindingImpl(component, view,
                bottomNavigation2, viewPager1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_type_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPETEXT: {
          if ("layout/fragment_type_text_0".equals(tag)) {
            // Seven slots with four CardViews in 3 to 6.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, FragmentTypeTextBindingImpl.sViewsWithIds);
            CardView cardView4 = (CardView) bindings[4];
            CardView cardView5 = (CardView) bindings[5];
            CardView cardView6 = (CardView) bindings[6];
            CardView cardView3 = (CardView) bindings[3];
            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
            View boundView2 = (View) bindings[2];
            // The cards go in as 4, 5, 6, then 3, followed by the list from slot 1 and the plain
            // view from slot 2.
            FragmentTypeTextBindingImpl binding = new FragmentTypeTextBindingImpl(component, view, cardView4,
                cardView5, cardView6, cardView3, recyclerView1, boundView2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDMOREEMOJIKB: {
          if ("layout/item_add_more_emoji_kb_0".equals(tag)) {
            // Two slots. The root is a LinearLayout, cleared through a cast below.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, ItemAddMoreEmojiKbBindingImpl.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            ItemAddMoreEmojiKbBindingImpl binding = new ItemAddMoreEmojiKbBindingImpl(component, view, textView1);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_add_more_emoji_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADSEMOJI: {
          if ("layout/item_ads_emoji_0".equals(tag)) {
            // Three slots. The ad template in slot 1 and a plain view in slot 2 are both passed.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ItemAdsEmojiBindingImpl.sViewsWithIds);
            TemplateViewMultiAds adsView1 = (TemplateViewMultiAds) bindings[1];
            View boundView2 = (View) bindings[2];
            ItemAdsEmojiBindingImpl binding = new ItemAdsEmojiBindingImpl(component, view, adsView1, boundView2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_ads_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADSTHEME: {
          if ("layout/item_ads_theme_0".equals(tag)) {
            return new ItemAdsThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_ads_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLANGUAGE: {
          if ("layout/item_app_language_0".equals(tag)) {
            // Three slots. Slot 2 must be an AppCompatRadioButton; a framework RadioButton fails
            // the cast.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ItemAppLanguageBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            AppCompatRadioButton radioButton2 = (AppCompatRadioButton) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            ItemAppLanguageBindingImpl binding = new ItemAppLanguageBindingImpl(component, view, constraintLayout0,
                radioButton2, textView1);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_app_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYFONT: {
          if ("layout/item_category_font_0".equals(tag)) {
            // Three slots, all passed in ascending order.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ItemCategoryFontBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ItemCategoryFontBindingImpl binding = new ItemCategoryFontBindingImpl(component, view, constraintLayout0,
                textView1, textView2);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_category_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTHEME: {
          if ("layout/item_category_theme_0".equals(tag)) {
            return new ItemCategoryThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_category_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEFONT: {
          if ("layout/item_change_font_0".equals(tag)) {
            return new ItemChangeFontBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_change_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEFONTICON: {
          if ("layout/item_change_font_icon_0".equals(tag)) {
            return new ItemChangeFontIconBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_change_font_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEIMAGEDEVICEBACKGROUNDTHEME: {
          if ("layout/item_choose_image_device_background_theme_0".equals(tag)) {
            return new ItemChooseImageDeviceBackgroundThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_choose_image_device_background_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSELANGUAGETRANSLATE: {
          if ("layout/item_choose_language_translate_0".equals(tag)) {
            // Four slots. Slot 1 is cast to the framework RadioButton, unlike item_app_language's
            // AppCompat variant.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null, ItemChooseLanguageTranslateBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            RadioButton radioButton1 = (RadioButton) bindings[1];
            View boundView2 = (View) bindings[2];
            ImageView imageView3 = (ImageView) bindings[3];
            ItemChooseLanguageTranslateBindingImpl binding = new ItemChooseLanguageTranslateBindingImpl(component,
                view, constraintLayout0, radioButton1, boundView2, imageView3);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_choose_language_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPBOARD: {
          if ("layout/item_clipboard_0".equals(tag)) {
            return new ItemClipboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_clipboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDECORATIVEKEYBOARD: {
          if ("layout/item_decorative_keyboard_0".equals(tag)) {
            return new ItemDecorativeKeyboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_decorative_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDECORATIVETEXT: {
          if ("layout/item_decorative_text_0".equals(tag)) {
            return new ItemDecorativeTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_decorative_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILEMOJIICON: {
          if ("layout/item_detail_emoji_icon_0".equals(tag)) {
            return new ItemDetailEmojiIconBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_detail_emoji_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEFFECT: {
          if ("layout/item_effect_0".equals(tag)) {
            return new ItemEffectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJI: {
          if ("layout/item_emoji_0".equals(tag)) {
            return new ItemEmojiBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJIFAVORITEKB: {
          if ("layout/item_emoji_favorite_kb_0".equals(tag)) {
            return new ItemEmojiFavoriteKbBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_emoji_favorite_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJIKEYBOARD: {
          if ("layout/item_emoji_keyboard_0".equals(tag)) {
            return new ItemEmojiKeyboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_emoji_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONT: {
          if ("layout/item_font_0".equals(tag)) {
            return new ItemFontBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTCOLOR: {
          if ("layout/item_font_color_0".equals(tag)) {
            return new ItemFontColorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_font_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTEDITIMAGE: {
          if ("layout/item_font_edit_image_0".equals(tag)) {
            return new ItemFontEditImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_font_edit_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTMORE: {
          if ("layout/item_font_more_0".equals(tag)) {
            return new ItemFontMoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_font_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTPOPULAR: {
          if ("layout/item_font_popular_0".equals(tag)) {
            return new ItemFontPopularBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_font_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTSUGGEST: {
          if ("layout/item_font_suggest_0".equals(tag)) {
            return new ItemFontSuggestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_font_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTVIEWKB: {
          if ("layout/item_font_view_kb_0".equals(tag)) {
            return new ItemFontViewKbBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_font_view_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENREEMOJI: {
          if ("layout/item_genre_emoji_0".equals(tag)) {
            return new ItemGenreEmojiBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_genre_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENREEMOJIKEYBOARD: {
          if ("layout/item_genre_emoji_keyboard_0".equals(tag)) {
            return new ItemGenreEmojiKeyboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_genre_emoji_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADIENT: {
          if ("layout/item_gradient_0".equals(tag)) {
            return new ItemGradientBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_gradient is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPPOPULAR: {
          if ("layout/item_group_popular_0".equals(tag)) {
            return new ItemGroupPopularBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_group_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEEDIT: {
          if ("layout/item_image_edit_0".equals(tag)) {
            return new ItemImageEditBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATOR: {
          if ("layout/item_indicator_0".equals(tag)) {
            // Three slots with a FrameLayout root and two plain views, all passed.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ItemIndicatorBindingImpl.sViewsWithIds);
            FrameLayout frameLayout0 = (FrameLayout) bindings[0];
            View boundView1 = (View) bindings[1];
            View boundView2 = (View) bindings[2];
            ItemIndicatorBindingImpl binding = new ItemIndicatorBindingImpl(component, view, frameLayout0,
                boundView1, boundView2);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYBOARD: {
          if ("layout/item_keyboard_0".equals(tag)) {
            return new ItemKeyboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUEDITIMAGE: {
          if ("layout/item_menu_edit_image_0".equals(tag)) {
            return new ItemMenuEditImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_menu_edit_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTHEME: {
          if ("layout/item_my_theme_0".equals(tag)) {
            return new ItemMyThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNORMALFONT: {
          if ("layout/item_normal_font_0".equals(tag)) {
            return new ItemNormalFontBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_normal_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARD: {
          if ("layout/item_onboard_0".equals(tag)) {
            return new ItemOnboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_onboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARBUTTON: {
          if ("layout/item_popular_button_0".equals(tag)) {
            return new ItemPopularButtonBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_popular_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRCVCATEGORYGIF: {
          if ("layout/item_rcv_category_gif_0".equals(tag)) {
            // A single slot with no includes and no id map. Slot 0 is the root itself, cast to
            // TextView, and it is also what the constructor stores.
            TextView textView0 = (TextView) androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 1, null, null)[0];
            ItemRcvCategoryGifBindingImpl binding = new ItemRcvCategoryGifBindingImpl(component, view, textView0);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_rcv_category_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRCVGIF: {
          if ("layout/item_rcv_gif_0".equals(tag)) {
            return new ItemRcvGifBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_rcv_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRCVLANGUAGE: {
          if ("layout/item_rcv_language_0".equals(tag)) {
            // Three slots with a ConstraintLayout root.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ItemRcvLanguageBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            // This constructor takes the view first and the component last, with slots 2, 1, 0 in
            // between. The pattern differs from most cases here and must be kept.
            ItemRcvLanguageBindingImpl binding = new ItemRcvLanguageBindingImpl(view, imageView2, textView1,
                constraintLayout0, component);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_rcv_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEMOJI: {
          if ("layout/item_search_emoji_0".equals(tag)) {
            return new ItemSearchEmojiBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVIEWKB: {
          if ("layout/item_settings_view_kb_0".equals(tag)) {
            return new ItemSettingsViewKbBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_settings_view_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLEBUTTON: {
          if ("layout/item_simple_button_0".equals(tag)) {
            return new ItemSimpleButtonBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_simple_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUND: {
          if ("layout/item_sound_0".equals(tag)) {
            return new ItemSoundBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLISHFONTS: {
          if ("layout/item_stylish_fonts_0".equals(tag)) {
            return new ItemStylishFontsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_stylish_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYMBOLEMOJIKEYBOARD: {
          if ("layout/item_symbol_emoji_keyboard_0".equals(tag)) {
            // Two slots with a LinearLayout root cleared through a cast, the same shape as
            // item_add_more_emoji_kb.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, ItemSymbolEmojiKeyboardBindingImpl.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            ItemSymbolEmojiKeyboardBindingImpl binding = new ItemSymbolEmojiKeyboardBindingImpl(component, view,
                textView1);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_symbol_emoji_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAB: {
          if ("layout/item_tab_0".equals(tag)) {
            // Three slots. Of the mapped views, only the root goes to the constructor.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ItemTabBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            ItemTabBindingImpl binding = new ItemTabBindingImpl(component, view, constraintLayout0);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABIMAGEEDIT: {
          if ("layout/item_tab_image_edit_0".equals(tag)) {
            // The same three-slot shape as item_tab. The binding type this class belongs to also
            // fills slots 1 to 5 of view_tab_custom_background, where it is cast to
            // ItemTabImageEditBinding.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ItemTabImageEditBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            ItemTabImageEditBindingImpl binding = new ItemTabImageEditBindingImpl(component, view, constraintLayout0);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_tab_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLAYOUT: {
          if ("layout/item_tab_layout_0".equals(tag)) {
            // Four slots. The root in slot 0 is a CardView.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null, ItemTabLayoutBindingImpl.sViewsWithIds);
            View boundView1 = (View) bindings[1];
            CardView cardView0 = (CardView) bindings[0];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            // Another view-first, component-last constructor, taking slots 1, 2, 3 and then the
            // root from slot 0.
            ItemTabLayoutBindingImpl binding = new ItemTabLayoutBindingImpl(view, boundView1, imageView2, textView3,
                cardView0, component);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEMEPREVIEWSUGGEST: {
          if ("layout/item_theme_preview_suggest_0".equals(tag)) {
            // Three slots. Only the root is passed.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, ItemThemePreviewSuggestBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            CardView cardView1 = (CardView) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            ItemThemePreviewSuggestBindingImpl binding = new ItemThemePreviewSuggestBindingImpl(component, view,
                constraintLayout0);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_theme_preview_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEMESUGGEST: {
          if ("layout/item_theme_suggest_0".equals(tag)) {
            return new ItemThemeSuggestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_theme_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHUMBNAILSTICKER: {
          if ("layout/item_thumbnail_sticker_0".equals(tag)) {
            // Six slots using the id map named viewIds. The root in slot 0 is a CardView, and the
            // ConstraintLayout in slot 1 is its child.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null, ItemThumbnailStickerBindingImpl.viewIds);
            ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
            CardView cardView0 = (CardView) bindings[0];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView4 = (ImageView) bindings[4];
            ImageView imageView2 = (ImageView) bindings[2];
            View boundView3 = (View) bindings[3];
            // The root comes first, then slots 2, 4, 5 and the plain view from 3.
            ItemThumbnailStickerBindingImpl binding = new ItemThumbnailStickerBindingImpl(component, view, cardView0,
                imageView2, imageView4, imageView5, boundView3);
            binding.dirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_thumbnail_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPGRADERCVFONT: {
          if ("layout/item_upgrade_rcv_font_0".equals(tag)) {
            return new ItemUpgradeRcvFontBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_upgrade_rcv_font is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMOJIKEYBOARD: {
          if ("layout/layout_emoji_keyboard_0".equals(tag)) {
            // A single slot with no id map. The root is a RecyclerView and is also the one view
            // passed.
            RecyclerView recyclerView0 = (RecyclerView) androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 1, null, null)[0];
            LayoutEmojiKeyboardBindingImpl binding = new LayoutEmojiKeyboardBindingImpl(component, view, recyclerView0);
            binding.dirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_emoji_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERMAIN: {
          if ("layout/layout_header_main_0".equals(tag)) {
            // Six slots. Slot 3 is a SwitchCompat.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null, LayoutHeaderMainBindingImpl.viewIds);
            AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            AppCompatImageView imageView5 = (AppCompatImageView) bindings[5];
            AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
            SwitchCompat switchView3 = (SwitchCompat) bindings[3];
            // The constructor takes component, view and the literal 0, with none of the mapped
            // views. The root tag is therefore cleared through a cast of slot 0.
            LayoutHeaderMainBindingImpl binding = new LayoutHeaderMainBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKEYBOARDDEMO: {
          if ("layout/layout_keyboard_demo_0".equals(tag)) {
            // Six slots with four LinearLayouts in 2 to 5.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null, LayoutKeyboardDemoBindingImpl.viewIds);
            ImageView imageView1 = (ImageView) bindings[1];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            LinearLayout linearLayout2 = (LinearLayout) bindings[2];
            LinearLayout linearLayout4 = (LinearLayout) bindings[4];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            // Arguments run slot 1, then the LinearLayouts in ascending order 2, 3, 4, 5.
            LayoutKeyboardDemoBindingImpl binding = new LayoutKeyboardDemoBindingImpl(component, view, imageView1,
                linearLayout2, linearLayout3, linearLayout4, linearLayout5);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_keyboard_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREVIEWTRYKEYBOARD: {
          if ("layout/layout_preview_try_keyboard_0".equals(tag)) {
            // Three slots. Slot 1 uses the fully qualified app type PreviewKeyboardTryTheme.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, LayoutPreviewTryKeyboardBindingImpl.viewIds);
            com.telrotro.fonts.views.demokb.PreviewKeyboardTryTheme imageView1 = (com.telrotro.fonts.views.demokb.PreviewKeyboardTryTheme) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            // View first, component last, with slots 1, 2, 0 in between.
            LayoutPreviewTryKeyboardBindingImpl binding = new LayoutPreviewTryKeyboardBindingImpl(view, imageView1,
                textView2, constraintLayout0, component);
            binding.dirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_preview_try_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            // The single view is wrapped in a one-element array. This builds the binding through
            // the same constructor the View[] overload uses, so both entry points produce the same
            // binding for this layout.
            return new LayoutToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVATEKEYBOARD: {
          if ("layout/view_activate_keyboard_0".equals(tag)) {
            // A single slot with no id map. The root is a TextView.
            TextView textView0 = (TextView) androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 1, null, null)[0];
            ViewActivateKeyboardBindingImpl binding = new ViewActivateKeyboardBindingImpl(component, view, textView0);
            binding.dirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_activate_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHANGESIZEHEIGHTKB: {
          if ("layout/view_change_size_height_kb_0".equals(tag)) {
            // Seven slots. Slot 3 is a ShapeableImageView and slot 6 a Group.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, ViewChangeSizeHeightKbBindingImpl.viewIds);
            TextView textView4 = (TextView) bindings[4];
            ShapeableImageView imageView3 = (ShapeableImageView) bindings[3];
            ProgressBar progressBar5 = (ProgressBar) bindings[5];
            View boundView1 = (View) bindings[1];
            View boundView2 = (View) bindings[2];
            Group group6 = (Group) bindings[6];
            // Arguments are slots 4, 5, 1, 2, 6. The two plain views keep ascending order.
            ViewChangeSizeHeightKbBindingImpl binding = new ViewChangeSizeHeightKbBindingImpl(component, view,
                textView4, progressBar5, boundView1, boundView2, group6);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_change_size_height_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHOOSELANGUAGE: {
          if ("layout/view_choose_language_0".equals(tag)) {
            // Five slots with two CardViews and two RecyclerViews alternating at 1 to 4.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 5, null, ViewChooseLanguageBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            CardView cardView1 = (CardView) bindings[1];
            CardView cardView3 = (CardView) bindings[3];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            ViewChooseLanguageBindingImpl binding = new ViewChooseLanguageBindingImpl(component, view,
                constraintLayout0, cardView1, cardView3, recyclerView2, recyclerView4);
            // The root and all four children are passed in ascending slot order.
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLIPBOARD: {
          if ("layout/view_clipboard_0".equals(tag)) {
            // Six slots. The root is cleared through a cast.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null, ViewClipboardBindingImpl.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            RecyclerView recyclerView3 = (RecyclerView) bindings[3];
            ProgressBar progressBar5 = (ProgressBar) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            // Arguments run slots 1, 3, 5, 2, 4: the image, list and progress bar before the two
            // text views.
            ViewClipboardBindingImpl binding = new ViewClipboardBindingImpl(component, view, imageView1,
                recyclerView3, progressBar5, textView2, textView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_clipboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITSELECTION: {
          if ("layout/view_edit_selection_0".equals(tag)) {
            // Twenty slots, including three Guidelines in 14 to 16.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 20, null, ViewEditSelectionBindingImpl.sViewsWithIds);
            View boundView17 = (View) bindings[17];
            View boundView18 = (View) bindings[18];
            View boundView19 = (View) bindings[19];
            Guideline guideline15 = (Guideline) bindings[15];
            Guideline guideline16 = (Guideline) bindings[16];
            Guideline guideline14 = (Guideline) bindings[14];
            ImageView imageView13 = (ImageView) bindings[13];
            ImageView imageView12 = (ImageView) bindings[12];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView8 = (ImageView) bindings[8];
            ImageView imageView7 = (ImageView) bindings[7];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView3 = (ImageView) bindings[3];
            TextView textView10 = (TextView) bindings[10];
            TextView textView11 = (TextView) bindings[11];
            TextView textView4 = (TextView) bindings[4];
            TextView textView9 = (TextView) bindings[9];
            View boundView1 = (View) bindings[1];
            // Only four plain views are passed: slots 17, 18, 19, then 1.
            ViewEditSelectionBindingImpl binding = new ViewEditSelectionBindingImpl(component, view, boundView17,
                boundView18, boundView19, boundView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_edit_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMOJIFAVORITEINKB: {
          if ("layout/view_emoji_favorite_in_kb_0".equals(tag)) {
            // Two slots. The constructor gets the literal 0 and no mapped views.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, ViewEmojiFavoriteInKbBindingImpl.sViewsWithIds);
            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
            ViewEmojiFavoriteInKbBindingImpl binding = new ViewEmojiFavoriteInKbBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_emoji_favorite_in_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKLIPYGIF: {
          if ("layout/view_klipy_gif_0".equals(tag)) {
            // Seven slots. Two are AppCompatTextView in 3 and 4, and slot 5 is an
            // AppCompatImageView.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, ViewKlipyGifBindingImpl.sViewsWithIds);
            AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
            AppCompatImageView imageView5 = (AppCompatImageView) bindings[5];
            LinearLayout linearLayout2 = (LinearLayout) bindings[2];
            ProgressBar progressBar6 = (ProgressBar) bindings[6];
            AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
            // Arguments are slots 3, 1, 2, 4.
            ViewKlipyGifBindingImpl binding = new ViewKlipyGifBindingImpl(component, view, textView3, recyclerView1,
                linearLayout2, textView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_klipy_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENUEDITIMAGE: {
          if ("layout/view_menu_edit_image_0".equals(tag)) {
            // Eleven slots, ten of them TextViews in 1 to 10. The constructor again receives only
            // the literal 0.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 11, null, ViewMenuEditImageBindingImpl.sViewsWithIds);
            TextView textView6 = (TextView) bindings[6];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            TextView textView4 = (TextView) bindings[4];
            TextView textView8 = (TextView) bindings[8];
            TextView textView7 = (TextView) bindings[7];
            TextView textView10 = (TextView) bindings[10];
            TextView textView9 = (TextView) bindings[9];
            TextView textView5 = (TextView) bindings[5];
            ViewMenuEditImageBindingImpl binding = new ViewMenuEditImageBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_menu_edit_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHEMOJI: {
          if ("layout/view_search_emoji_0".equals(tag)) {
            // Five slots.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 5, null, ViewSearchEmojiBindingImpl.sViewsWithIds);
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            View boundView4 = (View) bindings[4];
            View boundView1 = (View) bindings[1];
            // The plain views go in as slot 1 then slot 4, the reverse of their declaration order.
            ViewSearchEmojiBindingImpl binding = new ViewSearchEmojiBindingImpl(component, view, recyclerView2,
                textView3, boundView1, boundView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_search_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEEKBARCONTROLKB: {
          if ("layout/view_seek_bar_control_kb_0".equals(tag)) {
            // Six slots. Slot 2 is a framework SeekBar.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null, ViewSeekBarControlKbBindingImpl.sViewsWithIds);
            FrameLayout frameLayout3 = (FrameLayout) bindings[3];
            ImageView imageView5 = (ImageView) bindings[5];
            SeekBar seekBar2 = (SeekBar) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView1 = (TextView) bindings[1];
            // Arguments are slots 3, 5, 2, 1, 4. The two text views go in as 1 then 4.
            ViewSeekBarControlKbBindingImpl binding = new ViewSeekBarControlKbBindingImpl(component, view,
                frameLayout3, imageView5, seekBar2, textView1, textView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_seek_bar_control_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTABCUSTOMBACKGROUND: {
          if ("layout/view_tab_custom_background_0".equals(tag)) {
            // Seven slots with includes. Slots 1 to 5 each hold a nested binding rather than a
            // View.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, ViewTabCustomBackgroundBindingImpl.sIncludes,
                ViewTabCustomBackgroundBindingImpl.sViewsWithIds);
            RealtimeBlurViewCustom blurView6 = (RealtimeBlurViewCustom) bindings[6];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            // Slots 1 to 5 become tabOne through tabFive, in that order, through the
            // constructor's argument positions.
            ItemTabImageEditBinding tabImageEdit1 = (ItemTabImageEditBinding) bindings[1];
            ItemTabImageEditBinding tabImageEdit2 = (ItemTabImageEditBinding) bindings[2];
            ItemTabImageEditBinding tabImageEdit3 = (ItemTabImageEditBinding) bindings[3];
            ItemTabImageEditBinding tabImageEdit4 = (ItemTabImageEditBinding) bindings[4];
            ItemTabImageEditBinding tabImageEdit5 = (ItemTabImageEditBinding) bindings[5];
            ViewTabCustomBackgroundBindingImpl binding = new ViewTabCustomBackgroundBindingImpl(component, view,
                constraintLayout0, tabImageEdit1, tabImageEdit2, tabImageEdit3, tabImageEdit4, tabImageEdit5);
            // The binding's own dirty-flag field, mDirtyFlags, is set before the nested tabs are
            // attached.
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            // Each of the five nested tab bindings is attached through the fields the constructor
            // assigned. All five attach before setRootTag and invalidateAll.
            androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, binding.tabOne);
            androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, binding.tabTwo);
            androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, binding.tabThree);
            androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, binding.tabFour);
            androidx.databinding.DataBinderMapperImpl.setContainedBinding(binding, binding.tabFive);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_tab_custom_background is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTABEDITIMAGE: {
          if ("layout/view_tab_edit_image_0".equals(tag)) {
            // Seven slots with a Guideline in 4.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, ViewTabEditImageBindingImpl.sViewsWithIds);
            Guideline guideline4 = (Guideline) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            View boundView1 = (View) bindings[1];
            View boundView3 = (View) bindings[3];
            View boundView6 = (View) bindings[6];
            // Arguments are slots 5, 1, 3, 6.
            ViewTabEditImageBindingImpl binding = new ViewTabEditImageBindingImpl(component, view, textView5,
                boundView1, boundView3, boundView6);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_tab_edit_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTABEMOJITEXT: {
          if ("layout/view_tab_emoji_text_0".equals(tag)) {
            // The slot layout matches view_tab_edit_image exactly: seven slots, with the Guideline
            // in 4.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null, ViewTabEmojiTextBindingImpl.sViewsWithIds);
            Guideline guideline4 = (Guideline) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            View boundView1 = (View) bindings[1];
            View boundView3 = (View) bindings[3];
            View boundView6 = (View) bindings[6];
            // Unlike view_tab_edit_image, this constructor also takes slot 2. Arguments run 2, 5,
            // 1, 3, 6.
            ViewTabEmojiTextBindingImpl binding = new ViewTabEmojiTextBindingImpl(component, view, textView2,
                textView5, boundView1, boundView3, boundView6);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_tab_emoji_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSLATEKB: {
          if ("layout/view_translate_kb_0".equals(tag)) {
            // Sixteen slots. Slot 9 is a LottieAnimationView and slot 8 a CustomEditText.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 16, null, ViewTranslateKbBindingImpl.sViewsWithIds);
            CustomEditText editText8 = (CustomEditText) bindings[8];
            Group group13 = (Group) bindings[13];
            Group group11 = (Group) bindings[11];
            Group group12 = (Group) bindings[12];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView10 = (ImageView) bindings[10];
            LottieAnimationView animationView9 = (LottieAnimationView) bindings[9];
            TextView textView2 = (TextView) bindings[2];
            TextView textView14 = (TextView) bindings[14];
            TextView textView15 = (TextView) bindings[15];
            TextView textView4 = (TextView) bindings[4];
            View boundView7 = (View) bindings[7];
            View boundView5 = (View) bindings[5];
            View boundView1 = (View) bindings[1];
            // Fifteen views are passed, with the plain views last as 7, 5, 1.
            ViewTranslateKbBindingImpl binding = new ViewTranslateKbBindingImpl(component, view, editText8, group13,
                group11, group12, imageView6, imageView3, imageView10, animationView9, textView2, textView14,
                textView15, textView4, boundView7, boundView5, boundView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // A second accepted tag in the same case, for the landscape variant. It is tried only
          // after the portrait tag fails. Both map to local number 122. Most positions shift down
          // by one: the edit text moves from slot 8 to 7 and the Lottie view from 9 to 8.
          if ("layout-land/view_translate_kb_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 16, null, ViewTranslateKbBindingLandImpl.sViewsWithIds);
            CustomEditText editText7 = (CustomEditText) bindings[7];
            Guideline guideline15 = (Guideline) bindings[15];
            Group group12 = (Group) bindings[12];
            Group group10 = (Group) bindings[10];
            Group group11 = (Group) bindings[11];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView9 = (ImageView) bindings[9];
            LottieAnimationView animationView8 = (LottieAnimationView) bindings[8];
            TextView textView2 = (TextView) bindings[2];
            TextView textView13 = (TextView) bindings[13];
            TextView textView14 = (TextView) bindings[14];
            TextView textView4 = (TextView) bindings[4];
            View boundView6 = (View) bindings[6];
            View boundView1 = (View) bindings[1];
            // A different binding class is built, and the argument that portrait fills with slot 5
            // receives null here. The landscape class must therefore accept null at that position.
            ViewTranslateKbBindingLandImpl binding = new ViewTranslateKbBindingLandImpl(component, view, editText7,
                group12, group10, group11, imageView5, imageView3, imageView9, animationView8, textView2,
                textView13, textView14, textView4, boundView6, null, boundView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // The exception is reached only after both the portrait and landscape tags fail to
          // match.
          throw new IllegalArgumentException("The tag for view_translate_kb is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTYPELISTFONT: {
          if ("layout/view_type_list_font_0".equals(tag)) {
            // Two slots. The root is cleared through a cast.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, ViewTypeListFontBindingImpl.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            ViewTypeListFontBindingImpl binding = new ViewTypeListFontBindingImpl(component, view, textView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_type_list_font is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEACTIVITY: {
          if ("layout/welcome_activity_0".equals(tag)) {
            // Five slots with a LinearLayout root. Slot 1 is a VideoView.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 5, null, WelcomeActivityBindingImpl.sViewsWithIds);
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            VideoView videoView1 = (VideoView) bindings[1];
            // Only slots 2 and 3 go to the constructor.
            WelcomeActivityBindingImpl binding = new WelcomeActivityBindingImpl(component, view, textView2, textView3);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a resource id missing from layoutIds. Known ids always either return a
    // binding or throw inside the switch.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views in the array play no part in
      // choosing the case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only layout_toolbar has a case here. Any other known layout, such as activity_main mapping
      // to 3, leaves the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            // The whole array, not just the first view, goes to the constructor.
            return new LayoutToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The reverse of the tables above: a tag string maps to a resource id, with 0 meaning unknown.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag has already returned 0. The HashMap lookup returns null for an unknown tag, and
    // the Integer is unboxed only after that check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a numeric binding-resource id to its name. There is no null check, so unknown ids
   * return null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Any id other than 0 or 1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the two binding-resource names: id 0 maps to "_all" and id 1 to "step".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "step");
    }
  }

  /**
   * Has 125 entries, one more than the 124 layouts, because view_translate_kb is registered under
   * two tags.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      sKeys.put("layout/activity_app_language_0", R.layout.activity_app_language);
      sKeys.put("layout/activity_detail_image_0", R.layout.activity_detail_image);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboard_0", R.layout.activity_onboard);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_activate_keyboard_0", R.layout.dialog_activate_keyboard);
      sKeys.put("layout/dialog_active_keyboard_new_0", R.layout.dialog_active_keyboard_new);
      sKeys.put("layout/dialog_color_0", R.layout.dialog_color);
      sKeys.put("layout/dialog_confirm_exit_0", R.layout.dialog_confirm_exit);
      sKeys.put("layout/dialog_data_privacy_0", R.layout.dialog_data_privacy);
      sKeys.put("layout/dialog_delete_custom_theme_0", R.layout.dialog_delete_custom_theme);
      // The only key with the v22 folder qualifier. It must match the string the
      // dialog_detail_font case accepts.
      sKeys.put("layout-v22/dialog_detail_font_0", R.layout.dialog_detail_font);
      sKeys.put("layout/dialog_detail_font_permium_0", R.layout.dialog_detail_font_permium);
      sKeys.put("layout/dialog_detail_image_0", R.layout.dialog_detail_image);
      sKeys.put("layout/dialog_edit_text_0", R.layout.dialog_edit_text);
      sKeys.put("layout/dialog_rename_0", R.layout.dialog_rename);
      sKeys.put("layout/dialog_save_0", R.layout.dialog_save);
      sKeys.put("layout/dialog_save_delete_image_0", R.layout.dialog_save_delete_image);
      sKeys.put("layout/dialog_thank_you_exit_0", R.layout.dialog_thank_you_exit);
      sKeys.put("layout/dialog_upgrade_0", R.layout.dialog_upgrade);
      sKeys.put("layout/emoji_fragment_0", R.layout.emoji_fragment);
      sKeys.put("layout/fragment_background_0", R.layout.fragment_background);
      sKeys.put("layout/fragment_color_0", R.layout.fragment_color);
      sKeys.put("layout/fragment_crop_0", R.layout.fragment_crop);
      sKeys.put("layout/fragment_custom_theme_0", R.layout.fragment_custom_theme);
      sKeys.put("layout/fragment_detail_theme_0", R.layout.fragment_detail_theme);
      sKeys.put("layout/fragment_edit_image_0", R.layout.fragment_edit_image);
      sKeys.put("layout/fragment_effect_0", R.layout.fragment_effect);
      sKeys.put("layout/fragment_emoji_0", R.layout.fragment_emoji);
      sKeys.put("layout/fragment_emoji_pager_0", R.layout.fragment_emoji_pager);
      sKeys.put("layout/fragment_font_0", R.layout.fragment_font);
      sKeys.put("layout/fragment_gradient_0", R.layout.fragment_gradient);
      sKeys.put("layout/fragment_image_maker_0", R.layout.fragment_image_maker);
      sKeys.put("layout/fragment_key_0", R.layout.fragment_key);
      sKeys.put("layout/fragment_keyboard_language_0", R.layout.fragment_keyboard_language);
      sKeys.put("layout/fragment_list_font_edit_image_0", R.layout.fragment_list_font_edit_image);
      sKeys.put("layout/fragment_list_image_0", R.layout.fragment_list_image);
      sKeys.put("layout/fragment_preview_theme_0", R.layout.fragment_preview_theme);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_show_more_fonts_0", R.layout.fragment_show_more_fonts);
      sKeys.put("layout/fragment_sound_0", R.layout.fragment_sound);
      sKeys.put("layout/fragment_subscription_option_1_0", R.layout.fragment_subscription_option_1);
      sKeys.put("layout/fragment_subscription_option_2_0", R.layout.fragment_subscription_option_2);
      sKeys.put("layout/fragment_theme_0", R.layout.fragment_theme);
      sKeys.put("layout/fragment_try_keyboard_0", R.layout.fragment_try_keyboard);
      sKeys.put("layout/fragment_type_background_0", R.layout.fragment_type_background);
      sKeys.put("layout/fragment_type_text_0", R.layout.fragment_type_text);
      sKeys.put("layout/item_add_more_emoji_kb_0", R.layout.item_add_more_emoji_kb);
      sKeys.put("layout/item_ads_emoji_0", R.layout.item_ads_emoji);
      sKeys.put("layout/item_ads_theme_0", R.layout.item_ads_theme);
      sKeys.put("layout/item_app_language_0", R.layout.item_app_language);
      sKeys.put("layout/item_category_font_0", R.layout.item_category_font);
      sKeys.put("layout/item_category_theme_0", R.layout.item_category_theme);
      sKeys.put("layout/item_change_font_0", R.layout.item_change_font);
      sKeys.put("layout/item_change_font_icon_0", R.layout.item_change_font_icon);
      sKeys.put("layout/item_choose_image_device_background_theme_0", R.layout.item_choose_image_device_background_theme);
      sKeys.put("layout/item_choose_language_translate_0", R.layout.item_choose_language_translate);
      sKeys.put("layout/item_clipboard_0", R.layout.item_clipboard);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_decorative_keyboard_0", R.layout.item_decorative_keyboard);
      sKeys.put("layout/item_decorative_text_0", R.layout.item_decorative_text);
      sKeys.put("layout/item_detail_emoji_icon_0", R.layout.item_detail_emoji_icon);
      sKeys.put("layout/item_effect_0", R.layout.item_effect);
      sKeys.put("layout/item_emoji_0", R.layout.item_emoji);
      sKeys.put("layout/item_emoji_favorite_kb_0", R.layout.item_emoji_favorite_kb);
      sKeys.put("layout/item_emoji_keyboard_0", R.layout.item_emoji_keyboard);
      sKeys.put("layout/item_font_0", R.layout.item_font);
      sKeys.put("layout/item_font_color_0", R.layout.item_font_color);
      sKeys.put("layout/item_font_edit_image_0", R.layout.item_font_edit_image);
      sKeys.put("layout/item_font_more_0", R.layout.item_font_more);
      sKeys.put("layout/item_font_popular_0", R.layout.item_font_popular);
      sKeys.put("layout/item_font_suggest_0", R.layout.item_font_suggest);
      sKeys.put("layout/item_font_view_kb_0", R.layout.item_font_view_kb);
      sKeys.put("layout/item_genre_emoji_0", R.layout.item_genre_emoji);
      sKeys.put("layout/item_genre_emoji_keyboard_0", R.layout.item_genre_emoji_keyboard);
      sKeys.put("layout/item_gradient_0", R.layout.item_gradient);
      sKeys.put("layout/item_group_popular_0", R.layout.item_group_popular);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_image_edit_0", R.layout.item_image_edit);
      sKeys.put("layout/item_indicator_0", R.layout.item_indicator);
      sKeys.put("layout/item_keyboard_0", R.layout.item_keyboard);
      sKeys.put("layout/item_menu_edit_image_0", R.layout.item_menu_edit_image);
      sKeys.put("layout/item_my_theme_0", R.layout.item_my_theme);
      sKeys.put("layout/item_normal_font_0", R.layout.item_normal_font);
      sKeys.put("layout/item_onboard_0", R.layout.item_onboard);
      sKeys.put("layout/item_popular_button_0", R.layout.item_popular_button);
      sKeys.put("layout/item_rcv_category_gif_0", R.layout.item_rcv_category_gif);
      sKeys.put("layout/item_rcv_gif_0", R.layout.item_rcv_gif);
      sKeys.put("layout/item_rcv_language_0", R.layout.item_rcv_language);
      sKeys.put("layout/item_search_emoji_0", R.layout.item_search_emoji);
      sKeys.put("layout/item_settings_view_kb_0", R.layout.item_settings_view_kb);
      sKeys.put("layout/item_simple_button_0", R.layout.item_simple_button);
      sKeys.put("layout/item_sound_0", R.layout.item_sound);
      sKeys.put("layout/item_stylish_fonts_0", R.layout.item_stylish_fonts);
      sKeys.put("layout/item_symbol_emoji_keyboard_0", R.layout.item_symbol_emoji_keyboard);
      sKeys.put("layout/item_tab_0", R.layout.item_tab);
      sKeys.put("layout/item_tab_image_edit_0", R.layout.item_tab_image_edit);
      sKeys.put("layout/item_tab_layout_0", R.layout.item_tab_layout);
      sKeys.put("layout/item_theme_preview_suggest_0", R.layout.item_theme_preview_suggest);
      sKeys.put("layout/item_theme_suggest_0", R.layout.item_theme_suggest);
      sKeys.put("layout/item_thumbnail_sticker_0", R.layout.item_thumbnail_sticker);
      sKeys.put("layout/item_upgrade_rcv_font_0", R.layout.item_upgrade_rcv_font);
      sKeys.put("layout/layout_emoji_keyboard_0", R.layout.layout_emoji_keyboard);
      sKeys.put("layout/layout_header_main_0", R.layout.layout_header_main);
      sKeys.put("layout/layout_keyboard_demo_0", R.layout.layout_keyboard_demo);
      sKeys.put("layout/layout_preview_try_keyboard_0", R.layout.layout_preview_try_keyboard);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/view_activate_keyboard_0", R.layout.view_activate_keyboard);
      sKeys.put("layout/view_change_size_height_kb_0", R.layout.view_change_size_height_kb);
      sKeys.put("layout/view_choose_language_0", R.layout.view_choose_language);
      sKeys.put("layout/view_clipboard_0", R.layout.view_clipboard);
      sKeys.put("layout/view_edit_selection_0", R.layout.view_edit_selection);
      sKeys.put("layout/view_emoji_favorite_in_kb_0", R.layout.view_emoji_favorite_in_kb);
      sKeys.put("layout/view_klipy_gif_0", R.layout.view_klipy_gif);
      sKeys.put("layout/view_menu_edit_image_0", R.layout.view_menu_edit_image);
      sKeys.put("layout/view_search_emoji_0", R.layout.view_search_emoji);
      sKeys.put("layout/view_seek_bar_control_kb_0", R.layout.view_seek_bar_control_kb);
      sKeys.put("layout/view_tab_custom_background_0", R.layout.view_tab_custom_background);
      sKeys.put("layout/view_tab_edit_image_0", R.layout.view_tab_edit_image);
      sKeys.put("layout/view_tab_emoji_text_0", R.layout.view_tab_emoji_text);
      // Two keys share one resource id. getLayoutId returns R.layout.view_translate_kb for either
      // the portrait tag or the landscape tag on the next line.
      sKeys.put("layout/view_translate_kb_0", R.layout.view_translate_kb);
      sKeys.put("layout-land/view_translate_kb_0", R.layout.view_translate_kb);
      sKeys.put("layout/view_type_list_font_0", R.layout.view_type_list_font);
      sKeys.put("layout/welcome_activity_0", R.layout.welcome_activity);
    }
  }
}
