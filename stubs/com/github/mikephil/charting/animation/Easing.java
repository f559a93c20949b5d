// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.0.x API, not served by any registry here): the
// easing curves an animation can follow, as the older API's EasingOption names them.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        Linear {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        },
        EaseInOutQuart {
            @Override
            public float getInterpolation(float input) {
                float t = input * 2f;
                if (t < 1f) return 0.5f * t * t * t * t;
                t -= 2f;
                return -0.5f * (t * t * t * t - 2f);
            }
        }
    }
}
