/*
 * Mutable holder for subscription event attributes, with the purchase fields plus a plan string;
 * only timestamp starts as null.
 */
package app.analytics

import java.util.Date

/**
 * Tracks subscription-related analytics metadata.
 */
class SubscriptionEventAttributes {
  var timestamp: Date? = null
  /**
   * Unlike trial, paid cannot be null here.
   */
  var paid: Boolean = false
  var eventName: String = ""
  var screenName: String = ""
  var userId: String = ""
  var sessionId: String = ""
  var productName: String = ""
  var brand: String = ""
  var category: String = ""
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
  var trial: Boolean? = false
  var variant: String = ""
  var tier: String = ""
  var region: String = ""
  /**
   * Plan is free text, not the PlanType enum, so nothing limits it to those three values.
   */
  var plan: String = ""
}
