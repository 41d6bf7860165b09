/*
 * Receives a string result as a jm.e. When the result is null or empty, it first calls ﻛ on the
 * object from s_2.ﭖ with two decoded strings and a null third argument. In both cases it then
 * posts an s_2$3$3$3$3$4 through p_2.ﾒ and tells it whether the result was empty.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class s_2$3$3$3$3 implements jm.e {
    private static int ﻐ;
    private static int ﾒ = 1;

    public s_2$3$3$3$3(s_2$3$3$3 branch) {
        this.this$3 = branch;
    }

    // XOR-decodes an embedded string; the first four chars of the prepared buffer are the key block
    private static String ﻐ(String encoded, int key) {
        long key2 = -1296698730471629185L;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Decoding starts at index 4 and the output skips four chars. Every later char is XORed
        // with key char ﾒ % 4 and with (ﾒ - 4) times the long key, then narrowed to char; for
        // example, index 5 uses key char 1 and multiplier 1.
        synchronized (g_2.ｋ) {
            char[] result = g_2.ﻛ(key2, chars, key);
            g_2.ﾒ = 4;
            while (g_2.ﾒ < result.length) {
                g_2.ﾇ = g_2.ﾒ - 4;
                result[g_2.ﾒ]
                        = (char) ((int) ((long) (((int) result[g_2.ﾒ] ^ result[g_2.ﾒ % 4])
                        ^ g_2.ﾇ * key2)));
                g_2.ﾒ++;
            }
            return new String(result, 4, result.length - 4);
        }
    }

    final s_2$3$3$3 this$3;

    @Override
    public final void ﻐ(String result) {
        ﾒ = (ﻐ + 35) % 128;
        // TextUtils.isEmpty treats null and "" the same, so both take the logging branch.
        boolean empty = TextUtils.isEmpty(result);
        if (empty) {
            s_2.ﭖ(this.this$3.this$2.this$1.this$0)
                    .ﻛ(ﻐ("", -ImageFormat.getBitsPerPixel(0))
                                    .intern(),
                            ﻐ("",
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1)
                                    .intern(),
                            null);
            ﻐ = (ﾒ + 55) % 128;
        }
        // The task is posted whether or not the call above ran, and it carries the empty flag.
        p_2.ﾒ(new s_2$3$3$3$3$4(this, empty));
    }
}
