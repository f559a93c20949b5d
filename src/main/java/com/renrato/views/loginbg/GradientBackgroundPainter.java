/*
 * Each step builds a TransitionDrawable from the current to the next resource, sets it as the
 * background and starts a 4-second fade. It then posts itself again after the same delay, so each
 * fade begins as the previous one ends. With three drawables the fades run 0 to 1, 1 to 2 and 2 to
 * 0, then around again. The handler uses the main looper, so the view is touched on the UI thread.
 */
package com.renrato.views.loginbg;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Cross-fades a view's background through the given drawables, one after the other, in a loop,
 * from start() until stop().
 */
public class GradientBackgroundPainter {

    private static final int DURATION = 4000;

    private final View target;
    private final int[] drawables;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private boolean running;

    public GradientBackgroundPainter(View target, int[] drawables) {
        this.target = target;
        this.drawables = drawables;
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running || drawables.length == 0) return;
            int next = (index + 1) % drawables.length;
            Drawable from = ContextCompat.getDrawable(target.getContext(), drawables[index]);
            Drawable to = ContextCompat.getDrawable(target.getContext(), drawables[next]);
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{from, to});
            target.setBackground(transition);
            transition.startTransition(DURATION);
            index = next;
            handler.postDelayed(this, DURATION);
        }
    };

    public void start() {
        // The running guard keeps a second start from posting a second chain of steps. The index
        // is kept, so a restart continues from the last drawable shown.
        if (target == null || running) return;
        running = true;
        handler.post(step);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(step);
    }
}
