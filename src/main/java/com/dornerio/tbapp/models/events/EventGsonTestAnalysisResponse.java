/*
 * Holds a test analysis response, with a summary, class info, the next activity and the analysis
 * itself in DataHolder, and success, message and curTime at the top level.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.ixbeVex.model.ClassInfo;
import com.dornerio.tbapp.models.ixbeVex.model.NextActivity;
import com.dornerio.tbapp.models.misc.TestAnalysis;
import com.dornerio.tbapp.models.misc.TestSummary;

public class EventGsonTestAnalysisResponse {

    public boolean success;
    public String message;
    public String curTime;
    public DataHolder data;

    public class DataHolder {
        public TestSummary ts;
        public ClassInfo classInfo;
        public NextActivity nextActivity;
        public TestAnalysis analysis;
    }

}
