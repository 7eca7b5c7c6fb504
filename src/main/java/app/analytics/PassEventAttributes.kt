/*
 * Holds a Boolean flag, false by default, and six String fields that start empty.
 */
package app.analytics

class PassEventAttributes {
    var isPaid : Boolean =false
    var type:String= ""
    var category :String=""
    var source:String=""
    var screen:String=""
    var referrer:String=""
    var testId : String=""
}
