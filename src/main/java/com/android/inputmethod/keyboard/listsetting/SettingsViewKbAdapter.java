/*
 * RecyclerView adapter for a list of keyboard setting toggles. Each row shows the icon and label
 * for the item's on or off state, an ad badge when flagged, and a label colour from the item. Taps
 * go to ISettingsViewClick with the row position and the item's action string. changeItem swaps in
 * one updated item and redraws only that row. setData replaces the whole list and redraws every
 * row.
 */
package com.android.inputmethod.keyboard.listsetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ItemSettingKeyBoard;
import com.telrotro.fonts.databinding.ItemSettingsViewKbBinding;
import com.telrotro.fonts.interfaces.ISettingsViewClick;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SettingsViewKbAdapter extends RecyclerView.Adapter<SettingsViewKbAdapter.Holder> {
    private ArrayList<ItemSettingKeyBoard> list;
    private final Context context;
    private final ISettingsViewClick iClick;

    public SettingsViewKbAdapter(Context context, ISettingsViewClick iClick, ArrayList<ItemSettingKeyBoard> list) {
        this.context = context;
        this.iClick = iClick;
        this.list = list;
    }

    /**
     * Matches by substring, not equality: an existing action "fontsize" matches a new item whose
     * action is "font". Only the first match is replaced because of the break. If nothing matches,
     * the list and the views stay as they are. The payload goes to notifyItemChanged, but only the
     * two-argument onBindViewHolder is overridden, so the row is fully rebound.
     */
    public void changeItem(ItemSettingKeyBoard itemSettingKeyBoard) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAction().contains(itemSettingKeyBoard.getAction())) {
                list.set(i, itemSettingKeyBoard);
                notifyItemChanged(i, itemSettingKeyBoard);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the passed list itself as the backing list, then redraws all rows, because row
     * identity is unknown.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<ItemSettingKeyBoard> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, int position) {
        holder.bind(position, this.list.get(position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_settings_view_kb, parent, false));
    }


    public class Holder extends RecyclerView.ViewHolder {
        ItemSettingsViewKbBinding binding;

        public Holder(ItemSettingsViewKbBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * The on/off flag picks both the icon and the label resource. The label string is resolved
         * through App.c(), while its colour uses the adapter's context.
         */
        public void bind(int position, ItemSettingKeyBoard data) {
            binding.imgIcon.setImageResource(data.isStatusTurnOn() ? data.getIconOn() : (data.getIconOff()));
            binding.tvLabel.setText(App.c().getString(data.isStatusTurnOn() ? data.getLabelOn() : data.getLabelOff()));
            binding.imgAds.setVisibility(data.isAds() ? View.VISIBLE : View.GONE);
            binding.tvLabel.setTextColor(ContextCompat.getColor(context, data.getColorBg()));
            binding.llItem.setOnClickListener(view -> handleItemClick(position, data, view));
        }


        /**
         * The position is the one captured when the row was last bound, not a fresh lookup.
         */
        private void handleItemClick(int position, ItemSettingKeyBoard data, View view) {
            iClick.settingKbClick(position, data.getAction());
        }
    }
}
