/*
 * Shows one question-type filter chip in a RecyclerView and passes taps to the shared solution
 * view model. The companion's create inflates the item layout through data binding and wraps it in
 * a holder. bind then writes the label, adding the count in parentheses when one exists. It picks
 * the background and text color from the item's selected flag and, for unselected chips, from the
 * stored theme. It also sets a click listener that calls selectQuestionTypeFilter with the bound
 * item.
 */
package app.solutions.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.test.databinding.SimpleTextBinding
import app.welnonex.TestSolutionSharedViewModel
import com.dornerio.tbapp.models.tests.solutions.QuestionTypeFiltersItem
import com.dornerio.tbapp.test.R

class QuestionTypeFilterViewHolder(
    private val context: Context,
    private val binding: SimpleTextBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_ID = R.layout.question_type_filter_item

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): QuestionTypeFilterViewHolder {
            // attachToParent is false because RecyclerView adds the holder's view to the parent
            // itself; attaching it here as well would give the view a parent twice.
            val binding: SimpleTextBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false)
            return QuestionTypeFilterViewHolder(context, binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        /**
         * This sits in the companion and gets the view model and item as arguments, so it acts on
         * whichever item was captured when the listener was set, not on any holder state.
         */
        private fun onFilterClicked(
            viewModel: TestSolutionSharedViewModel,
            questionTypeFiltersItem: QuestionTypeFiltersItem,
            view: View
        ) {
            viewModel.selectQuestionTypeFilter(questionTypeFiltersItem)
        }
    }

    fun bind(
        questionTypeFiltersItem: QuestionTypeFiltersItem,
        viewModel: TestSolutionSharedViewModel
    ) {
        // A label resource that resolves to "Easy" with a count of 12 shows as "Easy (12)";
        // without a count only the resolved string is shown.
        if (questionTypeFiltersItem.doesCountExist) {
            binding.labelText.text =
                itemView.context.getString(questionTypeFiltersItem.textToShowInt) + " (" + questionTypeFiltersItem.count + ")"
        } else {
            binding.labelText.text =
                itemView.context.getString(questionTypeFiltersItem.textToShowInt)
        }
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // previous item's selected styling.
        if (questionTypeFiltersItem.isSelected) {
            binding.root.background =
                ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_dodger_blue_14dp)
            binding.labelText.setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.white
                )
            )
        } else {
            // a theme value of 1 selects the dark-mode background
            if (AppPrefs.getTheme() == 1) {
                binding.root.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_light_grey_rounded_14dp_dark_mode
                    )
            } else {
                binding.root.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_light_grey_rounded_14dp_light_mode
                    )
            }
            binding.labelText.setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.blue_grey
                )
            )
        }
        // The listener is replaced on every bind and captures the current item, so a tap on a
        // recycled view reports the filter that was bound last.
        binding.root.setOnClickListener{ view  -> onFilterClicked(viewModel, questionTypeFiltersItem, view) }
    }
}
