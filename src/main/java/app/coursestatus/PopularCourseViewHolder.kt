/*
 * Binds one popular-course row. Each bind builds a fresh PopularCourseViewModel from the Course
 * and sets the FrameRelativeBinding views from it, choosing visibilities by comparing the class
 * type string, ignoring case, against "live class" and "self paced". The click listeners set at
 * the end capture that view model, so clicks act on the course bound last.
 */
package app.coursestatus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.FrameRelativeBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.coursesCategory.Course

class PopularCourseViewHolder(private val binding: FrameRelativeBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        /**
         * Layout the adapter inflates for this holder's binding.
         */
        val LAYOUT_ID = R.layout.item_dashboard_popular_course
        /**
         * Visibility value passed wherever a view in the row is hidden.
         */
        const val GONE_VISIBILITY = 8
    }

    fun bind(tbClass: Course, position: Int) {
        // Writes the adapter position into the Course itself; the view model's analytics later
        // reads course.position with !!, so this must run before any course click.
        tbClass.position = position
        val context = itemView.context
        val viewModel = PopularCourseViewModel(context, tbClass)

        // The start control, which gets the onStartClicked listener below, is shown only when the
        // course has a demo module.
        if (viewModel.course.isDemoModuleAvail) {
            binding.textTwo.visibility = View.VISIBLE
        } else
            binding.textTwo.visibility = GONE_VISIBILITY

        val classType = viewModel.course.classProperties.classType

        //enrollment
        if (classType.type.equals("live class", ignoreCase = true)) {
            // Live classes show enrollment status in textFour and make it visible; self-paced ones
            // get seat info with no visibility set here; any other type leaves textFour untouched.
            bindEnrollmentStatus(binding.textFour, viewModel)
            binding.textFour.visibility = View.VISIBLE
        } else if (classType.type.equals("self paced", ignoreCase = true)) {
            bindSeats(binding.textFour, viewModel)
        }

        if (viewModel.classType.type.equals("live class", ignoreCase = true)) {
            binding.iconTwo.visibility = View.VISIBLE
        } else
            binding.iconTwo.visibility = GONE_VISIBILITY

        // The logo is dimmed to half opacity when the class type is flagged isPrevIxbeVex.
        binding.iconOne.alpha =
                if (viewModel.isPrevIxbeVex) 0.5f
                else 1f

        ImageUtils.loadImageWithOptions(binding.iconOne.context, binding.iconOne, viewModel.course.courseLogo)

        // The live tag needs both a live-class type and the showIxbeVexTag flag.
        val isLive = viewModel.classProperties.classType.type.equals("live class", ignoreCase = true)
                && viewModel.classProperties.showIxbeVexTag

        if (isLive)
            binding.textThree.visibility = View.VISIBLE
        else
            binding.textThree.visibility = GONE_VISIBILITY

        // Old and current cost arrive as strings made with toString in the view model.
        binding.titleText.setPriceText(viewModel.oldCostText, viewModel.costText)

        if (viewModel.classType.type.equals("live class", ignoreCase = true)) {
            binding.iconTwo.visibility = View.VISIBLE
        } else
            binding.iconTwo.visibility = GONE_VISIBILITY

        if (classType.type.equals("Live Class", ignoreCase = true)) {
            //enrollment
            bindEnrollmentStatus(binding.textFour, viewModel)
            binding.textFour.visibility = View.VISIBLE
        } else if (classType.type.equals("self paced", ignoreCase = true)) {
            bindSeats(binding.textFour, viewModel)
        }

        binding.textOne.text = viewModel.title

        binding.textTwo.setOnClickListener { view -> viewModel.onStartClicked(view, viewModel) }
        binding.container.setOnClickListener { view -> viewModel.onCourseClicked(view, viewModel) }
    }
}
