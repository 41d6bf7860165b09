package com.jaldeza.trueads.common;

import java.util.concurrent.ThreadFactory;

public final class RemoteConfigThreadFactory implements java.util.concurrent.ThreadFactory {

    public final int kind;

    public RemoteConfigThreadFactory(int kind) {
        this.kind = kind;
    }


    @Override
    public final Thread newThread(Runnable r) {

        // Threads get the fixed name "RemoteConfigControl", which marks them in thread dumps.
        RemoteConfigControl instance = RemoteConfigControl.INSTANCE;

        return new Thread(r, "RemoteConfigControl");
    }
}
