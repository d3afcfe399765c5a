// Stand-in for the com.dl7 recycler library's load-more listener (not served by any registry here).
package com.dl7.recycler.a;

/**
 * Asked for more items when the end of the list shows.
 */
public interface e {
    void a();
}
