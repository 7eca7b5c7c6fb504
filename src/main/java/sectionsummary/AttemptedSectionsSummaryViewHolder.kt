/*
 * RecyclerView row for one attempted section: a title plus a horizontal list driven by an
 * ASMQuestionAdapter. create inflates the row through data binding. bind sets the title on every
 * call, but it builds the inner list only on a holder's first bind.
 */
package sectionsummary

import asm.adapter.ASMQuestionAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.asm.customClasses.AttemptedSectionsSummaryData
import com.dornerio.tbapp.test.R
import app.test.databinding.SectionBaseBinding

class AttemptedSectionsSummaryViewHolder(
    private val binding: SectionBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var adapter: ASMQuestionAdapter

    fun bind(item: AttemptedSectionsSummaryData) {
        with(binding) {
            titleText.text = item.sectionName
            // Setup runs once per holder, so a recycled holder keeps its first item's list and
            // later binds change only the title.
            if (!this@AttemptedSectionsSummaryViewHolder::adapter.isInitialized) {
                with(recyclerView) {
                    layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    this@AttemptedSectionsSummaryViewHolder.adapter = ASMQuestionAdapter(null, null)
                    this.adapter = this@AttemptedSectionsSummaryViewHolder.adapter
                    // A list that is not a MutableList throws ClassCastException here.
                    this@AttemptedSectionsSummaryViewHolder.adapter.submitList(item.list as MutableList<*>)
                }
            }
        }
    }

    companion object {
        val layoutRes = R.layout.item_attempted_section_summary_rv

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): AttemptedSectionsSummaryViewHolder {
            val binding =
                DataBindingUtil.inflate<SectionBaseBinding>(inflater, layoutRes, viewGroup, false)
            return AttemptedSectionsSummaryViewHolder(binding)
        }
    }
}
