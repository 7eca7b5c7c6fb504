/*
 * Lists the report-question options, marking selected ones and hiding the divider after the last.
 * Rows are keyed by englishValue. Taps change isClicked on the listed objects in place and then
 * call notify directly instead of submitting a new list. The listener hears each change: the
 * picked option in single mode, the toggled label otherwise.
 */
package reportoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.layouts.LogoLabelBaseBinding
import com.dornerio.tbapp.models.tests.asm.customClasses.ReportQuestionData
import listeners.ReportOptionListener

/**
 * The options of the report-question sheet. With [selectOnlyOne] a tap picks that option alone;
 * otherwise each tap toggles its option in the selection.
 */
class ReportOptionsAdapter(
    private val listener: ReportOptionListener,
    private val selectOnlyOne: Boolean
) : ListAdapter<Any, ReportOptionsAdapter.OptionViewHolder>(DIFF) {

    class OptionViewHolder(val binding: LogoLabelBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            com.dornerio.tbapp.ui.R.layout.item_report_question, parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        /**
         * Items are typed Any, but any item that is not a ReportQuestionData throws here.
         */
        val option = getItem(position) as ReportQuestionData
        holder.binding.labelText.text = option.englishValue
        holder.binding.logoImage.isSelected = option.isClicked
        holder.binding.dividerView.visibility = if (option.isLastOption) View.GONE else View.VISIBLE
        holder.binding.root.setOnClickListener {
            if (selectOnlyOne) {
                val picked = !option.isClicked
                // picked is read before the loop resets every item. Example: tapping the selected
                // option sets picked false and clears all options.
                currentList.forEach { (it as? ReportQuestionData)?.isClicked = it === option && picked }
                listener.selectSingleOption(option)
                // Two rows can change at once, so the whole list redraws.
                notifyDataSetChanged()
            } else {
                option.isClicked = !option.isClicked
                listener.toggleOption(option.englishValue)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Two non-report items compare as the same, since both sides are null.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                (oldItem as? ReportQuestionData)?.englishValue == (newItem as? ReportQuestionData)?.englishValue

            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
