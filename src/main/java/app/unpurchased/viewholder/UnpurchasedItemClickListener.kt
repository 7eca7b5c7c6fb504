/*
 * Callbacks that the list's view holders use to report row taps and bound bundles to their host.
 */
package app.unpurchased.viewholder

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle

interface UnpurchasedItemClickListener {
    /**
     * Called from the debounced row taps, with the tapped item's module bundle.
     */
    fun onItemClicked(itemBundle: UnpurchasedCourseModuleListBundle)
    fun onBundleBound(bundle: UnpurchasedCourseModuleListBundle)
    fun onActionClicked()
}
