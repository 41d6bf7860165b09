/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.jaldeza.trueads.multiads

interface SendAnalyticMetaCallback {

}
