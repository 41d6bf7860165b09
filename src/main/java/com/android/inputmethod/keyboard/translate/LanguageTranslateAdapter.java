/*
 * Binds each language row to a radio button. The label joins elements 4 and 1 of the row, and the
 * button is checked when element 0 equals the code given at construction. A tap on the row's click
 * view hands element 0 to the listener. The checked row is fixed for each adapter, so a new
 * selection needs a new adapter.
 */
package com.android.inputmethod.keyboard.translate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.ItemChooseLanguageTranslateBinding;

import java.util.List;

/** The translate bar's languages (rows of TranslateRepository.LIST_LANGUAGE), the one in use checked. */
public class LanguageTranslateAdapter extends RecyclerView.Adapter<LanguageTranslateAdapter.Holder> {
    public interface Listener {
        void onLanguageClick(String code);
    }

    private final List<String[]> languages;
    private final String selectedCode;
    private final Listener listener;

    public LanguageTranslateAdapter(List<String[]> languages, String selectedCode, Listener listener) {
        this.languages = languages;
        this.selectedCode = selectedCode;
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemChooseLanguageTranslateBinding binding;

        Holder(ItemChooseLanguageTranslateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_choose_language_translate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String[] language = languages.get(position);
        // Trimming drops the joining space when element 4 is empty: {"fr", "French", .., .., ""}
        // shows "French".
        holder.binding.rBtnLanguage.setText((language[4] + " " + language[1]).trim());
        holder.binding.rBtnLanguage.setChecked(language[0].equals(selectedCode));
        // The lambda keeps this bind's row, so a recycled holder reports the code of the row it
        // now shows.
        holder.binding.vClick.setOnClickListener(v -> listener.onLanguageClick(language[0]));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
