/*
 * Binds the try-keyboard screen: an edit field with a send icon, avatar and time label, two
 * suggestion lists, a native ad and a blur overlay. It also holds an included keyboard preview
 * that has its own binding. inflate builds fragment_try_keyboard through the library, which also
 * creates the nested binding for the included layout.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.LayoutPreviewTryKeyboardBinding;
import com.telrotro.fonts.views.CustomEditText;
import com.telrotro.fonts.views.blurBg.RealtimeBlurViewCustom;

public abstract class FragmentTryKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final RealtimeBlurViewCustom blur;
    @NonNull
    public final CustomEditText edTest;
    @NonNull
    public final TemplateViewMultiAds flAds;
    @NonNull
    public final ImageView imSend;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final ImageView imgBackGround;
    @NonNull
    public final ImageView imgBackToolbar;
    /**
     * includeKeyboard is a whole LayoutPreviewTryKeyboardBinding rather than a View. The preview's
     * own views are reached through it, for example includeKeyboard.getRoot() for its top view.
     */
    @NonNull
    public final LayoutPreviewTryKeyboardBinding includeKeyboard;
    /**
     * rcvSuggestFont and rcvSuggestTheme are RecyclerViews with no adapter or layout manager set
     * here. Callers must attach both before any items appear.
     */
    @NonNull
    public final RecyclerView rcvSuggestFont;
    @NonNull
    public final RecyclerView rcvSuggestTheme;
    @NonNull
    public final RelativeLayout rlCustomKeyboard;
    @NonNull
    public final Space spaceKeyboard;
    @NonNull
    public final AppCompatTextView tvViewToChat;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vBgChat;

    /**
     * The image parameters arrive as imgBackGround, imgBackToolbar, imgAvatar, imSend, and the
     * nested binding comes last, unlike the field order above. Each is assigned by name, so only
     * the argument slot order matters to callers.
     */
    public FragmentTryKeyboardBinding(DataBindingComponent component, View root, RealtimeBlurViewCustom blur, CustomEditText edTest, TemplateViewMultiAds flAds, ImageView imgBackGround, ImageView imgBackToolbar, ImageView imgAvatar, ImageView imSend, RecyclerView rcvSuggestFont, RecyclerView rcvSuggestTheme, RelativeLayout rlCustomKeyboard, Space spaceKeyboard, AppCompatTextView tvViewToChat, TextView tvTime, View vBgChat, LayoutPreviewTryKeyboardBinding includeKeyboard) {
        super((Object) component, root, 0);
        this.blur = blur;
        this.edTest = edTest;
        this.flAds = flAds;
        this.imgBackGround = imgBackGround;
        this.imgBackToolbar = imgBackToolbar;
        this.imgAvatar = imgAvatar;
        this.imSend = imSend;
        this.rcvSuggestFont = rcvSuggestFont;
        this.rcvSuggestTheme = rcvSuggestTheme;
        this.rlCustomKeyboard = rlCustomKeyboard;
        this.spaceKeyboard = spaceKeyboard;
        this.tvViewToChat = tvViewToChat;
        this.tvTime = tvTime;
        this.vBgChat = vBgChat;
        this.includeKeyboard = includeKeyboard;
    }

    @NonNull
    public static FragmentTryKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component and the standard LayoutInflater attach rules apply.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_try_keyboard, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
