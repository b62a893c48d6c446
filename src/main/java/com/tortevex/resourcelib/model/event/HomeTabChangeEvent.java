/*
 * Carries one int tab value fixed at construction, with no range check.
 */
package com.tortevex.resourcelib.model.event;

public class HomeTabChangeEvent {
    private int tab;

    public HomeTabChangeEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
