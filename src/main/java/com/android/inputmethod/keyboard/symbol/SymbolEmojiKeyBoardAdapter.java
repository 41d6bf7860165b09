/*
 * Expandable list adapter built on the thoughtbot ExpandableRecyclerViewAdapter. Each group is a
 * GenreEmoji shown as a title row, and its children are EmojiRoom entries shown as emoji cells.
 * The base class flattens groups and children into one list and calls the group or child bind
 * method for each flat position. A tap on an emoji cell sends its character to
 * SymbolClickKeyBoard.
 */
package com.android.inputmethod.keyboard.symbol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.GenreEmoji;
import com.telrotro.fonts.data.model.EmojiRoom;
import com.telrotro.fonts.databinding.ItemGenreEmojiKeyboardBinding;
import com.telrotro.fonts.databinding.ItemSymbolEmojiKeyboardBinding;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class SymbolEmojiKeyBoardAdapter extends ExpandableRecyclerViewAdapter<SymbolEmojiKeyBoardAdapter.GenreHolder, SymbolEmojiKeyBoardAdapter.EmojiHolder> {

    private Context context;
    private SymbolClickKeyBoard symbolClickKeyBoard;

    /**
     * The groups go to the base class, which tracks which groups are expanded and how many rows
     * are visible.
     */
    public SymbolEmojiKeyBoardAdapter(List<? extends ExpandableGroup> groups, Context c, SymbolClickKeyBoard symbolClickKeyBoard) {
        super(groups);
        this.context = c;
        this.symbolClickKeyBoard = symbolClickKeyBoard;
    }


    @Override
    public void onBindChildViewHolder(EmojiHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Casts assume every group is a GenreEmoji and every child an EmojiRoom; any other type
        // throws ClassCastException. childIndex is the index within the group, not flatPosition.
        EmojiRoom emoji = (EmojiRoom) ((GenreEmoji) group).getItems().get(childIndex);
        holder.emojiBinding.emojiText.setText(emoji.getCharacter());
        // The listener captures this bound emoji object, so a tap sends that emoji's character.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                symbolClickKeyBoard.clickSymbol(emoji.getCharacter());
            }
        });
    }

    @Override
    public void onBindGroupViewHolder(GenreHolder holder, int flatPosition, ExpandableGroup group) {
        holder.genreEmojiBinding.tvGenreEmoji.setText(group.getTitle());
    }

    @Override
    public EmojiHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new EmojiHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_symbol_emoji_keyboard, parent, false));
    }

    @Override
    public GenreHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GenreHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_genre_emoji_keyboard, parent, false));
    }

    /**
     * Extending GroupViewHolder lets the library handle taps on the title row to expand or
     * collapse its group.
     */
    public class GenreHolder extends GroupViewHolder {
        ItemGenreEmojiKeyboardBinding genreEmojiBinding;

        public GenreHolder(ItemGenreEmojiKeyboardBinding genreEmojiBinding) {
            super(genreEmojiBinding.getRoot());
            this.genreEmojiBinding = genreEmojiBinding;
        }
    }

    public class EmojiHolder extends ChildViewHolder {
        ItemSymbolEmojiKeyboardBinding emojiBinding;

        public EmojiHolder(ItemSymbolEmojiKeyboardBinding emojiBinding) {
            super(emojiBinding.getRoot());
            this.emojiBinding = emojiBinding;
        }
    }
}
