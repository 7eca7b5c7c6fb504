/*
 * Shows one RecyclerView list that mixes enrolled-course progress rows, course cards and section
 * titles, and picks a holder by each item's runtime type. getItemViewType returns the row's layout
 * resource id, and onCreateViewHolder switches on that same id, so both must list the same
 * layouts. ListAdapter diffs each submitted list with CoursesDiffCallback. getItem is made public
 * so CoursesItemDecoration can read items by position.
 */
package courses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholders2.CourseProgressViewHolder
import app.course.viewholders2.TitleViewHolder
import app.databinding3.SingleTextBinding
import app.search2.CourseViewHolder
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.course.enroll.EnrolledCourseData
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.resource_module.R
import app.util.OfferTimer

class CoursesAdapter(private val context: Context, private val fromScreen: String) : ListAdapter<Any, RecyclerView.ViewHolder>(CoursesDiffCallback(context)) {

    /**
     * Writes the live-class label fields onto classData in place and returns that same object. The
     * status key comes from formatLiveStatus, given the server time, the start time and the
     * duration. In the upcoming case the status text is cleared and only nextLiveClassTimeLeft is
     * set, so the view has to read that field instead.
     */
    private fun updateLiveClassStatus(data: EnrolledCourseData, classData: EnrolledClassData): EnrolledClassData {
        val liveStatus = OfferTimer.LiveTimeFormatter.formatLiveStatus(context.resources, data.curTime, classData.liveVideo.startTime, classData.liveVideo.duration)
        when (liveStatus) {
            "live_now" -> {
                classData.nextLiveClassStatus = context.getString(R.string.live_class_in_progress)
            }
            "live_class_expired" -> {
                classData.nextLiveClassStatus = "live_class_expired"
            }
            "live_in_x_time" -> {
                classData.nextLiveClassStatus = ""
                classData.nextLiveClassTimeLeft = OfferTimer.LiveTimeFormatter.getTimeDifference(classData.liveVideo.startTime, data.curTime)
            }
            else -> {
                // Any other status text is appended to the next-live-class label
                classData.nextLiveClassStatus = String.format("%s%s",
                    context.getString(R.string.next_live_class),
                    liveStatus)
            }
        }
        return classData
    }

    /**
     * ListAdapter's getItem is protected; overriding it as public lets item decorations look up
     * the item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val data = getItem(position)
        // The layout id doubles as the view type. Any other item maps to 0, which
        // onCreateViewHolder has no holder for.
        return when (data) {
            is EnrolledCourseData -> {
                com.dornerio.tbapp.R.layout.course_progress_item
            }
            is Course -> {
                com.dornerio.tbapp.R.layout.course_item
            }
            is TitleItem -> {
                com.dornerio.tbapp.R.layout.courses_title_item
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)

        when (holder) {
            is CourseViewHolder -> {
                data as Course
                holder.bindWithListener(null, data)
            }
            is CourseProgressViewHolder -> {
                data as EnrolledCourseData
                // The live status is worked out again on every bind, changing the item's
                // EnrolledData before it reaches the holder.
                holder.bind(context, null ,updateLiveClassStatus(data, data.EnrolledData))
            }
            is TitleViewHolder -> {
                data as TitleItem
                holder.bind(data)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type, including 0, yields null, and the trailing !! then throws
        // NullPointerException.
        return when (viewType) {
            com.dornerio.tbapp.R.layout.course_progress_item -> {
                CourseProgressViewHolder.create(inflater, parent)
            }
            com.dornerio.tbapp.R.layout.course_item -> {
                CourseViewHolder.create(context, inflater, parent, fromScreen)
            }
            com.dornerio.tbapp.R.layout.courses_title_item -> {
                // Because viewType is itself the layout id, it is passed straight to the binding
                // inflater.
                val binding = DataBindingUtil.inflate<SingleTextBinding>(inflater, viewType, parent, false)
                TitleViewHolder(binding, context)
            }
            else -> null
        }!!
    }

}
