/*
 * Click listener for the background adapter's rows: mode 0 tells the hosting fragment to notify
 * the main activity and then starts image picking through Utils, while any other mode opens the
 * fragment's colour dialog.
 */
package app.listeners;

import android.view.View;

import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.main.customtheme.adapter.BackgroundAdapter;
import com.telrotro.fonts.util.Utils;

public final class BackgroundClickListener implements View.OnClickListener
{

    public final BackgroundAdapter.ViewHolder holder;
    public final int mode;

    public BackgroundClickListener(BackgroundAdapter.ViewHolder holder, int mode)
    {
        this.mode = mode;
        this.holder = holder;
    }
    @Override
    public final void onClick(View view)
    {
        switch (mode) {

            case 0:
                BaseBindingFragment fragment = holder.adapter.fragment;
                // The main activity is notified before the picker is launched.
                fragment.notifyMainActivity();
                Utils.pickImage(fragment);
                break;

            default:
                holder.adapter.fragment.showColorDialog();
                break;
        }
    }
}
