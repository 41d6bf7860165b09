package com.telrotro.fonts.data.model;

import java.util.ArrayList;

/**
 * Fields start as an empty string and an empty list, but the setters and constructor accept null
 * without checking.
 */
public class FontCategory {
    private String category = "";
    private ArrayList<ItemFont> list = new ArrayList<>();

    public String getCategory() {
        return category;
    }

    public ArrayList<ItemFont> getList() {
        return list;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setList(ArrayList<ItemFont> list) {
        this.list = list;
    }

    public FontCategory(String category, ArrayList<ItemFont> list) {
        this.category = category;
        this.list = list;
    }

    public FontCategory() {}
}
