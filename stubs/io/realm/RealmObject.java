// Stand-in for Realm (io.realm): its native engine does not load on the JVM. It holds no data, as on a fresh install, so the legacy-data migration finds nothing to move.
package io.realm;

/** The base of the classes that Realm stores. */
public abstract class RealmObject {
}
