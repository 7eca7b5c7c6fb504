/*
 * RecyclerView row showing one title and value pair of an attempted-section summary. create
 * inflates the row through data binding and wraps it, and bind then fills both texts and sets the
 * divider.
 */
package sectionsummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.asm.customClasses.AttemptedSectionData
import com.dornerio.tbapp.test.R
import app.test.databinding.TitleValueBinding

class AttemptedSectionSummaryViewHolder(
    private val binding: TitleValueBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AttemptedSectionData) {
        with(binding) {
            // item.title is a string resource id, resolved with the row's context.
            titleText.text = itemView.context.getString(item.title)
            valueText.text = item.titleValue
            // Only true hides the divider; false or null shows it again, which also resets a
            // recycled row.
            if (item.isLastElement == true) dividerView.visibility = View.GONE
            else dividerView.visibility = View.VISIBLE
        }
    }

    companion object {
        val layoutRes = R.layout.item_attempted_section_summary_layout

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): AttemptedSectionSummaryViewHolder {
            val binding =
                DataBindingUtil.inflate<TitleValueBinding>(inflater, layoutRes, viewGroup, false)
            return AttemptedSectionSummaryViewHolder(binding)
        }
    }
}
