/*
 * Binds one quiz entry of a RecyclerView list to its layout: title, date, module bundle and click
 * listener, then the row style set by the item's page flags. Because holders are reused, each bind
 * first restores the saved background and then applies the current-entity, select-page,
 * next-activity and daily-plan rules in that order, so later blocks replace layout params set
 * earlier.
 */
package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.QuizModuleBaseBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class QuizItemViewHolder2(private val binding: QuizModuleBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured once at construction so each bind can undo a grey background that an earlier
     * current-entity item left on this reused holder.
     */
    private val defaultRootLayoutBackground = binding.rootLayout.background

    fun bind(clickListener: ModuleClickListener, quizItemViewType: QuizItemViewType) {
        binding.quizTitleText.text = quizItemViewType.getTitle(itemView.context)
        binding.quizDateText.text = quizItemViewType.date
        val selvoLiaModuleBundle = quizItemViewType.selvoLiaModuleBundle!!
        // Every bind marks the bundle inactive before giving it to the binding, whatever state it
        // arrived in.
        selvoLiaModuleBundle.isActive = false
        binding.rootLayout.background = defaultRootLayoutBackground
        if (quizItemViewType.isCurrentEntity) {
            // The current entity gets the grey background and a null listener, so this binding
            // gives the row no click handler.
            binding.rootLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.listener = null
        } else {
            if (quizItemViewType.isOnNextActivityPage) {
                // This padding is in raw pixels, 16 at the top and bottom, not converted from dp.
                binding.rootLayout.setPadding(0,16,0,16)
            }
            binding.listener = clickListener
        }
        binding.module = selvoLiaModuleBundle
        if(quizItemViewType.isOnSelectPage){
            binding.root.background=null
            binding.root.elevation=0f
            val color = ThemeUtils.resolveAttributeValue(
                binding.root.context,
                R.attr.color_appSecondaryBackground
            )
            binding.root.setBackgroundColor(color)
            if(quizItemViewType.shouldVisible){
                binding.root.visibility= View.VISIBLE
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                params.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = params
            }else{
                binding.root.visibility= View.GONE
                // A 0 by 0 size together with GONE keeps the hidden row from taking any space in
                // the list.
                binding.root.layoutParams=RecyclerView.LayoutParams(0,0)
            }

        }
        if(quizItemViewType.isOnNextActivityPage){
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha=0.6f
        }
        // This runs after the select-page block, so for an item with both flags these zero-margin
        // params replace the 16 dp side margins set above.
        if(quizItemViewType.isOnDailyPlanPage){
            if(!quizItemViewType.isOnNextActivityPage){
                binding.root.setBackgroundResource(R.drawable.bg_module_card)
                val params = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0)
                )
                binding.root.layoutParams = params
            }
        }
    }

}
