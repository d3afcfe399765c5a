// Stand-in for the com.dl7 recycler library's item-long-click listener (not served by any registry here).
package com.dl7.recycler.a;

import android.view.View;

/**
 * Told when a row is long pressed; returns whether it used the press.
 */
public interface c {
    boolean a(View view, int position);
}
