/*
 * Sends the app's analytics events to Branch. track is the entry point. The six purchase, cart,
 * wishlist, view and sign-in event classes go through dispatch, which picks one builder per class;
 * any other event goes to sendAttributes as a custom Branch event built from a plain attribute
 * map. Each builder copies fields of the event's attribute object into ContentMetadata on a
 * BranchUniversalObject, and into custom data properties, then logs against the given Context. All
 * logic lives in companion functions that keep no state of their own, so calls do not depend on
 * one another or on call order.
 */
package com.dornerio.tbapp.analytics

import android.content.Context
import android.text.TextUtils

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsEvent as EventType
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries

import app.analytics.events.AddToCartEvent
import app.analytics.events.AddToWishlistEvent
import app.analytics.events.AnalyticsEvent7 as BaseEvent
import app.analytics.events.InitiatePurchaseEvent
import app.analytics.events.InterestedInPassEvent
import app.analytics.events.PurchasedEvent
import app.analytics.events.SignInUpEvent
import app.analytics.events.ViewContentEvent

import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.ProductCategory

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata

/**
 * Has no instance members; callers use the companion functions directly, without creating an
 * instance.
 */
class AnalyticsTracker {

    companion object {

        /**
         * Routes one event to Branch and returns nothing, so callers get no sign of whether
         * anything was logged. For events that isTrackable accepts, the attributes argument is not
         * read and only the event's own fields are used. For every other event, that map is the
         * whole payload, so passing null or an empty map logs nothing.
         */
        fun track(context: Context?, baseEvent: BaseEvent, attributes: HashMap<Any, Any>?) {
            // With no Context there is nothing to log against, so the event is dropped silently.
            if (context == null) {
                return
            }
            // The choice between a dedicated builder and the generic attribute path is made only
            // here. A trackable event never reaches the else branch, even if it carries extra
            // attributes.
            if (isTrackable(baseEvent)) {
                dispatch(context, baseEvent)
                if (baseEvent is InterestedInPassEvent) {
                    sendAttributes(context, baseEvent, baseEvent.attributes)
                }
            } else {
                // Non-trackable events become custom Branch events named by their own eventName.
                sendAttributes(context, baseEvent, attributes)
            }
        }

        /**
         * Picks a builder by the event's runtime class. The when has no else branch, so an
         * unlisted class does nothing. track calls this only after isTrackable, whose six classes
         * match the six branches here.
         */
        private fun dispatch(context: Context, baseEvent: BaseEvent) {
            when (baseEvent) {
                is SignInUpEvent -> {
                    // A SignInUpEvent whose eventType is neither sign-up nor sign-in logs nothing.
                    // track does not fall back to sendAttributes for trackable events.
                    if (baseEvent.eventType == EventType.EVENT_SIGN_UP) {
                        // Sign-up becomes Branch's standard COMPLETE_REGISTRATION event, not a
                        // custom one.
                        trackRegistration(baseEvent.userId, baseEvent.medium, context)
                    } else if (baseEvent.eventType == EventType.EVENT_SIGN_IN) {
                        // Sign-in goes out as a custom event named by the event, carrying the
                        // event's own attribute map.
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
                    // isDirect picks the purchase type label: true gives "Direct" and false gives
                    // "Renewed". productValue fills the quantity parameter. finalAmount, converted
                    // to Double, becomes both the content price and the revenue.
                    trackPurchase(
                        baseEvent.productName,
                        baseEvent.transactionId,
                        baseEvent.productId,
                        if (baseEvent.isDirect) "Direct" else "Renewed",
                        baseEvent.productValue,
                        "INR",
                        baseEvent.finalAmount.toDouble(),
                        baseEvent.productCategory,
                        baseEvent.couponCode,
                        context
                    )
                }
            }
        }

        /**
         * Decides which events get a dedicated builder in dispatch. If a class were added here
         * without a matching branch in dispatch, track would log nothing for it, because the
         * attribute fallback is skipped for trackable events.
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
         * Logs a custom Branch event named by event.eventName, with the map's entries as string
         * properties.
         */
        private fun sendAttributes(
            context: Context,
            event: BaseEvent,
            attributes: HashMap<Any, Any>?
        ) {
            // TextUtils.isEmpty is true for both null and "", so an unnamed event is skipped. A
            // null or empty map is skipped as well.
            if (!TextUtils.isEmpty(event.eventName) && attributes != null && attributes.size > 0) {
                val builder = BranchEvent(event.eventName)
                // Entries with non-String keys are dropped. If every key is non-String, the event
                // is still logged, just without custom properties.
                for ((key, value) in attributes) {
                    if (key is String) {
                        if (value is String) {
                            builder.addCustomDataProperty(key, value)
                        } else {
                            // Non-String values are stored as their toString text: an Int 3
                            // becomes "3" and a Boolean true becomes "true".
                            builder.addCustomDataProperty(key, value.toString())
                        }
                    }
                }
                // Exactly one Branch event is logged per call, after all usable entries have been
                // added.
                builder.logEvent(context)
            }
        }

        /**
         * Logs a standard COMPLETE_REGISTRATION event. The sign-up medium goes under
         * fb_registration_method and the user id under userId.
         */
        private fun trackRegistration(userID: String, medium: String, context: Context) {
            BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                .addCustomDataProperty("fb_registration_method", medium)
                .addCustomDataProperty("userId", userID)
                .logEvent(context)
        }

        /**
         * Currency is fixed to CurrencyType.INR for both the event and the content metadata; the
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
            // One content item describes the purchased product. Its SKU is the product id, and its
            // quantity is the Int converted to Double, so 2 becomes 2.0.
            val branchUniversalObject = BranchUniversalObject()
                .setContentMetadata(
                    ContentMetadata()
                        .setProductName(productName)
                        .setPrice(price, CurrencyType.INR)
                        .setQuantity(quantity.toDouble())
                        .setSku(productId)
                )

            // The same price is used as revenue, so revenue is not multiplied by quantity: with
            // price 499.0 and quantity 2, revenue is still 499.0.
            BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                .addCustomDataProperty("fb_currency", currency)
                .setCurrency(CurrencyType.INR)
                .addContentItems(branchUniversalObject)
                .setRevenue(price)
                .addCustomDataProperty("Purchase Type", purchaseType)
                .addCustomDataProperty("Product Id", productId)
                .addCustomDataProperty("Product Type", productType)
                .addCustomDataProperty("Product Name", productName)
                .setTransactionID(orderId)
                .setCoupon(couponCode)
                .logEvent(context)
        }

        /**
         * Logs INITIATE_PURCHASE events for the items of an order. An event is logged at the end
         * of each loop pass, so an order with three items logs three events and an empty item list
         * logs none.
         */
        private fun trackInitiatePurchase(context: Context, event: InitiatePurchaseEvent) {
            val order = event.initiatePurchaseEventAttributes
            val branchUniversalObject = BranchUniversalObject()
            // The order's currency code string is converted to Branch's CurrencyType once. That
            // value is then used for every item price and for every event.
            val currency = CurrencyType.getValue(order.currency)
            val items = order.items

            // A single BranchUniversalObject is shared by all passes. Each recognised item
            // overwrites its metadata rather than adding a second content item.
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // TBPass, CourseResponse and TestSeries items set metadata. An item of any other
                // type leaves the metadata as the previous pass set it, and the event below is
                // still logged. In every branch the brand is the order id, and the "Product Name"
                // and "Product Id" metadata come from the order's paymentMethod and orderDate, so
                // they are the same for each item.
                if (item is TBPass) {
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(item.title)
                                .setPrice(item.cost.toDouble(), currency)
                                .setSku(item._id)
                                .setQuantity(1.0)
                                .setProductBrand(order.orderId)
                                .addCustomMetadata("Product Name", order.paymentMethod)
                                .addCustomMetadata("Product Id", order.orderDate)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                } else if (item is CourseResponse) {
                    // A course is read through its nested data.product, which supplies the title,
                    // cost and id.
                    val product = item.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .setSku(product.id)
                                .setQuantity(1.0)
                                .setProductBrand(order.orderId)
                                .addCustomMetadata("Product Name", order.paymentMethod)
                                .addCustomMetadata("Product Id", order.orderDate)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                } else if (item is TestSeries) {
                    // For a TestSeries, the name and id come from details, while the price comes
                    // from pricing.cost.
                    val testSeriesDetails = item.details
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(testSeriesDetails.name)
                                .setPrice(item.pricing.cost.toDouble(), currency)
                                .setSku(testSeriesDetails.id)
                                .setQuantity(1.0)
                                .setProductBrand(order.orderId)
                                .addCustomMetadata("Product Name", order.paymentMethod)
                                .addCustomMetadata("Product Id", order.orderDate)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                }

                // The event-level fields come from the order, not the item, so they repeat
                // unchanged in every event of the loop. Revenue is order.priority as a Double.
                // Boolean and Int order fields are stringified: isPaid false becomes "false" under
                // isLoggedIn, and retryCount 2 becomes "2" under duration.
                BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
                    .setCurrency(currency)
                    .addContentItems(branchUniversalObject)
                    .setRevenue(order.priority.toDouble())

                    .addCustomDataProperty("productID", order.orderDate)
                    .addCustomDataProperty("superGroupID", order.customerEmail)
                    .addCustomDataProperty("target", order.customerPhone)
                    .addCustomDataProperty("duration", order.retryCount.toString())
                    .addCustomDataProperty("superGroup", order.orderId)

                    .addCustomDataProperty("Product Name", order.paymentMethod)
                    .addCustomDataProperty("Product Id", order.orderDate)
                    .addCustomDataProperty("hasExpiredPass", order.isRefundable.toString())
                    .addCustomDataProperty(
                        "hoursLeftBeforePurchase",
                        order.itemCount.toString()
                    )
                    .addCustomDataProperty("isLoggedIn", order.isPaid.toString())
                    .addCustomDataProperty("screen", order.customerName)
                    .addCustomDataProperty("hasActivePass", order.isActive.toString())
                    .addCustomDataProperty("inGroup", order.isGiftWrapped.toString())
                    .addCustomDataProperty("quantity", order.maxRetries.toString())

                    .logEvent(context)
            }
        }

        /**
         * Logs ADD_TO_WISHLIST events, one per entry in the attribute items, reusing one
         * BranchUniversalObject as the other builders do.
         */
        private fun trackAddToWishlist(context: Context, event: AddToWishlistEvent) {
            val eventAttributes = event.addToWishlistAttributes
            val items = eventAttributes.items
            val currency = CurrencyType.getValue(eventAttributes.currency)

            val branchUniversalObject = BranchUniversalObject()
            // Only CourseResponse items set metadata here; any other item still triggers an event
            // carrying whatever metadata was last set. The attribute sku is used as the product
            // brand.
            for (item in items) {
                if (item is CourseResponse) {
                    val product = item.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .setSku(product.id)
                                .setQuantity(1.0)
                                .setProductBrand(eventAttributes.sku)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                }

                // Revenue is the attributes' revision converted to Double. sku is sent both as the
                // product brand and under superGroup.
                BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST)
                    .addContentItems(branchUniversalObject)
                    .setCurrency(currency)
                    .setRevenue(eventAttributes.revision.toDouble())

                    .addCustomDataProperty("productID", eventAttributes.customerId)
                    .addCustomDataProperty("superGroupID", eventAttributes.title)

                    .addCustomDataProperty("superGroup", eventAttributes.sku)

                    .logEvent(context)
            }
        }

