/*
 * Mutable profile text fields, each a non-null string that starts empty and is stored as given,
 * without parsing.
 */
package app.analytics

class ProfileDetails {

  var alias : String = ""
  var bio : String = ""
  var city : String = ""
  var company : String = ""

  var department : String = ""
  var extension : String = ""
  var fax : String = ""

  var job : String = ""
  var headline : String = ""
  var subheadline : String = ""
  var keywords : String = ""

  var language : String = ""
  var website : String = ""
}
