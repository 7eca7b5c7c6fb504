/*
 * Renders one row of the submit-test summary list: a label from a string resource, an icon, and a
 * title whose text and colour depend on the item's colour flag. create inflates the row layout
 * without attaching it to the parent, and bind then fills it for each item.
 */
package submittest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.CountDownViewModel
import app.test.databinding.TextImageTextBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.tests.asm.customClasses.SubmitTestData
import com.dornerio.tbapp.test.R

class SubmitTestViewHolder(private val binding: TextImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * countDownViewModel may be null, and flagged rows then get a null title, which the TextView
     * shows as empty.
     */
    fun bind(item: SubmitTestData, countDownViewModel: CountDownViewModel?) {
        binding.subtitleText.text = itemView.context.getString(item.itemName)
        binding.icon.setImageResource(item.resourceId)
        // Items flagged "1" show the live value from the view model in the accent colour
        if (item.itemColor == "1") {
            // This reads the current value only, so the row shows a later countdown change only if
            // bind runs again.
            binding.titleText.text = countDownViewModel?.countdownText?.value
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.dodger_blue
                )
            )
        } else {
            // Both branches set colour and text, so a recycled view never keeps the other branch's
            // styling.
            binding.titleText.setTextColor(
                ThemeUtils.resolveAttributeValue(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.title_text
                )
            )
            binding.titleText.text = item.itemValue
        }
    }


    companion object {
        val layoutRes: Int = R.layout.item_submit_test_layout

        /**
         * attachToParent is false because RecyclerView adds the holder's view to the list itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SubmitTestViewHolder {
            val binding = DataBindingUtil.inflate<TextImageTextBinding>(
                inflater, layoutRes, viewGroup, false
            )
            return SubmitTestViewHolder(binding)
        }
    }
}
