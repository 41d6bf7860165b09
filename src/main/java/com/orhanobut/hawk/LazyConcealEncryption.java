package com.orhanobut.hawk;

import android.content.Context;

/**
 * An {@link Encryption} implementation that defers construction of the real
 * {@link ConcealEncryption} until it is first needed.
 * <p>
 * At construction time this class stores only the application context. On the
 * first {@link #encrypt} or {@link #decrypt} call the real implementation is
 * created on the calling thread and cached for all subsequent calls. If it
 * cannot be created or initialised, {@link NoEncryption} is used instead.
 */
public final class LazyConcealEncryption implements Encryption {

    // Application context; while it is null the delegate falls back to
    // NoEncryption.
    private static volatile Context sAppContext;

    // The lazily-created delegate. Null until first use.
    private static volatile Encryption sDelegate;

    /**
     * Guards delegate creation so that concurrent first calls build one delegate.
     */
    private static final Object LOCK = new Object();

    public LazyConcealEncryption(Context context) {
        sAppContext = context.getApplicationContext();
    }

    /**
     * Returns the cached delegate, creating it if necessary.
     */
    private static Encryption getDelegate() {
        // The volatile read skips the lock once a delegate exists. The second read under LOCK
        // stops two threads from both creating one.
        Encryption delegate = sDelegate;
        if (delegate != null) return delegate;

        synchronized (LOCK) {
            delegate = sDelegate;
            if (delegate == null) {
                delegate = createDelegate();
                sDelegate = delegate;
            }
        }
        return delegate;
    }

    private static Encryption createDelegate() {
        Context ctx = sAppContext;
        // Whatever this returns, including a NoEncryption fallback, is cached in sDelegate and
        // used for every later call.
        if (ctx == null) return new NoEncryption();
        try {
            Encryption enc = new ConcealEncryption(ctx);
            if (enc.init()) return enc;
        } catch (Throwable ignored) {}
        return new NoEncryption();
    }

    /**
     * Stores the application context and creates the delegate now, so that
     * the first encrypt/decrypt call does not have to.
     */
    public static void warmUp(Context context) {
        // Both fields are static, so this context is shared by every instance. A delegate that
        // already exists is not rebuilt with it.
        sAppContext = context.getApplicationContext();
        getDelegate(); // forces creation on caller's thread
    }

    @Override
    public String decrypt(String key, String encryptedValue) throws Exception {
        return getDelegate().decrypt(key, encryptedValue);
    }

    @Override
    public String encrypt(String key, String value) throws Exception {
        return getDelegate().encrypt(key, value);
    }

    @Override
    public boolean init() {
        return true; // always ready — the delegate is created lazily
    }
}
