package attemptsummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TitleDetailsBinding
import com.dornerio.tbapp.models.tests.asm.customClasses.SectionSummaryData
import com.dornerio.tbapp.test.R
import app.test.CountDownViewModel

/**
 * One line of a section's summary on the submit screen: what is counted (answered, not answered,
 * marked for review, ...) and its value.
 */
class SectionSummaryViewHolder(private val binding: TitleDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** countDownViewModel is the submit screen's, as the adapter hands it to every summary row. */
    fun bind(item: SectionSummaryData, countDownViewModel: CountDownViewModel?) {
        binding.title.text = if (item.itemName != 0) itemView.context.getString(item.itemName) else ""
        binding.details.text = item.itemValue
    }

    companion object {
        val layoutId: Int = R.layout.item_section_summary_test_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): SectionSummaryViewHolder =
            SectionSummaryViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false))
    }
}
