/*
 * Shows keyboard languages as toggle rows. Row backgrounds depend on position unless
 * plainBackground is set, long names are shortened, and the toggle icon reflects each language's
 * isEnabled. A tap is handled by LanguageRowClickListener, which reaches the languages,
 * plainBackground and listener fields through LanguageViewHolder.getAdapter().
 */
package com.telrotro.fonts.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.LanguageEntity;
import com.telrotro.fonts.databinding.ItemRcvLanguageBinding;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public ArrayList<LanguageEntity> languages;
    /**
     * When true, rows have no background and enabled toggles use the alternate "on" icon.
     */
    public boolean plainBackground = false;
    /**
     * A row tap only flips the local state and icon while this is null; the callback and the
     * activity updates are skipped.
     */
    public OnItemLanguageClickListener listener;

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(
                ItemRcvLanguageBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final LanguageEntity item = languages.get(position);
        final ItemRcvLanguageBinding binding = holder.binding;

        // The first row gets rounded top corners, the last rounded bottom corners and the rest a
        // plain ripple. A one-item list gets the top style because position 0 is checked first.
        if (plainBackground) {
            binding.getRoot().setBackground(null);
        } else {
            if (position == 0) {
                binding.getRoot().setBackgroundResource(R.drawable.bg_ripple_select_item_top10dp);
            } else if (position == languages.size() - 1) {
                binding.getRoot().setBackgroundResource(R.drawable.bg_ripple_select_item_bottom10dp);
            } else {
                binding.getRoot().setBackgroundResource(R.drawable.bg_ripple_select_item);
            }
        }

        String text = item.displayName;
        // Names longer than 35 characters are cut to 32 plus "...", so the shown text is at most
        // 35 characters. A 40-character name becomes 35.
        if (item.displayName.length() > 35) {
            text = item.displayName.substring(0, 32) + "...";
        }

        binding.languageName.setText(text);
        // The icon is first reset to off, then the second call applies the item's real state. The
        // final icon depends only on plainBackground and isEnabled.
        holder.setToggleState(plainBackground, false);
        holder.setToggleState(plainBackground, item.isEnabled);
        // The text direction is set to right-to-left only when the default locale is RTL.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL) {
            binding.languageName.setTextDirection(TextView.TEXT_DIRECTION_RTL);
        }
        // The listener captures this bind's position and item and uses them when it writes the
        // toggle back.
        binding.languageLayout.setOnClickListener(
                new LanguageRowClickListener(holder, item, position));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public interface OnItemLanguageClickListener {
        void onItemChange(LanguageEntity language, boolean enabled);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public final ItemRcvLanguageBinding binding;

        public LanguageViewHolder(ItemRcvLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Gives the click listener class access to the enclosing adapter.
        LanguageAdapter getAdapter() {
            return LanguageAdapter.this;
        }

        /**
         * Four outcomes: plain and on gives ic_toogle_on_disable, normal and on gives
         * ic_toogle_on, and either style when off gives ic_toogle_off.
         */
        public void setToggleState(boolean plainBackground, boolean enabled) {
            int iconRes = R.drawable.ic_toogle_off;
            if (plainBackground) {
                if (enabled) {
                    iconRes = R.drawable.ic_toogle_on_disable;
                }
                binding.languageIcon.setImageResource(iconRes);
            } else {
                if (enabled) {
                    iconRes = R.drawable.ic_toogle_on;
                }

                binding.languageIcon.setImageResource(iconRes);
            }
        }
    }
}
