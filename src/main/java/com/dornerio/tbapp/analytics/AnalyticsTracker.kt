package com.dornerio.tbapp.analytics

import android.content.Context
import android.text.TextUtils

import com.dornerio.tbapp.analytics.Analytics.EventType
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries

import app.analytics.events.AddToCartEvent
import events.AddToWishlistEvent
import app.analytics.events.AnalyticsEvent7 as BaseEvent
import app.analytics.events.InitiatePurchaseEvent
import app.analytics.events.InterestedInPassEvent
import app.analytics.events.PurchasedEvent
import app.analytics.events.SignInUpEvent
import app.analytics.events.ViewContentEvent

import core.AnalyticsEventBuilder
import core.Currency
import core.EventName
import core.Platform

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata

/**
 * Routes app events to the analytics event builder; every entry point is on the companion, so no
 * instance is ever needed.
 */
class AnalyticsTracker {

    companion object {

        /**
         * A null context drops the event silently. Trackable events are dispatched by type and
         * ignore the passed attributes; all other events send only those attributes under their
         * own event name.
         */
        fun track(context: Context?, baseEvent: BaseEvent, attributes: HashMap<Any, Any>?) {
            if (context == null) {
                return
            }
            if (isTrackable(baseEvent)) {
                dispatch(context, baseEvent)
                // InterestedInPassEvent is not in isTrackable, so this branch never runs; such
                // events reach sendAttributes through the else branch with the caller's map.
                if (baseEvent is InterestedInPassEvent) {
                    sendAttributes(context, baseEvent, baseEvent.attributes)
                }
            } else {
                sendAttributes(context, baseEvent, attributes)
            }
        }

        /**
         * Each event type maps to exactly one tracking call. A sign-up becomes a registration
         * event; a sign-in sends its own attributes; any other SignInUpEvent type sends nothing.
         */
        private fun dispatch(context: Context, baseEvent: BaseEvent) {
            when (baseEvent) {
                is SignInUpEvent -> {
                    if (baseEvent.type == EventType.EVENT_SIGN_UP) {
                        trackRegistration(baseEvent.userid, baseEvent.medium, context)
                    } else if (baseEvent.type == EventType.EVENT_SIGN_IN) {
                        sendAttributes(context, baseEvent, baseEvent.attributes)
                    }
                }

                is InitiatePurchaseEvent -> {
                    trackInitiatePurchase(context, baseEvent)
                }

                is AddToCartEvent -> {
                    trackAddToCart(context, baseEvent)
                }

                is ViewContentEvent -> {
                    trackViewItem(context, baseEvent)
                }

                is AddToWishlistEvent -> {
                    trackAddToWishlist(context, baseEvent)
                }

                is PurchasedEvent -> {
                    // The purchase type label comes from isDirect: "Direct" when true, otherwise
                    // "Renewed". productValue is passed as the quantity argument.
                    trackPurchase(
                        baseEvent.productName,
                        baseEvent.transID,
                        baseEvent.productID,
                        if (baseEvent.isDirect) "Direct" else "Renewed",
                        baseEvent.productValue,
                        "INR",
                        baseEvent.finalAmount,
                        baseEvent.productCategory,
                        baseEvent.couponCode,
                        context
                    )
                }
            }
        }

        /**
         * Must list exactly the types handled in dispatch; a type added to one but not the other
         * is either dropped or sent as a plain attribute event.
         */
        private fun isTrackable(event: BaseEvent): Boolean {
            return when (event) {
                is PurchasedEvent,
                is SignInUpEvent,
                is AddToCartEvent,
                is InitiatePurchaseEvent,
                is ViewContentEvent,
                is AddToWishlistEvent,
                -> true

                else -> false
            }
        }

        /**
         * Nothing is sent when the event name is empty or the map is null or empty. Non-String
         * keys are skipped, and non-String values are sent as toString(), so 3 goes out as "3".
         */
        private fun sendAttributes(
            context: Context,
            event: BaseEvent,
            attributes: HashMap<Any, Any>?
        ) {
            if (!TextUtils.isEmpty(event.eventName) && attributes != null && attributes.size > 0) {
                val builder = AnalyticsEventBuilder(event.eventName)
                for ((key, value) in attributes) {
                    if (key is String) {
                        if (value is String) {
                            builder.addAttribute(key, value)
                        } else {
                            builder.addAttribute(key, value.toString())
                        }
                    }
                }
                builder.send(context)
            }
        }

        /**
         * The medium is recorded under the Facebook registration-method attribute, next to the
         * user id.
         */
        private fun trackRegistration(userID: String, medium: String, context: Context) {
            AnalyticsEventBuilder(EventName.COMPLETE_REGISTRATION)
                .addAttribute("fb_registration_method", medium)
                .addAttribute("userId", userID)
                .send(context)
        }

        /**
         * Currency is fixed to Currency.INR for both the event and the content metadata; the
         * currency string argument is only copied into the "fb_currency" attribute.
         */
        private fun trackPurchase(
            productName: String,
            orderId: String,
            productId: String,
            purchaseType: String,
            quantity: Int,
            currency: String,
            price: Double,
            productType: String,
            couponCode: String,
            context: Context
        ) {
            // Quantity is converted to Double because ContentMetadata.setQuantity takes a Double,
            // so a quantity of 2 is stored as 2.0.
            val branchUniversalObject = BranchUniversalObject()
                .setContentMetadata(
                    ContentMetadata()
                        .g(productName)
                        .setPrice(price, Currency.INR)
                        .setQuantity(quantity.toDouble())
                        .i(productId)
                )

            AnalyticsEventBuilder(EventName.PURCHASE)
                .addAttribute("fb_currency", currency)
                .setCurrency(Currency.INR)
                .setBranchObject(branchUniversalObject)
                .setValue(price)
                .addAttribute("Purchase Type", purchaseType)
                .addAttribute("Product Id", productId)
                .addAttribute("Product Type", productType)
                .addAttribute("Product Name", productName)
                .setTransactionId(orderId)
                .setCoupon(couponCode)
                .send(context)
        }

        /**
         * One INITIATE_PURCHASE event is sent per item, all sharing the same order-level
         * attributes. An empty item list sends nothing. Items of other types still send an event
         * with whatever metadata the previous item left.
         */
        private fun trackInitiatePurchase(context: Context, event: InitiatePurchaseEvent) {
            val order = event.initiatePurchaseAttributes
            // A single BranchUniversalObject is reused for every item; setContentMetadata replaces
            // the previous item's metadata each time.
            val branchUniversalObject = BranchUniversalObject()
            // The currency code is resolved once per order and applies to every item's price.
            val currency = Currency.fromCode(order.currency)
            val items = order.items

            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is TBPass) {
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(item.title)
                                .setPrice(item.cost.toDouble(), currency)
                                .i(item._id)
                                .setQuantity(1.0)
                                .d(order.orderId)
                                .addCustomMetadata("Product Name", order.paymentMethod)
                                .addCustomMetadata("Product Id", order.orderDate)
                                .e(Platform.SOFTWARE)
                        )
                } else if (item is CourseResponse) {
                    // For a course, the name, price and id come from the nested product, not from
                    // the response itself.
                    val product = item.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .i(product.id)
                                .setQuantity(1.0)
                                .d(order.orderId)
                                .addCustomMetadata("Product Name", order.paymentMethod)
                                .addCustomMetadata("Product Id", order.orderDate)
                                .e(Platform.SOFTWARE)
                        )
                } else if (item is TestSeries) {
                    val testSeriesDetails = item.getDetails()
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(testSeriesDetails.name)
                                .setPrice(item.getPricing().cost.toDouble(), currency)
                                .i(testSeriesDetails.id)
                                .setQuantity(1.0)
                                .d(order.orderId)
                                .addCustomMetadata("Product Name", order.paymentMethod)
                                .addCustomMetadata("Product Id", order.orderDate)
                                .e(Platform.SOFTWARE)
                        )
                }

                // Sent inside the loop, so each item produces its own event rather than one event
                // for the whole order.
                AnalyticsEventBuilder(EventName.INITIATE_PURCHASE)
                    .setCurrency(currency)
                    .setBranchObject(branchUniversalObject)
                    .setValue(order.couponCode)

                    .addAttribute("productID", order.orderDate)
                    .addAttribute("superGroupID", order.priority)
                    .addAttribute("target", order.cashOnDelivery)
                    .addAttribute("duration", order.retryCount.toString())
                    .addAttribute("superGroup", order.orderId)

                    .addAttribute("Product Name", order.paymentMethod)
                    .addAttribute("Product Id", order.orderDate)
                    .addAttribute("hasExpiredPass", order.isRefundable.toString())
                    .addAttribute(
                        "hoursLeftBeforePurchase",
                        order.itemCount.toString()
                    )
                    .addAttribute("isLoggedIn", order.isPaid().toString())
                    .addAttribute("screen", order.customerName)
                    .addAttribute("hasActivePass", order.isActive.toString())
                    .addAttribute("inGroup", order.isGiftWrapped.toString())
                    .addAttribute("quantity", order.maxRetries.toString())

                    .send(context)
            }
        }

        /**
         * Only CourseResponse items add metadata, but one ADD_TO_WISHLIST event is still sent per
         * item, whatever its type.
         */
        private fun trackAddToWishlist(context: Context, event: AddToWishlistEvent) {
            val eventAttributes = event.addToWishlistAttributes
            val items = eventAttributes.items
            val currency = Currency.fromCode(eventAttributes.currency)

            val branchUniversalObject = BranchUniversalObject()
            for (item in items) {
                if (item is CourseResponse) {
                    val product = item.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .i(product.id)
                                .setQuantity(1.0)
                                .d(eventAttributes.sku)
                                .e(Platform.SOFTWARE)
                        )
                }

                AnalyticsEventBuilder(EventName.ADD_TO_WISHLIST)
                    .setBranchObject(branchUniversalObject)
                    .setCurrency(currency)
                    .setValue(eventAttributes.promoCode)

                    .addAttribute("productID", eventAttributes.customerId)
                    .addAttribute("superGroupID", eventAttributes.title)

                    .addAttribute("superGroup", eventAttributes.sku)

                    .send(context)
            }
        }

        /**
         * Handles passes, courses, test-series sections and course-selling pages. One VIEW_ITEM
         * event is sent per item, and superGroup is stored on each item's metadata.
         */
        private fun trackViewItem(context: Context, event: ViewContentEvent) {
            val eventAttributes = event.viewContentAttributes
            val items = eventAttributes.items
            val currency = Currency.fromCode(eventAttributes.currency)

            val branchUniversalObject = BranchUniversalObject()
            for (item in items) {
                if (item is TBPass) {
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(item.titles)
                                .setPrice(item.cost.toDouble(), currency)
                                .i(item._id)
                                .setQuantity(1.0)
                                .d(eventAttributes.superGroup)
                                .e(Platform.SOFTWARE)
                        )
                } else if (item is CourseResponse) {
                    val product = item.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .i(product.id)
                                .setQuantity(1.0)
                                .d(eventAttributes.superGroup)
                                .e(Platform.SOFTWARE)
                        )
                } else if (item is TestSeriesSectionsResponses) {
                    // A test-series section response carries the series under testSeriesResponse,
                    // so details and pricing are read from there.
                    val testSeries = item.testSeriesResponse.testSeries
                    val testSeriesDetails = testSeries.getDetails()
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(testSeriesDetails.name)
                                .setPrice(testSeries.getPricing().cost.toDouble(), currency)
                                .i(testSeriesDetails.id)
                                .setQuantity(1.0)
                                .d(eventAttributes.superGroup)
                                .e(Platform.SOFTWARE)
                        )
                } else if (item is VelviRaResponse) {
                    // A course-selling response wraps a CourseResponse, so the product is one
                    // level deeper.
                    val product = item.courseResponse.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .i(product.id)
                                .setQuantity(1.0)
                                .d(eventAttributes.superGroup)
                                .e(Platform.SOFTWARE)
                        )
                }

                AnalyticsEventBuilder(EventName.VIEW_ITEM)
                    .setBranchObject(branchUniversalObject)
                    .setCurrency(currency)
                    .setValue(eventAttributes.status)

                    .addAttribute("productID", eventAttributes.label)
                    .addAttribute("superGroupID", eventAttributes.code)

                    .addAttribute("target", eventAttributes.category)
                    .addAttribute("superGroup", eventAttributes.superGroup)

                    .send(context)
            }
        }

        /**
         * The currency code is read from the title field and the items from tags. One ADD_TO_CART
         * event is sent per item, and condition is attached to each item's metadata.
         */
        private fun trackAddToCart(context: Context, event: AddToCartEvent) {
            val eventAttributes = event.addToCartAttributes
            val items = eventAttributes.tags
            val currency = Currency.fromCode(eventAttributes.title)

            val branchUniversalObject = BranchUniversalObject()
            for (item in items) {
                if (item is TBPass) {
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(item.title)
                                .setPrice(item.cost.toDouble(), currency)
                                .i(item._id)
                                .setQuantity(1.0)
                                .d(eventAttributes.condition)
                                .e(Platform.SOFTWARE)
                        )
                } else if (item is CourseResponse) {
                    val product = item.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .i(product.id)
                                .setQuantity(1.0)
                                .d(eventAttributes.condition)
                                .e(Platform.SOFTWARE)
                        )
                } else if (item is TestSeries) {
                    val testSeries = item.getDetails()
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .g(testSeries.name)
                                .setPrice(item.getPricing().cost.toDouble(), currency)
                                .i(testSeries.id)
                                .setQuantity(1.0)
                                .d(eventAttributes.condition)
                                .e(Platform.SOFTWARE)
                        )
                }

                AnalyticsEventBuilder(EventName.ADD_TO_CART)
                    .setBranchObject(branchUniversalObject)
                    .setCurrency(currency)
                    .setValue(eventAttributes.price)
                    .addAttribute(
                        "productID",
                        eventAttributes.sku
                    )
                    .addAttribute("superGroupID", eventAttributes.size)

                    .addAttribute("target", eventAttributes.material)
                    .addAttribute("superGroup", eventAttributes.condition)

                    .send(context)
            }
        }
    }
}
