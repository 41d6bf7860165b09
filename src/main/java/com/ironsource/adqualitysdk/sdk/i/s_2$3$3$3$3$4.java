/*
 * Task posted through p_2.ﾒ after a string result arrives in s_2$3$3$3$3. It builds a payload with
 * kb.ﾒ from an optional custom value, the s_2 config, the empty flag and s_2.ﻐ's value, and
 * reports it to the s_2 reporter under a decoded name. When the outer s_2$3 has val$ﻐ set, it then
 * calls ﻛ() on that same reporter.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class s_2$3$3$3$3$4 extends je {
    private static int ﻛ = 1;
    private static int ﾇ;

    public s_2$3$3$3$3$4(s_2$3$3$3$3 outer, boolean empty) {
        this.ｋ = outer;
        this.val$ﾒ = empty;
    }

    // XOR-decodes an embedded string with the given key
    private static String ﻛ(String encoded, int key) {
        long key2 = -1851680677857323716L;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Holding i.ｋ's lock keeps the shared static index and key in i stable while the loop
        // runs.
        synchronized (i.ｋ) {
            i.ﾒ = key;
            int length = chars.length;
            char[] buffer = new char[length];
            i.ﻐ = 0;
            while (i.ﻐ < chars.length) {
                buffer[i.ﻐ] = (char) ((int) ((long) ((int) chars[i.ﻐ] ^ (i.ﾒ * i.ﻐ)) ^ key2));
                i.ﻐ++;
            }
            return new String(buffer);
        }
    }

    private boolean val$ﾒ;
    private s_2$3$3$3$3 ｋ;

    @Override
    public final void ｋ() {
        ﾇ = (ﻛ + 69) % 128;
        ai reporter = s_2.ﺙ(this.ｋ.this$3.this$2.this$1.this$0);
        // getKeyRepeatDelay() returns milliseconds as an int, so shifting right by 16 gives 0 for
        // any delay below 65536, which makes the key 27073.
        String decrypted = ﻛ("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27073).intern();
        s_2$3 reportOwner = this.ｋ.this$3.this$2.this$1;
        String customValue;
        // A custom value is sent only when s_2$3's val$ﾒ flag is set; a null val$ｋ is then
        // replaced by a decoded default, and when the flag is clear kb.ﾒ receives null.
        if (reportOwner.val$ﾒ) {
            customValue = reportOwner.val$ｋ;
            if (customValue != null) {
                ﻛ = (ﾇ + 59) % 128;
            } else {
                customValue = ﻛ("", 41863 - TextUtils.getCapsMode("", 0, 0)).intern();
            }
        } else {
            customValue = null;
        }
        av config = s_2.ﻏ(this.ｋ.this$3.this$2.this$1.this$0);
        new ha(s_2.ﮐ(this.ｋ.this$3.this$2.this$1.this$0));
        s_2.ﮐ(this.ｋ.this$3.this$2.this$1.this$0);
        // The report is handed over before any follow-up call, so the val$ﻐ branch below always
        // runs after the reporter has received it.
        reporter.ﾇ(decrypted,
                kb.ﾒ(customValue, config, val$ﾒ, s_2.ﻐ(this.ｋ.this$3.this$2.this$1.this$0)));
        s_2$3 reportOwner2 = this.ｋ.this$3.this$2.this$1;
        if (reportOwner2.val$ﻐ) {
            int next = ﻛ + 29;
            ﾇ = next % 128;
            int parity = next % 2;
            s_2.ﺙ(reportOwner2.this$0).ﻛ();
            if (parity != 0) {
                throw null;
            }
        }
    }
}
