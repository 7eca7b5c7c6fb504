/*
 * Descriptive product fields, all strings that start empty; no field is checked or parsed.
 */
package app.analytics

/**
 * Every field is mutable.
 */
class ProductDetails {

  var brand : String = ""
  var model : String = ""
  var color : String = ""
  var size : String = ""

  var material : String = ""
  var origin : String = ""
  var warranty : String = ""

  var notes : String = ""
}
