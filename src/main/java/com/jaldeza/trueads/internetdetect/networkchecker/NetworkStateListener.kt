/*
 * Declares a marker interface with no members, so implementing it adds no behaviour.
 */
package com.jaldeza.trueads.internetdetect.networkchecker

interface NetworkStateListener
