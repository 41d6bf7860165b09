package com.jaldeza.trueads;

public final class BuildConfig {
}
