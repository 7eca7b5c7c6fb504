package app.analytics

/**
 * All three fields start empty, never null.
 */
class ContactInfo {

  var name : String = ""
  var email : String = ""
  var phone : String = ""
}
