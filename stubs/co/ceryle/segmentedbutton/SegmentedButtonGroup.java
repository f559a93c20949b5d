// Stand-in for the SegmentedButton library (co.ceryle:SegmentedButton v2.0.2, not served by any
// registry here): a horizontal row of equal SegmentedButtons inside a rounded border; the selected
// one is drawn on a filled selector, a tap selects it and reports its position.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    private int position;
    private OnPositionChangedListener onPositionChangedListener;
    private OnClickedButtonListener onClickedButtonListener;
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // The corner radius is fixed at 20dp in this stub, whereas the library takes it from the
        // sbg_radius attribute.
        radius = 20 * density;
        selectorPaint.setColor(AttrsByName.color(context, attrs, "sbg_selectorColor", Color.GRAY));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(AttrsByName.color(context, attrs, "sbg_borderColor", Color.LTGRAY));
        position = AttrsByName.integer(attrs, "sbg_position", 0);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        super.addView(child, index, lp);
        child.setOnClickListener(v -> {
            int clicked = indexOfChild(v);
            if (onClickedButtonListener != null) onClickedButtonListener.onClickedButton(clicked);
            setPosition(clicked, true);
        });
        refreshChecked();
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SegmentedButton) ((SegmentedButton) child).setChecked(i == position);
            child.setSelected(i == position);
        }
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        setPosition(position, false);
    }

    /**
     * withAnimation is ignored in this stub, so the selector jumps to the new segment at once; the
     * library slides the selector across when animation is requested.
     */
    public void setPosition(int position, boolean withAnimation) {
        if (position < 0 || (getChildCount() > 0 && position >= getChildCount())) return;
        boolean changed = this.position != position;
        this.position = position;
        refreshChecked();
        if (changed && onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(position);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        onClickedButtonListener = listener;
    }

    public void setSelectorColor(int color) {
        selectorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getChildCount() > 0 && position < getChildCount()) {
            View selected = getChildAt(position);
            rect.set(selected.getLeft(), selected.getTop(), selected.getRight(), selected.getBottom());
            canvas.drawRoundRect(rect, radius, radius, selectorPaint);
        }
        super.dispatchDraw(canvas);
        float inset = borderPaint.getStrokeWidth() / 2f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
    }
}
