/*
 * A LinearLayout row for settings that inflates custom_layout_setting into itself from every
 * constructor. It keeps the title and description TextViews so the setters can change them.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class CustomLayoutSetting extends LinearLayout {

    public TextView txtDes;
    public TextView txtTitle;

    public CustomLayoutSetting(Context context) {
        super(context);
        initViews();

    }

    public final void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // attachToRoot true adds the inflated children directly to this layout, which is why the
        // findViewById lookups below find them.
        layoutInflater.inflate(R.layout.custom_layout_setting, this, true);

        txtTitle = findViewById(R.id.txtTitle);
        txtDes = findViewById(R.id.txtDescriptions);
        Switch aSwitch = findViewById(R.id.checkSwitch);
    }

    /**
     * The int goes to TextView.setText(int), so it must be a string resource ID, not a number to
     * display.
     */
    public void setTextDes(int text) {
        txtDes.setText(text);
    }

    public void setTextTilte(int text) {
        txtTitle.setText(text);
    }

    public CustomLayoutSetting(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomLayoutSetting(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
