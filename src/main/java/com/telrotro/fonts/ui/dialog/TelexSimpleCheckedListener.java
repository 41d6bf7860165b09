/*
 * Checked-change listener for the simple Telex button in DialogInputType. When the button becomes
 * checked, it saves that input type through TinyDB and closes the dialog.
 */
package com.telrotro.fonts.ui.dialog;

import android.widget.CompoundButton;

import com.telrotro.fonts.data.local.TinyDB;

class TelexSimpleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogInputType dialog;
    public final TinyDB db;

    public TelexSimpleCheckedListener(DialogInputType dialog, TinyDB db) {
        this.dialog = dialog;
        this.db = db;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked events are ignored, so only the newly selected button saves.
        if (b) {
            db.setVietnameseInputType("input_type_vietnamese_telex_simple");
            dialog.dismiss();
        }
    }
}
