/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.jaldeza.trueads.fcm

object ControlFCM
