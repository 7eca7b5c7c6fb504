/*
 * Binds a quiz row, adapting one layout to several pages through flags on the item. Each bind
 * resets state a recycled row may carry, such as the seen icon, type-label shift and root
 * background, then applies seen, date, current-entity and page-specific styling in sequence, so
 * later blocks override earlier ones.
 */
package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.progress.ProgressTags
import app.databinding5.QuizItemBindingBase
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class QuizItemViewHolder(private val binding: QuizItemBindingBase) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured at construction so bind can restore it after a current-entity row has set the grey
     * background.
     */
    private val defaultRootLayoutBackground = binding.rootLayout.background

    fun bind(clickListener: ModuleClickListener, quizItemViewType: QuizItemViewType) {
        binding.titleText.text = quizItemViewType.getTitle(itemView.context)
        binding.dateText.text = quizItemViewType.date

        when {
            // Seen quizzes show a tick, replace the date with metaData and shift the type label 4
            // dp left; the else branch undoes these for recycled rows.
            quizItemViewType.isSeen -> {
                binding.seenIcon.visibility = View.VISIBLE
                binding.seenIcon.setImageResource(R.drawable.ic_module_tick_mark)
                binding.dateText.text = quizItemViewType.metaData
                binding.typeText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
            else -> {
                binding.seenIcon.visibility = View.GONE
                binding.typeText.translationX = UiUtils.dpToPxStatic(0).toFloat()
            }
        }

        when {
            quizItemViewType.isDateVisible -> {
                binding.dateText.visibility = View.VISIBLE
            }
            else -> {
                binding.dateText.visibility = View.GONE
            }
        }

        val scheduleDate = quizItemViewType.startTime
        val currentDate = quizItemViewType.curTime
        if (scheduleDate != null && currentDate != null) {
            // Once curTime is past startTime the date text becomes metaData, overriding the text
            // set above; if either time is null the text is kept.
            if (currentDate > scheduleDate) {
                binding.dateText.text = quizItemViewType.metaData
            }
        }

        binding.rootLayout.background = defaultRootLayoutBackground
        // The current entity gets a grey background and a null click handler, so the binding has
        // nothing to call for it.
        if (!quizItemViewType.isCurrentEntity) {
            if (quizItemViewType.isOnNextActivityPage) {
                // setPadding takes raw pixels, so this is 16 px, not 16 dp.
                binding.rootLayout.setPadding(0, 16, 0, 16)
            }
            binding.clickHandler = clickListener
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.clickHandler = null
        }

        // attempted or seen quizzes get the test-attempt click tag
        if (quizItemViewType.isAttempted || quizItemViewType.isSeen)
            quizItemViewType.selvoLiaModuleBundle?.clickTag = ProgressTags.helper.getTestAttemptTag()

        // Assigned after the click tag, so the binding receives the bundle with its tag already
        // set.
        binding.bundle = quizItemViewType.selvoLiaModuleBundle

        if (quizItemViewType.isOnSelectPage) {
            binding.root.background = null
            binding.root.elevation = 0F
            val backgroundColor = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(backgroundColor)
            when {
                // Visible rows get 16 dp side margins; hidden rows also get 0x0 layout params so
                // they take no space in the list.
                quizItemViewType.shouldVisible -> {
                    binding.root.visibility = View.VISIBLE
                    val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                    binding.root.layoutParams = layoutParams
                }
                else -> {
                    binding.root.visibility = View.GONE
                    binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
        }

        // Runs after the select-page block, so a row flagged for both pages ends with the card
        // background and zero margins.
        if (quizItemViewType.isOnDailyPlanPage && !quizItemViewType.isOnNextActivityPage) {
            binding.root.setBackgroundResource(R.drawable.bg_module_card)
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0))
            binding.root.layoutParams = layoutParams
        }
        when {
            // Only the next-activity page shows the divider, at 60% opacity.
            quizItemViewType.isOnNextActivityPage -> {
                binding.bottomDivider.visibility = View.VISIBLE
                binding.bottomDivider.alpha = 0.6F
            }
        }
    }
}
