/*
 * Shows the theme category tabs and drives a ThemeFragment from them. The tabs come from a fixed
 * list of eight key and label pairs. A tap calls selectCategory, which moves the highlight,
 * centres the fragment's rcvSuggest on that index, and then shows all themes, filters by the key,
 * or switches to the My theme list mode.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.CategoryTheme;
import com.telrotro.fonts.databinding.ItemCategoryFontBinding;
import com.telrotro.fonts.ui.main.theme.ThemeFragment;
import com.telrotro.fonts.util.CenterRcv;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class CategoryThemeAdapter extends RecyclerView.Adapter<CategoryThemeAdapter.ViewHolder> {
    /**
     * Keys are fixed English strings tested in selectCategory; names are localized labels shown in
     * the tabs.
     */
    public final ArrayList<CategoryTheme> categories = new ArrayList<>();
    public final ThemeFragment fragment;
    /**
     * Highlighted index; it stays 0, the All tab, until a tap.
     */
    public int selectedPosition = 0;

    /**
     * Order matters: selectCategory recognises My theme only by its being the last index, 7 here,
     * so any new category must be added before it.
     */
    public CategoryThemeAdapter(ViewComponentManager.FragmentContextWrapper context, ThemeFragment fragment) {
        this.fragment = fragment;

        categories.add(new CategoryTheme("All", context.getString(R.string.all)));
        categories.add(new CategoryTheme("Best", context.getString(R.string.theme_best)));
        categories.add(new CategoryTheme("Live", context.getString(R.string.theme_live)));
        categories.add(new CategoryTheme("Black", context.getString(R.string.theme_black)));
        categories.add(new CategoryTheme("White", context.getString(R.string.theme_white)));
        categories.add(new CategoryTheme("Gradient", context.getString(R.string.theme_gradient)));
        categories.add(new CategoryTheme("Other", context.getString(R.string.other)));
        categories.add(new CategoryTheme("My theme", context.getString(R.string.my_theme)));
    }

    /**
     * Unlike the font tabs, reselecting the current tab is not ignored and reruns the fragment
     * update; the old and new tabs are both notified so their labels swap.
     */
    public final void selectCategory(int pos) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = pos;

        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);

        // For example, with eight entries pos 7 takes this branch, sets the fragment's
        // selectedCategory and turns list mode on.
        if (pos == categories.size() - 1) {
            fragment.selectedCategory = "My theme";
            // The cast requires rcvSuggest to use a LinearLayoutManager; any other manager type
            // throws ClassCastException.
            new CenterRcv().smoothScrollToCenter(
                    (LinearLayoutManager) fragment.binding.rcvSuggest.getLayoutManager(),
                    fragment.binding.rcvSuggest, pos);
            fragment.switchListMode(true);
        } else {
            CategoryTheme category = categories.get(pos);
            String categoryKey = category.getKey();
            new CenterRcv().smoothScrollToCenter(
                    (LinearLayoutManager) fragment.binding.rcvSuggest.getLayoutManager(),
                    fragment.binding.rcvSuggest, pos);
            // pos 0 (All) shows every theme; pos 3 passes Black to setCategory; either way list
            // mode is switched off afterwards.
            if (categoryKey.equals("All")) {
                fragment.showAllThemes();
            } else {
                fragment.setCategory(categoryKey);
            }
            fragment.switchListMode(false);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryThemeAdapter.ViewHolder holder, int position) {
        // Here the bind position parameter is used directly rather than re-read from the holder.
        int pos = position;
        CategoryTheme category = categories.get(pos);
        String categoryName = category.getName();

        ItemCategoryFontBinding binding = holder.binding;
        binding.tvNormal.setVisibility(pos == selectedPosition ? View.INVISIBLE : View.VISIBLE);
        binding.tvSelected.setVisibility(pos == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        binding.tvNormal.setText(categoryName);
        binding.tvSelected.setText(categoryName);

        // The captured pos goes straight to selectCategory, the same public entry point that other
        // code can call.
        binding.rootLayout.setOnClickListener(v -> selectCategory(pos));
    }

    @NonNull
    @Override
    public CategoryThemeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemCategoryFontBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_category_font, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryThemeAdapter adapter = CategoryThemeAdapter.this;
        public final ItemCategoryFontBinding binding;

        public ViewHolder(@NonNull ItemCategoryFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
