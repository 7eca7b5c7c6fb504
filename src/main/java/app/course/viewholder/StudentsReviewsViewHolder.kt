/*
 * Shows a list of reviews as a horizontal carousel inside one row of an outer list. The
 * RecyclerView is set up only on the first bind, which is detected by its adapter still being
 * null. Later binds only submit a new list to the same TestimonialListAdapter. The sendScrollEvent
 * flag is rewritten on each bind and decides whether the first scroll callback posts a
 * StudentsReviewsScrolled event on the default EventBus.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.TestimonialItemOffsetDecoration
import app.course.adapters.TestimonialListAdapter
import app.databinding2.RecyclerBaseBinding3
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.select.R
import de.greenrobot.event.EventBus
import app.analytics.SkillExploreActivityAttributes
import java.util.ArrayList

class StudentsReviewsViewHolder(
    private val context: Context,
    private val binding: RecyclerBaseBinding3,
    private val fromScreen: String
) : RecyclerView.ViewHolder(binding.root) {
    private var reviewsAdapter = TestimonialListAdapter(context, fromScreen)
    private var itemDecoration = TestimonialItemOffsetDecoration()
    private var sendScrollEvent = false

    fun bindReviews(reviews: ArrayList<Any>, sendEventOnRefresh: Boolean = false) {
        sendScrollEvent = sendEventOnRefresh
        // This guard stops the decoration, snap helper and callbacks from being added again on a
        // rebind. Adding the same item decoration twice would apply its offsets twice.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.addItemDecoration(itemDecoration)
            CenterSnapHelper().attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.adapter = reviewsAdapter
            // Callbacks are registered once; the scroll event is sent only when the latest bind
            // passed sendEventOnRefresh as true.
            with(UiUtils) {
                binding.recyclerView.addHorizontalScrollCallbacks(
                    { if (sendScrollEvent) { trackReviewsScrolled() } },
                    { },
                    { }
                )
            }
        }
        reviewsAdapter.submitList(reviews)
    }

    companion object {
        private val LAYOUT = R.layout.tbselect_student_reviews

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            fromScreen: String
        ): StudentsReviewsViewHolder {
            // Inflates the layout literal directly rather than calling getLayoutRes(). Both name
            // the same resource today, so changing LAYOUT alone would not change what create
            // inflates.
            val binding = DataBindingUtil.inflate<RecyclerBaseBinding3>(
                inflater,
                R.layout.tbselect_student_reviews,
                parent,
                false
            )
            return StudentsReviewsViewHolder(context, binding, fromScreen)
        }

        fun getLayoutRes(): Int = LAYOUT
    }

    private fun trackReviewsScrolled() {
        // The event goes to the default bus, so only subscribers registered there for
        // SkillExploreActivityAttributes receive it.
        EventBus.getDefault().post(SkillExploreActivityAttributes("", "StudentsReviewsScrolled"))
    }
}
