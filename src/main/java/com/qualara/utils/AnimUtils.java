package com.qualara.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.CycleInterpolator;

/**
 * com.qualara.utils
 * 萌宠动画
 */
public final class AnimUtils {

    /**
     * Starts the view pulsing (scaling up to 1.1 and back) once a second for duration ms and
     * returns the running animator.
     */
    public static Animator startAnimation(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f));
        animator.setDuration(duration);
        animator.setInterpolator(new CycleInterpolator(duration / 1000f));
        animator.start();
        return animator;
    }

    /**
     * Ends animator (none before the first start), which puts its view back to normal size.
     */
    public static void cancelAnimation(Animator animator) {
        if (animator != null) {
            animator.end();
        }
    }
}
