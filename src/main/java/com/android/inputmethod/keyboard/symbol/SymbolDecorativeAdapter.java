/*
 * Flat RecyclerView adapter that shows each DecorativeTextRoom's character in its own cell. A tap
 * passes that character to SymbolClickKeyBoard. The list given to the constructor is kept as the
 * backing list, and no method here replaces it.
 */
package com.android.inputmethod.keyboard.symbol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.DecorativeTextRoom;
import com.telrotro.fonts.databinding.ItemDecorativeKeyboardBinding;

import java.util.List;

public class SymbolDecorativeAdapter extends RecyclerView.Adapter<SymbolDecorativeAdapter.DecorativeHolder> {
    private List<DecorativeTextRoom> list;
    private SymbolClickKeyBoard symbolClickKeyBoard;

    public SymbolDecorativeAdapter(List<DecorativeTextRoom> list, SymbolClickKeyBoard symbolClickKeyBoard) {
        this.list = list;
        this.symbolClickKeyBoard = symbolClickKeyBoard;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DecorativeHolder holder, int position) {
        holder.binding.tvDecorative.setText(list.get(position).getCharacter());
        // The listener is set again on every bind, replacing the one left on a recycled view. The
        // bound position is captured with it.
        holder.itemView.setOnClickListener(v -> handleDecorativeClick(position, v));
    }

    /**
     * Reads the list at click time with the captured position, so it sends whatever character sits
     * at that index then.
     */
    private void handleDecorativeClick(int position, View v) {
        symbolClickKeyBoard.clickSymbol(list.get(position).getCharacter());
    }

    @NonNull
    @Override
    public DecorativeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DecorativeHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_decorative_keyboard, parent, false));
    }

    public class DecorativeHolder extends RecyclerView.ViewHolder {
        ItemDecorativeKeyboardBinding binding;

        public DecorativeHolder(ItemDecorativeKeyboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
