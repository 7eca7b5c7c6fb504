/*
 * Mutable customer contact fields, where every string starts empty rather than null.
 */
package app.analytics

class CustomerRecord {

  var id : String = ""
  var name : String = ""

  var phone : String = ""
  var email : String = ""
  var street : String = ""

  var zipCode : String = ""
  var note : String = ""


}
