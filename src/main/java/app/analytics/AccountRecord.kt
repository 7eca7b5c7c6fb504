/*
 * Mutable account profile and contact fields, with every string starting empty so none is null.
 */
package app.analytics

import java.util.Date

class AccountRecord {

  var accountId : String = ""
  var email : String = ""
  var phone : String = ""
  var countryCode : String = ""
  var locale : String = ""
  var token : String = ""
  /**
   * Both dates start at zero milliseconds, the Unix epoch, not at the current time.
   */
  var createdAt : Date = Date(0L*1000L)

  var updatedAt : Date = Date(0L*1000L)
  var displayName : String = ""
  var avatarUrl : String = ""
  var timezone : String = ""
  var language : String = ""
  var region : String = ""
  var currency : String = ""
  var plan : String = ""
}
