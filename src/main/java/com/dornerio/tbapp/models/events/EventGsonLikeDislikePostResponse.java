/*
 * Carries a question id and a state string on top of the inherited success flag and message.
 */
package com.dornerio.tbapp.models.events;

public class EventGsonLikeDislikePostResponse extends EventSuccessSimpleGson {

    public String questionId;
    public String state;

    public EventGsonLikeDislikePostResponse(boolean success, String message) {
        super(success, message);
    }
}
