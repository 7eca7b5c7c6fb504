/*
 * Inflates the attempt-date card and fills its title with a localized sentence naming the attempt
 * number and when it was made.
 */
package analysis.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.IconTitleBaseBinding
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.analysis2.AttemptDateItem

class AttemptDateViewHolder(
    private val binding: IconTitleBaseBinding
): RecyclerView.ViewHolder(binding.root) {
    companion object {

        val layoutId = R.layout.item_attempt_date_card

        fun create(inflater: LayoutInflater, parent: ViewGroup): AttemptDateViewHolder {
            val binding: IconTitleBaseBinding = DataBindingUtil
                .inflate(inflater, layoutId, parent, false)
            return AttemptDateViewHolder(binding)
        }

    }

     fun bind(item: AttemptDateItem) {

        // The resource text holds literal {x} and {y} placeholders that are swapped by plain
        // string replacement rather than format arguments. For example, attemptNo 2 puts "2"
        // wherever "{x}" appears, and "{y}" gets attemptedOnString unchanged.
        binding.titleTextView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.attempt_x_was_made_on_y)
            .replace("{x}", item.attemptNo.toString())
            .replace("{y}", item.attemptedOnString)

    }
}
