/*
 * Binds a test entry into the compact quiz module layout from a TestItemViewType. bind writes the
 * title into dateText and the date or metaData into titleText. It highlights the current entity
 * and removes its click listener, and tags attempted or seen tests with the draft progress status.
 * It then applies select-page, daily-plan and next-activity-page styling in that order. The root
 * layout background captured at construction is restored at the start of each bind, so a recycled
 * row does not keep the grey current-entity highlight.
 */
package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.progress.ProgressTags
import app.databinding5.QuizModuleVariantBaseBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class TestItemSimpleViewHolder(
        private val binding: QuizModuleVariantBaseBinding
) : RecyclerView.ViewHolder(
        binding.root
) {
    private val defaultRootLayoutBackground = binding.rootLayout.background
    fun bind(
            clickListener: ModuleClickListener,
            testItemViewType: TestItemViewType
    ) {
        binding.dateText.text = testItemViewType.getTitle(itemView.context)
        binding.titleText.text = testItemViewType.date
        if (testItemViewType.isDateVisible) {
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
        // The unseen branch resets translationX to 0, so a recycled row that was seen before does
        // not stay shifted by -4 dp.
        if (testItemViewType.isSeen){
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(R.drawable.ic_module_tick_mark)
            binding.titleText.text = testItemViewType.metaData
            binding.titleText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.icon.visibility = View.GONE
            binding.titleText.translationX = 0f
        }
        val startTime = testItemViewType.startTime
        val curTime = testItemViewType.curTime
        // metaData replaces the date only when both times are known and curTime compares greater
        // than startTime; equal or earlier times keep whatever text the seen check left.
        if (startTime != null && curTime != null && curTime.compareTo(startTime) > 0){
            binding.titleText.text = testItemViewType.metaData
        }
        binding.rootLayout.background = defaultRootLayoutBackground
        if (testItemViewType.isCurrentEntity) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.listener = null
        } else {
            if (testItemViewType.isOnNextActivityPage)
                binding.rootLayout.setPadding(0, 16, 0, 16)
            binding.listener = clickListener
        }
        if(testItemViewType.isAttempted || testItemViewType.isSeen)
            // This changes the bundle object itself before it is handed to the layout, so the
            // module binding sees the draft status as its clickTag. Tests that are neither
            // attempted nor seen keep their existing clickTag.
            testItemViewType.selvoLiaModuleBundle?.clickTag = ProgressTags.getDraftStatus()
        binding.apply {
            this.module = testItemViewType.selvoLiaModuleBundle
        }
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
        // On the daily plan page, unless it is also the next activity page, the row becomes a card
        // with zero margins. This block runs after the select-page block and replaces its layout
        // params when both flags are set.
        if(testItemViewType.isOnDailyPlanPage && !testItemViewType.isOnNextActivityPage) {
            binding.root.setBackgroundResource(R.drawable.bg_module_card)
            val lp = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0))
            binding.root.layoutParams = lp
        }
        if(testItemViewType.isOnNextActivityPage) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }
    }
}
