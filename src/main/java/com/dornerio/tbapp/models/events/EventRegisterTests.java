package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Test;

import ui.ReportUiHelper;

/**
 * Posted to register for a test; the handler carries the test and hears the result.
 */
public class EventRegisterTests {
    public ReportUiHelper<Boolean, Test> dataHandler;

    public EventRegisterTests(ReportUiHelper<Boolean, Test> dataHandler) {
        this.dataHandler = dataHandler;
    }
}
