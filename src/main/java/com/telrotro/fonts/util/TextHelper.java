/*
 * Declares an empty class with no fields or methods.
 */
package com.telrotro.fonts.util;

public class TextHelper {
}
