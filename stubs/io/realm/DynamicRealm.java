// Stand-in for Realm (io.realm): its native engine does not load on the JVM. It holds no data, as on a fresh install, so the legacy-data migration finds nothing to move.
package io.realm;

/** A realm opened by class names, as a migration sees it. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
