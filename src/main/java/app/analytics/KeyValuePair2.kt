/*
 * A key, its value and a unit, all mutable strings that start empty.
 */
package app.analytics

class KeyValuePair2 {

  var key : String = ""
  var value : String = ""

  var unit : String = ""
}
