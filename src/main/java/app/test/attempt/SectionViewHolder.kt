/*
 * Binds one section row of a test attempt's navigation list: the per-state question counts, an
 * optional-question note, a progress bar and a nested list of the section's questions. A holder is
 * built through Factory.create, which inflates the layout with data binding, and bind is then
 * called for each item the holder shows. The holder keeps one TestAttemptAdapter across binds,
 * while each bind picks the nested list's layout manager from the item's flags and submits the
 * item's data. The current section opens expanded with a collapse toggle; other sections start
 * collapsed and, depending on their time-sharing and sectional-submit flags, either toggle in
 * place or report their index to the QuestionClickListener.
 */
package app.test.attempt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.SectionItemBaseBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.attempt.TestAttemptNavigationSectionData
import com.dornerio.tbapp.test.R
import testattempt.QuestionClickListener
import testattempt.TestAttemptAdapter

class SectionViewHolder(private val binding: SectionItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept for the life of the holder, so a recycled holder feeds the nested RecyclerView through
     * the same adapter instead of building a new one per section.
     */
    private lateinit var adapter: TestAttemptAdapter

    companion object Factory {
        private val layoutRes: Int = R.layout.item_nav_frag_section_details

        fun getLayoutRes(): Int = layoutRes

        /**
         * Inflates without attaching to viewGroup, because RecyclerView attaches item views
         * itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SectionViewHolder {
            val binding: SectionItemBaseBinding =
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutRes(),
                    viewGroup,
                    false
                )

            return SectionViewHolder(binding)
        }
    }

    fun getBinding(): SectionItemBaseBinding = binding

    // Caps the span count at one column per 55dp of screen width
    private fun computeSpanCount(context: Context, spanCount: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Converts pixels to dp and floors the count, e.g. 1080 px at density 2.625 is about 411
        // dp, giving 7 columns; a section of 10 items then gets 7 spans and one of 4 items gets 4.
        val spanCountTmp = (displayMetrics.widthPixels / displayMetrics.density / 55).toInt()
        // The smaller of the item count and the screen limit wins. An empty section gives 0, which
        // bind raises to 1, as GridLayoutManager rejects a span count below 1.
        return if (spanCount > spanCountTmp) {
            spanCountTmp
        } else {
            spanCount
        }
    }

    fun bind(item: TestAttemptNavigationSectionData, questionInterfaceClickListener: QuestionClickListener) {
        binding.sectionNameTv.text = item.sectionName
        binding.attemptedQuestionTv.text = item.attemptedCount.toString()
        binding.unattemptedQuestionTv.text = item.unattemptedCount.toString()
        binding.unseenQuestionTv.text = item.unseenCount.toString()
        binding.markedQuestionTv.text = item.markedCount.toString()
        // Reset on every bind because the non-current branches below may have dimmed this view for
        // an earlier item.
        binding.sectionChildCl.alpha = 1f

        // Marked questions are not added, so each question is counted once by its attempt state;
        // the total feeds both the optional note and the progress percentage.
        val totalCount = item.attemptedCount + item.unattemptedCount + item.unseenCount
        if (item.hasOptionalQuestions) {
            binding.sectionTaqTqCl.visibility = View.VISIBLE
            binding.sectionTaqTqTv.text =
                "You can attempt any " + item.maxAttemtableQuestions + " out of " + totalCount + " Qs."
        } else {
            // Hidden explicitly so a recycled holder does not keep the note from an earlier
            // section.
            binding.sectionTaqTqCl.visibility = View.GONE
        }

        var progress = 0
        try {
            // Integer percentage, e.g. 3 attempted of 8 gives 300 / 8 = 37. A section with no
            // questions divides by zero; the exception is swallowed and the bar shows 0.
            progress = (item.attemptedCount * 100 / totalCount)
        } catch (exception: Exception) {
        }

        binding.sectionProgressPb.progress = progress

        // The adapter is made only on the first bind. The layout manager is set on every bind, so a
        // recycled holder follows the current item's showSubSections and isGridView flags.
        if (!::adapter.isInitialized) {
            adapter = TestAttemptAdapter(questionInterfaceClickListener)
        }
        if (item.showSubSections) {
            binding.viewRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            binding.viewRv.adapter = adapter
        } else if (item.isGridView) {
            binding.viewRv.layoutManager = GridLayoutManager(itemView.context, computeSpanCount(itemView.context, item.data.size).coerceAtLeast(1))
            binding.viewRv.adapter = adapter
        } else {
            binding.viewRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            binding.viewRv.adapter = adapter
        }

        // Submitted after the adapter is attached, so the nested list shows this section's
        // questions under the layout manager just chosen.
        adapter.submitList(item.data)

        // Only the current section opens with its questions shown and the arrow turned 180
        // degrees; tapping the row then hides or shows the list and turns the arrow to match.
        if (item.sectionNumber == item.currentSectionNumber) {
            binding.viewRv.visibility = View.VISIBLE
            binding.expandIv.rotation = 180f
            binding.root.setOnDebouncedClickListener {
                if (binding.viewRv.visibility == View.GONE) {
                    binding.viewRv.visibility = View.VISIBLE
                    binding.expandIv.rotation = 180f
                } else {
                    binding.viewRv.visibility = View.GONE
                    binding.expandIv.rotation = 0f
                }
            }
        } else {
            // Other sections start collapsed; the flags below decide whether a tap expands the row
            // in place or hands control to the listener.
            binding.viewRv.visibility = View.GONE
            binding.expandIv.rotation = 0f

            if (item.timeNotSharedAndSectionalSubmitAllowed) {
                // Dimmed to half opacity; a tap passes one less than sectionNumber to
                // onOptionSelected, so section 3 passes 2.
                binding.sectionChildCl.alpha = 0.5f
                binding.root.setOnDebouncedClickListener {
                    questionInterfaceClickListener.onOptionSelected(item.sectionNumber - 1)
                }
            } else if (item.timeNotSharedAndSectionalSubmitNotAllowed) {
                binding.sectionChildCl.alpha = 0.5f
                binding.root.setOnDebouncedClickListener {
                    questionInterfaceClickListener.onOptionSelected(item.sectionNumber - 1)
                }

            } else if (item.timeSharedAndSectionalSubmitNotAllowed) {
                // With time shared, the row keeps full opacity and a tap only expands or collapses
                // it, as for the current section.
                binding.sectionChildCl.alpha = 1f

                binding.root.setOnDebouncedClickListener {
                    if (binding.viewRv.visibility == View.GONE) {
                        binding.viewRv.visibility = View.VISIBLE
                        binding.expandIv.rotation = 180f
                    } else {
                        binding.viewRv.visibility = View.GONE
                        binding.expandIv.rotation = 0f
                    }
                }

                binding.sectionChildCl.alpha = 1f
            } else {
                // When none of the flags is set the row stays at full opacity, and a tap goes to
                // onOptionSelected with the same index as the dimmed cases.
                binding.sectionChildCl.alpha = 1f
                binding.root.setOnDebouncedClickListener {
                    questionInterfaceClickListener.onOptionSelected(item.sectionNumber - 1)
                }
            }
        }

        if (!::adapter.isInitialized) {
            adapter = TestAttemptAdapter(questionInterfaceClickListener)
            if (item.showSubSections) {
                binding.viewRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                binding.viewRv.adapter = adapter
            } else if (item.isGridView) {
                binding.viewRv.layoutManager = GridLayoutManager(itemView.context, computeSpanCount(itemView.context, item.data.size))
                binding.viewRv.adapter = adapter
            } else {
                binding.viewRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                binding.viewRv.adapter = adapter
            }
        }

        adapter.submitList(item.data)
    }
}
