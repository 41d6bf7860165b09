/*
 * Declares an empty class with no fields or methods.
 */
package com.telrotro.fonts.data.local.db;

public class RealmConstants {
}
