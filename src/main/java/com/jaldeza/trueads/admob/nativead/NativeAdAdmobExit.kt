/*
 * Declares an empty singleton object with no members or state.
 */
package com.jaldeza.trueads.admob.nativead

object NativeAdAdmobExit
