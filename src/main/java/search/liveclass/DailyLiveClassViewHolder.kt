/*
 * Renders one live-class lesson as a search result by setting composed content on the bound
 * layout's rootLayout and wiring its watch action. A click runs three steps in order. It posts an
 * EventWrapper on the default EventBus, with an event name chosen by the searchInit passed to
 * bind. It posts a SearchClickedEvent only when the lesson carries search metadata. Then it opens
 * the lesson through MasterclassScheduleHelper, so both events are posted before navigation
 * starts.
 */
package search.liveclass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.masterclass.lesson.LessonItem
import app.masterclass.schedule.MasterclassScheduleHelper
import app.search.EventWrapper
import app.ui.typography.ThemeContent
import com.dornerio.tbapp.masterclass.v2.models.MasterclassDashboardGroupWithLesson
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.search.SearchClickedEvent
import com.dornerio.tbapp.search.R
import de.greenrobot.event.EventBus
import databinding.DailyLiveClassesInSearchBinding

class DailyLiveClassViewHolder(
    private val binding: DailyLiveClassesInSearchBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes = R.layout.layout_daily_live_classes_in_search

        /**
         * Inflates with attachToParent false because RecyclerView adds the holder's view to the
         * parent itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): DailyLiveClassViewHolder {
            return DailyLiveClassViewHolder(DataBindingUtil.inflate(inflater, layoutRes, parent, false))
        }
    }

    /**
     * The click lambda reads layoutPosition when the click happens, not when binding runs, so the
     * tracked position follows later moves of this holder.
     */
    fun bindContent(masterclassLessonItem: MasterclassUILessonItem,
                    searchInit: String?
    ) {
        binding.rootLayout.setContent {
            ThemeContent{
                LessonItem(
                    masterclassLessonItem = masterclassLessonItem,
                    onWatchClick = {
                        trackSearchClick(lesson = masterclassLessonItem,
                        searchInit)
                        trackSearchEvent(masterclassLessonItem, layoutPosition)
                        openLesson(masterclassLessonItem) })
        }
            }

    }

    private fun openLesson(lesson: MasterclassUILessonItem){
        // The group has all four fields null and every argument after it is a fixed literal, so
        // only the context and the lesson vary between calls.
        val group = MasterclassDashboardGroupWithLesson(null, null, null, null)
        MasterclassScheduleHelper
            .openLesson(binding.root.context, lesson,
                group, 0,"",
                "Search Fragment 0",
                "All Search", "Search Fragment 0")
    }

    private fun trackSearchClick(lesson: MasterclassUILessonItem,
                                 searchInit: String?){
        // Exact, case-sensitive match: a null searchInit or "all search" falls to the second
        // branch and posts "search_dlc_click".
        if (searchInit == "All Search"){
            EventBus.getDefault().post(
                EventWrapper(
                    data = lesson,
                    event = "search",
                )
            )
        }else{
            EventBus.getDefault().post(
                EventWrapper(
                    data = lesson,
                    event = "search_dlc_click",
                )
            )
        }
    }

    private fun trackSearchEvent(item: MasterclassUILessonItem, position: Int) {

        // Nothing is posted unless both searchId and searchPage are non-null; a missing lessonId
        // or series name becomes an empty string instead.
        if (item.searchId != null && item.searchPage != null) {
            val searchEvent = SearchClickedEvent(
                item.searchId.toString(),
                item.lessonId ?: "",
                item.mcSeriesName ?: "",
                item.searchPage.toString(),
                position, "Daily Live Coaching"
            )
            EventBus.getDefault().post(searchEvent)
        }
    }

}
