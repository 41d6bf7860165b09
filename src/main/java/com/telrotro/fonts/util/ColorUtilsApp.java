/*
 * Declares an empty class; it has no fields or methods of its own.
 */
package com.telrotro.fonts.util;

public class ColorUtilsApp {
}
