package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.LoadingInterface;

/**
 * Event pairing a question position with a LoadingInterface, both set at construction.
 */
public class EventGetQuestion {
    public LoadingInterface loadingInterface;
    public int position;

    public EventGetQuestion(int position, LoadingInterface loadingInterface) {
        this.position = position;
        this.loadingInterface = loadingInterface;
    }
}
