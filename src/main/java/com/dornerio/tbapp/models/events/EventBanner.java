/*
 * Holds a success flag, a message and one Banner as data.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Banner;

public class EventBanner {
    public Banner data;
    public String message;
    public boolean success;
}
