// Stand-in for the com.dl7 recycler library's item-move listener (not served by any registry here).
package com.dl7.recycler.a;

/**
 * Told when a dragged row moves from one position to the next.
 */
public interface a {
    void a(int fromPosition, int toPosition);
}
