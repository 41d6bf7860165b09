/*
 * Declares an empty singleton object in the native ad package, with no members.
 */
package com.jaldeza.trueads.applovin.nativead

object NativeAdApplovinExit
