/*
 * Fragment for choosing key buttons and key text colours, using three adapters: a
 * SimpleButtonAdapter for five fixed buttons, a PopularButtonAdapter for loaded buttons and a
 * FontColorAdapter for colour pairs. The chosen button is kept as an id string in
 * selectedPopularId, which both button lists read. The chosen colour is kept both as selectedColor
 * and as selectedColorIndex. initFragment builds the adapters, starts the local loads while the
 * button list is empty, and registers KeyChangeObserver instances for the loaded data and for the
 * main view model's keyChanged.
 */
package com.telrotro.fonts.ui.main.customtheme.key;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.common.models.PopularButton;
import com.telrotro.fonts.databinding.FragmentKeyBinding;
import com.telrotro.fonts.interfaces.IClickFontColor;
import com.telrotro.fonts.interfaces.IClickPopularButton;
import com.telrotro.fonts.ui.adapter.FontColorAdapter;
import com.telrotro.fonts.ui.adapter.SimpleButtonAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.main.customtheme.adapter.PopularButtonAdapter;
import com.telrotro.fonts.util.CenterRcv;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.Objects;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class KeyFragment extends BaseBindingFragment<FragmentKeyBinding, KeyViewModel> implements IClickPopularButton, IClickFontColor, SimpleButtonAdapter.IListenerSimpleButton {
    public PopularButtonAdapter popularAdapter;
    public SimpleButtonAdapter simpleButtonAdapter;
    public FontColorAdapter fontColorAdapter;
    /**
     * The popular adapter gets this same list object, not a copy.
     */
    public final ArrayList<PopularButton> popularButtons = new ArrayList<>();
    public String selectedPopularId = Constant.versionCode;
    public ArrayList<ColorText> colorList = new ArrayList<>();
    public int selectedColorIndex = 0;
    public ColorText selectedColor = Constant.defaultColorText;
    public int initialIndex = -1;

    /**
     * Requires popularAdapter, which initFragment creates only when a context is present. The id
     * is also posted to the main view model's selectedPopularButtonId for its observers.
     */
    public final void updateSelectedPopularButton() {
        PopularButtonAdapter popularButtonAdapter = this.popularAdapter;
        popularButtonAdapter.selectedId = this.selectedPopularId;
        popularButtonAdapter.notifyDataSetChanged();
        this.mainViewModel.selectedPopularButtonId.postValue(this.selectedPopularId);
    }

    /**
     * Does nothing until fontColorAdapter exists. The search stops at the first entry whose start
     * and end colours both equal selectedColor's. With the list [(A,B),(A,C)] and selection (A,C),
     * entry 0 fails on the end colour, so the index becomes 1. If nothing matches,
     * selectedColorIndex keeps its previous value.
     */
    public final void updateFontColorSelection() {
        if (this.fontColorAdapter != null) {
            int i = 0;
            while (true) {
                if (i >= this.colorList.size()) {
                    break;
                }
                if (!this.selectedColor.getColorStart().equals(this.colorList.get(i).getColorStart()) || !this.selectedColor.getColorEnd().equals(this.colorList.get(i).getColorEnd())) {
                    i++;
                } else {
                    this.selectedColorIndex = i;
                    break;
                }
            }
            FontColorAdapter fontColorAdapter = this.fontColorAdapter;
            fontColorAdapter.colors = this.colorList;
            fontColorAdapter.selectedPosition = this.selectedColorIndex;
            fontColorAdapter.notifyDataSetChanged();
            // KeyActionRunnable type 0 runs on the main looper 500 ms after the adapter has been
            // redrawn.
            new Handler(Looper.getMainLooper()).postDelayed(new KeyActionRunnable(this, 0), 500L);
        }
    }

    /**
     * Centres item i in simpleButtonList, which holds the colour adapter. Any Exception is caught
     * and dropped, including a failed LinearLayoutManager cast, so a failed scroll never reaches
     * the caller.
     */
    public final void scrollToCenter(int i) {
        try {
            new CenterRcv().smoothScrollToCenter((LinearLayoutManager) this.binding.simpleButtonList.getLayoutManager(), this.binding.simpleButtonList, i);
        } catch (Exception ignored) {
        }
    }

    /** A tapped simple button (positions 0 to 4 are ids "2001" to "2005") becomes the selected button. */
    public final void changeSimpleButton(int position) {
        // Positions outside 0 to 4 are ignored and leave the selection unchanged.
        if (position >= 0 && position <= 4) {
            selectedPopularId = String.valueOf(2001 + position);
            updateSelectedPopularButton();
        }
    }

    // Maps the selected button id to its position in the simple button list.
    public final void updateSimpleButtonSelection() {
        // Any other id, such as one from the popular list, leaves i at -1, so no simple button is
        // highlighted.
        int i = -1;
        String str = this.selectedPopularId;
        switch (str) {
            case "2001":
                i = 0;
                break;
            case "2002":
                i = 1;
                break;
            case "2003":
                i = 2;
                break;
            case "2004":
                i = 3;
                break;
            case "2005":
                i = 4;
                break;
        }
        SimpleButtonAdapter simpleButtonAdapter = this.simpleButtonAdapter;
        int i2 = simpleButtonAdapter.selectedPosition;
        // When the position changes, both the new and the old item are redrawn so the old
        // highlight clears; when it is unchanged, nothing is redrawn.
        if (i2 != i) {
            simpleButtonAdapter.selectedPosition = i;
            simpleButtonAdapter.notifyItemChanged(i);
            simpleButtonAdapter.notifyItemChanged(i2);
        }
    }

    @Override
    public void initFragment(Bundle bundle) {
        if (getContext() != null) {
            this.simpleButtonAdapter = new SimpleButtonAdapter(this);
            // The simple button adapter goes on the view bound as popularButtonList, the popular
            // adapter on colorFontList, and the colour adapter on simpleButtonList.
            this.binding.popularButtonList.setAdapter(this.simpleButtonAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(this.binding.popularButtonList.getItemAnimator())).setSupportsChangeAnimations(false);
            OverScrollDecoratorHelper.setUpOverScroll(this.binding.popularButtonList);
        }
        if (getContext() != null) {
            PopularButtonAdapter popularButtonAdapter = new PopularButtonAdapter(0);
            popularButtonAdapter.itemSize = 300;
            popularButtonAdapter.context = (ViewComponentManager.FragmentContextWrapper) getContext();
            popularButtonAdapter.buttons = this.popularButtons;
            popularButtonAdapter.selectedId = this.selectedPopularId;
            popularButtonAdapter.fragment = this;
            // Replaces the 300 set above with a quarter of App.screenWidth, using integer
            // division: a width of 1080 gives 270.
            popularButtonAdapter.itemSize = App.screenWidth / 4;
            this.popularAdapter = popularButtonAdapter;
            this.binding.colorFontList.setAdapter(this.popularAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(this.binding.colorFontList.getItemAnimator())).setSupportsChangeAnimations(false);
            OverScrollDecoratorHelper.setUpOverScroll(this.binding.colorFontList);
        }
        if (getContext() != null) {
            FontColorAdapter fontColorAdapter = new FontColorAdapter(0);
            fontColorAdapter.context = (ViewComponentManager.FragmentContextWrapper) getContext();
            fontColorAdapter.colors = this.colorList;
            fontColorAdapter.selectedPosition = this.selectedColorIndex;
            fontColorAdapter.keyFragment = this;
            this.fontColorAdapter = fontColorAdapter;
            this.binding.simpleButtonList.setAdapter(this.fontColorAdapter);
            OverScrollDecoratorHelper.setUpOverScroll(this.binding.simpleButtonList);
        }
        // Reads simpleButtonAdapter, which the first block sets only when a context is present.
        updateSimpleButtonSelection();
        // The loads and their observers are set up only while popularButtons is empty, and the
        // colour load is nested inside, so colours are requested only along with a button load;
        // keyChanged is observed in every case.
        if (this.popularButtons.isEmpty()) {
            KeyViewModel keyViewModel = (KeyViewModel) this.viewModel;
            keyViewModel.dataLocal.getListPopularButtonLocal(getContext()).subscribe(new PopularButtonsObserver(keyViewModel));
            ((KeyViewModel) this.viewModel).popularButtons.observe(getViewLifecycleOwner(), new KeyChangeObserver(this, 1));
            if (this.colorList.isEmpty()) {
                KeyViewModel keyViewModel2 = (KeyViewModel) this.viewModel;
                keyViewModel2.dataLocal.getListColorFont().subscribe(new FontColorsObserver(keyViewModel2));
                ((KeyViewModel) this.viewModel).colorFonts.observe(getViewLifecycleOwner(), new KeyChangeObserver(this, 2));
            }
        }
        this.mainViewModel.keyChanged.observe(getViewLifecycleOwner(), new KeyChangeObserver(this, 0));
    }

    /** A tapped colour becomes the selection, and the theme being edited takes it (effectEvent). */
    @Override
    public void onFontColorClick(ColorText colorText, int position) {
        // updateFontColorSelection matches against selectedColor when the list is refreshed, so
        // selectedColor must change together with the index.
        selectedColor = colorText;
        selectedColorIndex = position;
        fontColorAdapter.selectedPosition = position;
        fontColorAdapter.notifyDataSetChanged();
        mainViewModel.effectEvent.postValue(colorText);
    }

    /** A tapped button becomes the selection in both button lists and the theme being edited takes it. */
    @Override
    public void onPopularButtonClick(PopularButton button, int position) {
        selectedPopularId = button.getId();
        // The popular list and the main view model are updated first; then the simple list maps
        // the same id to its position, or to none.
        updateSelectedPopularButton();
        updateSimpleButtonSelection();
    }

    @Override
    public void setupObservers() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_key;
    }

    @Override
    public Class<KeyViewModel> getViewModelClass() {
        return KeyViewModel.class;
    }
}
