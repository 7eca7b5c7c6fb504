package com.dornerio.tbapp.models.events;

/**
 * Reply to validating the OTP of a wallet link: on success, the wallet's balance.
 */
public class EventPaytmResponse {
    public boolean success;
    public String message;
    public DataHolder data;

    public static class DataHolder {
        public double balance;
    }
}
