// Stand-in for the StickerView library (com.xiaopo.flying:sticker, not served by any registry here), written from its callers in this app.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds stickers over its children. A touch selects the top sticker under the finger (the handling
 * sticker, drawn with a frame and two handles); one finger moves it, two fingers or the bottom-right
 * handle scale and rotate it, the top-left handle deletes it.
 */
public class StickerView extends FrameLayout {
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_ROTATE = 2;
    private static final int MODE_HANDLE_ZOOM_ROTATE = 3;
    private static final long DOUBLE_CLICK_MS = 300;

    /** The stickers, bottom first. */
    public final List<Sticker> stickers = new ArrayList<>();
    /** The handling (selected) sticker. */
    public Sticker handlingSticker;
    /** The sticker that was handling before releaseHandlingSticker() let it go. */
    public Sticker lastHandlingSticker;
    /** Where the last touch went down. */
    public float downX;
    public float downY;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deleteHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint zoomHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private final int touchSlop;

    private int mode = MODE_NONE;
    private boolean moved;
    private boolean typeText;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;
    private long lastClickTime;
    private Sticker lastClickSticker;

    private OnStickerClickListener onStickerClickListener;
    private ClickDown clickDown;
    private DoubleClick doubleClick;
    private ClickEdit clickEdit;
    private ClickOutSite clickOutSite;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deleteHandlePaint.setColor(Color.RED);
        zoomHandlePaint.setColor(Color.BLUE);
    }

    /** Adds a sticker showing the drawable, centred in the view, and makes it the handling sticker. */
    public void addSticker(Drawable drawable) {
        Sticker sticker = new DrawableSticker(drawable);
        float dx = (getWidth() - sticker.getWidth()) / 2f;
        float dy = (getHeight() - sticker.getHeight()) / 2f;
        sticker.matrix.postTranslate(dx, dy);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    /** Lets the handling sticker go (it keeps its place), remembering it in lastHandlingSticker. */
    public void releaseHandlingSticker() {
        if (handlingSticker != null) {
            lastHandlingSticker = handlingSticker;
        }
        handlingSticker = null;
        invalidate();
    }

    /** The stickers hold text: a click on the handling sticker asks to edit it. */
    public void setTypeText() {
        typeText = true;
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        onStickerClickListener = listener;
    }

    public void setClickDown(ClickDown listener) {
        clickDown = listener;
    }

    public void setDoubleClick(DoubleClick listener) {
        doubleClick = listener;
    }

    public void setClickEdit(ClickEdit listener) {
        clickEdit = listener;
    }

    public void setClickOutSite(ClickOutSite listener) {
        clickOutSite = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && stickers.contains(handlingSticker)) {
            float[] c = handlingSticker.getMappedCorners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(c[0], c[1], handleRadius, deleteHandlePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, zoomHandlePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (onHandle(event.getX(), event.getY(), 0) || onHandle(event.getX(), event.getY(), 4)
                || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(x, y);
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    mode = MODE_ZOOM_ROTATE;
                    lastDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_UP:
                onUp(x, y);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean onDown(float x, float y) {
        downX = x;
        downY = y;
        lastX = x;
        lastY = y;
        moved = false;
        if (clickDown != null) {
            clickDown.onClickDown();
        }
        if (onHandle(x, y, 0)) {
            // The delete handle: the sticker goes, and nothing is selected any more.
            stickers.remove(handlingSticker);
            handlingSticker = null;
            mode = MODE_NONE;
            invalidate();
            if (clickOutSite != null) {
                clickOutSite.onClickOutSite();
            }
            return true;
        }
        if (onHandle(x, y, 4)) {
            PointF center = handlingSticker.getMappedCenterPoint();
            lastDistance = distance(center.x, center.y, x, y);
            lastAngle = angle(center.x, center.y, x, y);
            mode = MODE_HANDLE_ZOOM_ROTATE;
            return true;
        }
        Sticker touched = findSticker(x, y);
        if (touched == null) {
            handlingSticker = null;
            mode = MODE_NONE;
            invalidate();
            if (clickOutSite != null) {
                clickOutSite.onClickOutSite();
            }
            return false;
        }
        boolean wasHandling = touched == handlingSticker;
        handlingSticker = touched;
        // The touched sticker comes to the top.
        stickers.remove(touched);
        stickers.add(touched);
        mode = MODE_DRAG;
        lastClickSticker = wasHandling ? touched : null;
        if (onStickerClickListener != null) {
            onStickerClickListener.onStickerClicked(touched);
        }
        invalidate();
        return true;
    }

    private void onMove(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        if (!moved && distance(downX, downY, x, y) > touchSlop) {
            moved = true;
        }
        if (mode == MODE_DRAG && moved) {
            handlingSticker.matrix.postTranslate(x - lastX, y - lastY);
        } else if (mode == MODE_ZOOM_ROTATE && event.getPointerCount() >= 2) {
            float x0 = event.getX(0);
            float y0 = event.getY(0);
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            scaleAndRotate(distance(x0, y0, x1, y1), angle(x0, y0, x1, y1), (x0 + x1) / 2, (y0 + y1) / 2);
        } else if (mode == MODE_HANDLE_ZOOM_ROTATE) {
            PointF center = handlingSticker.getMappedCenterPoint();
            scaleAndRotate(distance(center.x, center.y, x, y), angle(center.x, center.y, x, y), center.x, center.y);
        }
        lastX = x;
        lastY = y;
        invalidate();
    }

    private void scaleAndRotate(float distance, float angle, float px, float py) {
        if (lastDistance > 0) {
            float scale = distance / lastDistance;
            handlingSticker.matrix.postScale(scale, scale, px, py);
        }
        handlingSticker.matrix.postRotate(angle - lastAngle, px, py);
        lastDistance = distance;
        lastAngle = angle;
    }

    private void onUp(float x, float y) {
        if (mode == MODE_DRAG && !moved && handlingSticker != null) {
            long now = System.currentTimeMillis();
            if (lastClickSticker == handlingSticker && now - lastClickTime < DOUBLE_CLICK_MS && doubleClick != null) {
                doubleClick.onDoubleClick();
            } else if (lastClickSticker == handlingSticker && typeText && clickEdit != null) {
                clickEdit.edit();
            }
            lastClickTime = now;
        }
        mode = MODE_NONE;
    }

    /** Whether the point is on the handle at corner index i (0 top-left, 4 bottom-right) of the handling sticker. */
    private boolean onHandle(float x, float y, int i) {
        if (handlingSticker == null || !stickers.contains(handlingSticker)) {
            return false;
        }
        float[] c = handlingSticker.getMappedCorners();
        return distance(c[i], c[i + 1], x, y) <= handleRadius * 1.5f;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    /** A sticker was touched (and is now the handling sticker). */
    public interface OnStickerClickListener {
        void onStickerClicked(Sticker sticker);
    }

    /** A finger went down on the view. */
    public interface ClickDown {
        void onClickDown();
    }

    /** The handling sticker was clicked twice in quick succession. */
    public interface DoubleClick {
        void onDoubleClick();
    }

    /** The handling text sticker was clicked: its text is to be edited. */
    public interface ClickEdit {
        void edit();
    }

    /** No sticker is selected any more: the touch fell outside every sticker, or the sticker was deleted. */
    public interface ClickOutSite {
        void onClickOutSite();
    }
}
