// Stand-in for Realm (io.realm): its native engine does not load on the JVM. It holds no data, as on a fresh install, so the legacy-data migration finds nothing to move.
package io.realm;

/** One stored object, read and written by field name. */
public abstract class DynamicRealmObject {
    public abstract String getString(String fieldName);

    public abstract void setBoolean(String fieldName, boolean value);

    public abstract void setLong(String fieldName, long value);
}
