// Stand-in for androidx.room:room-rxjava3 (not served here in the Room version the app uses), written from its callers in this app.
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import java.util.Set;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

public final class RxRoom {
    private static final Object INVALIDATED = new Object();

    private RxRoom() {
    }

    /**
     * Runs the query on the database's query executor when subscribed, and again each time one of
     * the tables changes; emits each result (a null result emits nothing).
     */
    public static <T> Flowable<T> createFlowable(RoomDatabase db, boolean inTransaction, String[] tableNames,
            Function1<SQLiteConnection, T> block) {
        Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
        Flowable<Object> invalidations = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(INVALIDATED);
                }
            };
            db.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposable.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(INVALIDATED);
        }, BackpressureStrategy.LATEST);
        return invalidations.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .concatMapMaybe(ignored -> Maybe.fromCallable(() -> DBUtil.performBlocking(db, true, inTransaction, block)));
    }
}
