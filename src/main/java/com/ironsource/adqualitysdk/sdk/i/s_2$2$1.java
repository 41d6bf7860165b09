/*
 * Callback given to ar as an ar.c, whose two methods each report a failed start to the owning s_2
 * through s_2.ﾇ: ｋ() sends NO_NETWORK_CONNECTION and ﾇ() sends CONFIG_LOAD_TIMEOUT, each with a
 * message built by ﻐ. The static counters ﻛ and ﾇ are stepped modulo 128 on each call, and their
 * parity only chooses which key expression is used.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.text.AndroidCharacter;
import android.view.Gravity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class s_2$2$1 implements ar.c {
    private static int ﻛ = 1;
    private static int ﾇ;

    public s_2$2$1(s_2$2 outer) {
        this.ｋ = outer;
    }

    // XOR-decodes an embedded string with the given key
    private static String ﻐ(String encoded, int key) {
        // Each output char is the input char XORed with key times its index, then XORed with this
        // long and narrowed to char, so only the low 16 bits of the long affect the result.
        long seed = 2721872533005641755L;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The index and key are shared static fields of i, so the whole loop holds i.ｋ's lock to
        // stop concurrent decodes from overwriting each other's position.
        synchronized (i.ｋ) {
            i.ﾒ = key;
            int length = chars.length;
            char[] buffer = new char[length];
            i.ﻐ = 0;
            while (i.ﻐ < chars.length) {
                buffer[i.ﻐ] = (char) ((int) ((long) ((int) chars[i.ﻐ] ^ (i.ﾒ * i.ﻐ)) ^ seed));
                i.ﻐ++;
            }
            return new String(buffer);
        }
    }

    private s_2$2 ｋ;

    @Override
    public final void ｋ() {
        // Adding 95 and reducing modulo 128 keeps the counter in 0..127; with ﾇ at its initial 0,
        // next is 95, which is odd, so the else branch runs.
        int next = ﾇ + 95;
        ﻛ = next % 128;
        if (next % 2 == 0) {
            s_2.ﾇ(this.ｋ.this$0, ISAdQualityInitError.NO_NETWORK_CONNECTION,
                    ﻐ("", 44819 >>> AndroidCharacter.getMirror(' ')).intern());
        } else {
            s_2.ﾇ(this.ｋ.this$0, ISAdQualityInitError.NO_NETWORK_CONNECTION,
                    ﻐ("", 44819 + AndroidCharacter.getMirror('0')).intern());
        }
        ﻛ = (ﾇ + 67) % 128;
    }

    @Override
    public final void ﾇ() {
        // With ﻛ at its initial 1, next is 82, which is even, so the second branch runs.
        int next = ﻛ + 81;
        ﾇ = next % 128;
        if (next % 2 != 0) {
            s_2.ﾇ(this.ｋ.this$0, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                    ﻐ("",
                            52883 / Gravity.getAbsoluteGravity(1, 1)).intern());
        } else {
            s_2.ﾇ(this.ｋ.this$0, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                    ﻐ("",
                            52883 - Gravity.getAbsoluteGravity(0, 0)).intern());
        }
    }
}
