package de.pelnonex.pokelyzer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * A ring whose filled arc shows value / max of the whole circle, with the value in the middle.
 * Before the first showValue the ring is empty.
 */
public class CircleView extends View {

    private static final long ANIMATION_MILLIS = 800;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    private String unit = "";
    private int formatDigits = 0;
    /**
     * 0 until the first showValue, which keeps the ring empty.
     */
    private float max;
    /**
     * The value the arc and text show now; while animated it runs up to the one last given.
     */
    float shownValue;
    private ValueAnimator animator;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.GREEN);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setFormatDigits(int formatDigits) {
        this.formatDigits = formatDigits;
        invalidate();
    }

    public void setColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    /**
     * Fills value / max of the ring. Animated, the arc grows from what it shows now to the value.
     */
    public void showValue(float value, float max, boolean animated) {
        this.max = max;
        if (animator != null) {
            animator.cancel();
        }
        if (animated) {
            animator = ValueAnimator.ofFloat(shownValue, value);
            animator.setDuration(ANIMATION_MILLIS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shownValue = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            shownValue = value;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 4);

        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        bounds.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawOval(bounds, ringPaint);

        if (max > 0) {
            canvas.drawArc(bounds, -90, 360 * shownValue / max, false, arcPaint);
            String text = String.format(Locale.getDefault(), "%." + formatDigits + "f", shownValue) + unit;
            float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, bounds.centerX(), baseline, textPaint);
        }
    }
}
