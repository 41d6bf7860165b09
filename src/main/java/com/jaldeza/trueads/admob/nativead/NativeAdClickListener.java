/*
 * Click handler for native ad views that opens the Play Store for url in the stored context
 * through Common.openPlayStore. Every value of kind, including values outside 0 to 6, takes the
 * same action.
 */
package com.jaldeza.trueads.admob.nativead;

import android.content.Context;
import android.view.View;

import com.jaldeza.trueads.common.Common;

public final class NativeAdClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final Context context;
    public final String url;

    public NativeAdClickListener(Context context, String url, int kind) {
        this.kind = kind;
        this.context = context;
        this.url = url;
    }


    @Override
    public final void onClick(View v) {
        // Each case and the default make the identical call. A new kind needs its own case only if
        // its action is meant to differ.
        switch (kind) {
            case 0:
                Common.INSTANCE.openPlayStore(context, url);
                break;
            case 1:
                Common.INSTANCE.openPlayStore(context, url);

                break;
            case 2:
                Common.INSTANCE.openPlayStore(context, url);
                break;
            case 3:
                Common.INSTANCE.openPlayStore(context, url);
                break;
            case 4:
                Common.INSTANCE.openPlayStore(context, url);
                break;
            case 5:
                Common.INSTANCE.openPlayStore(context, url);
                break;
            case 6:
                Common.INSTANCE.openPlayStore(context, url);
                break;
            default:
                Common.INSTANCE.openPlayStore(context, url);
                break;
        }
    }
}
