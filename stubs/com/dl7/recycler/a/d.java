// Stand-in for the com.dl7 recycler library's item-removal listener (not served by any registry here).
package com.dl7.recycler.a;

/**
 * Told that the row at position is about to be removed; the item is still in the adapter.
 */
public interface d {
    void a(int position);
}
