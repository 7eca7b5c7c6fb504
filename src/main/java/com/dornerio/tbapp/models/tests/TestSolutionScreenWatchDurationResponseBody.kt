/*
 * Carries one watch-duration value for the test solution screen, zero until set.
 */
package com.dornerio.tbapp.models.tests

class TestSolutionScreenWatchDurationResponseBody {
    var watchDr:Long = 0
}
