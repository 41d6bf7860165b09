/*
 * Inflates tab items from ItemTabLayoutBinding and wraps each root view in a plain ViewHolder that
 * keeps no reference to the binding.
 */
package com.telrotro.fonts.ui.main.customtheme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.databinding.ItemTabLayoutBinding;

public class TabAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no context field of its own.
        return new TabAdapter.ViewHolder(ItemTabLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }


    /**
     * Holds only the root view, so child views must be found through itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
