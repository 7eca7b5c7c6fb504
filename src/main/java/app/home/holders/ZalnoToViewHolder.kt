/*
 * Shows a titled horizontal carousel of student entries inside one list row. The factory inflates
 * the layout. Each bind attaches a new horizontal LinearLayoutManager and a new
 * HappyStudentAdapter, then submits the studentList from the ZalnoTo model.
 */
package app.home.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding3.RecyclerTitleBinding2

import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.models.pageScreen.ZalnoTo

import zalnoto.HappyStudentAdapter
import zalnoto.SpacingDecoration

class ZalnoToViewHolder(private val binding: RecyclerTitleBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on the first bind and never cleared, so it lasts as long as the holder.
     */
    private var initialized = false

    fun bind(context: Context, list: ZalnoTo) {
        val layoutManager =
            LinearLayoutManager(binding.recyclerView.context, RecyclerView.HORIZONTAL, false)
        val adapter = HappyStudentAdapter(context)
        // Decoration and snapping are attached only once per holder
        if (!initialized) {
            initialized = true
            binding.recyclerView.addItemDecoration(SpacingDecoration(context))
            CenterSnapHelper().attachToRecyclerView(binding.recyclerView)
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.submitList(list.studentList)
    }

    companion object ZalnoToFactory {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ZalnoToViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerTitleBinding2>(
                inflater, R.layout.our_happy_faces_list_layout, parent, false
            )
            return ZalnoToViewHolder(binding)
        }
    }
}
