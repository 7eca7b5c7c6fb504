/*
 * Binds one coding row, choosing between an active and an inactive layout state from the item. It
 * then applies page-specific overrides in a fixed order: select page, then daily plan, then
 * next-activity. A later block can replace what an earlier one set, for example the root
 * layoutParams. Click handling is not attached in code; it goes through the layout's listener
 * variable, which is null for the open item. The module variable carries the item's bundle into
 * the layout.
 */
package app.unpurchased.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.CodingItemBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class CodingDataViewHolder(private val binding: CodingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured once so every bind can undo the grey highlight left by a previous item in this
     * recycled holder.
     */
    private val defaultItemLayoutBackground = binding.itemLayout.background
    /**
     * The active state adds the seen tick and uses metaData as the date text. The inactive state
     * instead prefixes the raw date with a bullet.
     */
    private fun bindActiveState(
        clickListener: ModuleClickListener,
        viewType: CodingDataItemViewType
    ) {

        binding.codingTitleTv.text = viewType.getTitle(itemView.context)
        binding.codingDateTv.text = viewType.metaData

        if (viewType.isDateVisible) {
            binding.codingDateTv.visibility = View.VISIBLE
        } else {
            binding.codingDateTv.visibility = View.GONE
        }

        // is seen
        if (viewType.isSeen) {
            binding.seenIv.visibility = View.VISIBLE
            binding.seenIv.setImageResource(R.drawable.ic_module_tick_mark)
            // The type text is nudged by dpToPxStatic(-4) next to the tick. The else branch puts
            // it back to 0 so a recycled holder does not stay shifted.
            binding.typeText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            binding.codingDateTv.visibility = View.GONE
        } else {
            binding.seenIv.visibility = View.GONE
            binding.codingDateTv.visibility = if (viewType.isDateVisible) View.VISIBLE else View.GONE
            binding.typeText.translationX = UiUtils.dpToPxStatic(0).toFloat()
        }

        binding.itemLayout.background = defaultItemLayoutBackground
        // highlight the item whose page is open
        if (viewType.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            // Setting the layout's listener variable to null disables clicks on the open item
            // through data binding.
            binding.listener = null
        } else {
            if (viewType.isOnNextActivityPage) {
                binding.itemLayout.setPadding(0, 16, 0, 16)
            }
            binding.listener = clickListener
        }

        binding.module = viewType.selvoLiaModuleBundle
    }

    private fun bindInactiveState(
        onModuleClickListener: ModuleClickListener,
        viewType: CodingDataItemViewType
    ) {
        binding.codingTitleTv.text = viewType.getTitle(itemView.context)

        binding.codingDateTv.text = "• ${viewType.date}"
        if (viewType.isDateVisible) {
            binding.codingDateTv.visibility = View.VISIBLE
        } else {
            binding.codingDateTv.visibility = View.GONE
        }
        binding.itemLayout.background = defaultItemLayoutBackground
        // highlight the item whose page is open
        if (viewType.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.listener = null
        } else {
            if (viewType.isOnNextActivityPage) {
                binding.itemLayout.setPadding(0, 16, 0, 16)
            }
            binding.listener = onModuleClickListener
        }
        // The inactive path requires a non-null bundle; !! throws a NullPointerException if it is
        // null.
        val moduleBundle = viewType.selvoLiaModuleBundle!!
        // This mutates the item's own bundle object, so the layout bound to module sees it as
        // inactive.
        moduleBundle.isActive = false
        binding.module = moduleBundle
    }

    /**
     * Chooses the base state from isActive, then layers the page-specific overrides below in
     * order. The order matters because later blocks replace the root layoutParams.
     */
    fun bind(
        clickListener: ModuleClickListener,
        codingDataItemViewType: CodingDataItemViewType
    ) {
        if (codingDataItemViewType.isActive) {
            bindActiveState(clickListener, codingDataItemViewType)
        } else {
            bindInactiveState(clickListener, codingDataItemViewType)
        }

        if (codingDataItemViewType.isOnSelectPage) {
            // Clearing the drawable and elevation first leaves only the flat theme colour resolved
            // below.
            binding.root.background = null
            binding.root.elevation = 0f
            val background = ThemeUtils.resolveAttributeValue(
                binding.root.context,
                R.attr.color_appSecondaryBackground
            )
            binding.root.setBackgroundColor(background)
            if (codingDataItemViewType.shouldVisible) {
                binding.root.visibility = View.VISIBLE
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.setMargins(
                        UiUtils.dpToPxStatic(16),
                        UiUtils.dpToPxStatic(0),
                        UiUtils.dpToPxStatic(16),
                        UiUtils.dpToPxStatic(0)
                    )
                }
            } else {
                // A hidden row also gets 0×0 layout params so it takes up no space in the list.
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    0, 0
                )
            }
        }

        // This runs after the select-page block, so an item on both pages ends up with the card
        // background and zero margins.
        if (codingDataItemViewType.isOnDailyPlanPage && !codingDataItemViewType.isOnNextActivityPage) {
            binding.root.setBackgroundResource(R.drawable.bg_module_card)
            binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.setMargins(
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0)
                )
            }
        }

        // The divider is drawn at 60% opacity only on the next-activity page.
        if (codingDataItemViewType.isOnNextActivityPage) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }

    }
}
