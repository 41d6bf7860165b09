/*
 * Lays out rows from a font list: adapter positions 0 to 3 are fixed action icons, position 4 is a
 * normal-font row, the last position is one more icon, and the positions in between are font rows
 * that show fontList[position - 4]. The selection is kept as an adapter position in
 * selectedPosition. selectFont and setSelectedPosition update it, rebind rows and report the
 * chosen ItemFont to the SuggestionStripView. getItemViewType depends on itemCount, which only
 * getItemCount refreshes, so the count must be taken before view types are asked for.
 */
package com.telrotro.fonts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latinh.suggestions.SuggestionStripView;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.ItemChangeFontBinding;
import com.telrotro.fonts.databinding.ItemChangeFontIconBinding;
import com.telrotro.fonts.databinding.ItemNormalFontBinding;
import com.telrotro.fonts.util.Utils;
import com.renmerel.spark.billing.BillingManager;

import java.util.ArrayList;

import timber.log.Timber;

public class ChangeFontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final SuggestionStripView suggestionStrip;
    /**
     * Filled only by selectFont, which replaces its whole contents; the constructor leaves it
     * empty.
     */
    public final ArrayList<ItemFont> fontList;
    /**
     * Adapter position of the highlighted font row, not an index into fontList; the font index is
     * selectedPosition - 4.
     */
    public int selectedPosition;
    /**
     * Color filter applied to every icon row on bind; it starts at 0 and nothing in this class
     * changes it.
     */
    public int iconTint;
    /**
     * Read once from BillingManager in the constructor and not read again by this class.
     */
    public boolean isPremium;
    /**
     * Cached by getItemCount and read by getItemViewType to find the trailing icon row.
     */
    public int itemCount;

    /**
     * Takes a fontList index, so position 2 selects adapter row 6. The list is replaced before
     * list.get(position) runs, so an out-of-range position throws IndexOutOfBoundsException after
     * the old contents are already gone. Every row is then rebound.
     */
    public void selectFont(ArrayList<ItemFont> list, int position, boolean isScrollRv) {
        fontList.clear();
        fontList.addAll(list);

        // The first four items are action icons, so font items start at index 4.
        selectedPosition = position + 4;

        // isScrollRv chooses onChangeFontSelectFirst over onChangeFontSelect; both receive the
        // same font.
        if (isScrollRv) {
            this.suggestionStrip.onChangeFontSelectFirst(list.get(position));
        } else {
            this.suggestionStrip.onChangeFontSelect(list.get(position));
        }

        notifyDataSetChanged();
    }

    /**
     * Takes an adapter position. When it differs from the current one, only the old and new rows
     * are rebound so their text colors swap. The strip is told even when the position is
     * unchanged, but only for font rows: position 7 reports fontList[3], while positions 0 to 3
     * report nothing.
     */
    public void setSelectedPosition(int position) {
        if (this.selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        }
        if (selectedPosition - 4 >= 0 && selectedPosition - 4 < fontList.size()) {
            ItemFont item = fontList.get(this.selectedPosition - 4);
            this.suggestionStrip.onChangeFontSelect(item);
        }
    }

    /**
     * The list starts empty, so getItemCount returns 0 until selectFont fills it.
     */
    public ChangeFontAdapter(Context c, SuggestionStripView listener) {
        this.fontList = new ArrayList<>();
        this.selectedPosition = 0;
        this.iconTint = 0;
        this.itemCount = 1;
        BillingManager.INSTANCE.getClass();
        this.isPremium = BillingManager.isPremium();
        this.fontList.clear();
        this.context = c;
        this.suggestionStrip = listener;
    }

    /**
     * A one-font list still gives 6 rows: icons 0 to 3, the normal-font row 4 showing fontList[0],
     * and the trailing icon at 5. Otherwise the count is the list size capped at 24. For example,
     * a 10-font list gives rows 0 to 9, with row 4 showing fontList[0], rows 5 to 8 showing
     * fontList[1] to fontList[4], and row 9 as the trailing icon. An empty list gives 0.
     */
    @Override
    public int getItemCount() {
        if (fontList.size() == 1) {
            itemCount = 6;
        } else {
            itemCount = Math.min(24, this.fontList.size());
        }
        return itemCount;
    }

    /**
     * Returns 1 for icon rows, 2 for the normal-font row and 0 for font rows. Position 4 is
     * checked before the last-row test, so with itemCount 5 row 4 stays a normal-font row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == 1 || position == 2 || position == 3) {
            return 1;
        } else if (position == 4) {
            return 2;
        } else if (position == itemCount - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ItemChangeFontIconBinding binding = ItemChangeFontIconBinding.inflate(LayoutInflater.from(this.context), parent, false);
            return new IconViewHolder(binding);
        } else if (viewType == 0) {
            ItemChangeFontBinding binding = ItemChangeFontBinding.inflate(LayoutInflater.from(this.context), parent, false);
            return new FontViewHolder(binding);
        } else {
            ItemNormalFontBinding binding = ItemNormalFontBinding.inflate(LayoutInflater.from(this.context), parent, false);
            return new FontNormalViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by getBindingAdapterPosition, not by the position argument.
        if (holder.getItemViewType() == 1) {
            IconViewHolder iconViewHolder = (IconViewHolder) holder;
            int itemPosition = holder.getBindingAdapterPosition();
            // Positions 0 to 3 each get their own drawable and padding. Any other icon row is the
            // trailing one, which gets the more-fonts drawable, padding 3 and IconClickListener
            // argument 4.
            if (itemPosition == 0) {
                iconViewHolder.binding.imgMoreFont.setImageResource(R.drawable.ic_emoji_suggest_svg);
                iconViewHolder.setIconPadding(0);
                iconViewHolder.binding.getRoot().setOnClickListener(new IconClickListener(iconViewHolder, 0));
            } else if (itemPosition == 1) {
                iconViewHolder.binding.imgMoreFont.setImageResource(R.drawable.ic_select_text_svg);
                iconViewHolder.setIconPadding(1);
                iconViewHolder.binding.getRoot().setOnClickListener(new IconClickListener(iconViewHolder, 1));
            } else if (itemPosition == 2) {
                iconViewHolder.binding.imgMoreFont.setImageResource(R.drawable.ic_clipboard_svg);
                iconViewHolder.setIconPadding(0);
                iconViewHolder.binding.getRoot().setOnClickListener(new IconClickListener(iconViewHolder, 2));
            } else if (itemPosition == 3) {
                iconViewHolder.binding.imgMoreFont.setImageResource(R.drawable.ic_translate_svg);
                iconViewHolder.setIconPadding(0);
                iconViewHolder.binding.getRoot().setOnClickListener(new IconClickListener(iconViewHolder, 3));
            } else {
                iconViewHolder.binding.imgMoreFont.setImageResource(R.drawable.ic_more_font_in_suggest);
                iconViewHolder.setIconPadding(3);
                iconViewHolder.binding.getRoot().setOnClickListener(new IconClickListener(iconViewHolder, 4));
            }
            // The tint is set after the branch, so every icon row, the trailing one included,
            // picks up iconTint.
            iconViewHolder.binding.imgMoreFont.setColorFilter(this.iconTint);
        } else if (holder.getItemViewType() == 0) {
            FontViewHolder fontViewHolder = (FontViewHolder) holder;

            int itemPosition = holder.getBindingAdapterPosition();
            // Only the text lookup is guarded. A preview that throws, for example a null
            // getDemoPreview meeting trim, is caught and logged, and the row keeps the text it had
            // before.
            if (fontList.size() > itemPosition - 4) {
                try {
                    fontViewHolder.binding.txtItemChangeFont.setText(fontList.get(itemPosition - 4).getDemoPreview()
                            .trim());
                } catch (Exception e) {
                    Timber.d("fontdev position: " + itemPosition + " title " + fontList.get(itemPosition));
                }
            }

            // Only the row equal to selectedPosition gets the primary color, and every other font
            // row is reset to black; this reset is needed because holders are reused.
            if (this.selectedPosition == itemPosition) {
                fontViewHolder.binding.txtItemChangeFont.setTextColor(this.context.getResources().getColor(R.color.color_primary));
            } else {
                fontViewHolder.binding.txtItemChangeFont.setTextColor(ContextCompat.getColor(this.context, R.color.color_black));
            }

            // This lookup has no size guard. The badge shows only for a premium font when the user
            // is not premium, and a null item hides it.
            ItemFont item = fontList.get(itemPosition - 4);
            if (item != null) {
                fontViewHolder.binding.imgPremium.setVisibility(item.isPremiumPhase19() && !this.isPremium ? View.VISIBLE : View.GONE);
            } else {
                fontViewHolder.binding.imgPremium.setVisibility(View.GONE);
            }

            // The listener gets the holder, this row's position and the constant 3; the
            // normal-font row passes 2 instead.
            fontViewHolder.binding.cvFont.setOnClickListener(new AdapterClickListener(fontViewHolder, itemPosition, 3));

        } else {
            FontNormalViewHolder fontNormalViewHolder = (FontNormalViewHolder) holder;
            int itemPosition = holder.getBindingAdapterPosition();
            if (fontList.size() > itemPosition - 4) {
                // Unlike font rows, the normal-font row shows the preview untrimmed and without a
                // try.
                fontNormalViewHolder.binding.txtItemChangeFont.setText(fontList.get(itemPosition - 4).getDemoPreview());
            }
            if (this.selectedPosition == itemPosition) {
                fontNormalViewHolder.binding.txtItemChangeFont.setTextColor(this.context.getResources().getColor(R.color.color_primary));
            } else {
                fontNormalViewHolder.binding.txtItemChangeFont.setTextColor(ContextCompat.getColor(this.context, R.color.color_black));
            }

            fontNormalViewHolder.binding.cvFont.setOnClickListener(new AdapterClickListener(fontNormalViewHolder, itemPosition, 2));

            // Passes the text view's expand and collapse events on to the suggestion strip through
            // FontNormalHeaderListener.
            fontNormalViewHolder.binding.txtItemChangeFont.setListener(new FontNormalHeaderListener(fontNormalViewHolder));
        }
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listeners built around this holder a way back to the adapter.
         */
        public final ChangeFontAdapter adapter = ChangeFontAdapter.this;
        public final ItemChangeFontIconBinding binding;

        public IconViewHolder(@NonNull ItemChangeFontIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the same padding on all four sides from Utils.dpToPx(size); the callers here pass
         * 0, 1 or 3.
         */
        public final void setIconPadding(int size) {
            int padding = Utils.dpToPx(size);
            this.binding.imgMoreFont.setPadding(padding, padding, padding, padding);
        }
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public final ChangeFontAdapter adapter = ChangeFontAdapter.this;
        public final ItemChangeFontBinding binding;

        public FontViewHolder(@NonNull ItemChangeFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public class FontNormalViewHolder extends RecyclerView.ViewHolder {
        public final ItemNormalFontBinding binding;
        /**
         * FontNormalHeaderListener reaches suggestionStrip through this reference.
         */
        public final ChangeFontAdapter adapter = ChangeFontAdapter.this;

        public FontNormalViewHolder(@NonNull ItemNormalFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
