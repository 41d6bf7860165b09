/*
 * Holds the keyboard seek-bar control's views: the progress background frame, the blur icon, the
 * seek bar, and the title and progress texts. Instances come from inflate, which inflates
 * view_seek_bar_control_kb with the library's default binding component. The fields are set once
 * in the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSeekBarControlKbBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final FrameLayout progressBackground;

  @NonNull
  public final ImageView blurIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView progressText;

  static {
    // Assigned in a static block, so DEFAULT_VALUE is not a compile-time constant and cannot serve
    // as a switch case label elsewhere.
    DEFAULT_VALUE = 0;
  }

  public ViewSeekBarControlKbBinding(DataBindingComponent _bindingComponent,
      View _root, FrameLayout progressBackground, ImageView blurIcon, SeekBar seekBar,
      TextView titleText, TextView progressText) {
    // Zero local observable fields are registered with the base class.
    super((Object) _bindingComponent, _root, 0);
    this.progressBackground = progressBackground;
    this.blurIcon = blurIcon;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.progressText = progressText;
  }

  @NonNull
  public static ViewSeekBarControlKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach flag through to layout inflation. With a null root,
    // LayoutInflater ignores attachToRoot, and the inflated view gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_seek_bar_control_kb, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
