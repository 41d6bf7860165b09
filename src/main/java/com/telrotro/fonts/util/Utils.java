/*
 * Static Android helpers, each standing alone with no shared state. They check notifications,
 * activity life and network access, and convert JSON with Gson. They read a remote-config flag,
 * convert dp to pixels and work out screen width. They show or hide the keyboard and launch
 * intents for picking images, sharing and app settings. Several of them catch exceptions and log
 * or ignore them instead of throwing, so callers see a default result or nothing happening.
 */
package com.telrotro.fonts.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.common.models.evenbus.EventKbToMain;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.splash.SplashActivity;
import com.telrotro.fonts.views.CustomEditText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.io.File;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class Utils {
    public static boolean isNotificationsEnabled(MainActivity activity) {
        // areNotificationsEnabled exists only from API 24, so older releases are simply reported
        // as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager mNotificationChannel = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            return mNotificationChannel.areNotificationsEnabled();
        }
        return true;
    }

    /**
     * An activity counts as alive only when it exists, is not finishing and is not yet destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) return false;
        else if (activity.isFinishing()) return false;
        return !activity.isDestroyed();
    }

    /**
     * Every check must pass in turn: a non-null context, the separate online check in UtilsKt, a
     * connectivity service, and finally an active network.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context == null) return false;
        if (!UtilsKt.instance.isOnline(context)) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // From API 29 the active network must offer cellular, Wi-Fi or Ethernet transport; any
        // other transport on its own counts as offline.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // API 29
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        } else {
            // Older releases use NetworkInfo instead, and any exception thrown there is treated as
            // no network.
            try {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if (ni == null) return false;
                else return ni.isConnected();
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Whitespace is not treated as empty: " " returns false.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.equals("");
    }


    /**
     * A Gson failure is logged and an empty string returned instead of an exception.
     */
    public static String toJson(Object obj) {
        try {
            return new Gson().toJson(obj);
        } catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }

    /**
     * Unlike toJson there is no catch, so malformed JSON throws Gson's exception to the caller;
     * the result must be cast to the class passed in.
     */
    public static Object fromJson(Class<?> cl, String jsonResponse) {
        return new Gson().fromJson(jsonResponse, (Type) cl);
    }

    public static boolean isShowAdsOpenForegroundDisabled() {
        // Firebase returns 0 for a key with no value, so the feature stays enabled unless the
        // config sets a nonzero number.
        long disableShowAdsOpenForeground = FirebaseRemoteConfig.getInstance().getLong("disable_show_ads_open_foreground");
        Log.e("TelroTro", "disableShowAdsOpenForeground " + disableShowAdsOpenForeground);
        return disableShowAdsOpenForeground != 0L;
    }

    public static int dpToPx(float dp) {
        // Uses the system-wide display density, not a given context's, and the cast truncates: 10
        // dp at density 2.75 is 27.5, returned as 27.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        // Same truncation for whole dp: 3 dp at density 1.5 is 4.5, returned as 4.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Splits only on '?', so a piece matches when it starts with the name and the next character
     * is not a letter or digit. The value is everything after that character. Example: "a?page=5"
     * gives pieces "a" and "page=5"; the '=' after "page" qualifies, so "5" parses to 5. Text
     * after the separator that is not a plain integer makes Integer.parseInt throw
     * NumberFormatException, which is not caught. A null uri or no matching piece returns 0.
     */
    public static int getQueryParamInt(String uri, String paramName) {
        if (uri == null) return 0;
        String[] arr = uri.split("\\?");
        if (arr.length > 0) {
            for (String s : arr) {
                if (s.startsWith(paramName) && s.length() > paramName.length()
                        && !Character.isLetterOrDigit(s.charAt(paramName.length()))) {
                    return Integer.parseInt(s.substring(paramName.length() + 1));
                }
            }
        }
        return 0;
    }

    /**
     * From API 35 the width comes from the app's current window metrics, so the context argument
     * is read only on older releases. Those older releases return the display's full pixel width.
     */
    public static int getScreenWidth(Context context) {
        if (Build.VERSION.SDK_INT >= 35) { // Build.VERSION_CODES.VANILLA_ICE_CREAM
            WindowMetrics metrics = ((WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE))
                    .getCurrentWindowMetrics();

            WindowInsets insets = metrics.getWindowInsets();
            // Insets are taken ignoring visibility, so hidden bars still count and the result does
            // not change as bars appear or disappear.
            Insets systemBars = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            Insets displayCutout = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemGestures());
            Insets systemGestures = insets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());

            int insetsWidth;

            int insetLeft = Math.max(systemBars.left,
                    Math.max(displayCutout.left, systemGestures.left));
            // Get the largest inset right amongst systemBars, systemGestures and displayCutout
            int insetRight =
                    Math.max(systemBars.right,
                            Math.max(displayCutout.right, systemGestures.right));

            int windowWidth = metrics.getBounds().width();
            // Example: a 1080-pixel window with left insets 0, 0 and 30 and right insets 0, 40 and
            // 0 keeps the largest on each side and returns 1080 - (30 + 40) = 1010.
            insetsWidth = insetLeft + insetRight;

            return windowWidth - insetsWidth;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * HIDE_NOT_ALWAYS lets the keyboard stay up if the user opened it explicitly; any failure is
     * logged instead of thrown.
     */
    public static void hideKeyboard(ContextWrapper context, CustomEditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static void hideKeyboardForActivity(FragmentActivity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();

        // With nothing focused, a new View created here supplies the window token for the call
        // below.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * While the app is in the foreground, the action is posted over EventBus to whichever
     * subscriber handles EventKbToMain. Otherwise the splash screen is launched with the action as
     * an extra, and a failed launch is only logged.
     */
    public static void openKeyboardSettings(Context context, String action) {
        App app = App.getInstance();
        if (app.isAppInForeground) {
            EventKbToMain kbToMain = new EventKbToMain(action);
            EventBus.getDefault().post(kbToMain);
            return;
        }
        try {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("ACTION_FROM_SETTINGS_KB", action);
            // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP brings an
            // existing splash instance forward instead of stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception ex) {
            Timber.d("intent: %s", ex.getMessage());
        }
    }

    /**
     * Focus is requested before the input method is asked to show, and every exception is silently
     * dropped.
     */
    public static void showKeyboard(Context mContext, EditText inputField) {
        try {
            inputField.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                Timber.d("NVQ showSoftInputInternal+++++++++++++++++++");
                imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception ignored) {
        }
    }

    /** Back from the saved-images list: the activity takes it as a back press. */
    public static void clickBack(Context context, ImageEdit image, Activity activity) {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static Bitmap createBitmapFromView(View view) {
        // A view with no size yet, for example before its first layout pass, yields null instead
        // of a bitmap.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Lays the view out again at its existing bounds so it draws at its current size into the
        // new ARGB_8888 bitmap.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(c);
        return bitmap;
    }

    /**
     * Offers a chooser over GET_CONTENT with the media-store ACTION_PICK added as an extra option.
     * The picked image returns to the fragment's onActivityResult with request code 990.
     */
    public static void pickImage(Fragment fragment) {
        try {
            Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getIntent.setType("image/*");

            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(getIntent, fragment.getString(R.string.select_picture));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
            fragment.startActivityForResult(chooserIntent, 990);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Shares a Play Store market link built from this package name. The subject is the share text
     * followed by the app name. A null context returns at once and any failure is ignored.
     */
    public static void shareApp(ViewComponentManager.FragmentContextWrapper context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            String shareBody = context.getString(R.string.share_app)
                    + " " + context.getString(R.string.app_name_fonts);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            intent.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + context.getPackageName());
            context.startActivity(Intent.createChooser(intent, ""));
        } catch (Exception ignore) {
        }
    }

    /**
     * The file must sit in a path the app's FileProvider exposes under an authority equal to the
     * package name. Otherwise getUriForFile throws, and the exception is only printed. The
     * read-permission flag lets the chosen app open the URI.
     */
    public static void shareFile(Context context, String filePath) {
        try {
            File file = new File(filePath);
            Uri uri = FileProvider.getUriForFile(context,
                    context.getPackageName(), file);

            if (uri != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_an_app)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context must be able to show a dialog, such as an activity. The positive button opens
     * this app's details page in system settings, where permissions can be granted, and the
     * negative button only dismisses.
     */
    public static void showPermissionDialog(Context activityContext) {
        new AlertDialog.Builder(activityContext, R.style.AlertDialogStyle).setMessage(activityContext.getResources().getString(R.string.You_need_to_enable_permissions_to_use_this_feature))
                .setPositiveButton(activityContext.getResources().getString(R.string.go_to_setting), (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activityContext.getPackageName(), null);
                    intent.setData(uri);
                    activityContext.startActivity(intent);
                })
                .setNegativeButton(activityContext.getResources().getString(R.string.go_back), (dialog, which) -> dialog.dismiss())
                .show();
    }
}
