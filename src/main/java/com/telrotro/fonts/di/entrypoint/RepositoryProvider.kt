package com.telrotro.fonts.di.entrypoint

import com.telrotro.fonts.App

import dagger.hilt.android.EntryPointAccessors

import kotlin.jvm.JvmStatic

/**
 * Gives static access to the entry point for callers outside the Hilt graph, including Java
 * callers.
 */
object RepositoryProvider {
    private val entryPointInstance: RepositoryEntryPoint by lazy {
        // Resolved lazily on first access, so App.appContext must already be set by then.
        EntryPointAccessors.fromApplication(
            App.appContext, // Đảm bảo có context từ Application của bạn
            RepositoryEntryPoint::class.java
        )
    }

    /** The form that both the Java and the Kotlin callers use. */
    @JvmStatic
    fun getEntryPoint(): RepositoryEntryPoint = entryPointInstance
}
