/*
 * Tests that SpUtils.get returns the stored value for a key, and falls back to the given default
 * after remove or for a key that was never put.
 */
package com.qualara.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SpUtils.get answers with a value of the default's type: the stored one, else the default. */
@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void getReturnsStoredValueOfDefaultsTypeElseDefault() {
        SpUtils.put("b", true);
        SpUtils.put("i", 7);
        SpUtils.put("s", "x");
        assertEquals(true, SpUtils.get("b", false));
        assertEquals(7, SpUtils.get("i", 0));
        assertEquals("x", SpUtils.get("s", ""));
        SpUtils.remove("i");
        // After remove, the key falls back to the default 3, not the earlier 7.
        assertEquals(3, SpUtils.get("i", 3));
        assertEquals(false, SpUtils.get("none", false));
        assertEquals("d", SpUtils.get("none", "d"));
    }
}
