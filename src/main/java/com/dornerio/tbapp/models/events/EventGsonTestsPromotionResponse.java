/*
 * Holds final tests with their result-out times and a server time, and answers whether results are
 * out and when.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.misc.Test;

public class EventGsonTestsPromotionResponse {

    public boolean success;
    public String message;
    public EventGsonTestsPromotionResponse.DataHolder data;

    public class DataHolder {
        public String curTime;
        public FinalTest finalTests[];

        public class FinalTest extends Test {
            public String resultOutTime;
        }

        /**
         * Compares curTime with the resultOutTime of the first final test only; results count as
         * out when curTime is strictly later, and with no tests the answer is false.
         */
        public boolean isResultOut() {
            if (finalTests != null && finalTests.length > 0)
                return (AppUtils.parseServerTime(curTime).getTime() > AppUtils.parseServerTime(finalTests[0].resultOutTime).getTime());
            return false;
        }

        /**
         * Formats the first test's resultOutTime with the pattern below, or returns an empty
         * string when there are no tests.
         */
        public String getResultOutTime() {
            if (finalTests != null && finalTests.length > 0)
                return AppUtils.formatWithPattern(AppUtils.parseServerTime(finalTests[0].resultOutTime), "EEE, MMM d, yyyy, hh:mm aaa");
            return "";
        }
    }
}
