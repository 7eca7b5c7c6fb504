/*
 * Shows a vertical list of course detail pointers nested inside a parent list. bind wires the
 * inner RecyclerView to an adapter owned by the holder and submits the item's pointer data to it.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.CourseDetailPointerAdapter
import app.databinding2.BaseRecyclerBinding
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem
import com.dornerio.tbapp.models.calveDex.CalveDexDetailPointerData
import com.dornerio.tbapp.select.R

class PointerParentViewHolder (private val binding: BaseRecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and reused, so each bind only swaps the submitted list.
     */
    private val adapter : CourseDetailPointerAdapter = CourseDetailPointerAdapter()
    fun bind(pointerData: CalveDexDetailPointerData) {
        val pointerList= pointerData.data as ArrayList<CourseDetailPointerItem>
        // A fresh vertical LinearLayoutManager is attached on every bind and replaces any earlier
        // one on a recycled holder.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The same list object is passed on, only viewed as ArrayList<Any>.
        adapter.submitList(pointerList as ArrayList<Any>)
    }

    companion object CREATOR {
        @LayoutRes
        private val LAYOUT_ID = R.layout.skill_academy_course_pointer_parent

        @LayoutRes
        fun getLayoutId() = LAYOUT_ID

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PointerParentViewHolder {
            return PointerParentViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(),
                    viewGroup,
                    false
                )
            )
        }
    }
}
