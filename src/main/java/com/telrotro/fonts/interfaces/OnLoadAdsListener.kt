/*
 * Marker interface with no members; implementers gain no methods from it.
 */
package com.telrotro.fonts.interfaces

interface OnLoadAdsListener
