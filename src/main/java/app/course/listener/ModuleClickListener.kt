package app.course.listener

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle

/**
 * Receives clicks on the module rows of a course dashboard: a module, its "view more" row and the
 * schedule call to action. The streak cards also report through it (seen, and "view analysis");
 * only screens that show the streak act on those, the others keep the defaults.
 */
interface ModuleClickListener {
    fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle)

    fun onViewMoreItemViewTypeClicked()

    fun onScheduleCtaClicked()

    fun onPostStreakSeen(type: String) {}

    fun scrollToAnalytics() {}
}
