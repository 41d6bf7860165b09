/*
 * Declares a memberless singleton object that holds no state or behavior.
 */
package com.jaldeza.trueads.admob.nativead

object NativeAdmobNoMedia
