package com.belmevan.custombottomnavigation;

public final class BuildConfig {
}
