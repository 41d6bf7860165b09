/*
 * Shows keyboard themes as fixed-width cards, each with a preview image, a name, a premium badge
 * and an apply or get button. Callers set the public keyboards list and appliedId, and
 * onBindViewHolder reads both for each row, so the adapter must be notified after either changes.
 * Each bind attaches ThemeSuggestClickListener objects to the card with type 0 and to the button
 * with type 1.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.databinding.ItemThemeSuggestBinding;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.renmerel.spark.billing.BillingManager;

import java.util.ArrayList;
import java.util.List;

public class ThemeSuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String appliedId;
    /**
     * These defaults are replaced in the constructor by sizes based on App.screenWidth.
     */
    public int previewWidth = 0;
    public int previewHeight = 600;
    /**
     * Each card is 40 percent of the screen width; for example, a 1080 px screen gives 432 px.
     */
    public final int itemWidth = (int) (App.screenWidth / 2.5);
    public List<ThumbKeyboard> keyboards = new ArrayList<>();
    public final ListenerClick listener;
    /**
     * Value 1 draws the card layout unselected; any other value draws it selected.
     */
    public final int selectionMode;

    public ThemeSuggestAdapter(int selectionMode, ListenerClick listener) {
        appliedId = "";
        this.selectionMode = selectionMode;
        this.listener = listener;
        previewWidth = App.screenWidth / 2;
        // The preview is half the screen width at a 3:2 ratio, so a 1080 px screen gives
        // previewWidth 540 and previewHeight 360. Glide's override uses these to decode images at
        // this size rather than at full resolution.
        previewHeight = (int) ((float) previewWidth * 0.66666667f);

    }

    public class ThemeHolder extends RecyclerView.ViewHolder {

        public final ItemThemeSuggestBinding binding;
        public final ThemeSuggestAdapter adapter = ThemeSuggestAdapter.this;

        public ThemeHolder(@NonNull ItemThemeSuggestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ThemePreviewHolder extends RecyclerView.ViewHolder {
        protected ThemePreviewHolder() {
            super(null);
        }
    }

    @Override
    public final int getItemCount() {
        return keyboards.size();
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final var requestBinding = ItemThemeSuggestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThemeHolder(requestBinding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeHolder holders = (ThemeHolder) holder;
        ThumbKeyboard themeDetail = keyboards.get(holder.getAbsoluteAdapterPosition());
        final var binding = holders.binding;
        // The width is set on every bind so each card is itemWidth wide, and requestLayout makes a
        // recycled view apply it.
        holders.itemView.getLayoutParams().width = itemWidth;
        holders.itemView.requestLayout();
        if (selectionMode == 1) {
            binding.layout.setSelected(false);
        } else {
            binding.layout.setSelected(true);
        }
        final var layoutClick = binding.layout;
        final var ivPro = binding.firstImage;
        final var ivPreview = binding.secondImage;
        final var tvName = binding.secondText;
        final var btnApply = binding.firstText;


        tvName.setText(themeDetail.getName());
        // dontTransform stops Glide from cropping or fitting the image to the view, and the
        // cross-fade replaces the placeholder once the image has loaded.
        Glide.with(ivPreview).load(themeDetail.getImage())
                .override(previewWidth, previewHeight)
                .apply(new RequestOptions().dontTransform().placeholder(R.drawable.place_holder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivPreview);

        final var listPremiumTheme = RepositoryProvider.getEntryPoint().getRepository().PREMIUM_THEME_IDS;
        final var themeCode = themeDetail.getId();
        // The badge shows only for themes in PREMIUM_THEME_IDS when the user is not premium and
        // the theme is not downloaded.
        if (listPremiumTheme.contains(themeCode) && !(BillingManager.isPremium() || themeDetail.isDownloaded())) {
            ivPro.setVisibility(View.VISIBLE);
        } else {
            ivPro.setVisibility(View.GONE);
        }

        // The button has three states: the applied theme shows the applied label, a theme not yet
        // downloaded shows get, and a downloaded theme that is not applied hides the button with
        // INVISIBLE, so the card keeps its layout. The id is turned into a string by concatenation
        // before it is compared with appliedId.
        if (appliedId.equals("" + themeDetail.getId())) {
            btnApply.setVisibility(View.VISIBLE);
            btnApply.setText(R.string.applied);
            btnApply.setBackgroundResource(R.drawable.bg_btn_applied);
        } else if (!themeDetail.isDownloaded()) {
            btnApply.setVisibility(View.VISIBLE);
            btnApply.setText(R.string.text_get);
            btnApply.setBackgroundResource(R.drawable.bg_btn_get);
        } else {
            btnApply.setVisibility(View.INVISIBLE);
        }

        // New listeners are created on every bind, so a recycled card never keeps the theme it
        // showed before.
        layoutClick.setOnClickListener(new ThemeSuggestClickListener(holders,themeDetail, 0));
        btnApply.setOnClickListener(new ThemeSuggestClickListener(holders,themeDetail, 1));
    }

    public interface ListenerClick {
        void onThemeClick(ThumbKeyboard themeDetail);
    }
}
