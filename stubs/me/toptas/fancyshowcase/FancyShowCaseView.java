/*
 * Replacement for FancyShowCaseView (me.toptas.fancyshowcase), written for this app only, with the builder
 * calls the app makes:
 *   new FancyShowCaseView.Builder(activity).focusOn(view).title(..).typeface(..).titleSize(size, unit)
 *       .roundRectRadius(px).focusShape(..).focusRectSizeFactor(..).titleGravity(..)
 *       .showOnce(id).dismissListener(..).build().show()
 *
 * show() puts a translucent dark overlay over the whole activity (added to its decor view), with a clear hole
 * around the focused view (a circle, or a rounded rectangle) and the title in white above or below it. A tap
 * anywhere removes the overlay and then calls DismissListener.onDismiss(id). With showOnce(id), the overlay is
 * shown at most once per id: the id is remembered in SharedPreferences ("fancyshowcase_shown") when it is
 * shown, and a later show() for the same id shows nothing and calls onSkipped(id) instead.
 * titleGravity sets the horizontal alignment of the title text (its vertical place follows the focus).
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.DismissListener;

public class FancyShowCaseView extends FrameLayout {

    private static final String PREFS_NAME = "fancyshowcase_shown";
    private static final int DIM_COLOR = 0xCC000000;

    private final Activity activity;
    private final View focusView;
    private final String showOnceId;
    private final DismissListener dismissListener;
    private final FocusShape focusShape;
    private final int roundRectRadius;
    private final double focusSizeFactor;
    private final TextView titleView;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    /** Focus area in this view's coordinates; empty when there is nothing to focus on. */
    private final RectF focusRect = new RectF();
    private final int[] tmpLocation = new int[2];
    private boolean dismissed;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (updateFocusRect()) {
                requestLayout();
                invalidate();
            }
        }
    };

    private FancyShowCaseView(Builder b) {
        super(b.activity);
        activity = b.activity;
        focusView = b.focusView;
        showOnceId = b.showOnceId;
        dismissListener = b.dismissListener;
        focusShape = b.focusShape;
        roundRectRadius = b.roundRectRadius;
        focusSizeFactor = b.focusSizeFactor;

        setWillNotDraw(false);
        setClickable(true);
        setFocusable(true);
        dimPaint.setColor(DIM_COLOR);
        dimPaint.setStyle(Paint.Style.FILL);

        int pad = dp(24);
        titleView = new TextView(b.activity);
        titleView.setText(b.title);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(pad, pad / 2, pad, pad / 2);
        titleView.setGravity(b.titleGravity);
        if (b.typeface != null) {
            titleView.setTypeface(b.typeface);
        }
        if (b.titleSize > 0) {
            titleView.setTextSize(b.titleSizeUnit, b.titleSize);
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(v -> dismiss());
    }

    /** Shows the overlay, or calls onSkipped when this showOnce id was already shown. */
    public void show() {
        if (showOnceId != null) {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (prefs.getBoolean(showOnceId, false)) {
                if (dismissListener != null) {
                    dismissListener.onSkipped(showOnceId);
                }
                return;
            }
            prefs.edit().putBoolean(showOnceId, true).apply();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(showOnceId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateFocusRect();
        int width = right - left;
        int height = bottom - top;
        int textHeight = titleView.getMeasuredHeight();
        int gap = dp(16);
        int textTop;
        if (focusRect.isEmpty()) {
            textTop = (height - textHeight) / 2;
        } else if (focusRect.centerY() < height / 2f) {
            textTop = (int) focusRect.bottom + gap;
        } else {
            textTop = (int) focusRect.top - gap - textHeight;
        }
        textTop = Math.max(0, Math.min(textTop, height - textHeight));
        titleView.layout(0, textTop, width, textTop + textHeight);
    }

    /** Recomputes the focus area; returns whether it changed. */
    private boolean updateFocusRect() {
        float l = 0, t = 0, r = 0, b = 0;
        if (focusView != null && focusView.isAttachedToWindow()
                && focusView.getWidth() > 0 && focusView.getHeight() > 0) {
            getLocationInWindow(tmpLocation);
            int ox = tmpLocation[0];
            int oy = tmpLocation[1];
            focusView.getLocationInWindow(tmpLocation);
            float cx = tmpLocation[0] - ox + focusView.getWidth() / 2f;
            float cy = tmpLocation[1] - oy + focusView.getHeight() / 2f;
            float halfW;
            float halfH;
            if (focusShape == FocusShape.CIRCLE) {
                float radius = (float) (Math.hypot(focusView.getWidth(), focusView.getHeight()) / 2 * focusSizeFactor);
                halfW = radius;
                halfH = radius;
            } else {
                halfW = (float) (focusView.getWidth() / 2f * focusSizeFactor);
                halfH = (float) (focusView.getHeight() / 2f * focusSizeFactor);
            }
            l = cx - halfW;
            t = cy - halfH;
            r = cx + halfW;
            b = cy + halfH;
        }
        if (focusRect.left == l && focusRect.top == t && focusRect.right == r && focusRect.bottom == b) {
            return false;
        }
        focusRect.set(l, t, r, b);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!focusRect.isEmpty()) {
            if (focusShape == FocusShape.CIRCLE) {
                dimPath.addCircle(focusRect.centerX(), focusRect.centerY(), focusRect.width() / 2f, Path.Direction.CW);
            } else {
                dimPath.addRoundRect(focusRect, roundRectRadius, roundRectRadius, Path.Direction.CW);
            }
        }
        canvas.drawPath(dimPath, dimPaint);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Collects the settings of one showcase; build() makes the view, show() on it displays it. */
    public static class Builder {
        private final Activity activity;
        private View focusView;
        private String title = "";
        private Typeface typeface;
        private int titleSize = -1;
        private int titleSizeUnit = TypedValue.COMPLEX_UNIT_SP;
        private int titleGravity = Gravity.CENTER_HORIZONTAL;
        private String showOnceId;
        private DismissListener dismissListener;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private int roundRectRadius = 15;
        private double focusSizeFactor = 1.0;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            this.focusView = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title == null ? "" : title;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** unit is a TypedValue.COMPLEX_UNIT_* constant. */
        public Builder titleSize(int titleSize, int unit) {
            this.titleSize = titleSize;
            this.titleSizeUnit = unit;
            return this;
        }

        /** A Gravity value; its horizontal part aligns the title text. */
        public Builder titleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        public Builder showOnce(String id) {
            this.showOnceId = id;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            this.focusShape = focusShape == null ? FocusShape.CIRCLE : focusShape;
            return this;
        }

        /** Corner radius in pixels, for FocusShape.ROUNDED_RECTANGLE. */
        public Builder roundRectRadius(int radius) {
            this.roundRectRadius = radius;
            return this;
        }

        /** Scales the focus area around the focused view's centre (1.0 = the view's own size). */
        public Builder focusRectSizeFactor(double factor) {
            this.focusSizeFactor = factor;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
