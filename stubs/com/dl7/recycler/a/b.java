// Stand-in for the com.dl7 recycler library's item-click listener (not served by any registry here).
package com.dl7.recycler.a;

import android.view.View;

/**
 * Told when a row is tapped.
 */
public interface b {
    void a(View view, int position);
}
