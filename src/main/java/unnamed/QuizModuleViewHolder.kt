/*
 * Binds one quiz module row of a lesson list. Premium modules first show loader animations with
 * the content hidden. A Handler runs the reveal 4 seconds later, which shows the content and plays
 * a tick animation that ends by showing the oval with a tick image. Other modules show their
 * content at once. When the item has attempt data, the row also shows correct, wrong and skipped
 * counts and a bold rank over the total student count. Each bind cancels any pending reveal, so a
 * recycled holder is not revealed on the previous item's schedule.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.QuizAttemptItemBinding
import app.helper.LiveLessonUtil
import app.lessons2.LessonsExploreViewModel
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType

class QuizModuleViewHolder(private val context: Context, val binding: QuizAttemptItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Handler() with no looper uses the looper of the thread that constructs it, and the reveal
     * runs on that thread.
     */
    private val revealHandler = Handler()
    /**
     * There is a single Runnable instance, so removeCallbacks in bind can find and cancel the one
     * posted earlier.
     */
    private val revealRunnable = Runnable { showContentAfterDelay() }
    private fun showContentAfterDelay() {
        binding.horizontalDivider.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.VISIBLE
        binding.textLoaderLav.visibility = View.GONE
        binding.ballLav.visibility = View.GONE
        binding.entityTypeTv.visibility = View.VISIBLE
        binding.quizRankTv.visibility = View.VISIBLE
        showCompletionAnimation()
    }

    private fun onModuleClick(
        clickListener: LessonsExploreViewModel,
        quizModuleItemViewType: QuizItemViewType,
        view: View?
    ) {
        // The bundle is asserted non-null here, as in bind, and the clicked view is not used.
        clickListener.onModuleClicked(quizModuleItemViewType.selvoLiaModuleBundle!!)
    }

    private fun showCompletionAnimation() {
        binding.entityCountTv.visibility = View.GONE
        // The oval takes the tick image while invisible. It becomes visible only in
        // onAnimationEnd, after the tick animation view is hidden.
        binding.numberOvalIv.visibility = View.INVISIBLE
        binding.numberOvalIv.setImageResource(
            ThemeUtils.resolveStyleResourceId(
                context,
                com.dornerio.tbapp.resource_module.R.attr.module_complete_tick
            )
        )
        binding.attemptedTickLav.visibility = View.VISIBLE
        // Listeners from earlier binds are removed before the new one is added.
        binding.attemptedTickLav.removeAllAnimatorListeners()
        binding.attemptedTickLav.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                binding.attemptedTickLav.visibility = View.GONE
                binding.numberOvalIv.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    fun bind(clickListener: LessonsExploreViewModel, quizModuleItemViewType: QuizItemViewType) {
        val selvoLiaModuleBundle = quizModuleItemViewType.selvoLiaModuleBundle!!
        revealHandler.removeCallbacks(revealRunnable)
        if (selvoLiaModuleBundle.isPremium) {
            binding.textLoaderLav.visibility = View.VISIBLE
            binding.numberOvalIv.setImageResource(
                ThemeUtils.resolveStyleResourceId(
                    context,
                    com.dornerio.tbapp.resource_module.R.attr.lesson_card_num_circle
                )
            )
            // Positions count from 0, so an entityPos of 2 shows as "3".
            binding.entityCountTv.text = quizModuleItemViewType.entityPos?.plus(1).toString()
            binding.entityCountTv.visibility = View.VISIBLE
            binding.ballLav.visibility = View.VISIBLE
            binding.entityTypeTv.visibility = View.GONE
            binding.quizRankTv.visibility = View.GONE
            binding.rootLayout.visibility = View.GONE
            binding.horizontalDivider.visibility = View.GONE
            // The delayed call is cancelled when the holder is bound again.
            revealHandler.postDelayed(revealRunnable, 4000)
        } else {
            binding.horizontalDivider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
            binding.textLoaderLav.visibility = View.GONE
            binding.ballLav.visibility = View.GONE
            binding.entityTypeTv.visibility = View.VISIBLE
            binding.quizRankTv.visibility = View.VISIBLE
        }
        binding.quizNameTv.text = quizModuleItemViewType.getTitle(itemView.context)
        binding.root.setEnabled(true)
        // The listener is set on every bind so that it captures this item, not one from an earlier
        // bind.
        binding.quizItemCv.setOnClickListener { view: View? ->
            onModuleClick(
                clickListener,
                quizModuleItemViewType,
                view
            )
        }
        binding.practiceAttemptedQuestionsCountTv.text = quizModuleItemViewType.metaData
        if (quizModuleItemViewType.selvoLiaModuleBundle!!.isLastEntity) {
            // INVISIBLE hides the timeline for the last entity but keeps its space in the layout.
            binding.timelineIv.visibility = View.INVISIBLE
        } else {
            binding.timelineIv.visibility = View.VISIBLE
        }
        quizModuleItemViewType.draroTo?.also { draroTo ->
            binding.correctCountTv.text = draroTo.correct
            binding.wrongCountTv.text = draroTo.incorrect
            // correct and incorrect are strings, and toInt throws on text that is not a whole
            // number.
            val attemptedCount =
                draroTo.correct.toInt() + draroTo.incorrect.toInt()
            val correctCount = draroTo.correct
            val incorrectCount = draroTo.incorrect
            val rank = draroTo.rank
            // For example, qCount 10 with correct "6" and incorrect "3" gives 9 attempted and 1
            // skipped.
            val skippedCount = quizModuleItemViewType.qCount - attemptedCount
            binding.skippedCountTv.text = skippedCount.toString()
            val formattedRank =
                LiveLessonUtil.formatCount(draroTo.totalStudents.toDouble())
            var text: String = "${draroTo.rank}/$formattedRank"
            // Long rank texts are wrapped onto a second line before the slash
            if (text.length > 7) {
                // For example, "1234/5678" has 9 characters and becomes "1234\n/5678".
                val strings = text.split("/")
                val first = strings[0]
                val second = strings[1]
                text = "$first" + "\n/" + second
            }
            val string = SpannableStringBuilder(text)
            val bolds = StyleSpan(Typeface.BOLD)
            // The span covers only the rank's characters at the start. The wrapping leaves them in
            // place because the line break comes after them.
            string.setSpan(bolds, 0, draroTo.rank.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.quizRankTv.text = string

        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.lessons_item_quiz_attempted
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): QuizModuleViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding: QuizAttemptItemBinding = DataBindingUtil.inflate(
                inflater,
                layoutId,
                parent, false
            )
            // The passed context resolves theme attributes, while the title uses itemView.context.
            return QuizModuleViewHolder(context, binding)
        }

        val layoutId: Int
            get() = LAYOUT_ID
    }
}
