/*
 * Hosts a horizontal, center-snapping list of educators as a single row of an outer list. An
 * EducatorAdapter and an EducatorsItemDecoration are made when the holder is built. The first bind
 * installs the layout manager, decoration, snap helper and adapter on listRv, and each bind then
 * passes the new list to the adapter.
 */
package app.select.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.EducatorAdapter
import app.course.adapters.EducatorsItemDecoration
import app.databinding2.RecyclerListBinding
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.select.R

class TopEducatorsListViewHolder(private val context: Context,
                                 private val binding: RecyclerListBinding
): RecyclerView.ViewHolder(binding.root){
    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.tbselect_top_educators_list
        @LayoutRes
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): TopEducatorsListViewHolder {
            return TopEducatorsListViewHolder(context,DataBindingUtil.inflate(inflater,
                getLayoutId(), parent,
                false))
        }
    }

    private var adapter = EducatorAdapter(context)
    private var decoration = EducatorsItemDecoration()

    fun bind(educatorsInfo: ArrayList<Any>) {
        // The adapter doubles as a setup flag: it is null only before the first bind, so the
        // decoration and snap helper are added to listRv exactly once per holder.
        if (binding.listRv.adapter == null) {
            binding.listRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.listRv.addItemDecoration(decoration)
            val snapHelper = CenterSnapHelper()
            snapHelper.attachToRecyclerView(binding.listRv)
            binding.listRv.adapter = adapter

        }
        adapter.submitList(educatorsInfo)
    }

}
