package com.telrotro.fonts;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
