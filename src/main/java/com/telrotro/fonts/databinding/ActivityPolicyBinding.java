/*
 * Declares the typed view fields for the policy screen's binding: a back ImageView and a WebView
 * for the page. The constructor stores them in that order and registers no observable fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPolicyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final WebView webView;

    public ActivityPolicyBinding(DataBindingComponent component, View view, ImageView imageView, WebView webView2) {
        super((Object) component, view, 0);
        this.imgBack = imageView;
        this.webView = webView2;
    }
}
