/*
 * Shows a pointer group as a two-column grid of child items. Each holder owns one
 * CourseDetailPointerToggleAdapter, and bind points the nested RecyclerView at it and submits the
 * group's items. pointerData.data is cast to ArrayList on each bind, so it must be an ArrayList at
 * runtime or the cast throws.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.CourseDetailPointerToggleAdapter
import app.databinding2.CoursePointerBaseBinding2
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerData
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem
import com.dornerio.tbapp.select.R

class CourseDetailPointerParentHolder(private val binding: CoursePointerBaseBinding2)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.item_course_detail_pointer_parent

        @get:LayoutRes
        val layoutId: Int
            get() = LAYOUT_ID

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CourseDetailPointerParentHolder {
            return CourseDetailPointerParentHolder(
                DataBindingUtil.inflate(
                    inflater,
                    layoutId, viewGroup, false
                )
            )
        }

    }

    /**
     * Created once per holder with false and reused across binds, so a recycled holder keeps the
     * same adapter.
     */
    private val adapter = CourseDetailPointerToggleAdapter(false)

    fun bind(pointerData: CourseDetailPointerData) {

        val data = pointerData.data as ArrayList<CourseDetailPointerItem>

        binding.recyclerView.apply {
            // A new GridLayoutManager with a span count of 2 is set on every bind, so the grid
            // always has two columns.
            layoutManager = GridLayoutManager(binding.root.context, 2)
            adapter = this@CourseDetailPointerParentHolder.adapter
        }.also { adapter.submitList(data as ArrayList<Any>) }
    }
}
