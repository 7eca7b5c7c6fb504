package app.analytics.events3

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import analytics.masterclass.MasterclassExploreActivityEventAttributes

class MasterclassExploreActivityEvent(
    masterclassExploreActivityEventAttributes: MasterclassExploreActivityEventAttributes,
) :
    AnalyticsEvent() {

    /**
     * Nullable fields are left out of the map when null, so receivers see a missing key rather
     * than a null value. groupTagID, groupTagName, screen and category are always put.
     */
    override fun getAttributes(): HashMap<*, *> {
            map = HashMap()
            eventAttributes.entityID?.let { putAttribute("entityID", it) } // Add Entity ID
            eventAttributes.entityName?.let { putAttribute("entityName", it) } // Add Entity Name
            eventAttributes.productID?.let { putAttribute("productID", it) } // Add Product ID
            eventAttributes.productName?.let { putAttribute("productName", it) } // Add Product Name
            putAttribute("groupTagID", eventAttributes.groupTagID) // Add Group Tag ID
            putAttribute("groupTagName", eventAttributes.groupTagName) // Add Group Tag Name
            putAttribute("screen", eventAttributes.screen) // Add Screen
            putAttribute("category",eventAttributes.category)
            eventAttributes.goalId?.let { putAttribute("goalID", it) } // Add Goal ID
            eventAttributes.goalName?.let { putAttribute("goalName", it) } // Add Goal Name
            eventAttributes.isSuper?.let { putAttribute("isSuper", it) } // Add is Super
            return map
        }
    /**
     * This uses a safe cast, so a failed cast gives null instead of throwing.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any>? = attributes as? HashMap<String, Any>
    override fun getEntityBundle(): Bundle = bundle
    override fun getEventName(): String = "masterclass_explore_activity"

    override fun isSupportedBy(provider: AnalyticsProvider) =
        (provider === AnalyticsProvider.WEB_ENGAGE) || (provider === AnalyticsProvider.FIREBASE)

    private val eventAttributes: MasterclassExploreActivityEventAttributes =
        masterclassExploreActivityEventAttributes
    /**
     * The Bundle follows the same null-skipping rule as the map. It is filled once from the
     * constructor argument.
     */
    private var bundle = Bundle().apply {
        masterclassExploreActivityEventAttributes.entityID?.let { putString("entityID", it) } // Add Entity ID
        masterclassExploreActivityEventAttributes.entityName?.let { putString("entityName", it) } // Add Entity Name
        masterclassExploreActivityEventAttributes.productID?.let { putString("productID", it) } // Add Product ID
        masterclassExploreActivityEventAttributes.productName?.let {
            putString(
                "productName",
                it
            )
        } // Add Product Name
        putString("groupTagID", masterclassExploreActivityEventAttributes.groupTagID) // Add Group Tag ID
        putString(
            "groupTagName",
            masterclassExploreActivityEventAttributes.groupTagName
        ) // Add Group Tag Name
        putString("screen", masterclassExploreActivityEventAttributes.screen) // Add Screen
        putString("category",masterclassExploreActivityEventAttributes.category)
        masterclassExploreActivityEventAttributes.goalId?.let { putString("goalID", it) } // Add Goal ID
        masterclassExploreActivityEventAttributes.goalName?.let {
            putString(
                "goalName",
                it
            )
        } // Add Goal Name
        // isSuper is stored as a real boolean, not a string, so Firebase receives a boolean
        // parameter.
        masterclassExploreActivityEventAttributes.isSuper?.let { putBoolean("isSuper", it) } // Add is Super
    }

    companion object
}
