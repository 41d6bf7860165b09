// Stand-in for Realm (io.realm): its native engine does not load on the JVM. It holds no data, as on a fresh install, so the legacy-data migration finds nothing to move.
package io.realm;

public class RealmConfiguration {
    RealmConfiguration() {
    }

    public static class Builder {
        public Builder name(String name) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /** The migration runs only on an older realm file; none is ever opened here. */
        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder compactOnLaunch() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
