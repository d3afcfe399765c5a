// Stand-in for FlycoAnimation's SlideBottomEnter (not served by any registry here).
package com.flyco.a.b;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.a.a_2;

/**
 * Slides a view up from 250 dp below while it fades in.
 */
public class e extends a_2 {

    @Override
    protected Animator[] animators(View view) {
        float distance = 250 * view.getResources().getDisplayMetrics().density;
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", distance, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1)};
    }
}
