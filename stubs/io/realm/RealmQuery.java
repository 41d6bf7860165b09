// Stand-in for Realm (io.realm): its native engine does not load on the JVM. It holds no data, as on a fresh install, so the legacy-data migration finds nothing to move.
package io.realm;

/** A query over a class's stored objects: there are none here, so every query finds nothing. */
public class RealmQuery<E extends RealmObject> {
    RealmQuery() {
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>();
    }
}
