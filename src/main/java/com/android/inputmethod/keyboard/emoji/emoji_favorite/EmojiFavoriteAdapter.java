/*
 * Shows a list of EmojiIcon items followed by one extra add-more cell in a RecyclerView.
 * getItemCount adds one to the list size, and getItemViewType marks the position equal to the list
 * size as the more type. onCreateViewHolder then inflates the matching binding, so each Holder
 * carries only one of its two bindings. Taps on an emoji or on the add-more text are forwarded to
 * the IListenerClickEmojiKb given at construction.
 */
package com.android.inputmethod.keyboard.emoji.emoji_favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.databinding.ItemAddMoreEmojiKbBinding;
import com.telrotro.fonts.databinding.ItemEmojiFavoriteKbBinding;
import com.telrotro.fonts.util.LocaleUtils;

import java.util.ArrayList;

public class EmojiFavoriteAdapter extends RecyclerView.Adapter<EmojiFavoriteAdapter.Holder> {
    private Context context;
    private int viewTypeEmoji = 0;
    private int viewTypeMore = 1;
    private IListenerClickEmojiKb iListenerClickEmojiKb;
    private ArrayList<EmojiIcon> list = new ArrayList<>();

    private String textAddMoreEmoji = "";


    @Override
    public int getItemCount() {
        // The extra slot is the trailing add-more cell; with an empty list the count is 1 and
        // position 0 is that cell.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == list.size()) {
            return viewTypeMore;
        }
        return viewTypeEmoji;
    }

    public interface IListenerClickEmojiKb {
        void addMore();
        void emojiClick(EmojiIcon em);
    }

    public EmojiFavoriteAdapter(Context context, IListenerClickEmojiKb iListenerClickEmojiKb) {
        this.context = context;
        this.iListenerClickEmojiKb = iListenerClickEmojiKb;
    }

    public void setData(ArrayList<EmojiIcon> list) {
        // The given list itself is stored, and the whole view is refreshed because no finer change
        // information is tracked.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Dispatching on the holder's view type keeps each bind call on a holder whose matching
        // binding is set.
        if (holder.getItemViewType() == viewTypeEmoji) {
            holder.bindEmoji(holder.getLayoutPosition());
        } else {
            holder.bindAddMore();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeEmoji) {
            ItemEmojiFavoriteKbBinding itemEmojiFavoriteKbBinding = ItemEmojiFavoriteKbBinding.inflate(LayoutInflater.from(context), parent, false);
            return new Holder(itemEmojiFavoriteKbBinding);
        } else {
            ItemAddMoreEmojiKbBinding itemAddMoreEmojiKbBinding = ItemAddMoreEmojiKbBinding.inflate(LayoutInflater.from(context), parent, false);
            return new Holder(itemAddMoreEmojiKbBinding);
        }
    }

    /**
     * Only the binding passed to the constructor is set; the other stays null, so bindEmoji works
     * only on emoji-type holders and bindAddMore only on more-type ones.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private ItemEmojiFavoriteKbBinding emojiBinding;
        private ItemAddMoreEmojiKbBinding moreBinding;

        public Holder(ItemEmojiFavoriteKbBinding binding) {
            super(binding.getRoot());
            emojiBinding = binding;
        }

        private String getTextMoreEmoji() {
            // Re-apply the saved locale when the cached text no longer matches the current language.
            if (!textAddMoreEmoji.equals(App.getAppContext().getString(R.string.add_more_emojis_combos))) {
                LocaleUtils.applySavedLanguage(context);
                textAddMoreEmoji = App.getAppContext().getString(R.string.add_more_emojis_combos);
            }
            return textAddMoreEmoji;
        }

        public Holder(ItemAddMoreEmojiKbBinding binding) {
            super(binding.getRoot());
            moreBinding = binding;
        }

        public void bindAddMore() {
            moreBinding.tvAddEmoji.setText(getTextMoreEmoji());
            moreBinding.tvAddEmoji.setOnClickListener(this::onAddMoreClick);
        }

        private void onAddMoreClick(View view) {
            iListenerClickEmojiKb.addMore();
        }

        private void onEmojiClick(EmojiIcon emojiIcon, View view) {
            iListenerClickEmojiKb.emojiClick(emojiIcon);
        }

        public void bindEmoji(int layoutPosition) {
            // Emoji holders exist only at positions below the list size, so this index is in range
            // for the list last given to setData.
            EmojiIcon em = list.get(layoutPosition);
            emojiBinding.tvContentEmoji.setText(em.getContent());
            emojiBinding.tvTitleEmoji.setText(em.getTitle());
            // The emoji read at bind time is captured, so a tap reports the item this cell was
            // last bound to.
            emojiBinding.getRoot().setOnClickListener(view -> onEmojiClick(em, view));
        }

    }
}
