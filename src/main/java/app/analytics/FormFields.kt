/*
 * Name and address form values, each a mutable string that starts empty.
 */
package app.analytics

class FormFields {

  var name : String = ""
  var address : String = ""
  var city : String = ""
  var state : String = ""
  var zipCode : String = ""
  var country : String = ""
}
