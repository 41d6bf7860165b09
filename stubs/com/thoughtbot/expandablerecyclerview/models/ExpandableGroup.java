// Stand-in for com.thoughtbot:expandablerecyclerview (the served 1.0 is built on the old support library), written from its callers in this app.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/** A titled group of items that an ExpandableRecyclerViewAdapter shows expanded or collapsed. */
public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;
    /** Whether the group starts expanded. */
    private final boolean selected;

    public ExpandableGroup(String title, List<T> items, boolean selected) {
        this.title = title;
        this.items = items;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public boolean isSelected() {
        return selected;
    }
}
