/*
 * Checked-change listener for the Telex button in DialogInputType. When the button becomes
 * checked, it saves the Telex input type through TinyDB and closes the dialog.
 */
package com.telrotro.fonts.ui.dialog;

import android.widget.CompoundButton;

import com.telrotro.fonts.data.local.TinyDB;

class TelexCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogInputType dialog;
    public final TinyDB db;

    public TelexCheckedListener(DialogInputType dialog, TinyDB db) {
        this.dialog = dialog;
        this.db = db;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so only the newly selected button saves.
        if (isChecked) {
            db.setVietnameseInputType("input_type_vietnamese_telex");
            dialog.dismiss();
        }
    }
}
