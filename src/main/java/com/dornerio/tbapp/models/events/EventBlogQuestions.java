/*
 * Holds a success flag, a message and string data; no constructor sets them.
 */
package com.dornerio.tbapp.models.events;

public class EventBlogQuestions {
    public String data;
    public String message;
    public boolean success;
}
