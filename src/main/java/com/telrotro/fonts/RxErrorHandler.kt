/*
 * Prints the stack trace of each RxJava error it receives, without rethrowing it.
 */
package com.telrotro.fonts

import io.reactivex.rxjava3.functions.Consumer

internal object RxErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
