/*
 * Declares an empty class that has no fields, methods or state.
 */
package com.telrotro.fonts.data.local.dbversion1;

public class DecorationSqlite {
}
