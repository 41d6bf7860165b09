package com.jaldeza.trueads.common;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

public final class RemoteConfigThreadFactory implements java.util.concurrent.ThreadFactory {

    public final int kind;

    public RemoteConfigThreadFactory(int kind) {
        this.kind = kind;
    }


    @Override
    public final Thread newThread(Runnable r) {

        // kind 0 gives threads the fixed name "RemoteConfigControl", which marks them in thread
        // dumps. Other kinds return whatever MessagingServiceImpl.e builds.
        switch (kind) {
            case 0:
                RemoteConfigControl instance = RemoteConfigControl.INSTANCE;

                return new Thread(r, "RemoteConfigControl");
             default: ;

                 return MessagingServiceImpl.e(r);
         }
    }
}
