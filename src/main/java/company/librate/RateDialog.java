/*
 * Shows a rating dialog with a star bar, a submit button and a cancel button. Touching the stars
 * switches the submit background between the disabled and enabled drawables. A submit counts only
 * after the rating has changed and is above zero; otherwise a toast asks for stars. A counted
 * submit notifies the listener, opens the store page for ratings above four, stores "key_is_rate"
 * in preferences named after the package, then dismisses. Back key handling goes to
 * BackKeyListener.
 */
package company.librate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import company.librate.view.RotationRatingBar;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Classname: RateDialog
 */
public class RateDialog extends Dialog {
    public final static int NO_FLAGS = 0;
    public final SharedPreferences preferences;
    public final RotationRatingBar ratingBar;
    public final Context context;
    public final ListenerRate listener;
    /**
     * Set by the change listener and never reset, so after the first change only the rating value
     * gates submit.
     */
    public boolean ratingChanged = false;
    /**
     * Kept so each new prompt cancels the previous toast instead of queueing behind it.
     */
    public Toast lastToast;

    public RateDialog(ViewComponentManager.FragmentContextWrapper context, String nameApp, ListenerRate listener) {
        super(context);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_rate_ios);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.listener = listener;
        TextView btnSubmit = findViewById(R.id.btn_ok);
        TextView btnCancel = findViewById(R.id.btn_not_now);
        TextView txtNameApp = findViewById(R.id.txt_name_app);
        TextView txtTitle = findViewById(R.id.txt_title);
        ratingBar = findViewById(R.id.simpleRatingBar);

        // For nameApp "Notes" this shows the enjoying string followed by " Notes?".
        txtNameApp.setText(context.getString(R.string.enjoying) + " " + nameApp + "?");
        // Only the look is disabled; clicks still arrive, and the check in the click handler does
        // the blocking.
        btnSubmit.setBackgroundResource(R.drawable.bg_btn_submit_disabled);

        ratingBar.setOnTouchListenerRate(rating -> {
            if (rating > 0)
                btnSubmit.setBackgroundResource(R.drawable.bg_ripple_btn_submit);
            else
                btnSubmit.setBackgroundResource(R.drawable.bg_btn_submit_disabled);
        });
        btnSubmit.setOnClickListener(v -> {
            Context ctx = this.context;
            if (ratingChanged && ratingBar.getRating() > 0) {
                if (listener != null) {
                    listener.onRateConfirmed();
                }
                // Strictly above four, so 4.0 never opens the store while 4.5 or 5 does.
                if (ratingBar.getRating() > 4F) {
                    rate();
                }
                // Written for any positive submitted rating, unlike the separate "is_rate" flag
                // that rate() writes only above four.
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("key_is_rate", true);
                edit.apply();
                this.dismiss();
            } else {
                if (lastToast != null)
                    lastToast.cancel();
                lastToast = Toast.makeText(ctx, ctx.getText(R.string.please_rate_stars), Toast.LENGTH_SHORT);
                lastToast.show();
            }
        });
        // Cancel closes the dialog without saving anything or calling the listener.
        btnCancel.setOnClickListener(v -> this.dismiss());
        ratingBar.setOnRatingChangeListener(() -> ratingChanged = true);
        setOnKeyListener(new BackKeyListener(this));
    }

    // Opens the store page, falling back to the web page if no store app handles it.
    private void rate() {
        String packageName = context.getPackageName();
        try {
            // The flag is saved before the launch, so it stays set even when neither store nor web
            // page opens.
            SharedPreferences prefs = context.getSharedPreferences("IS_RATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("is_rate", true);
            edit.apply();

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            try {
                // Web fallback for when the market URI fails to launch; a failure here is
                // swallowed and nothing is shown.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Called on a counted submit, before any store page opens and before the dialog closes.
     */
    public interface ListenerRate {
        void onRateConfirmed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent window background lets the layout's own shape show, and MATCH_PARENT
        // stretches the dialog across the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d("TAG", "onStop: ");
    }

}
