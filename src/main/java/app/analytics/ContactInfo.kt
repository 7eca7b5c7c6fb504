package app.analytics

/**
 * All fields start empty, never null.
 */
class ContactInfo {

  var name : String = ""
  var email : String = ""
  var phone : String = ""
  var address : String = ""
  var city : String = ""
  var state : String = ""
  var zipCode : String = ""
  var country : String = ""
}
