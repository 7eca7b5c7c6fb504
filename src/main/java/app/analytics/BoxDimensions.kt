/*
 * Box sizes and color are held as unparsed strings that start empty.
 */
package app.analytics

class BoxDimensions {

  var width : String = ""
  var height : String = ""
  var depth : String = ""
  var color : String = ""
}
