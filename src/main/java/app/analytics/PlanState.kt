/*
 * Mutable plan and campaign fields; all but sessionCount are nullable but start empty or zero, so
 * null appears only if it is set.
 */
package app.analytics

class PlanState {

  var sessionCount : Int = 0
  var hint : String? = ""
  var source : String? = ""
  var medium : String? = ""

  var campaign : String? = ""
  var score : Int? = 0
  var note : String? = ""
  var rank : Int? = 0

  var startDate : String? = ""

  var endDate : String? = ""
  var reason : String? = ""

  companion object
}
