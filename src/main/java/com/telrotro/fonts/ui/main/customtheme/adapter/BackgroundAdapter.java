/*
 * Feeds a RecyclerView with two fixed chooser tiles (gallery, then color) followed by one
 * thumbnail per entry in backgrounds, so list index i sits at adapter position i + 2.
 * selectedPosition holds the list index of the applied background, or -1, and decides which
 * thumbnail shows the applied mark. selectByPath updates it and refreshes both the old and the new
 * row. Thumbnails load through Glide, with an x-api-key header on remote links, and a tap on one
 * calls back into BackgroundFragment.
 */
package com.telrotro.fonts.ui.main.customtheme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.signature.ObjectKey;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.databinding.ItemChooseImageDeviceBackgroundThemeBinding;
import com.telrotro.fonts.databinding.ItemThumbnailStickerBinding;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.main.customtheme.background.BackgroundFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

import app.listeners.BackgroundClickListener;

import timber.log.Timber;

public class BackgroundAdapter extends RecyclerView.Adapter
 {

     /**
      * View-type ids for the two chooser tiles and for thumbnails; getItemViewType and
      * onCreateViewHolder compare against them, so the two values must differ.
      */
     public int chooseViewType;
     public ViewComponentManager.FragmentContextWrapper context;
     public BackgroundFragment fragment;
     public ArrayList<Background> backgrounds;
     /**
      * An index into backgrounds, not an adapter position: add 2 to get the row. -1 means nothing
      * is selected.
      */
     public int selectedPosition;
     /**
      * Pixel height, paired with thumbWidth, that Glide resizes every thumbnail to through
      * override.
      */
     public int thumbHeight;
     public int thumbnailViewType;
     public int thumbWidth;


     /**
      * Matches by substring: the first background whose non-empty downloaded path occurs inside s
      * is selected and marked downloaded. For example, s = "x/y/a.png" matches an entry whose path
      * is "y/a.png". Later matches are ignored.
      */
     public void selectByPath(String s) {
         int oldPosition = this.selectedPosition;
         this.selectedPosition = -1;
         for (int i = 0; i < this.backgrounds.size(); i++) {
             if (this.backgrounds.get(i).getPathDownloaded() != null && !this.backgrounds.get(i).getPathDownloaded().equals("") && s.contains(this.backgrounds.get(i).getPathDownloaded())) {
                 this.selectedPosition = i;
                 this.backgrounds.get(i).setDownloaded(true);
                 break;
             }
         }

         Timber.d("XYZ changePositionSelected+++++++++++++ " + this.selectedPosition + " // " + s);
         // Both refreshes add the two chooser tiles. When nothing matched, selectedPosition is -1
         // and the first call refreshes row 1, the color tile.
         notifyItemChanged(this.selectedPosition + 2);
         notifyItemChanged(oldPosition + 2);
     }

     /**
      * Builds a new Background field by field from the selected entry. It returns null when the
      * entry is null or when selectedPosition is out of range, because get throws and the catch
      * returns null.
      */
     public Background copyCurrentBackground() {
         try {
             Background background = this.backgrounds.get(this.selectedPosition);
             if (background != null) {
                 return new Background(background.getPathDownloaded(), background.getPathOnline(), background.getFileName(), background.isDownloaded(), background.isInAssets(), background.getLinkThumb(), background.isImageFromDevice());
             }
             return null;
         } catch (Exception unused) {
             return null;
         }
     }

     public void fitGridColumns() {
         if (getItemCount() % 3 == 0) {
             int itemCount = getItemCount() / 3;
         } else {
             int itemCount2 = (getItemCount() / 3) + 1;
         }
     }

     @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
     public int getItemCount() {
         // An empty list hides the chooser tiles as well, so nothing shows until backgrounds
         // arrive.
         if (this.backgrounds.size() == 0) {
             return 0;
         }
         // Two leading items: gallery picker and color picker
         return this.backgrounds.size() + 2;
     }

     @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
     public int getItemViewType(int i) {
         // Positions 0 and 1 are the chooser tiles; every later position is a thumbnail.
         return (i == 0 || i == 1) ? this.chooseViewType : this.thumbnailViewType;
     }

     @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
     public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
         ViewHolder viewHolder2 = (ViewHolder) viewHolder;
         if (viewHolder.getItemViewType() == this.thumbnailViewType) {
             // Subtracting 2 turns the adapter position into a backgrounds index.
             int bindingAdapterPosition = viewHolder2.getBindingAdapterPosition() - 2;
             ItemThumbnailStickerBinding thumbnailBinding = viewHolder2.thumbnailBinding;
             ArrayList<Background> arrayList = this.backgrounds;
             int i2 = this.thumbHeight;
             int i3 = this.thumbWidth;
             Background background = arrayList.get(bindingAdapterPosition);
             // Entries in assets load from their local path; the others load from their thumbnail
             // link.
             String linkThumb = background.isInAssets() ? background.getPathDownloaded() : background.getLinkThumb();
             Timber.d("XYZ ViewHolder+++++++++++++++++++ " + linkThumb);
             // The cache signature joins the link with the current background API key, so a
             // different key makes Glide treat cached thumbnails as new images.
             ObjectKey objectKey = new ObjectKey(new StringBuilder().append(linkThumb).append("/").append(RepositoryProvider.getEntryPoint().getConfigRepository().getXApiKeyBackground()).toString());
             // Only links containing http get a GlideUrl carrying the header; local paths are
             // loaded as plain strings.
             if (linkThumb.contains("http")) {
                 GlideUrl glideUrl = new GlideUrl(linkThumb, new LazyHeaders.Builder().addHeader("x-api-key", RepositoryProvider.getEntryPoint().getConfigRepository().getXApiKeyBackground()).build());
                 Glide.with(thumbnailBinding.imgDown).load(glideUrl).signature(objectKey).override(i3, i2).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnailBinding.imgDown);
             } else {
                 Glide.with(thumbnailBinding.imgDown).load(linkThumb).signature(objectKey).override(i3, i2).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnailBinding.imgDown);
             }
             // The selected thumbnail shows the applied mark and hides the status icon. Other
             // thumbnails show the device icon for gallery images, or the download icon only while
             // the image is not downloaded.
             if (this.selectedPosition == bindingAdapterPosition) {
                 thumbnailBinding.imgIsApply.setVisibility(View.VISIBLE);
                 thumbnailBinding.imgThumb.setVisibility(View.INVISIBLE);
             } else {
                 ImageView imageView = thumbnailBinding.imgIsApply;
                 ImageView imageView2 = thumbnailBinding.imgThumb;
                 imageView.setVisibility(View.INVISIBLE);
                 if (background.isImageFromDevice()) {
                     imageView2.setImageResource(R.drawable.ic_background_device);
                     imageView2.setVisibility(View.VISIBLE);
                 } else {
                     imageView2.setImageResource(R.drawable.ic_down_bg);
                     // 8 is View.GONE and 0 is View.VISIBLE.
                     imageView2.setVisibility(background.isDownloaded() ? 8 : 0);
                 }
             }
             // The lambda captures this row's Background, so the click reports the entry that was
             // bound here.
             thumbnailBinding.vRipple.setOnClickListener(v -> fragment.onBackgroundItemClick(background));
             return;
         }
         ItemChooseImageDeviceBackgroundThemeBinding chooseBinding = viewHolder2.chooseBinding;
         // Position 0 is labeled gallery and position 1 color; the second argument to
         // BackgroundClickListener (0 or 1) tells the two tiles apart.
         if (viewHolder2.getBindingAdapterPosition() == 0) {
             chooseBinding.imgIcGallery.setImageResource(R.drawable.img_choose_img_background);
             chooseBinding.tvGallery.setText(this.context.getText(R.string.gallery));
             chooseBinding.cv.setOnClickListener(new BackgroundClickListener(viewHolder2, 0));
             return;
         }
         chooseBinding.imgIcGallery.setImageResource(R.drawable.img_pick_color);
         chooseBinding.tvGallery.setText(this.context.getText(R.string.color));
         chooseBinding.cv.setOnClickListener(new BackgroundClickListener(viewHolder2, 1));
     }

     @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
     @NonNull
     public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
         ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.context;
         // Any view type other than thumbnailViewType inflates the chooser layout.
         return i == this.thumbnailViewType ? new ViewHolder(ItemThumbnailStickerBinding.inflate(LayoutInflater.from(fragmentContextWrapper), viewGroup, false)) : new ViewHolder(ItemChooseImageDeviceBackgroundThemeBinding.inflate(LayoutInflater.from(fragmentContextWrapper), viewGroup, false));
     }

     public BackgroundAdapter() {
         throw null;
     }

     public BackgroundAdapter(int i) {}

     /**
      * Each holder carries exactly one of the two bindings, set by whichever constructor ran; the
      * other stays null, so read only the one that matches the view type.
      */
     public class ViewHolder extends RecyclerView.ViewHolder {
         public final BackgroundAdapter adapter = BackgroundAdapter.this;
         public ItemChooseImageDeviceBackgroundThemeBinding chooseBinding;
         public ItemThumbnailStickerBinding thumbnailBinding;

         public ViewHolder(@NonNull ItemThumbnailStickerBinding thumbnailBinding) {
             super(thumbnailBinding.getRoot());
             this.thumbnailBinding = thumbnailBinding;
         }

         public ViewHolder(@NonNull ItemChooseImageDeviceBackgroundThemeBinding chooseBinding) {
             super(chooseBinding.getRoot());
             this.chooseBinding = chooseBinding;
         }
     }
 }
