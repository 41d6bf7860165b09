/*
 * Abstract binding for the sound fragment layout, holding the sound list and the project's
 * ViewSeekbar as final references. The 0 passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.views.ViewSeekbar;

public abstract class FragmentSoundBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rcvSound;
    @NonNull public final ViewSeekbar viewSeekBar;
    public FragmentSoundBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView rcvSound, ViewSeekbar viewSeekBar
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.rcvSound = rcvSound;
        this.viewSeekBar = viewSeekBar;
    }

}
