package com.belmevan.custombottomnavigation;

/**
 * One item of the bottom navigation: its icon, its id (the pager index its listener selects), its
 * title and whether a click keeps it selected. -1 means "none" for the selected icon and colour.
 */
public class Model {
    public final int icon;
    public final int selectedIcon;
    public final int id;
    public final int title;
    public final int selectedColor;
    public final boolean selectable;

    public Model(int icon, int selectedIcon, int id, int title, int selectedColor, boolean selectable) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.id = id;
        this.title = title;
        this.selectedColor = selectedColor;
        this.selectable = selectable;
    }

    public int getId() {
        return id;
    }
}
