/*
 * Bottom sheet for choosing a color from a fixed table and, optionally, its alpha. A caller
 * creates it with newInstance, which sets whether the alpha controls are shown, then must call
 * setListenerAndColor before the view is created, because onViewCreated reads initialColor and
 * alphaPercent. selectedColor holds the working ARGB value that the seek bar and grid edit. The
 * apply and close buttons share ColorDialogActionListener, told apart by its int argument, and the
 * listener is told of every dismissal.
 */
package com.telrotro.fonts.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.Color;
import com.telrotro.fonts.databinding.DialogColorBinding;
import com.telrotro.fonts.ui.adapter.ColorDialogAdapter;
import com.telrotro.fonts.ui.base.BaseBottomSheetDialogFragment;
import com.telrotro.fonts.util.ViewHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import java.util.ArrayList;

import timber.log.Timber;

public class ColorDialog extends BaseBottomSheetDialogFragment {

    public DialogClick listener;
    public DialogColorBinding binding;
    public ColorDialogAdapter adapter;
    /**
     * Working ARGB result; -1 is opaque 0xFFFFFFFF until setListenerAndColor replaces it.
     */
    public int selectedColor = -1;
    public int initialColor = -1;
    /**
     * Alpha as 0–100, the seek bar's range.
     */
    public int alphaPercent = 100;
    public boolean showAlpha;
    /**
     * Factor from percent to the 0–255 alpha channel, set in onViewCreated.
     */
    public float alphaScale;

    public interface DialogClick {
        void apply(int color);
        void onDismissed();
    }

    public void setListenerAndColor(DialogClick listener, int initialColor) {
        this.listener = listener;
        // The top byte is scaled to percent with integer division: alpha 0x80 = 128 gives
        // 128*100/255 = 50, and alpha 255 gives 100.
        this.alphaPercent = (initialColor >> 24 & 0xFF) * 100 / 255;
        this.selectedColor = initialColor;
        this.initialColor = initialColor;
    }

