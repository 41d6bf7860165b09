/*
 * Declares an empty singleton object with no members.
 */
package com.telrotro.fonts.manager

object RemoteConfigControl
