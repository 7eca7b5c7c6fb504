/*
 * Holds a horizontal RecyclerView of section cards as one row of an outer list. On the first call,
 * bind creates a SectionAdapter and a SmoothScrollLayoutManager. On every call it submits the
 * item's sections and smoothly scrolls to item.scrollToPosition.
 */
package app.solutions.sections

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.RecyclerBindingBase
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.leaderboard.SectionListData

class SectionHorizontalViewHolder(
    private val context: Context,
    private val binding: RecyclerBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val PADDING = 8
        val layoutId = R.layout.section_horizontal_rv_item

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): SectionHorizontalViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerBindingBase>(
                inflater, layoutId, parent, false)

            return SectionHorizontalViewHolder(context, binding)
        }
    }

    /**
     * Null until the first bind. The adapter, and with it the click listener passed on that first
     * call, is kept for the holder's lifetime.
     */
    private var adapter : SectionAdapter? = null
    fun bind(item: SectionListData, sectionClickListener: SectionClickListener) {
        if(adapter==null){
            adapter = SectionAdapter(context, sectionClickListener)
            binding.rv.layoutManager = SmoothScrollLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rv.adapter = adapter
            // item.sections must be an ArrayList, or the cast throws.
            adapter?.submitList(item.sections as ArrayList<*>)
        }
        else{
            adapter?.submitList(item.sections as ArrayList<*>)
            // This rebinds every card even when the differ finds no change, for example when the
            // same list instance is resubmitted and ListAdapter ignores it.
            adapter?.notifyDataSetChanged()
        }
        (binding.rv.layoutManager as SmoothScrollLayoutManager).smoothScrollToPosition(binding.rv, null, item.scrollToPosition)
    }
}
