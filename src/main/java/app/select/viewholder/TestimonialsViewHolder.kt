/*
 * Hosts a horizontal, center-snapping carousel of testimonials inside one row of an outer list.
 * The inner adapter and spacing decoration are created once per holder. The inner RecyclerView is
 * configured on the first bind, and every bind after that just hands the new list to the same
 * adapter.
 */
package app.select.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.StudentTestimonialAdapter
import app.course.adapters.SpacingItemDecoration
import app.databinding2.SelectionsRecyclerBinding
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.select.R

class TestimonialsViewHolder(private val context: Context,
                             private val binding: SelectionsRecyclerBinding
): RecyclerView.ViewHolder(binding.root){
    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.tbselect_selections_list

        @LayoutRes
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun create(
            context: Context,
            inflater: LayoutInflater, parent: ViewGroup
        ): TestimonialsViewHolder {
            return TestimonialsViewHolder(
                context,
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(), parent,
                    false
                )
            )
        }
    }
    private var adapter = StudentTestimonialAdapter(context)
    private var decoration = SpacingItemDecoration()
    fun bind(testimonials: ArrayList<Any>){
        // A null adapter marks a holder that is not yet set up. Without this check, each rebind
        // would add another spacing decoration and attach a fresh snap helper.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.addItemDecoration(decoration)
            val snapHelper = CenterSnapHelper()
            snapHelper.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.adapter = adapter
        }
        // Runs on every bind, including the first, so a recycled row shows the current list.
        adapter.submitList(testimonials)
    }
}
