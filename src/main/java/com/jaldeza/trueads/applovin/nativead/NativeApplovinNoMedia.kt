/*
 * Declares an internal singleton object with no members or state.
 */
package com.jaldeza.trueads.applovin.nativead

internal object NativeApplovinNoMedia
