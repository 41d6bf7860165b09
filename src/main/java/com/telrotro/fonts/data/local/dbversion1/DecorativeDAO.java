/*
 * Holds a public reference to the version-1 open helper and has no methods.
 */
package com.telrotro.fonts.data.local.dbversion1;

public class DecorativeDAO {
    public Version1SqliteOpenHelper openHelper;
}
