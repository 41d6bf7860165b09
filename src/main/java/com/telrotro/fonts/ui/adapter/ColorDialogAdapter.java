/*
 * Shows a list of Color models as swatches, each filled with its parsed code and outlined by a
 * border when isSelect is true. colors and listener are public and start out null. Until colors is
 * assigned, getItemCount reports 0, so the list must be set from outside before any row appears.
 * Clicks go to an AdapterClickListener that is given this adapter and the row position.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.Color;
import com.telrotro.fonts.ui.dialog.DecorationAdsListener;

import java.util.ArrayList;

public class ColorDialogAdapter extends RecyclerView.Adapter {

    public ArrayList<Color> colors;
    public DecorationAdsListener listener;

    public ColorDialogAdapter() {
        // Not meant to be used; always fails.
        throw null;
    }

    /**
     * The int argument is ignored, and both fields stay null until assigned.
     */
    public ColorDialogAdapter(int i) {
    }

    public interface Listener {
    }

    @Override
    public int getItemCount() {
        if (colors == null) {
            return 0;
        }
        return colors.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item and border views are looked up once per holder, so binding does not repeat
        // findViewById.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_color, parent, false);
        ColorHolder adaptor = new ColorHolder(v);
        adaptor.itemLayout = v.findViewById(R.id.ln_item);
        adaptor.border = v.findViewById(R.id.ln_border);
        return adaptor;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorHolder colorHolder = (ColorHolder) holder;
        Color color = colors.get(position);

        colorHolder.itemLayout.setBackgroundColor(android.graphics.Color.parseColor(color.getCode()));
        if (colors.get(position).isSelect()) {
            colorHolder.border.setVisibility(View.VISIBLE);
        } else {
            colorHolder.border.setVisibility(View.GONE);
        }

        // The listener receives the adapter, the position and the constant 4.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, 4));

        // At these four positions setBackgroundResource swaps in a corner drawable, which replaces
        // the solid color set above; every other position keeps the parsed color.
        if (position == 0) {
            colorHolder.itemLayout.setBackgroundResource(R.drawable.bg_item_top_left);
        } else if (position == 11) {
            colorHolder.itemLayout.setBackgroundResource(R.drawable.bg_item_top_right);
        } else if (position == 108) {
            colorHolder.itemLayout.setBackgroundResource(R.drawable.bg_item_bottom_left);
        } else if (position == 119) {
            colorHolder.itemLayout.setBackgroundResource(R.drawable.bg_item_bottom_right);
        }
    }

    public class ColorHolder extends RecyclerView.ViewHolder {

        public ColorHolder(View itemView) {
            super(itemView);
        }

        public View itemLayout;
        public View border;
    }
}
