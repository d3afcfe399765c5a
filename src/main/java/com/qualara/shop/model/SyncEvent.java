package com.qualara.shop.model;

/**
 * Asks UpdateDataService for a sync through the event bus. type picks the work (see the service's
 * switch); payload carries its argument, such as the user id as a decimal string for type 6.
 */
public class SyncEvent {
    public int type;
    public String payload;

    public SyncEvent(int type, String payload) {
        this.type = type;
        this.payload = payload;
    }
}
