/*
 * Binds a practice-module row in its inactive form. The title, date, listener and module bundle
 * are set through data binding, with the bundle's isActive forced to false. Page-specific styling
 * is then layered on in a fixed order: select page, then next-activity overlay, then daily plan
 * card. The default root background is captured at construction and restored on every bind, so
 * styling from a reused holder does not leak into the next item.
 */
package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.PracticeModuleSummaryBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class PracticeModuleInactiveViewHolder(private val binding: PracticeModuleSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
    private val defaultRootLayoutBackground = binding.rootLayout.background

    /**
     * The text is always set, even when the date view ends up GONE.
     */
    private fun bindDate(itemBinding: PracticeModuleSummaryBinding, type: PracticeModuleItemViewType) {
        itemBinding.dateTv.text = type.date
        if (type.isDateVisible) itemBinding.dateTv.visibility = View.VISIBLE else itemBinding.dateTv.visibility = View.GONE
    }


    fun bind(clickListener: ModuleClickListener, practiceModuleItemViewType: PracticeModuleItemViewType) {
        binding.titleTv.text = practiceModuleItemViewType.getTitle(itemView.context)

        // !! throws if the bundle is null. The flag is cleared on the shared bundle object before
        // it is assigned to the binding at the module assignment below.
        val module = practiceModuleItemViewType.selvoLiaModuleBundle!!
        module.isActive = false

        binding.rootLayout.background = defaultRootLayoutBackground
        // The current entity is drawn grey and gets no listener. Other rows get the click
        // listener, plus 16 raw pixels of vertical padding on the next-activity page.
        if (practiceModuleItemViewType.isCurrentEntity) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.moduleListener = null
        } else {
            if (practiceModuleItemViewType.isOnNextActivityPage)
                binding.rootLayout.setPadding(0, 16, 0, 16)
            binding.moduleListener = clickListener
        }

        binding.module = module
        bindDate(binding, practiceModuleItemViewType)
        // Hidden rows get 0x0 layout params as well as GONE, so the RecyclerView reserves no space
        // for them.
        if (practiceModuleItemViewType.isOnSelectPage) {
            binding.root.background = null
            binding.root.elevation = 0f
            val bgColor = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(bgColor)
            if (practiceModuleItemViewType.shouldVisible) {
                binding.root.setVisibility(View.VISIBLE)
                val lp = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = lp
            } else {
                binding.root.setVisibility(View.GONE)
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }

        // Dim the item when it is shown on the next-activity page
        if (practiceModuleItemViewType.isOnNextActivityPage) {
            binding.overlayView.setVisibility(View.VISIBLE)
            binding.overlayView.setAlpha(0.6f)

        }

        // Because this block runs after the select-page one, a row flagged for both pages ends up
        // with the card background, not the secondary colour.
        if (practiceModuleItemViewType.isOnDailyPlanPage && !practiceModuleItemViewType.isOnNextActivityPage) {
            binding.root.setBackgroundResource(R.drawable.bg_module_card)
            val lp = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0))
            binding.root.layoutParams = lp
        }

    }
}
