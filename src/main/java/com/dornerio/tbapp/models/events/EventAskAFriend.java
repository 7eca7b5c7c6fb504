/*
 * Event object carrying a single list position, set at construction.
 */
package com.dornerio.tbapp.models.events;

public class EventAskAFriend {
    public int position;

    public EventAskAFriend(int position) {
        this.position = position;
    }
}
