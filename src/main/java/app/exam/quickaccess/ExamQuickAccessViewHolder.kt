package app.exam.quickaccess

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RecyclerOnlyBinding3
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.viewType.ExamQuickAccessItemViewType
import exam.quickaccess.ExamQuickAccessAdapter
import exam.quickaccess.ExamQuickAccessItemDecoration

class ExamQuickAccessViewHolder(
    private val context: Context,
    private val binding: RecyclerOnlyBinding3
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Adapter and decoration live as long as the holder and are reused.
     */
    private val listAdapter = ExamQuickAccessAdapter(context)
    private val decoration = ExamQuickAccessItemDecoration(context)

    fun bind(examQuickAccessItemViewType: ExamQuickAccessItemViewType){
        val listOf = examQuickAccessItemViewType.listOf
        // Horizontal scrolling, not reversed.
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.list.let{
            // Setup runs only on the first bind; every bind submits the current items.
            if ((it.adapter == null)) {
                it.layoutManager = manager
                it.adapter = listAdapter
                // The factory may already have added a decoration; add one only when none is
                // present.
                if (it.itemDecorationCount == 0) {
                    it.addItemDecoration(decoration)
                }
            }
            listAdapter.submitList(ArrayList<Any>(listOf))
        }
    }

    companion object Factory {


        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ExamQuickAccessViewHolder {

            val binding = DataBindingUtil.inflate<RecyclerOnlyBinding3>(
                inflater,
                R.layout.exam_quick_access,
                viewGroup,
                false
            )

            // This decoration is added before any bind; bind adds none while it is present.
            binding.list.addItemDecoration(ExamQuickAccessItemDecoration(binding.list.context))
            return ExamQuickAccessViewHolder(context, binding)
        }

    }
}
