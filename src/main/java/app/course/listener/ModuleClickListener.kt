package app.course.listener

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle

/**
 * Receives clicks on the module rows of a course dashboard: a module, its "view more" row and the
 * schedule call to action.
 */
interface ModuleClickListener {
    fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle)

    fun onViewMoreItemViewTypeClicked()

    fun onScheduleCtaClicked()
}
