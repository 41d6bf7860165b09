/*
 * Turns values from the main view model's LiveData streams into changes to MainActivity's
 * fragments, containers and screens, on the main thread as LiveData delivers them. One class
 * serves every stream: the kind given at construction picks the branch. Each branch casts the
 * value to the type it expects, so a kind paired with a stream of another type throws
 * ClassCastException. Branches replace the activity's fragment fields and binding views, and some
 * post values back into the view model.
 */
package com.telrotro.fonts.ui.main;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ActionFragmentToAct;
import com.telrotro.fonts.common.models.Crop;
import com.telrotro.fonts.common.models.DetailFont;
import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.data.model.PreviewTheme;
import com.telrotro.fonts.ui.main.crop.CropFragment;
import com.telrotro.fonts.ui.main.previewtheme.PreviewThemeFragment;
import com.telrotro.fonts.ui.main.trykeyboard.TryKeyboardFragment;
import com.telrotro.fonts.util.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

public final class MainActivityObserver implements Observer
{
    public final MainActivity activity;

    /**
     * Fixed at construction. Any value without a case of its own, such as 16, falls to the default
     * branch, which opens the try-keyboard screen for themes.
     */
    public final int kind;

    public MainActivityObserver(MainActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o)
    {
        switch (kind)
        {
            case 0:
            {
                Bitmap bitmap = (Bitmap) o;
                // Null is skipped, which matters because this branch itself posts null to
                // backgroundBitmap to clear the bitmap it has handled. If this observer watches
                // that stream, the null comes back here and does nothing.
                if (bitmap != null)
                {
                    // SaveBackgroundCallable writes the bitmap on the io scheduler, and
                    // SavedBackgroundObserver gets the result on the main thread. This method
                    // returns before the save ends.
                    MainViewModel viewModel = (MainViewModel) activity.viewModel;
                    new SingleFromCallable<>(new SaveBackgroundCallable(activity, bitmap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SavedBackgroundObserver(viewModel));
                    ((MainViewModel) activity.viewModel).backgroundBitmap.postValue(null);
                }
                break;
            }
            case 1: {
                PreviewTheme previewTheme = (PreviewTheme) o;
                if (previewTheme != null)
                {
                    FragmentTransaction ft = activity.beginFragmentTransaction();
                    // A fragment already registered under the class-name tag, for example after
                    // the activity is recreated, is reused rather than added again. This keeps the
                    // container from holding two preview fragments.
                    if (activity.previewThemeFragment == null)
                    {
                        if (activity.getSupportFragmentManager().findFragmentByTag(PreviewThemeFragment.class.toString()) == null || !(activity.getSupportFragmentManager().findFragmentByTag(PreviewThemeFragment.class.toString()) instanceof PreviewThemeFragment))
                        {
                            activity.previewThemeFragment = new PreviewThemeFragment();
                            MainActivity.addFragment(ft, R.id.flDetailFonts, activity.previewThemeFragment);
                        }
                        else
                        {
                            activity.previewThemeFragment = (PreviewThemeFragment) activity.getSupportFragmentManager().findFragmentByTag(PreviewThemeFragment.class.toString());
                        }
                    }
                    // Edit image, list image, try keyboard and the custom theme are hidden first,
                    // so the preview is the only visible screen.
                    MainActivity.hideFragment(ft, activity.editImageFragment);
                    MainActivity.hideFragment(ft, activity.listImageFragment);
                    MainActivity.hideFragment(ft, activity.tryKeyboardFragment);
                    activity.hideCustomTheme();
                    ft.show(activity.previewThemeFragment);
                    // commitAllowingStateLoss lets the change go through even after the activity's
                    // state has been saved; such a change is not restored with that state.
                    ft.commitAllowingStateLoss();
                    activity.binding.flDetailFonts.setVisibility(View.VISIBLE);
                    activity.previewThemeFragment.checkAdsVisible();
                }
                break;
            }
            case 2: {
                activity.showMoreFonts();
                break;
            }
            case 3: {
                // The value must be a String or null, passed as is to showUpgradeScreen.
                activity.showUpgradeScreen((String) o);
                break;
            }
            case 4: {
                // Picking an image needs the edit fragment to exist; without it the request is
                // dropped.
                if (activity.editImageFragment != null)
                {
                    Utils.pickImage(activity.editImageFragment);
                }
                break;
            }
            case 5: {
                if (o != null)
                {
                    // Only true acts: it hides rootLayout and resets progressAdsVisible to false.
                    // False and null are ignored, so the reset value changes nothing if it comes
                    // back to this observer.
                    if ((boolean) o)
                    {
                        Timber.d("setVisibilityProgressAds 8");
                        activity.binding.rootLayout.setVisibility(View.GONE);
                        ((MainViewModel) activity.viewModel).progressAdsVisible.setValue(Boolean.FALSE);
                    }
                }
                break;
            }
            case 6: {
                if (o != null)
                {
                    InfoStylish infoStylish = (InfoStylish) o;
                    activity.showEditImage(infoStylish);
                }
                break;
            }
            case 7: {
                // Kind 7 needs a non-null value, while kind 14 calls onFragmentEvent for any
                // value, null included.
                if (o != null)
                {
                    activity.onFragmentEvent();
                }
                break;
            }
            case 8: {
                if (o != null)
                {
                    ActionFragmentToAct actionServiceToAct = (ActionFragmentToAct) o;
                    // Only an action flagged as a back press is handled; others are dropped.
                    if (actionServiceToAct.isBackPressed())
                    {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            case 9: {
                Timber.d("NVQ clickFragmentCustom++++++++++++++++");
                activity.showCustomTheme();
                break;
            }
            case 10: {
                activity.binding.flCrop.setVisibility(View.VISIBLE);
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                // A new crop fragment is made when none exists or the old one is no longer added.
                // It goes on the back stack so Back removes it.
                if (activity.cropFragment == null || !activity.cropFragment.isAdded()) {
                    activity.cropFragment = new CropFragment();
                    ft.add(R.id.flCrop, activity.cropFragment, CropFragment.class.toString());
                    ft.addToBackStack(activity.cropFragment.getClass().toString());
                }
                CropFragment cropFragment = activity.cropFragment;
                // Clear the previous crop image while the view exists
                if (cropFragment.binding != null && cropFragment.isAdded()) {
                    cropFragment.binding.cropImageView.setImageBitmap(null);
                }
                // The fragment is shown and committed before the crop data is posted to cropData.
                // postValue delivers it on a later main-thread pass, not during this call.
                ft.show(activity.cropFragment);
                ft.commitAllowingStateLoss();
                ((MainViewModel) activity.viewModel).cropData.postValue((Crop) o);
                break;
            }
            // Kinds 11 and 12 both hide the more-font container.
            case 11: {
                activity.binding.flMoreFont.setVisibility(View.GONE);
                break;
            }
            case 12: {
                activity.binding.flMoreFont.setVisibility(View.GONE);
                // The image maker's cropped picture becomes the editor's background.
                if (o != null) {
                    ((MainViewModel) activity.viewModel).backgroundBitmap.postValue((Bitmap) o);
                }
                activity.closeCrop();
                break;
            }
            case 13: {
                // Failure path: an error toast, then the same hide-and-close steps as kind 12,
                // with no background posted.
                Toast.makeText(activity, R.string.error_image, Toast.LENGTH_SHORT).show();
                activity.binding.flMoreFont.setVisibility(View.GONE);
                activity.closeCrop();
                break;
            }
            case 14: {
                activity.onFragmentEvent();
                break;
            }
            case 15: {
                if (o != null)
                {
                    DetailFont detailFont = (DetailFont) o;
                    // The font try-out keyboard opens only when the detail is marked shown and
                    // carries a font item; anything else is ignored.
                    if (detailFont.isShow())
                    {
                        if (detailFont.getItemFont() != null)
                        {
                            activity.showTryKeyboard(TryKeyboardFragment.TYPE_SUGGEST.FONT);
                        }
                    }
                }

                break;
            }
            // The crop screen closes on the theme's crop or its cancel (null); a crop is saved as a
            // background.
            case 17: {
                if (o != null) {
                    ((MainViewModel) activity.viewModel).saveThemeCrop(activity, (Bitmap) o);
                }
                activity.closeCrop();
                break;
            }
            default: {
                activity.showTryKeyboard(TryKeyboardFragment.TYPE_SUGGEST.THEME);
                break;
            }
        }
    }
}
