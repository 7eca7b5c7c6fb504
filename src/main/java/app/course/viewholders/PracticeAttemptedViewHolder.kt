/*
 * Binds one attempted-practice row in a RecyclerView list: it sets the title, click handling,
 * timeline line, question count, accuracy and speed, taking the numbers from the item's draroTo.
 * For premium items, bind first shows a loading state with the details hidden and posts a delayed
 * reveal on the holder's own Handler. After 3000 ms, revealCompletion shows the details, and
 * playCompleteAnimation replaces the number circle with an animated tick and then the static tick
 * image. Holders are reused, so bind cancels any pending reveal first, and the non-premium branch
 * sets the row visibilities that the reveal would otherwise set. create inflates the row layout
 * without attaching it to the parent.
 */
package app.course.viewholders

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.course.holder.VideoDownloadViewModel
import app.databinding5.AbstractPracticeItemBinding
import app.helper.LiveLessonUtil
import app.lessons2.LessonsExploreViewModel
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.stateHandling.course.response.DraroTo

class PracticeAttemptedViewHolder(
    private val context: Context,
    val binding: AbstractPracticeItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Handler() with no argument uses the Looper of the thread that builds the holder, so the
     * reveal runs on that thread.
     */
    private val revealHandler = Handler()
    /**
     * There is one Runnable instance per holder, so removeCallbacks in bind drops exactly the
     * reveal this holder posted and no other.
     */
    private val revealRunnable = Runnable { revealCompletion(this@PracticeAttemptedViewHolder) }

    fun bind(
        clickListener: LessonsExploreViewModel,
        practiceAttemptedModuleItemViewType: PracticeModuleItemViewType,
        videoDownloadViewModel: VideoDownloadViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        revealHandler.removeCallbacks(revealRunnable)
        // The premium flag chooses between the delayed-reveal path and showing the details at
        // once; !! throws if selvoLiaModuleBundle is null.
        if (practiceAttemptedModuleItemViewType.selvoLiaModuleBundle!!.isPremium) {
            binding.textLoaderLav.visibility = View.VISIBLE
            val id = ThemeUtils.resolveStyleResourceId(
                context,
                com.dornerio.tbapp.resource_module.R.attr.lesson_card_num_circle
            )
            binding.numberOvalIv.setImageResource(id)
            // entityPos is shown one-based: an entityPos of 2 shows "3".
            binding.entityCountTv.text = (practiceAttemptedModuleItemViewType.entityPos?.plus(1)).toString()
            binding.entityCountTv.visibility = View.VISIBLE
            binding.practiceItemCl.visibility = View.GONE
            binding.horizontalDivider.visibility = View.GONE
            // A reveal still pending from an earlier bind of this holder is cancelled at the start
            // of bind, so it does not run on the new row.
            revealHandler.postDelayed(revealRunnable, 3000)
        } else {
            // The loading state of an earlier premium bind is undone here, as the reveal would.
            binding.horizontalDivider.visibility = View.VISIBLE
            binding.practiceItemCl.visibility = View.VISIBLE
            binding.textLoaderLav.visibility = View.GONE
            binding.entityCountTv.visibility = View.GONE
        }
        binding.practiceNameTv.text = practiceAttemptedModuleItemViewType.getTitle(itemView.context)

        binding.root.isEnabled = true

        // The lambda captures the item of this bind, so a click reports the module bound most
        // recently.
        binding.practiceItemCv.setOnClickListener {
            clickListener.onModuleClicked(practiceAttemptedModuleItemViewType.selvoLiaModuleBundle!!)
        }
        // INVISIBLE hides the timeline image for the last entity but keeps its space in the
        // layout, unlike GONE.
        if (practiceAttemptedModuleItemViewType.selvoLiaModuleBundle!!.isLastEntity) {
            binding.timelineIv.visibility = View.INVISIBLE
        } else {
            binding.timelineIv.visibility = View.VISIBLE
        }
        // Throws if draroTo is null, unlike TestAttemptedViewHolder, which checks for null.
        val draroToResponse: DraroTo = practiceAttemptedModuleItemViewType.draroTo!!
        // If either count is the string "0", the item's metaData is shown instead of a computed
        // count. For example, correct "5" and incorrect "0" show metaData, while correct "5" and
        // incorrect "3" with qCount 20 show "8/20" followed by the questions string.
        if (draroToResponse.incorrect == "0" || draroToResponse.correct == "0") {
            binding.practiceAttemptedQuestionsCountTv.text = practiceAttemptedModuleItemViewType.metaData
        } else {
            // The counts arrive as strings; toInt throws NumberFormatException on text that is not
            // an integer.
            val pqCount = draroToResponse.correct.toInt() + draroToResponse.incorrect.toInt()
            val tqCount = practiceAttemptedModuleItemViewType.qCount
            binding.practiceAttemptedQuestionsCountTv.text =
                pqCount.toString() + "/" + tqCount + " " +
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.questions)
        }
        binding.accuracyCountTv.text = LiveLessonUtil.formatPercent(draroToResponse.accuracy) + "%"
        // A speed containing a dot is shown as seconds per question, cut to one decimal digit
        // without rounding, so "12.76" becomes "12.7 Sec/Q". A speed with no dot, such as "45", is
        // shown as "45 Q/hour".
        if (draroToResponse.speed.contains(".")) {
            val strings = draroToResponse.speed.split(".")
            val speed = strings[0] + "." + strings[1].subSequence(0, 1) + " Sec/Q"
            binding.questionSpeedCountTv.text = speed
        } else {
            val speed = draroToResponse.speed + " Q/hour"
            binding.questionSpeedCountTv.text = speed
        }
    }

    /**
     * The only caller is revealRunnable, which passes this holder itself. It shows the details
     * that bind hid for premium items and then starts the tick swap.
     */
    private fun revealCompletion(holder: PracticeAttemptedViewHolder) {
        holder.binding.horizontalDivider.visibility = View.VISIBLE
        holder.binding.practiceItemCl.visibility = View.VISIBLE
        holder.binding.textLoaderLav.visibility = View.GONE
        holder.binding.entityCountTv.visibility = View.GONE
        playCompleteAnimation()
    }

    /**
     * The number circle is made invisible before the tick drawable is loaded into it, so only the
     * tick animation view shows until onAnimationEnd makes the circle visible again.
     */
    private fun playCompleteAnimation() {
        binding.entityCountTv.visibility = View.GONE
        binding.numberOvalIv.visibility = View.INVISIBLE
        binding.attemptedTickLav.visibility = View.VISIBLE
        val id = ThemeUtils.resolveStyleResourceId(
            context,
            com.dornerio.tbapp.resource_module.R.attr.module_complete_tick
        )
        binding.numberOvalIv.setImageResource(id)
        // When the tick animation ends, the static tick image set just above is shown in its
        // place. Listeners from earlier reveals are removed before this one is added.
        binding.attemptedTickLav.removeAllAnimatorListeners()
        binding.attemptedTickLav.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.attemptedTickLav.visibility = View.GONE
                binding.numberOvalIv.visibility = View.VISIBLE
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    companion object {
        /**
         * This is the row layout inflated by create and returned by getLayoutId.
         */
        private val layoutId = R.layout.lesson_item_practice_attempted

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): PracticeAttemptedViewHolder {
            // attachToParent is false because RecyclerView adds the row view itself. The cast
            // requires that the generated binding for this layout is an
            // AbstractPracticeItemBinding.
            val binding = DataBindingUtil.inflate(
                inflater, getLayoutId(), parent, false
            ) as AbstractPracticeItemBinding
            return PracticeAttemptedViewHolder(context, binding)
        }

        fun getLayoutId() = layoutId
    }
}
