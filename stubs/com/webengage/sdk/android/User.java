// Stand-in for the WebEngage SDK: user profile calls that go nowhere.
package com.webengage.sdk.android;

import java.util.Map;

/**
 * Every profile call does nothing; no user state is stored or sent.
 */
public class User {

    User() {
    }

    public void login(String userId) {
    }

    public void logout() {
    }

    public void setAttributes(Map<String, ? extends Object> attributes) {
    }

    public void setAttribute(String name, String value) {
    }

    public void setAttribute(String name, Boolean value) {
    }

    public void setBirthDate(Integer year, Integer month, Integer day) {
    }

    public void setOptIn(Channel channel, boolean optIn) {
    }

    public void setEmail(String email) {
    }

    public void setFirstName(String firstName) {
    }

    public void setLastName(String lastName) {
    }

    public void setPhoneNumber(String phoneNumber) {
    }
}
