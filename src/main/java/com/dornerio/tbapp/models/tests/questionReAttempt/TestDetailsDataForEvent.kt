/*
 * Mutable holder of test details, built empty and then filled one property at a time.
 */
package com.dornerio.tbapp.models.tests.questionReAttempt

class TestDetailsDataForEvent() {
    /**
     * Flags start false and strings start empty, so no property is ever null.
     */
    var isFree: Boolean = false
    var isLive: Boolean = false
    var testId: String = ""
    var testName: String = ""
    var type: String = ""
    var target: String = ""
    var testType: String = ""
}
