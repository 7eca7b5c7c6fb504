package app.analytics

/**
 * Every field is mutable except notes.
 */
class ProductDetails {

  var brand : String = ""
  var model : String = ""
  var color : String = ""
  var size : String = ""

  var material : String = ""
  var origin : String = ""
  var warranty : String = ""

  /**
   * Declared val with an empty default, so notes is always "".
   */
  val notes : String = ""
}
