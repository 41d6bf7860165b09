/*
 * Checked-change listener for the VNI button in DialogInputType. When the button becomes checked,
 * it saves the VNI input type through TinyDB and closes the dialog.
 */
package com.telrotro.fonts.ui.dialog;

import android.widget.CompoundButton;

import com.telrotro.fonts.data.local.TinyDB;

class VniCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogInputType dialog;
    public final TinyDB db;

    public VniCheckedListener(DialogInputType dialog, TinyDB db) {
        this.dialog = dialog;
        this.db = db;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked events are ignored, so only the newly selected button saves.
        if (b) {
            db.setVietnameseInputType("input_type_vietnamese_vni");
            dialog.dismiss();
        }
    }
}
