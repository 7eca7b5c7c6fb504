/*
 * Mutable flags and text; both flags start false and retryCount starts at zero.
 */
package app.analytics

class SessionState {

  var enabled : Boolean = false
  var retryCount : Int = 0
  var visible : Boolean = false
  var title : String = ""
  var subtitle : String = ""
  var description : String = ""
}
