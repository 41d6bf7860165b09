/*
 * Shows five fixed button images in a list and tracks which one the user picked. Each row's click
 * listener carries the row index captured at bind time. A click stores that index as
 * selectedPosition, reports it to the owning KeyFragment through changeSimpleButton, and redraws
 * every row so that only the picked row shows its selection marker.
 */
package com.telrotro.fonts.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.ItemSimpleButtonBinding;
import com.telrotro.fonts.ui.main.customtheme.key.KeyFragment;

import java.util.Arrays;
import java.util.List;

public class SimpleButtonAdapter extends RecyclerView.Adapter {

    public final List<Integer> icons = Arrays.asList(
            R.drawable.btn_simple_1,
            R.drawable.btn_simple_2,
            R.drawable.btn_simple_3,
            R.drawable.btn_simple_4,
            R.drawable.btn_simple_5
    );
    /**
     * -1 means nothing is selected, so every marker starts hidden.
     */
    public int selectedPosition = -1;
    public final KeyFragment fragment;

    public SimpleButtonAdapter(KeyFragment fragment) {
        this.fragment = fragment;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final SimpleButtonAdapter adapter = SimpleButtonAdapter.this;
        public final ItemSimpleButtonBinding binding;

        public ViewHolder(ItemSimpleButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.binding.keyImage.setImageResource(icons.get(i));
        // INVISIBLE rather than GONE keeps the marker's space, so rows do not change size when the
        // selection moves.
        holder1.binding.selectImage.setVisibility(selectedPosition == i ? View.VISIBLE : View.INVISIBLE);
        holder1.binding.rippleView.setOnClickListener(new AdapterClickListener(holder1, i, AdapterClickListener.TYPE_CLICK));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_simple_button, parent, false));
    }

    public class AdapterClickListener implements View.OnClickListener {

        /**
         * The only click type that is handled. A listener built with any other type does nothing
         * on click.
         */
        private static final int TYPE_CLICK = 8;

        private final ViewHolder holder;
        private final int position;
        private final int type;

        public AdapterClickListener(ViewHolder holder, int position, int type) {
            this.holder = holder;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if (type == TYPE_CLICK) {
                applySimpleButton(position);
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private void applySimpleButton(int position) {
        this.selectedPosition = position;
        fragment.changeSimpleButton(position);
        // A full refresh is needed because the previously selected row must hide its marker, and
        // its index is not kept.
        notifyDataSetChanged();
    }

    public interface IListenerSimpleButton {
    }
}
