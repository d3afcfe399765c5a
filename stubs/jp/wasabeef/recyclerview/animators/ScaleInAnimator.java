// Stand-in for recyclerview-animators 2.x ScaleInAnimator (2.x is not served here; 4.x needs androidx).
package jp.wasabeef.recyclerview.animators;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

/**
 * Added rows grow from nothing, removed rows shrink away.
 */
public class ScaleInAnimator extends BaseItemAnimator {

    @Override
    protected void set(View view, float f) {
        view.setScaleX(f);
        view.setScaleY(f);
    }

    @Override
    protected void animateTo(ViewPropertyAnimatorCompat animator, float f) {
        animator.scaleX(f).scaleY(f);
    }
}
