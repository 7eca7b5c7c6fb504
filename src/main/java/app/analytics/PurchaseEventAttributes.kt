/*
 * Mutable holder for one purchase event's attributes, filled in by setting fields after
 * construction; only timestamp starts as null.
 */
package app.analytics

import java.util.Date

/**
 * Tracks details for purchase events.
 */
class PurchaseEventAttributes {
  var timestamp: Date? = null
  var eventName: String = ""
  var screenName: String = ""
  var userId: String = ""
  var sessionId: String = ""
  var productName: String = ""
  var brand: String = ""
  var category: String = ""
  /**
   * Price is kept as text, not a number, so it must be parsed before any arithmetic.
   */
  var price: String = ""
  var currency: String? = ""
  var quantity: String? = ""
  var orderId: String? = ""
  var source: String = ""
  var campaignName: String? = ""
  var campaignId: String? = ""
  var channel: String? = ""
  var medium: String? = ""
  var referrer: String? = ""
  var keyword: String? = ""
  var result: String? = ""
  /**
   * These nullable flags start as false, so they are null only if a caller assigns null.
   */
  var trial: Boolean? = false
  var paid: Boolean? = false
  var variant: String? = ""
  var tier: String = ""
  var region: String = ""
}
