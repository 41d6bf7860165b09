package com.android.inputmethod.keyboard.viewGif

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.util.Utils

class LoadingDrawable(val shape: Shape) : Drawable(),
    ValueAnimator.AnimatorUpdateListener {
    /**
     * This Paint is shared and changed in draw(): the color is set again on every call, but
     * textSize keeps its 14dp value from the first call onward.
     */
    val paint: Paint = Paint()
    val animator: ValueAnimator
    var currentSize = 50f

    /**
     * Các hình dạng của khối chờ.
     */
    enum class Shape {
        Rect, // Hình chữ nhật
        Circle // Hình tròn
    }

    /**
     * Khởi tạo LoadingDrawable với hình dạng được chỉ định.
     *
     * @param shape Hình dạng của khối chờ (Rect hoặc Circle).
     */
    init {
        paint.color = Color.YELLOW // Màu mặc định
        paint.isAntiAlias = true // Bật khử răng cưa
        paint.style = Paint.Style.FILL // Tô đầy

        // Khởi tạo ValueAnimator cập nhật currentSize và yêu cầu vẽ lại liên tục
        animator = ValueAnimator.ofFloat(20f, 60f)
        animator.addUpdateListener(this)
        animator.duration = 500 // Thời gian hoạt hình: 500ms
        animator.repeatMode = ValueAnimator.REVERSE // Lặp lại ngược
        animator.repeatCount = ValueAnimator.INFINITE // Lặp lại vô hạn
        animator.start()
    }

    /**
     * Vẽ nền và văn bản đang tải.
     *
     * @param canvas Canvas để vẽ.
     */
    override fun draw(canvas: Canvas) {
        animator.isRunning
        when (shape) {
            Shape.Rect -> {
                // The !! throws if App.getInstance() returns null while drawing.
                paint.color = App.getInstance()!!.getResources().getColor(R.color.setup_text_dark) // Màu tối
                canvas.drawRect(0f, 0f, getBounds().width().toFloat(), getBounds().height().toFloat(), paint)
            }

            Shape.Circle -> {
                paint.color = App.getInstance()!!.getResources().getColor(R.color.color_orange) // Màu cam
                canvas.drawRect(0f, 0f, getBounds().width().toFloat(), getBounds().height().toFloat(), paint)
            }
        }
        // Centers the text: x is half the width minus half the text width, and the baseline sits
        // half the text height below the middle. Example: width 200 and text width 60 give x = 70.
        val bounds = Rect()
        // Vẽ văn bản đang tải
        paint.getTextBounds(
            App.getInstance()!!.getResources().getText(R.string.text_loading).toString(),
            0,
            App.getInstance()!!.getResources().getText(R.string.text_loading).toString().length,
            bounds
        )
        paint.color = Color.WHITE // Màu trắng
        paint.textSize = Utils.dpToPx(14f.toFloat()).toFloat() // Kích thước văn bản: 14dp
        canvas.drawText(
            App.getInstance()!!.getResources().getText(R.string.text_loading).toString(),
            getBounds().width() / 2f - bounds.width() / 2,
            getBounds().height() / 2f + bounds.height() / 2,
            paint
        )
    }

    /**
     * Cập nhật kích thước khi animator thay đổi.
     *
     * @param animation ValueAnimator chứa giá trị mới.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // An OutOfMemoryError here only skips that frame's update and repaint.
        try {
            currentSize = animation.getAnimatedValue() as Float
            invalidateSelf() // Yêu cầu vẽ lại hình
        } catch (_: OutOfMemoryError) {
            // Bỏ qua OutOfMemoryError
        }
    }

    /**
     * Thiết lập bộ lọc màu.
     *
     * @param colorFilter Bộ lọc màu cần áp dụng.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Trả về độ mờ của hình.
     *
     * @return Hằng số PixelFormat mô tả độ mờ.
     */
    override fun getOpacity(): Int {
        // Reports TRANSPARENT whatever color fills the bounds.
        return PixelFormat.TRANSPARENT
    }

    /**
     * Thiết lập độ mờ của khối chờ.
     *
     * @param alpha Mức độ mờ (0-255).
     */
    override fun setAlpha(alpha: Int) {
        // Không triển khai trong trường hợp này
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (visible) {
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
        return changed
    }
}
