/*
 * Shows one target category row with a name and a subtitle. A tap on the row or on its action view
 * is reported by writing the item into the view model's clickedCategoryItem. bind stores the view
 * model first, then sets the text, then the handlers, so a tap reaches the view model passed to
 * the latest bind.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.binding.ExamMoreCategoryItemBinding
import app.onboarding.ui.CylaTixViewModel
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import com.dornerio.tbapp.onboarding.R

class ExamMoreCategoryViewHolder(
    private val context: Context,
    private val binding: ExamMoreCategoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind. selectItem reads it, so a tap before the first bind would throw.
     */
    lateinit var viewModel: CylaTixViewModel

    companion object Factory {

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ExamMoreCategoryViewHolder {

            val binding: ExamMoreCategoryItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.exam_more_category_rv_item,
                viewGroup,
                false
            )

            return ExamMoreCategoryViewHolder(context, binding)
        }
    }

    private fun bindClickListeners(targetCategoryItem: TargetCategoryItem) {
        binding.rootLayout.setOnClickListener {
            onRootClick(targetCategoryItem)
        }
        binding.actionView.setOnClickListener {
            onActionClick(targetCategoryItem)
        }
    }

    /**
     * The row and the action view lead to the same selection.
     */
    private fun onRootClick(targetCategoryItem: TargetCategoryItem) = selectItem(targetCategoryItem)

    private fun onActionClick(targetCategoryItem: TargetCategoryItem) = selectItem(targetCategoryItem)

    private fun setSubtitle(subtitle: String?) {
        binding.subtitle.text = subtitle
    }

    private fun setName(title: String?) {
        binding.name.text = title
    }

    private fun selectItem(targetCategoryItem: TargetCategoryItem) {
        // Every tap assigns the item again, even when it is already the current value.
        viewModel.clickedCategoryItem.value = targetCategoryItem
    }

    fun bind(targetGroup: TargetCategoryItem, cylaTixViewModel: CylaTixViewModel) {
        viewModel = cylaTixViewModel
        setName(targetGroup.name)
        // The item builds its own subtitle from the item view's context, so the subtitle can use
        // resources.
        setSubtitle(targetGroup.getSubtitle(itemView.context))
        bindClickListeners(targetCategoryItem = targetGroup)
    }
}
