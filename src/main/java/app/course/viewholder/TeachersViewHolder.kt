/*
 * Hosts a horizontal nested list of instructors inside one RecyclerView row and reports when the
 * user scrolls it. Each holder owns one InstructorAdapter. setInstructors attaches a new
 * horizontal LinearLayoutManager and that adapter, submits the list, and registers the scroll
 * callbacks only on its first call. The active scroll callback posts a BookNowEvent on the default
 * EventBus.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.skill.placement.BookNowEvent
import app.course.adapters.InstructorAdapter
import app.databinding2.ListBaseBinding2
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.select.R
import de.greenrobot.event.EventBus

class TeachersViewHolder(
    private val context: Context,
    private val binding: ListBaseBinding2
) : RecyclerView.ViewHolder(binding.root) {
    private val teachersAdapter = InstructorAdapter(context = context)

    /**
     * Set once the scroll callbacks are registered and never reset, so it holds for the whole
     * lifetime of this holder.
     */
    private var scrollCallbacksAdded = false

    companion object {
        val layoutRes = R.layout.tbselect_teachers_rv

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): TeachersViewHolder {
            val binding = DataBindingUtil.inflate<ListBaseBinding2>(
                inflater,
                layoutRes,
                parent,
                false,
            )

            return TeachersViewHolder(context, binding)
        }
    }

    private fun trackKnowYourTutorScrolled() {
        EventBus.getDefault().post(BookNowEvent(action = "KnowYourTutorScrolled"))
    }

    /**
     * Layout manager and adapter are reassigned on every bind, while scroll callbacks are added
     * only once per holder, so a recycled holder keeps a single callback.
     */
    fun setInstructors(instructor: ArrayList<Any>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = teachersAdapter
        teachersAdapter.submitList(instructor)
        if (!scrollCallbacksAdded) {
            scrollCallbacksAdded = true
            // Only the first of the three callbacks does anything: it posts the tutor-scrolled
            // event, and the other two are empty.
            with(UiUtils) { binding.recyclerView.addHorizontalScrollCallbacks({ trackKnowYourTutorScrolled() }, {}, {}) }
        }
    }
}
