/*
 * One caller builds the event with a TYPE, and each subscriber branches on that field. The event
 * carries nothing beyond the type.
 */
package com.dornerio.tbapp.models.events;

/**
 * Posted on the event bus when a request or flow has finished; type tells which one.
 */
public class EventSuccess {
    public TYPE type;

    /**
     * Subscribers compare against these constants, so renaming or removing one breaks every check
     * that names it.
     */
    public enum TYPE {
        SIGNUPVERIFY,
        GET_OTP_FAIL,
        WRONG_OTP_ENTERED,
        EDITNUMBERDONE,
        UPDATE_MOBILE_NUMBER,
        FORGOTPASSWORD,
        FORGOTPASSWORD_VERIFIED,
        FORGOTPASSWORD_DONE,
        CHANG_PASSWORD_SETTINGS,
        CHANG_PASSWORD_INCORRECT,
        PROFILE_UPDATED,
        PAYMENT_COMPLETED,
        PAYMENT_COMPLETED_FREE,
        PAYMENT_COMPLETED_COURSE_PASS,
        RELOAD_DASH_FRAGMENT,
        ONBOARDING_PAGE,
        EXAM_SCREEN_PAGE,
        COURSE_EXAM_PAGE,
        EXPLORE_EXAM_PAGE,
        EXPLORE_SELECT_PAGE,
        DELETED_BLOG_POST,
        SAVED_BLOG_POST
    }

    /**
     * The type is stored as given; a null type is not rejected.
     */
    public EventSuccess(TYPE type) {
        this.type = type;
    }
}
