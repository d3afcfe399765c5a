// Stand-in for recyclerview-animators 2.x BaseItemAnimator (2.x is not served here; 4.x needs androidx).
package jp.wasabeef.recyclerview.animators;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The support library's DefaultItemAnimator (rows fade in and out) with one more change of look
 * played along: added rows come from the hidden look, removed rows go to it.
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {

    /** Gives view the look at fraction f of the way from hidden (0) to normal (1). */
    protected abstract void set(View view, float f);

    /** Queues on animator the change to the look at fraction f. */
    protected abstract void animateTo(ViewPropertyAnimatorCompat animator, float f);

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // after super, which cancels what is queued on the row
        boolean run = super.animateAdd(holder);
        set(holder.itemView, 0);
        animateTo(ViewCompat.animate(holder.itemView).setDuration(getAddDuration()), 1);
        return run;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        boolean run = super.animateRemove(holder);
        animateTo(ViewCompat.animate(holder.itemView).setDuration(getRemoveDuration()), 0);
        return run;
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder holder) {
        set(holder.itemView, 1);
    }

    /** The removed row's view may be used again, so it gets its normal look back. */
    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder holder) {
        set(holder.itemView, 1);
    }
}
