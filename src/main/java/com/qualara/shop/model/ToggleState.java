/*
 * Holds one on/off flag; the constructor overwrites the default of true.
 */
package com.qualara.shop.model;

public class ToggleState {
    public boolean enabled = true;

    public ToggleState(boolean newState) {
        enabled = newState;
    }
}
