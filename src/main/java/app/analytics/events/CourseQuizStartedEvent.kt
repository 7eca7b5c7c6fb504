/*
 * Builds a Firebase-only course_quiz_started event from a ProductInfo. The constructor fills a
 * Bundle once from nine of its fields, and the getters return the fixed name and that Bundle.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ProductInfo
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CourseQuizStartedEvent(courseQuizStartedAttributes: ProductInfo) : AnalyticsEvent() {
    private var attributes = ProductInfo()
    private var bundle = Bundle()
    private val eventName = "course_quiz_started"

    init {
        attributes = courseQuizStartedAttributes
        // A fresh Bundle replaces the one from the field initializer. Each key takes the
        // ProductInfo field on its line, so renaming a key changes what reports see while the
        // source field stays the same.
        bundle = Bundle().apply {
            putString("entityID", attributes.productName)
            putString("productID", attributes.brand)
            putString("type", attributes.categories)
            putString("screen", attributes.screen)
            putString("clickText", attributes.currency)
            putString("productName", attributes.brandName)
            putString("target", attributes.dueAmount)
            putString("entityName", attributes.totalAmount)
            putString("tabName", attributes.productImageURL)
        }
    }

    override fun getEventName() = eventName

    /**
     * Null or any provider other than FIREBASE returns false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = when (provider) {
        AnalyticsProvider.FIREBASE -> true
        else -> false
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }
}
