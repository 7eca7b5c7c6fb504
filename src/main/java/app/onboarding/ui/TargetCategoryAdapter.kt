/*
 * Shows target categories, section titles and a request-new-exam row, with the orientation string
 * deciding how categories are drawn. getItemViewType turns each item's class into a layout ID,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item back to that
 * holder's type, so all three must be changed together. Category holders are bound with the given
 * view model, and diffing is left to TargetCategoryDiffCallback.
 */
package app.onboarding.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.viewholder.RequestNewExamViewHolder
import app.onboarding.viewholder2.ExamMoreCategoryViewHolder
import app.onboarding.viewholder2.SectionTitleViewHolder
import app.onboarding.viewholder2.TargetCategoryViewHolder
import app.onboarding2.TargetCategoryDiffCallback
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.onboarding.R
import onboarding.models.RequestNewExamItem

/**
 * TargetCategoryItemDecoration also reads orientation, so both must agree on the exact string
 * "horizontal".
 */
class TargetCategoryAdapter(private val context: Context, private val viewModel: CylaTixViewModel, val orientation: String = "horizontal") : ListAdapter<Any, RecyclerView.ViewHolder>(TargetCategoryDiffCallback()) {
   /**
    * Public so TargetCategoryItemDecoration can look up the item behind a child view.
    */
   public override fun getItem(position: Int): Any = super.getItem(position)
   override fun getItemViewType(position: Int): Int = super.getItemViewType(position).run {
       // With "horizontal", a category uses the target_category card. Any other orientation value,
       // for example "vertical", uses the exam_more_category row. Unlisted classes get view type
       // 0.
       when (val item = getItem(position)) {
           is TargetCategoryItem -> if (orientation == "horizontal") R.layout.target_category else R.layout.exam_more_category_rv_item
           is SectionTitleViewType2 -> R.layout.exam_item_section_title
           is RequestNewExamItem -> R.layout.request_new_exam_item
           else -> 0
       }
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val item = getItem(position)
       when(holder) {
           is TargetCategoryViewHolder -> holder.bind(item as TargetCategoryItem, viewModel)
           is ExamMoreCategoryViewHolder -> holder.bind(item as TargetCategoryItem, viewModel)
           is SectionTitleViewHolder -> holder.bind(item as SectionTitleViewType2)
           is RequestNewExamViewHolder -> holder.bind()
       }
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val inflater = LayoutInflater.from(parent.context)
       // View type 0, or any other unknown ID, ends at null and the !! throws.
       return when (viewType) {
           R.layout.target_category -> TargetCategoryViewHolder.create(context, inflater, parent)
           R.layout.exam_more_category_rv_item -> ExamMoreCategoryViewHolder.create(context, inflater, parent)
           R.layout.exam_item_section_title -> SectionTitleViewHolder.create(context, inflater, parent)
           R.layout.request_new_exam_item ->  RequestNewExamViewHolder.create(context, inflater, parent)
           else -> null
       }!!
   }

   companion object {

   }
}
