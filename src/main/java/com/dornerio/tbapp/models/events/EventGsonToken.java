/*
 * Carries a login token, its expiry and a LoginState in DataHolder1, with success and message at
 * the top level.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.LoginState;

public class EventGsonToken {
    public boolean success;
    public String message;
    public DataHolder1 data;

    public EventGsonToken(boolean success, String message, DataHolder1 data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    /**
     * Replaces data with a fresh holder, in which isSignUp starts as false.
     */
    public void setToken(String token, long expiry, LoginState loginState) {
        data = new DataHolder1(token, expiry, loginState);
    }

    /**
     * As a non-static inner class, it is built through an outer instance, as setToken does.
     */
    public class DataHolder1 {
        public boolean isSignUp;
        public String token;
        public long tokenExpiry;
        public LoginState loginState;

        public DataHolder1(String token, long expiry, LoginState loginState) {
            this.token = token;
            this.tokenExpiry = expiry;
            this.loginState = loginState;

        }
    }
}
