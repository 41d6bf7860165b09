/*
 * Groups EmojiRoom items under a title as an expandable group, handing title, items and the
 * selected flag straight to ExpandableGroup.
 */
package com.telrotro.fonts.common.models;

import com.telrotro.fonts.data.model.EmojiRoom;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class GenreEmoji extends ExpandableGroup<EmojiRoom> {

    public GenreEmoji(String title, List<EmojiRoom> items, boolean isSelected) {
        super(title, items, isSelected);
    }
}