        /**
         * Logs VIEW_ITEM events, one per item, using the same shared-object pattern. This builder
         * is the only one that also accepts TestSeriesSectionsResponses and VelviRaResponse items.
         */
        private fun trackViewItem(context: Context, event: ViewContentEvent) {
            val eventAttributes = event.getViewContentAttributes()
            val items = eventAttributes.items
            val currency = CurrencyType.getValue(eventAttributes.currency)

            val branchUniversalObject = BranchUniversalObject()
            // Every recognised item type gets the attributes' superGroup as its brand, so all
            // events from one call share that brand.
            for (item in items) {
                if (item is TBPass) {
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(item.titles)
                                .setPrice(item.cost.toDouble(), currency)
                                .setSku(item._id)
                                .setQuantity(1.0)
                                .setProductBrand(eventAttributes.superGroup)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                } else if (item is CourseResponse) {
                    val product = item.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .setSku(product.id)
                                .setQuantity(1.0)
                                .setProductBrand(eventAttributes.superGroup)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                } else if (item is TestSeriesSectionsResponses) {
                    // A sections response wraps the series in testSeriesResponse.testSeries. Name
                    // and id come from its details, and price from its pricing.
                    val testSeries = item.testSeriesResponse.testSeries
                    val testSeriesDetails = testSeries.details
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(testSeriesDetails.name)
                                .setPrice(testSeries.pricing.cost.toDouble(), currency)
                                .setSku(testSeriesDetails.id)
                                .setQuantity(1.0)
                                .setProductBrand(eventAttributes.superGroup)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                } else if (item is VelviRaResponse) {
                    // A VelviRaResponse carries a full course response, so the product is read
                    // through courseResponse.data.product, as in the CourseResponse branch.
                    val product = item.courseResponse.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .setSku(product.id)
                                .setQuantity(1.0)
                                .setProductBrand(eventAttributes.superGroup)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                }

                // Revenue is the attributes' price converted to Double. superGroup appears both as
                // the content brand and as a custom property.
                BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)
                    .addContentItems(branchUniversalObject)
                    .setCurrency(currency)
                    .setRevenue(eventAttributes.price.toDouble())

                    .addCustomDataProperty("productID", eventAttributes.label)
                    .addCustomDataProperty("superGroupID", eventAttributes.code)

                    .addCustomDataProperty("target", eventAttributes.category)
                    .addCustomDataProperty("superGroup", eventAttributes.superGroup)

                    .logEvent(context)
            }
        }

        /**
         * Logs ADD_TO_CART events, one per entry of the attributes' tags list. A shared
         * BranchUniversalObject has its metadata overwritten by each TBPass, CourseResponse or
         * TestSeries item.
         */
        private fun trackAddToCart(context: Context, event: AddToCartEvent) {
            val eventAttributes = event.getAddToCartAttributes()
            val items = eventAttributes.tags
            // The currency code for item prices and for the event is read from the title field of
            // the cart attributes.
            val currency = CurrencyType.getValue(eventAttributes.title)

            val branchUniversalObject = BranchUniversalObject()
            // The condition field becomes the product brand for every recognised item type.
            for (item in items) {
                if (item is TBPass) {
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(item.title)
                                .setPrice(item.cost.toDouble(), currency)
                                .setSku(item._id)
                                .setQuantity(1.0)
                                .setProductBrand(eventAttributes.condition)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                } else if (item is CourseResponse) {
                    val product = item.data.product
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(product.titles)
                                .setPrice(product.cost.toDouble(), currency)
                                .setSku(product.id)
                                .setQuantity(1.0)
                                .setProductBrand(eventAttributes.condition)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                } else if (item is TestSeries) {
                    val testSeries = item.details
                    branchUniversalObject
                        .setContentMetadata(
                            ContentMetadata()
                                .setProductName(testSeries.name)
                                .setPrice(item.pricing.cost.toDouble(), currency)
                                .setSku(testSeries.id)
                                .setQuantity(1.0)
                                .setProductBrand(eventAttributes.condition)
                                .setProductCategory(ProductCategory.SOFTWARE)
                        )
                }

                BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART)
                    .addContentItems(branchUniversalObject)
                    .setCurrency(currency)
                    .setRevenue(eventAttributes.price)
                    .addCustomDataProperty(
                        "productID",
                        eventAttributes.sku
                    )
                    .addCustomDataProperty("superGroupID", eventAttributes.size)

                    .addCustomDataProperty("target", eventAttributes.material)
                    .addCustomDataProperty("superGroup", eventAttributes.condition)

                    .logEvent(context)
            }
        }
    }
}
