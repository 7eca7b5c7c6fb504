/*
 * Shows a horizontally scrolling list inside one RecyclerView row. create inflates the layout
 * through data binding, and init builds a single CourseDetailsAdapter for the holder.
 * bindTechnologies then attaches a horizontal LinearLayoutManager and that adapter to the inner
 * list before it submits the item's details.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.CourseDetailsAdapter
import app.databinding2.RecyclerOnlyBaseBinding
import com.dornerio.tbapp.models.course.TechnologiesTaught
import com.dornerio.tbapp.select.R

class CuttingEdgeTechViewHolder2(private val binding: RecyclerOnlyBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun getLayoutId() = LAYOUT_ID
        private val LAYOUT_ID = R.layout.skill_academy_cutting_edge_tech_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): CuttingEdgeTechViewHolder2 =
            CuttingEdgeTechViewHolder2(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(),
                    parent,
                    false
                )
            )
    }

    lateinit var adapter: CourseDetailsAdapter
    fun bindTechnologies(item: TechnologiesTaught) {
        with(binding) {
            recyclerView.layoutManager =
                LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
            // The cache size is set to the detail count so all inner item views stay cached
            // instead of being rebound while scrolling; five details keep up to five off-screen
            // views.
            recyclerView.setItemViewCacheSize(item.details.size)
            adapter.submitList(item.details as ArrayList<Any>)
        }
    }

    init {
        adapter = CourseDetailsAdapter(
            binding.root.context
        )
    }
}
