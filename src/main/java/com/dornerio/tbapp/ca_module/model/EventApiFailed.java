/*
 * Event describing a failed API call: type holds one of the request codes below and errMsg holds
 * the reason; the two string constants name timeout and connection errors.
 */
package com.dornerio.tbapp.ca_module.model;

public class EventApiFailed {
    public static final String TIMEOUT_ERROR = "timeoutError";
    public static final String CONNECTION_ERROR = "connectionError";
    public static final int GET_DATA = 1;
    /**
     * The request codes run consecutively from 1 to 7.
     */
    public static final int GET_DAY_RESPONSE = GET_DATA + 1;
    public static final int GET_DAYS_RESPONSE = GET_DATA + 2;
    public static final int GET_PROFILE = GET_DATA + 3;
    public static final int GET_BOOKMARKS = GET_DATA + 4;
    public static final int GET_DEFINITION = GET_DATA + 5;
    public static final int GET_TRANSLATION = GET_DATA + 6;

    public String errMsg;
    public int type;

    public EventApiFailed(int type, String errMsg) {
        this.type = type;
        this.errMsg = errMsg;
    }
}
