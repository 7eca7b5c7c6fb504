/*
 * Data class over six mutable properties; equality and hashCode change when any is reassigned.
 */
package app.analytics

data class ReattemptTestClickedEventAttributes(
    var testName:String="",
    var testID : String="",
    var attemptNo : Int=-1,
    var screen:String="",
    var type:String="",
    var userType:String=""
)