    /**
     * Paints the preview as a left-to-right gradient from the transparent color resource to the
     * given color; when the fragment is detached there is no context and nothing is drawn.
     */
    public void applyPreviewBackground(int color, View imagePreview) {
        if (getContext() != null) {
            int startColor = ContextCompat.getColor(getContext(), R.color.transparent);
            int endColor = color;

            int[] colors = {startColor, endColor};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setCornerRadius(50);  // Set corner radius to 50
            imagePreview.setBackground(gradientDrawable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            // Set by newInstance; without arguments the alpha controls stay hidden.
            showAlpha = getArguments().getBoolean("showViewAlpha", false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        ViewHelper.expandBottomSheet(dialog);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogColorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Notifies the listener on every dismissal, including after the close button.
        if (listener != null) listener.onDismissed();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("devuser: ");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.alphaContainer.setVisibility(showAlpha ? View.VISIBLE : View.GONE);
        binding.alphaLabel.setVisibility(showAlpha ? View.VISIBLE : View.GONE);

        // The preview shows the starting color, not later edits.
        applyPreviewBackground(initialColor, binding.imagePreview);


        ArrayList<Color> colors = new ArrayList<>();
        // Laid out in array order on a 12-span grid, so each run of twelve codes fills one row;
        // codes are uppercase so they can match the String.format output below.
        String[] str = new String[]{
                "#FEFFFE",
                "#EBEBEB",
                "#D6D6D6",
                "#C2C2C2",
                "#ADADAD",
                "#999999",
                "#858585",
                "#707070",
                "#5C5C5C",
                "#474747",
                "#333333",
                "#000000",

                "#00374A",
                "#011D57",
                "#11053B",
                "#2E063D",
                "#3C071D",
                "#5C0701",
                "#5A1C00",
                "#583300",
                "#573600",
                "#666100",
                "#4F5504",
                "#263E0F",

                "#004D65",
                "#012F7B",
                "#1A0A52",
                "#450D59",
                "#551029",
                "#831100",
                "#7B2900",
                "#7A4A00",
                "#785800",
                "#8D8602",
                "#6F760A",
                "#38571A",

                "#016E8F",
                "#0042A9",
                "#2C0977",
                "#61187C",
                "#791A3D",
                "#B51A00",
                "#AD3E00",
                "#A96800",
                "#A67B01",
                "#C4BC00",
                "#9BA50E",
                "#4E7A27",

                "#008CB4",
                "#0056D6",
                "#371A94",
                "#7A219E",
                "#99244F",
                "#E22400",
                "#DA5100",
                "#D38301",
                "#D19D01",
                "#F5EC00",
                "#C3D117",
                "#669D34",

                "#00A1D8",
                "#0061FD",
                "#4D22B2",
                "#982ABC",
                "#B92B5B",
                "#FF4015",
                "#FF6A00",
                "#FFAB01",
                "#FCC700",
                "#FEFB41",
                "#D9EC37",
                "#76BB40",

                "#01C7FC",
                "#3A87FD",
                "#5E30EB",
                "#BE38F5",
                "#E63B7A",
                "#FE6250",
                "#FE8648",
                "#FEB43F",
                "#FECB3E",
                "#FFF76B",
                "#E4EF65",
                "#96D35F",

                "#52D6FC",
                "#74A7FF",
                "#864FFD",
                "#D357FE",
                "#EE719E",
                "#FF8C82",
                "#FEA57D",
                "#FEC777",
                "#FED977",
                "#FFF994",
                "#EAF28F",
                "#B1DB8B",

                "#93E3FC",
                "#A7C6FF",
                "#B18CFE",
                "#E292FE",
                "#F4A4C0",
                "#FFB5AF",
                "#FFC5AB",
                "#FED9A8",
                "#FDE4A8",
                "#FFFBB9",
                "#F1F7B7",
                "#CDE8B5",

                "#CBF0FF",
                "#D2E2FE",
                "#D8C9FE",
                "#EFCAFE",
                "#F9D3E0",
                "#FFDAD8",
                "#FFE2D6",
                "#FEECD4",
                "#FEF1D5",
                "#FEFBDD",
                "#F6FADB",
                "#DEEED4"
        };
        for (String s : str) {
            colors.add(new Color(s, false));
        }

        int inputSelectColor = initialColor;
        ColorDialogAdapter adapter = new ColorDialogAdapter(0);
        adapter.colors = colors;
        // Alpha is masked off and compared case-sensitively: 0xFF5C0701 becomes "#5C0701" and
        // marks that cell, while the default -1 gives "#FFFFFF", which appears nowhere in the
        // table, so no cell is marked.
        String inputSelectHex = String.format("#%06X", (0xFFFFFF & inputSelectColor));
        for (Color hexColor : adapter.colors) {
            hexColor.setSelect(Objects.equals(hexColor.getCode(), inputSelectHex));
        }
        this.adapter = adapter;
        selectedColor = initialColor;
        binding.rvColor.setLayoutManager(new GridLayoutManager(getContext(), 12));
        binding.rvColor.setItemAnimator(null);
        binding.rvColor.setHasFixedSize(true);
        binding.rvColor.setItemViewCacheSize(20);
        binding.rvColor.setAdapter(this.adapter);
        this.adapter.listener = new DecorationAdsListener(this, 0);
        // 255/100 = 2.55, so progress 50 gives (int) 127.5 = 127; a starting alpha of 128
        // therefore comes back as 127 after any move.
        alphaScale = 255 / 100f;
        binding.tvAlphaPercent.setText(alphaPercent + "%");
        binding.seekBarAlpha.setMax(100);
        binding.seekBarAlpha.setProgress(alphaPercent);
        binding.seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvAlphaPercent.setText(progress + "%");
                // Alpha is applied only while the grid or the picker layout is visible; otherwise
                // only the percent label changes.
                if (binding.rvColor.getVisibility() == View.VISIBLE) {
                    int alpha = (int) (alphaScale * progress);
                    selectedColor = ColorUtils.setAlphaComponent(selectedColor, alpha);
                } else if (binding.layoutColorPicker.getVisibility() == View.VISIBLE) {
                    int alpha = (int) (alphaScale * progress);
                    selectedColor = ColorUtils.setAlphaComponent(selectedColor, alpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        binding.btnApply.setOnClickListener(new ColorDialogActionListener(this, 1));

        binding.btnClose.setOnClickListener(new ColorDialogActionListener(this, 0));
    }

    /**
     * The only place the showViewAlpha argument is written.
     */
    public static ColorDialog newInstance(boolean showAlpha) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showViewAlpha", showAlpha);
        ColorDialog keyboard = new ColorDialog();
        keyboard.setArguments(bundle);
        return keyboard;
    }
}
