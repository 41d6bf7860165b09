/*
 * Holds fixed background image data and a RenderScript blur. getBackgroundUrls lists the bundled
 * asset images, presetColors keeps colour strings, and blurBitmap returns a blurred bitmap, or
 * null on any failure.
 */
package com.telrotro.fonts.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.util.ArrayList;
import java.util.Arrays;

public class ImageUtils {
    /**
     * Fourteen colour strings in #rrggbb form, white first; as an instance field, it needs an
     * ImageUtils object.
     */
    public final String[] presetColors = new String[]{"#ffffff",
            "#39add1", "#3079ab", "#c25975", "#e15258",
            "#f9845b", "#838cc7", "#7d669e",
            "#53bbb4", "#51b46d", "#e0ab18", "#637a91",
            "#f092b0", "#b7c0c7"};

    /**
     * Returns a new raw ArrayList of 21 asset URIs, 1.webp through 21.webp in numeric order, all
     * in the assets background folder.
     */
    public static ArrayList getBackgroundUrls(){
        ArrayList<String> uris = new ArrayList<>();
        uris.add("file:///android_asset/background/1.webp");
        uris.add("file:///android_asset/background/2.webp");
        uris.add("file:///android_asset/background/3.webp");
        uris.add("file:///android_asset/background/4.webp");
        uris.add("file:///android_asset/background/5.webp");
        uris.addAll(Arrays.asList("file:///android_asset/background/6.webp",
                "file:///android_asset/background/7.webp",
                "file:///android_asset/background/8.webp",
                "file:///android_asset/background/9.webp"));
        uris.addAll(Arrays.asList("file:///android_asset/background/10.webp",
                "file:///android_asset/background/11.webp",
                "file:///android_asset/background/12.webp",
                "file:///android_asset/background/13.webp"));
        uris.addAll(Arrays.asList("file:///android_asset/background/14.webp",
                "file:///android_asset/background/15.webp",
                "file:///android_asset/background/16.webp",
                "file:///android_asset/background/17.webp"));
        uris.addAll(Arrays.asList("file:///android_asset/background/18.webp",
                "file:///android_asset/background/19.webp",
                "file:///android_asset/background/20.webp",
                "file:///android_asset/background/21.webp"));
        return uris;
    }
    public static Bitmap blurBitmap(Context context, Bitmap unBlurBitmap, float r) {
        RenderScript renderScript = null;
        ScriptIntrinsicBlur intrinsicBlur = null;
        Allocation input = null;
        Allocation output = null;
        try {
            // Rebuilds the input at its own size with filtering; this result replaces the
            // parameter, and it is the bitmap recycled after the blur.
            unBlurBitmap = Bitmap.createScaledBitmap(unBlurBitmap, unBlurBitmap.getWidth(), unBlurBitmap.getHeight(), true);
            // Same width, height and config as the input, so output.copyTo fills it exactly.
            final Bitmap blurredBitmap
                    = Bitmap.createBitmap(unBlurBitmap.getWidth(), unBlurBitmap.getHeight(), unBlurBitmap.getConfig());

            renderScript = RenderScript.create(context);

            input = Allocation.createFromBitmap(renderScript, unBlurBitmap);

            output = Allocation.createTyped(renderScript, input.getType());

            // U8_4 is four 8-bit channels per pixel, the layout of ARGB_8888 bitmaps; setRadius
            // accepts values above 0 up to 25, and any other value throws, which ends in a null
            // return.
            intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            intrinsicBlur.setRadius(r);
            intrinsicBlur.setInput(input);

            intrinsicBlur.forEach(output);

            output.copyTo(blurredBitmap);

            if (!unBlurBitmap.isRecycled()) {
                unBlurBitmap.recycle();
            }

            return blurredBitmap;
        } catch (OutOfMemoryError | Exception ex) {
            // Out-of-memory errors are caught as well as exceptions, so callers must handle a null
            // bitmap.
            ex.printStackTrace();
            return null;
        } finally {
            // Runs on both paths; blurredBitmap already holds its pixels, so destroying the
            // allocations and the context leaves it intact.
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (intrinsicBlur != null) {
                intrinsicBlur.destroy();
            }
            if (renderScript != null) {
                renderScript.destroy();
            }
        }
    }
}
