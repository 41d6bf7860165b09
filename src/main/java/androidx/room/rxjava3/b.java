/*
 * Holds a Room database and a set of table names. Each subscription to an Observable built from
 * this object passes both, together with that subscriber's emitter, to RxRoom.b.
 */
package androidx.room.rxjava3;

import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class b implements ObservableOnSubscribe, FlowableOnSubscribe {
    public final RoomDatabase a;
    public final String[] b;

    public b(RoomDatabase database, String[] tableNames) {
        this.a = database;
        this.b = tableNames;
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        RxRoom.b(this.a, this.b, observableEmitter);
    }
}
