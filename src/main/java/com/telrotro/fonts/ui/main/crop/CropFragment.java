/*
 * Sets up the crop screen. It picks an output file under the app's files directory and creates the
 * folder when missing. It wires back (type 0) and save (type 1) to CropButtonListener, and it
 * observes the shared crop Uri. Listeners read its public fields; cropType decides which shared
 * LiveData receives the cropped bitmap.
 */
package com.telrotro.fonts.ui.main.crop;

import android.net.Uri;
import android.os.Bundle;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.FragmentCropBinding;
import com.telrotro.fonts.ui.applanguage.LiveDataObserver;
import com.telrotro.fonts.ui.base.BaseBindingFragment;

import java.io.File;

public class CropFragment extends BaseBindingFragment<FragmentCropBinding, CropViewModel> {

    public Uri imageUri;
    public String outputPath = "";
    /**
     * Compared with Crop.TYPE_THEME by both crop listeners: a match routes results to
     * themeCropped, and anything else goes to imageCropped.
     */
    public int cropType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crop;
    }

    @Override
    public Class<CropViewModel> getViewModelClass() {
        return CropViewModel.class;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        File folderTheme = new File(getContext().getFilesDir() + File.separator + "editimg");
        if (!folderTheme.exists()){
            folderTheme.mkdirs();
        }
        outputPath = folderTheme + File.separator + "imagecrop.png";
        File output = new File(outputPath);
        // Passing the path through File normalises it, so outputPath ends up in getPath form.
        outputPath = output.getPath();

        binding.imgBack.setOnClickListener(new CropButtonListener(this, 0));
        binding.imgSave.setOnClickListener(new CropButtonListener(this, 1));

        // Tied to the view lifecycle, so the observer stops once the view is destroyed.
        mainViewModel.cropImageUri.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 3));

    }

    @Override
    public void setupObservers() {
    }
}
