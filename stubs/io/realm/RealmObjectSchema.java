// Stand-in for Realm (io.realm): its native engine does not load on the JVM. It holds no data, as on a fresh install, so the legacy-data migration finds nothing to move.
package io.realm;

public class RealmObjectSchema {
    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    /** Runs the function on each stored object of the class: there are none here. */
    public RealmObjectSchema transform(Function function) {
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
