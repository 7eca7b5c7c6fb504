/*
 * Wraps one mutable string value that starts empty, never null.
 */
package app.analytics

class ValueHolder {

  var value : String = ""
}
