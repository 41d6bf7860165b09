// Stand-in for Realm (io.realm): its native engine does not load on the JVM. It holds no data, as on a fresh install, so the legacy-data migration finds nothing to move.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and setDefaultConfiguration first");
        }
        return new Realm();
    }

    /** Makes writes from other threads visible; there are none here. */
    public void refresh() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>();
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(object);
        }
        return copies;
    }

    @Override
    public void close() {
    }
}
