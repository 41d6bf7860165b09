/*
 * Tags each debug log line with its source as (file:line)#method, for example (Foo.kt:42)#load.
 */
package com.jaldeza.trueads.common

import timber.log.Timber

class AdsDebugTree : Timber.DebugTree() {
    public override fun createStackElementTag(element: StackTraceElement): String? {
        return String.format(
            "(%s:%s)#%s",
            element.fileName,
            element.lineNumber,
            element.methodName
        )
    }
}
