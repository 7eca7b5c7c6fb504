/*
 * Signals which home tab to show by position, and the two constants give positions 0 and 1.
 */
package com.dornerio.tbapp.models.events;

public class EventHomeFragmentTabs {

    public static int STATUS_FRAGMENT_SELECTED_FROM_DRAWER = 0;
    public static int PRACTISE_FRAGMENT_SELECTED_FROM_DRAWER = 1;
    public final int fragmentPos;
    public EventHomeFragmentTabs( int fragmentPos) {
        this.fragmentPos = fragmentPos;
    }
}
