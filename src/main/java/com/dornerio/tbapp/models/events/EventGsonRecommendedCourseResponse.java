/*
 * Holds RecommendData and a curTime string, plus the success flag and message passed to the
 * inherited constructor.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.tests.recommend.RecommendData;

public class EventGsonRecommendedCourseResponse extends EventSuccessSimpleGson{
    public RecommendData data;
    public String curTime;
    public EventGsonRecommendedCourseResponse(boolean success, String message) {
        super(success, message);
    }

}
