/*
 * Holds three Int counters starting at 0, a completion flag and seven String fields that start
 * empty.
 */
package app.analytics

class TestResultEventState {
    var questionCount : Int =0
    var score :Int = 0
    var isCompleted :Boolean = false
    var durationSec : Int =0
    var testName :String = ""
    var testId :String = ""
    var referrer:String = ""
    var screen :String = ""
    var subject :String = ""
    var type :String = ""
    var userType :String = ""
}
