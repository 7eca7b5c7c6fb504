/*
 * Response holder with a success flag and a DataHolder of message and SMS format.
 */
package com.dornerio.tbapp.models.events;

public class EventGenerateOtpResponse {
    public DataHolder data;
    public boolean success;

    public class DataHolder {
        public String message;
        public String smsFormat;
    }
}
