package com.orhanobut.hawk;

import android.content.Context;

/**
 * Initialises Hawk with a {@link LazyConcealEncryption}, which creates its
 * {@link ConcealEncryption} delegate only when Hawk first encrypts or decrypts.
 */
public final class HawkInitializer {

    private HawkInitializer() {}

    /**
     * Only the application context is stored here; ConcealEncryption is built on the first encrypt
     * or decrypt.
     */
    public static void init(Context context) {
        Hawk.init(context)
                .setEncryption(new LazyConcealEncryption(context))
                .build();
    }
}
