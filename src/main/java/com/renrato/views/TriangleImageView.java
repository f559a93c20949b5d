/*
 * An ImageView that draws a filled band across the full screen width with a thick black line along
 * its upper edge. The constructor picks the fill colour once from UIUtils.isInCity and builds the
 * band from a corner 50 dp down with a 29 dp height. It stores the corner points in p1 to p4,
 * which the line and setAngle reuse. setAngle tilts both the line and the band's upper edge.
 */
package com.renrato.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.renrato.R;
import com.renrato.utils.UIUtils;

public class TriangleImageView extends ImageView {

    Paint trianglePaint, roadPaint;
    Path trianglePath;
    Point p1 = null;
    Point p2 = null;
    Point p3 = null;
    Point p4 = null;
    Point point1, point2;


    public TriangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        trianglePaint = new Paint();
        trianglePaint.setStyle(Paint.Style.FILL);
        // Decided once at construction, so the colour does not change if the view outlives the
        // day.
        if (UIUtils.isInCity()) {
            trianglePaint.setColor(ContextCompat.getColor(getContext(), R.color.city));
        } else {
            trianglePaint.setColor(ContextCompat.getColor(getContext(), R.color.village));
        }

        roadPaint = new Paint();
        roadPaint.setStyle(Paint.Style.STROKE);
        roadPaint.setColor(Color.BLACK);
        roadPaint.setStrokeWidth(UIUtils.dpToPx(getContext(), 5));

        point1 = new Point();
        point2 = new Point();

        // Screen pixel dimensions, not the view's own size.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        Log.i("Sample", "width: " + width);


        p1 = new Point();
        p1.x = 0;
        p1.y = UIUtils.dpToPx(getContext(), 50);
        int heightOfEquilateralTriangle = UIUtils.dpToPx(getContext(), 29);

        // Also assigns p2, p3 and p4 as a side effect, which must happen before the next lines
        // read p3 and p4.
        trianglePath = getEquilateralTriangle(p1, width, heightOfEquilateralTriangle);

        point1.x = p3.x;
        point2.x = p4.x;
        point1.y = p3.y;
        point2.y = p4.y;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("Sample", "inside ondraw");

        canvas.drawPath(trianglePath, trianglePaint);

        Path myPath = new Path();

        myPath.moveTo(p3.x, p3.y);
        myPath.lineTo(p3.x, p3.y);
        myPath.lineTo(p4.x, p4.y);
        // Drawn from point1 to point2, which setAngle moves.
        canvas.drawLine(point1.x, point1.y, point2.x, point2.y, roadPaint);
    }

    private Path getEquilateralTriangle(Point p1, int width, int heightOfEquilateralTriangle) {
        Log.i("Sample", "inside getEqui");
        // With p1 at (0, 50 dp) and height 29 dp, the corners become (width, 50 dp), (width, 21
        // dp) and (0, 21 dp). The shape is a rectangle, and filling closes the open path.
        p2 = new Point(p1.x + width, p1.y);

        p3 = new Point(p1.x + width, p1.y - heightOfEquilateralTriangle);

        p4 = new Point(p1.x, p1.y - heightOfEquilateralTriangle);

        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);

        return path;
    }

    public void setAngle(int resistance) {
        // Scales 2 dp per unit. At density 2, a resistance of 3 gives dv = 12 px. Negative values
        // tilt the other way.
        int dv = UIUtils.dpToPx(getContext(), resistance * 2);
        // Each call starts again from p3 and p4, so tilts do not accumulate.
        point1.x = p3.x;
        point2.x = p4.x;
        // The right end moves up and the left end moves down by dv.
        point1.y = p3.y - dv;
        point2.y = p4.y + dv;

        // The fill's top edge follows the line, so the band tilts together with it.
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(point1.x, point1.y);
        path.lineTo(point2.x, point2.y);
        trianglePath = path;
        invalidate();
    }
}
