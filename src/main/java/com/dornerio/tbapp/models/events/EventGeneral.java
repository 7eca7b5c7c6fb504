/*
 * Event with no payload beyond a Type value; the enum lists the screen actions it can signal, such
 * as refresh, page switches, and showing or hiding empty-filter messages.
 */
package com.dornerio.tbapp.models.events;

public class EventGeneral {
    public Type type;

    public enum Type {
        SHOW_NO_QUIZ_ON_FILTER,
        HIDE_NO_QUIZ_ON_FILTER,
        REFRESH,
        TEST_GO_TO_PAGE_1,
        TEST_GO_TO_PAGE_2,
        SHOW_NO_TESTS_ON_FILTER_ALL_TEST,
        HIDE_NO_TESTS_ON_FILTER_ALL_TEST,
        GO_TO_PRACTICE_LIST,
        SHOW_NO_TESTS_ON_FILTER_MY_TEST,
        HIDE_NO_TESTS_ON_FILTER_MY_TEST,
        UPDATE_FILTERS
    }

    public EventGeneral(Type type) {
        this.type = type;
    }
}
