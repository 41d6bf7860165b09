/*
 * Broadcast receiver that checks network availability through Utils.isNetworkAvailable whenever it
 * is triggered. Any NullPointerException raised inside its body is caught and printed, so it is
 * not propagated to the system.
 */
package com.telrotro.fonts.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telrotro.fonts.util.Utils;

public class NetworkChangeReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            if (Utils.isNetworkAvailable(context)) {
                // a connected network ends in the NullPointerException reported below
                throw null;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
