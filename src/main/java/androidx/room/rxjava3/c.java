/*
 * Wraps a Callable with an integer code so one object can serve both as a Single source and as a
 * Tasks continuation. Subscribing passes the callable and the emitter to RxRoom.d whatever the
 * code is. then() uses the code to pick one of four CrashlyticsWorker helpers and hands each the
 * callable and the finished task.
 */
package androidx.room.rxjava3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.concurrent.Callable;

public final class c implements SingleOnSubscribe, Continuation {
    public final Callable c;
    public final int b;

    public c(Callable callable, int kind) {
        this.b = kind;
        this.c = callable;
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) throws Exception {
        RxRoom.d(this.c, singleEmitter);
    }

    @Override
    public Object then(Task task) {
        // b selects which continuation runs with the stored callable.
        switch (this.b) {
            case 1:
                return CrashlyticsWorker.b(this.c, task);
            case 2:
                return CrashlyticsWorker.g(this.c, task);
            case 3:
                return CrashlyticsWorker.a(this.c, task);
            // Code 0 and any value outside 1 to 3 both use this helper.
            default:
                return CrashlyticsWorker.f(this.c, task);
        }
    }
}
