/*
 * Describes the view_item_list event that Firebase receives for a list of passes and courses. The
 * constructor turns each entry of the attributes' item list into an item bundle through
 * buildItemBundle. It stores them, in list order, as the "items" array of the event bundle that
 * getEntityBundle returns. No attribute map is built here, and only Firebase is accepted.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ItemViewEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.passes.TBPass

/**
 * This class defines the "view_item_list" event.
 */
class ViewItemListEvent(
    viewItemListEventAttributes: ItemViewEvent
) : AnalyticsEvent() {

    override fun getEventName(): String {
        return "view_item_list"
    }
    private var attributes = ItemViewEvent()
    private var bundle = Bundle()

    init {
        attributes = viewItemListEventAttributes

        val items = attributes.items
        val listName = attributes.listName

        // One bundle is made per item, keeping list order. Items of any type other than TBPass or
        // VelviRaResponse still add an empty bundle to the array.
        val parcelableItems = items.mapIndexed { index, item ->
            buildItemBundle(item, listName)
        }.toTypedArray()

        bundle.putParcelableArray("items", parcelableItems)
    }

    /**
     * Passes get the fixed category "GlobalPass" and course responses get "SelectCourse", with the
     * list name as the second category, so the two item types can be told apart. For a course, the
     * product is reached through courseResponse.data.product.
     */
    private fun buildItemBundle(item: Any, listName: String): Bundle {
        val bundle = Bundle()
        when (item) {
            is TBPass -> {
                bundle.putString("item_id", item._id)
                bundle.putString("item_name", item.title)
                bundle.putString("item_category", "GlobalPass")
                bundle.putString("item_category2", listName)
            }
            is VelviRaResponse -> {
                val product: Product = item.courseResponse.data.product
                bundle.putString("item_id", product.id)
                bundle.putString("item_name", product.titles)
                bundle.putString("item_category", "SelectCourse")
                bundle.putString("item_category2", listName)
            }
        }
        return bundle
    }

    /****  Always use bundles to pass data *****/
    override fun getEntityBundle(): Bundle? {
        return bundle
    }


    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider) {
            AnalyticsProvider.FIREBASE -> true

            else -> false
        }
    }


}
