/*
 * Dialog for choosing among Telex, simple Telex and VNI Vietnamese input. The constructor inflates
 * the layout and checks the radio button that matches the stored preference. It then attaches one
 * listener per button that saves the new choice through TinyDB and closes the dialog. onCreate
 * later sets up the window.
 */
package com.telrotro.fonts.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.local.TinyDB;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public class DialogInputType extends Dialog {
    public DialogInputType(ViewComponentManager.FragmentContextWrapper context) {
        super(context);

        TinyDB tinydb = new TinyDB();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_type_vietnamese);

        RadioButton telex = findViewById(R.id.rb_telex);
        RadioButton telexSimple = findViewById(R.id.rb_telex_simple);
        RadioButton vni = findViewById(R.id.rb_vni);

        // set pre select
        String type = tinydb.preferences.getString("input_type_vietnamese", "input_type_vietnamese_telex");
        // A missing preference falls back to Telex. Any unrecognised stored value leaves every
        // button unchecked.
        switch (type) {
            case "input_type_vietnamese_telex" -> telex.setChecked(true);
            case "input_type_vietnamese_telex_simple" -> telexSimple.setChecked(true);
            case "input_type_vietnamese_vni" -> vni.setChecked(true);
        }

        // Listeners are attached after the pre-selection, so restoring the saved choice neither
        // saves again nor dismisses the dialog.
        telex.setOnCheckedChangeListener(new TelexCheckedListener(this, tinydb));
        telexSimple.setOnCheckedChangeListener(new TelexSimpleCheckedListener(this, tinydb));
        vni.setOnCheckedChangeListener(new VniCheckedListener(this, tinydb));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Gives the window a transparent background, full width and a height wrapped to the
        // content.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
