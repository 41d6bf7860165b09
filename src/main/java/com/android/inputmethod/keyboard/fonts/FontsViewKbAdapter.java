/*
 * Shows the keyboard's font list in a RecyclerView. Each row shows a trimmed preview text plus
 * either a tick, when its index equals posSelected, or a badge for premium or add fonts. The owner
 * pushes new state through changeList, changePosSelect and refreshPremiumState, and each of these
 * rebinds every row with notifyDataSetChanged. Row taps go back to the IFontsViewKbClick given at
 * construction, with the bound position and font.
 */
package com.android.inputmethod.keyboard.fonts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.ItemFontViewKbBinding;
import com.renmerel.spark.billing.BillingManager;

import java.util.ArrayList;

public class FontsViewKbAdapter extends RecyclerView.Adapter<FontsViewKbAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so the caller's list object is what gets rendered until
     * changeList swaps in another one.
     */
    private  ArrayList<ItemFont> listFonts;
    /**
     * Read once from BillingManager at construction and after that changed only by
     * refreshPremiumState; it decides which badge drawable a premium font gets.
     */
    private boolean isPremiumUser;
    /**
     * -1 means no row shows the tick, because positions start at 0.
     */
    private int posSelected = -1;

    private final IFontsViewKbClick iFontsViewKbClick;

    public FontsViewKbAdapter(Context context, ArrayList<ItemFont> listFonts, IFontsViewKbClick IFontsViewKbClick) {
        isPremiumUser = BillingManager.isPremium();
        this.context = context;
        this.listFonts = listFonts;
        this.iFontsViewKbClick = IFontsViewKbClick;

    }

    /**
     * Passing -1 keeps the earlier selection instead of clearing it. For example, after index 3 is
     * selected, changeList(items, -1) leaves the tick on index 3 of the new list;
     * changePosSelect(-1) is the way to clear it.
     */
    public void changeList(ArrayList<ItemFont> items, int posSelected) {
        this.listFonts = items;
        if (posSelected != -1) this.posSelected = posSelected;
        notifyDataSetChanged();
    }

    public void changePosSelect(int posSelected) {
        this.posSelected = posSelected;
        notifyDataSetChanged();
    }

    /**
     * Only triggers a full rebind of every row.
     */
    public void changeWidthItem(float width) {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot stays false because RecyclerView
        // attaches rows itself.
        ItemFontViewKbBinding binding = ItemFontViewKbBinding.inflate(LayoutInflater.from(context), parent, false);


        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is below listFonts.size() because getItemCount reads the same list.
        ItemFont font = listFonts.get(position);
        holder.bindFont(position, font);
    }

    @Override
    public int getItemCount() {
        return listFonts.size();
    }

    public void refreshPremiumState(boolean isPremium) {
        this.isPremiumUser = isPremium;
        notifyDataSetChanged();
    }

    /**
     * An inner (non-static) class, so binding reads the adapter's current posSelected,
     * isPremiumUser, listFonts and callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemFontViewKbBinding binding;

        public ViewHolder(@NonNull ItemFontViewKbBinding itemFontViewKbBinding) {
            super(itemFontViewKbBinding.getRoot());
            this.binding = itemFontViewKbBinding;
        }

        private void dispatchFontClick(int layoutPosition,ItemFont item, View v) {
            FontsViewKbAdapter.this.iFontsViewKbClick.fontClick(layoutPosition,item);

        }


        public void bindFont(int position, ItemFont font) {
            try {
                // The text comes from listFonts at this position. Any exception, such as a null
                // preview, is swallowed, and the recycled view's text is cleared.
                binding.tvFonts.setText(listFonts.get(position).getDemoPreview().trim());
            } catch (Exception ignored) {
                binding.tvFonts.setText("");
            }

            // Selection takes priority: a selected row hides the badge whatever its premium flags
            // are.
            if (posSelected == position) {
                binding.imgTick.setVisibility(View.VISIBLE);
                binding.imgAdd.setVisibility(View.GONE);
            } else {
                binding.imgTick.setVisibility(View.GONE);
                boolean isPremiumPhase19 = font.isPremiumPhase19();
                boolean add = font.isAdd();
                // Premium-font badge cases: if isPremiumPhase19 is true and the user is not
                // premium, the row gets ic_premium_font_kb. Every other badged case gets
                // ic_premium_font; for example, isAdd alone, or a premium font seen by a premium
                // user.
                if (isPremiumPhase19 || add) {
                    binding.imgAdd.setVisibility(View.VISIBLE);
                    if (isPremiumPhase19 && !isPremiumUser) {
                        binding.imgAdd.setImageResource(R.drawable.ic_premium_font_kb);
                    } else {
                        binding.imgAdd.setImageResource(R.drawable.ic_premium_font);
                    }
                } else {
                    binding.imgAdd.setVisibility(View.GONE);
                }
            }
            // The listener is set again on every bind and captures position and font at bind time.
            // Since every state change calls notifyDataSetChanged, these captured values are
            // refreshed.
            binding.getRoot().setOnClickListener(v -> dispatchFontClick(position,font, v));
        }


    }
}
