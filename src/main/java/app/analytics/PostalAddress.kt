/*
 * Postal address parts as mutable strings, each starting empty.
 */
package app.analytics

class PostalAddress {

  var address : String = ""
  var city : String = ""

  var postalCode : String = ""
  var region : String = ""
  var country : String = ""
}
