/*
 * Feeds a RecyclerView from a mixed list in which ViewAllButton items become a view-all tile and
 * every other item becomes a popular-course row. getItemViewType picks the type from the item's
 * class, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item
 * back and binds it. The view-all tile either switches the dashboard in place or, outside the
 * dashboard, stores a deep link, requests the dashboard activity and finishes the current one.
 */
package app.coursestatus

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ClickEvent
import app.dashboard2.DashboardView
import app.databinding3.FrameRelativeBinding
import app.databinding3.ImageRelativeBinding
import app.valtara.LegacyModule
import app.prefs.AppPrefs
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.coursesCategory.Course

class PopularCoursesAdapter(private val items: List<Any>, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the holder most recently created. onCreateViewHolder assigns it on every call, because
     * getItemViewType only returns the two types handled there.
     */
    lateinit var viewHolder: RecyclerView.ViewHolder

    private val VIEW_TYPE_COURSE = 1
    private val VIEW_TYPE_VIEW_ALL = 2

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // The Class check below gives the same result as this default, so any item that is not a
        // ViewAllButton is treated as a course.
        var viewType = VIEW_TYPE_COURSE

        val item = items[position]

        if (item is ViewAllButton)
            viewType = VIEW_TYPE_VIEW_ALL
        else if (item is com.dornerio.tbapp.models.courses.allcourses.Class)
            viewType = VIEW_TYPE_COURSE

        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        if (holder is PopularCourseViewHolder) {
            // Course rows need the item to be a Course; any other non-ViewAllButton item fails
            // this cast.
            val tbClass = item as Course
            holder.bind(tbClass, position)
        } else if (holder is ViewAllViewHolder) {
            val viewAllButton = item as ViewAllButton

            holder.viewAllContainer.setOnClickListener {
                // Inside DashboardView the tap is tracked and the dashboard restores state 2 with
                // no extra data; elsewhere no click event is tracked.
                if (context is DashboardView) {

                    AnalyticsRouter.trackEvent(ClickEvent("Home", "",
                            "View All",
                            "Popular Courses"), context)

                    context.restoreState(2, null)
                } else {
                    // The deep link is saved before the navigation message is sent, and the
                    // context is finished only if it is an Activity.
                    AppPrefs.saveDeepLinkUrl("exampleapp://app.example/courses")
                    LegacyModule.sendToChannel(Triple(context, "", LegacyModule.NavigationTarget.START_DASHBOARD_ACTIVITY))
                    (context as? Activity)?.finish()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == VIEW_TYPE_COURSE) {

            // attachToRoot is false because RecyclerView adds the row view itself.
            val itemCoursesBinding = DataBindingUtil.inflate<FrameRelativeBinding>(
                    inflater, PopularCourseViewHolder.LAYOUT_ID,
                    parent, false
            )

            viewHolder = PopularCourseViewHolder(itemCoursesBinding)

        } else if (viewType == VIEW_TYPE_VIEW_ALL) {

            val binding = DataBindingUtil
                    .inflate<ImageRelativeBinding>(inflater, R.layout.include_view_all_layout, parent, false)

            // Dimensions are read in pixels and truncated to Int.
            val buttonHeight = context.resources.getDimension(com.dornerio.tbapp.resource_module.R.dimen.view_all_button_height).toInt()

            val buttonWidth = context.resources.getDimension(com.dornerio.tbapp.resource_module.R.dimen.view_all_button_width).toInt()

            // The constructor takes width first, so buttonWidth becomes the width and buttonHeight
            // becomes the height.
            val params = RelativeLayout.LayoutParams(buttonWidth, buttonHeight)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            val margin = context.resources.getDimension(com.dornerio.tbapp.resource_module.R.dimen.margin_large).toInt()
            params.topMargin = margin
            binding.root.layoutParams = params

            viewHolder = ViewAllViewHolder(binding)
        }

        return viewHolder
    }
}
