/*
 * Chooses a live test's status by comparing its start time with the current server time. Before
 * the start it returns REGISTERED when the test id is in registeredTestIds, otherwise REGISTER.
 * From the start time onward, including after the end time, it returns START.
 */
package app.helper

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

class LiveTestStatus {
    companion object {
        fun getLiveTestStatus(liveTest: TestSeriesSectionTest, currTime: String, registeredTestIds: List<String>?): Int {

            // Times are compared as epoch milliseconds from the parsed server strings.
            val startTime = AppUtils.parseServerTime(liveTest.startTime).time
            val currentTime = AppUtils.parseServerTime(currTime).time
            val endTime = AppUtils.parseServerTime(liveTest.endTime).time

            val liveTestStatus =
                    // Test has not started yet
                    if (currentTime < startTime) {
                        // A null registration list is treated the same as the test not being
                        // registered.
                        if (registeredTestIds != null) {
                            if (registeredTestIds.contains(liveTest.id)) {
                                LiveStatusConstants.REGISTERED
                            } else {
                                LiveStatusConstants.REGISTER
                            }
                        } else {
                            LiveStatusConstants.REGISTER
                        }
                    } else if ((endTime + 1) <= currentTime && currentTime < startTime) {
                        LiveStatusConstants.START
                    } else {
                        LiveStatusConstants.START
                    }

            return liveTestStatus
        }
    }
}
