/*
 * Glide transformation that scales a bitmap to the target width while keeping its aspect ratio. It
 * then keeps only the bottom part if the result is too tall, or pads below it if the result is too
 * short.
 */
package com.telrotro.fonts.views

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BottomFitWidthCropTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        val scale = outWidth.toFloat() / toTransform.width
        val scaledHeight = (toTransform.height * scale).toInt()

        val scaledBitmap = Bitmap.createScaledBitmap(toTransform, outWidth, scaledHeight, true)

        // E.g. 1000x2000 into 500x600 scales to 500x1000, so rows 400 to 999 are kept. A shorter
        // result is drawn at the top of a cleared bitmap from the pool, which leaves the rest of
        // that bitmap transparent.
        return if (scaledHeight <= outHeight) {
            val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
            result
        } else {
            Bitmap.createBitmap(
                scaledBitmap,
                0,
                scaledHeight - outHeight,
                outWidth,
                outHeight
            )
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BottomFitWidthCropTransformation".toByteArray())
    }

    /**
     * All instances are equal and share one hash and one cache key, because the transformation
     * takes no parameters.
     */
    override fun equals(other: Any?): Boolean {
        return other is BottomFitWidthCropTransformation
    }

    override fun hashCode(): Int {
        return -1979161682
    }
}
