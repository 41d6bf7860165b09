/*
 * Sets only the boolean field of a remote config value, starting from an all-null value when the
 * key has none yet.
 */
package com.jaldeza.trueads.common

class BooleanValueUpdater(private val booleanValue: Boolean) : Function2<String, RemoteConfigControl.RemoteConfigValue?, RemoteConfigControl.RemoteConfigValue> {
  override fun invoke(key: String, inValue: RemoteConfigControl.RemoteConfigValue?): RemoteConfigControl.RemoteConfigValue {
    return (inValue ?: RemoteConfigControl.RemoteConfigValue(null, null, null)).copy(booleanValue = booleanValue)
  }
}
