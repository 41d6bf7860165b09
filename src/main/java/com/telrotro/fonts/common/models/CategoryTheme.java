package com.telrotro.fonts.common.models;

/** A theme category tab: the key the themes are filtered by, and the name it shows. */
public class CategoryTheme {
    private final String key;
    private final String name;

    public CategoryTheme(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
