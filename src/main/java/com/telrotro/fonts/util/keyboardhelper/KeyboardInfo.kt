/*
 * Declares an empty singleton object that has no members.
 */
package com.telrotro.fonts.util.keyboardhelper

object KeyboardInfo {

}
