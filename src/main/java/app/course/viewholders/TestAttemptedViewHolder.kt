/*
 * Binds one attempted-test row: title, metaData, timeline line and click handling, plus correct,
 * wrong and skipped counts and a rank line from the item's draroTo. For premium items, bind shows
 * a loading state with the details hidden and posts a reveal that runs 4000 ms later on the
 * holder's Handler. revealCompletion then shows the details, and playCompleteAnimation replaces
 * the number circle with an animated tick and afterwards the static tick image. bind cancels any
 * pending reveal first, and its non-premium branch sets the visibilities the reveal would set, so
 * a recycled holder starts from the state for its new item. create inflates the row layout
 * unattached to its parent.
 */
package app.course.viewholders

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
import app.databinding5.AbstractTestItemBinding
import app.helper.LiveLessonUtil
import app.lessons2.LessonsExploreViewModel
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.viewType.TestItemViewType

class TestAttemptedViewHolder(
    private val context: Context,
    val binding: AbstractTestItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The no-argument Handler posts to the Looper of the thread that creates the holder.
     */
    private val revealHandler = Handler()
    /**
     * A single Runnable per holder lets removeCallbacks in bind remove only this holder's pending
     * reveal.
     */
    private val revealRunnable = Runnable { revealCompletion(this@TestAttemptedViewHolder) }

    fun bind(
        clickListener: LessonsExploreViewModel,
        testAttemptedModuleItemViewType: TestItemViewType,
    ) {
        revealHandler.removeCallbacks(revealRunnable)
        // !! throws if selvoLiaModuleBundle is null, both here and in the later isLastEntity
        // check.
        if (testAttemptedModuleItemViewType.selvoLiaModuleBundle!!.isPremium) {
            binding.textLoaderLav.visibility = View.VISIBLE
            binding.ballLav.visibility = View.VISIBLE
            val id = ThemeUtils.resolveStyleResourceId(
                context,
                com.dornerio.tbapp.resource_module.R.attr.lesson_card_num_circle
            )
            binding.numberOvalIv.setImageResource(id)
            // In the loading state, correctHeadingTv shows the one-based position: entityPos 0
            // gives "1". playCompleteAnimation hides it again.
            binding.correctHeadingTv.text =
                (testAttemptedModuleItemViewType.entityPos?.plus(1)).toString()
            binding.correctHeadingTv.visibility = View.VISIBLE
            binding.entityTypeTv.visibility = View.GONE
            binding.quizRankTv.visibility = View.GONE
            binding.testItemCl.visibility = View.GONE
            binding.horizontalDivider.visibility = View.GONE
            // A reveal still pending from an earlier bind of this holder is cancelled at the start
            // of bind, so it does not run on the new row.
            revealHandler.postDelayed(revealRunnable, 4000)
        } else {
            // The loading state of an earlier premium bind is undone here, as the reveal would.
            binding.ballLav.visibility = View.GONE
            binding.horizontalDivider.visibility = View.VISIBLE
            binding.testItemCl.visibility = View.VISIBLE
            binding.textLoaderLav.visibility = View.GONE
            binding.entityTypeTv.visibility = View.VISIBLE
            binding.quizRankTv.visibility = View.VISIBLE
            binding.correctHeadingTv.visibility = View.GONE
        }
        binding.testNameTv.text = testAttemptedModuleItemViewType.getTitle(itemView.context)
        binding.root.isEnabled = true
        // The click target is the logo card. It reports the module captured at this bind.
        binding.testLogoCv.setOnClickListener {
            clickListener.onModuleClicked(testAttemptedModuleItemViewType.selvoLiaModuleBundle!!)
        }
        // metaData is set on every bind, whether or not draroTo is present.
        binding.practiceAttemptedQuestionsCountTv.text = testAttemptedModuleItemViewType.metaData
        // INVISIBLE keeps the timeline image's space for the last entity while hiding it.
        if (testAttemptedModuleItemViewType.selvoLiaModuleBundle!!.isLastEntity) {
            binding.timelineIv.visibility = View.INVISIBLE
        } else {
            binding.timelineIv.visibility = View.VISIBLE
        }
        // Without draroTo, the count and rank views keep whatever values they had before.
        if (testAttemptedModuleItemViewType.draroTo != null) {
            testAttemptedModuleItemViewType.draroTo!!.let { draroTo ->
                binding.correctCountTv.text = draroTo.correct
                binding.wrongCountTv.text = draroTo.incorrect
                // toInt throws NumberFormatException if either count is not an integer string.
                val correct = draroTo.correct.toInt()
                val incorrect = draroTo.incorrect.toInt()
                val totalAttempted = incorrect + correct
                val totalQcount = testAttemptedModuleItemViewType.qCount
                // Skipped questions are qCount minus those answered. For example, qCount 25,
                // correct "12" and incorrect "8" give 5.
                val skipped = totalQcount - totalAttempted
                binding.skippedCountTv.text = skipped.toString()

                val totalStudent: String =
                    LiveLessonUtil.formatCount(draroTo.totalStudents.toDouble())

                // The rank and the total from LiveLessonUtil.formatCount are joined with a slash,
                // such as "3/120".
                val test =
                    draroTo.rank + "/" + totalStudent
                // Text longer than 7 characters goes on two lines, with the slash starting the
                // second. For example, rank "1234" and a formatted total of "56789" give "1234"
                // over "/56789".
                if (test.length > 7) {

                    val tokens: List<String> = test.split("/")
                    val results = arrayOf(tokens[0], '/' + tokens[1])
                    // The raw string's second line starts at column 0, so no indentation enters
                    // the text. The text is only the two parts and a newline.
                    binding.quizRankTv.text = SpannableStringBuilder(
                        """${results[0]}
${results[1]}"""
                    ).apply {
                        // The bold span covers the first rank.length characters, which are the
                        // rank in both layouts because the rank comes first.
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0, // start
                            draroTo.rank.length, // end
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                } else {
                    // Short text stays on one line, as in "3/120" with "3" in bold.
                    binding.quizRankTv.text = SpannableStringBuilder(
                        test
                    ).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0, // start
                            draroTo.rank.length, // end
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }

            }
        }
    }

    /**
     * The only caller is revealRunnable, passing this holder. It undoes the premium loading state
     * and then runs the tick swap.
     */
    private fun revealCompletion(holder: TestAttemptedViewHolder) {
        holder.binding.ballLav.visibility = View.GONE
        holder.binding.horizontalDivider.visibility = View.VISIBLE
        holder.binding.testItemCl.visibility = View.VISIBLE
        holder.binding.textLoaderLav.visibility = View.GONE
        holder.binding.entityTypeTv.visibility = View.VISIBLE
        holder.binding.quizRankTv.visibility = View.VISIBLE
        playCompleteAnimation()
    }

    /**
     * The completion tick drawable is loaded into the circle while the circle is invisible.
     * onAnimationEnd shows the circle when the tick animation finishes.
     */
    private fun playCompleteAnimation() {
        binding.correctHeadingTv.visibility = View.GONE
        binding.numberOvalIv.visibility = View.INVISIBLE
        val id = ThemeUtils.resolveStyleResourceId(
            context,
            com.dornerio.tbapp.resource_module.R.attr.module_complete_tick
        )
        binding.numberOvalIv.setImageResource(id)
        binding.attemptedTickLav.visibility = View.VISIBLE
        // Swaps the animated tick for the static one once playback ends. Listeners from earlier
        // reveals are removed before this one is added.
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
         * This is the test row layout used by create and exposed through getLayoutId.
         */
        private val layoutId = R.layout.lesson_item_test_attempted

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): TestAttemptedViewHolder {
            // The row is not attached here because RecyclerView adds it. The cast requires that
            // this layout's generated binding is an AbstractTestItemBinding.
            val binding = DataBindingUtil.inflate(
                inflater, getLayoutId(), parent, false
            ) as AbstractTestItemBinding
            return TestAttemptedViewHolder(context, binding)
        }

        fun getLayoutId() = layoutId
    }
}
