/*
 * Renders one AllCoursesWithTags entry as a nested vertical list of its classes, fed to a
 * SuperCoursesAdapter. The adapter and layout manager are built on the first bind and reused when
 * the holder is rebound. Each bind copies the classes into the holder's own items list and hands
 * that list to the adapter. bind also subscribes to the view model's enroll and unenroll results,
 * and updateCourse writes each returned course into items at the reported index and refreshes that
 * row.
 */
package daltevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.SuperSelvoLiaViewModel
import app.paging.LiveDataUtils
import app.lorvelin.AbstractHostFilterBinding
import kotlin.Pair
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.models.testbookSelect.response.AllCoursesWithTags
import com.dornerio.tbapp.models.testbookSelect.response.PerticularSuperCoursesDetails
import com.dornerio.tbapp.tb_super.R

class SuperAllCoursesViewHolder(private val binding: AbstractHostFilterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var layoutManager: SmoothScrollLayoutManager? = null
    lateinit var coursesAdapter: SuperCoursesAdapter
    /**
     * The adapter's backing list; updateCourse replaces entries in place by index, so positions
     * here must match the adapter's rows.
     */
    private val items: MutableList<Any> = mutableListOf()



    fun bind(
        item: AllCoursesWithTags,
        clickListener: SuperSelvoLiaViewModel,
        lifecycleOwner: LifecycleOwner,
        goalId: String,
        goalTitle: String,
        childFragmentManager: FragmentManager

    ) {
        // Runs once per holder, so a recycled holder keeps the adapter built from the goal id,
        // title and listener of its first bind.
        if (!::coursesAdapter.isInitialized) {
            val rvAdapter = binding.coursesRv.adapter
            coursesAdapter = SuperCoursesAdapter(clickListener,goalId,goalTitle,childFragmentManager)
            layoutManager =
                SmoothScrollLayoutManager(binding.coursesRv.context, RecyclerView.VERTICAL, false)
            layoutManager!!.setOrientation(RecyclerView.VERTICAL)
            binding.coursesRv.layoutManager = layoutManager
            binding.coursesRv.adapter = rvAdapter
            binding.coursesRv.adapter = coursesAdapter
        }
        binding.host.visibility=View.GONE
        items.clear()
        // Null or empty classes hide the nested list and leave items empty.
        if (item.classes.isNullOrEmpty()) {
            binding.coursesRv.visibility = View.GONE
        } else {
            binding.coursesRv.visibility = View.VISIBLE
            item.classes?.let { items.addAll(it) }
        }
        binding.coursesRv.itemAnimator = null
        // Submitting null first clears the adapter's current list, so the same items instance is
        // then diffed against an empty list rather than skipped as unchanged.
        coursesAdapter.submitList(null)
        coursesAdapter.submitList(items)
        coursesAdapter.notifyDataSetChanged()
        // Each result is a Pair of the updated course and its index in items; both streams route
        // to updateCourse.
        LiveDataUtils.asLiveData(clickListener.enrollResult).observe(lifecycleOwner) {
            updateCourse(it, clickListener)
        }
        LiveDataUtils.asLiveData(clickListener.unEnrollResult).observe(lifecycleOwner) {
            updateCourse(it, clickListener)
        }
    }


    fun updateCourse(item: Pair<PerticularSuperCoursesDetails?, Int>, model: SuperSelvoLiaViewModel) {
        val course: PerticularSuperCoursesDetails? = item.first
        val position: Int = item.second
        if (course == null) return
        // The index must fall inside items; with 3 items, position 3 or -1 returns with nothing
        // changed.
        val safe: Boolean = (position in 0 until items.size)
        if (!safe) return
        items[position] = course
        binding.coursesRv.itemAnimator = null
        coursesAdapter?.submitList(items)
        coursesAdapter?.notifyItemChanged(position)
        // Loading is cleared only after a course was replaced; the early returns leave it as it
        // was.
        model.setLoading(false)
    }
    companion object {
        private val LAYOUT_RES = R.layout.item_super_all_courses_landing

        fun create(inflater: LayoutInflater, parent: ViewGroup): SuperAllCoursesViewHolder {
            val binding: AbstractHostFilterBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutRes(),
                parent,
                false
            )
            return SuperAllCoursesViewHolder(binding)
        }

        fun getLayoutRes(): Int {
            return LAYOUT_RES
        }
    }

}
