/*
 * Holds a tab's emoji int and position int, plus a category id string that stays empty unless the
 * three-argument constructor supplies one.
 */
package com.telrotro.fonts.common.models;

public class ModelTabEmoji {
    public int tabEmoji;
    public String idCategories = "";
    public int tabPositionEmoji;

    public ModelTabEmoji(int objEmoji, int objPositionEmoji) {
        tabEmoji = objEmoji;
        tabPositionEmoji = objPositionEmoji;
    }

    /**
     * Sets the same two ints as the shorter constructor and then overwrites the empty default of
     * idCategories, which can leave it null if null is passed.
     */
    public ModelTabEmoji(int objEmoji, int objPositionEmoji, String objIdCategories) {
        tabEmoji = objEmoji;
        tabPositionEmoji = objPositionEmoji;
        idCategories = objIdCategories;
    }


}
