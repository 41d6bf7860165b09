/*
 * Inflates one navigation item, fills its icon and both title views from the model, and connects
 * three click views to IconClickListener. setSelectedItem switches which of the two titles is
 * visible and swaps the icon. The constructor ends by calling it with false, so each item starts
 * unselected.
 */
package com.belmevan.custombottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belmevan.custombottomnavigation.databinding.CustomBottomNavigationIconBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One item of SSCustomBottomNavigation: the icon with its title; the selected item shows its title
 * in the selected colour.
 */
public class CustomBottomNavigationIcon extends FrameLayout {
    public final Model model;
    public final CustomBottomNavigationIconBinding binding;
    /**
     * Starts as a no-op that just returns Unit; callers may replace it.
     */
    public Function0<Unit> onClickListener = () -> Unit.INSTANCE;
    private boolean selectedItem;

    public CustomBottomNavigationIcon(Context context, Model model) {
        super(context);
        this.model = model;
        binding = CustomBottomNavigationIconBinding.inflate(LayoutInflater.from(context), this, true);
        binding.iv.setImageResource(model.icon);
        binding.tv.setText(model.title);
        binding.tvSelected.setText(model.title);
        // The normal click view and the root pass 0 to IconClickListener, while the selected click
        // view passes 1.
        binding.vClickNormal.setOnClickListener(new IconClickListener(this, 0));
        binding.vClickSelected.setOnClickListener(new IconClickListener(this, 1));
        binding.getRoot().setOnClickListener(new IconClickListener(this, 0));
        setSelectedItem(false);
    }

    public boolean isSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(boolean selected) {
        selectedItem = selected;
        // A selectedIcon of -1 means there is none, so the normal icon stays even when the item is
        // selected.
        binding.iv.setImageResource(selected && model.selectedIcon != -1 ? model.selectedIcon : model.icon);
        // Exactly one title shows: tv when the item is unselected, tvSelected when it is selected.
        binding.tv.setVisibility(selected ? View.GONE : View.VISIBLE);
        binding.tvSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // A selectedColor of -1 falls back to rgb(0x3D, 0x5A, 0xFE); any other value is resolved
        // as a colour resource. The colour is set even while tvSelected is hidden.
        binding.tvSelected.setTextColor(model.selectedColor != -1
                ? getContext().getColor(model.selectedColor) : Color.rgb(0x3D, 0x5A, 0xFE));
    }
}
