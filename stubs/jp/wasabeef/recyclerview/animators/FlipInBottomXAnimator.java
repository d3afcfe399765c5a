// Stand-in for recyclerview-animators 2.x FlipInBottomXAnimator (2.x is not served here; 4.x needs androidx).
package jp.wasabeef.recyclerview.animators;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

/**
 * Added rows flip in about the X axis from a quarter turn, removed rows flip out.
 */
public class FlipInBottomXAnimator extends BaseItemAnimator {

    @Override
    protected void set(View view, float f) {
        view.setRotationX(-90 * (1 - f));
    }

    @Override
    protected void animateTo(ViewPropertyAnimatorCompat animator, float f) {
        animator.rotationX(-90 * (1 - f));
    }
}
