/*
 * Binds a test entry into the purchased-module layout from a TestItemViewType, setting the title
 * and date text, the module bundle for the layout and the click listener. The current entity gets
 * a grey highlight and no listener. Select-page, next-activity divider and daily-plan card styling
 * follow in that order. The daily-plan block runs last, so its card background and layout params
 * win when flags overlap.
 */
package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.AbstractPurchasedModuleBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class TestItemViewHolder(private val binding: AbstractPurchasedModuleBinding): RecyclerView.ViewHolder(
        binding.root
) {
    /**
     * Captured at construction and restored on every bind before the current-entity check, so the
     * grey highlight does not persist on recycled rows.
     */
    private val defaultModelClickContainerBackground = binding.modelClickContainer.background
    fun bind(clickListener: ModuleClickListener, testItemViewType: TestItemViewType) {
        binding.testTitleTv.text = testItemViewType.getTitle(itemView.context)
        binding.testDateTv.text = testItemViewType.date

        // The bundle must be non-null or bind throws. isActive is set to false on the bundle
        // object itself before the layout receives it.
        val bundle = testItemViewType.selvoLiaModuleBundle!!.apply {
            isActive = false
        }

        binding.apply {
            module = bundle
        }

        binding.modelClickContainer.background = defaultModelClickContainerBackground
        if(testItemViewType.isCurrentEntity) {
            binding.modelClickContainer.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.listener = null
        } else {
            binding.listener = clickListener
            if(testItemViewType.isOnNextActivityPage)
                binding.modelClickContainer.setPadding(0, 16, 0, 16)
        }

        // Hidden select-page rows get GONE plus zero-sized layout params so they occupy no space;
        // visible ones are full width with 16 dp side margins on the flat secondary background.
        if (testItemViewType.isOnSelectPage){
            binding.root.background = null
            binding.root.elevation = 0f
            val bgColor = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(bgColor)
            if(testItemViewType.shouldVisible) {
                binding.root.visibility = View.VISIBLE
                val lp = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = lp
            } else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0,0)
            }
        }

        if(testItemViewType.isOnNextActivityPage) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }

        if(testItemViewType.isOnDailyPlanPage && !testItemViewType.isOnNextActivityPage) {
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
