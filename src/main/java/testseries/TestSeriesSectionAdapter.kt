/*
 * Lists month-year headers and test cards in one RecyclerView, with ListAdapter diffing submitted
 * lists through SectionDiffCallback. getItemViewType maps each item's class to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds it, marking tests as
 * quizzes when quizMode is set. submitList also keeps the latest list in items.
 */
package testseries

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.ui.MonthYear
import app.monthyear.MonthYearViewHolder
import analysis.holders.SectionRepo
import app.testseries.sections2.SectionDiffCallback
import app.testseries.sections3.TestSeriesSectionViewHolder
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface

class TestSeriesSectionAdapter(
    val resources: Resources,
    private val quizMode: Boolean,
    private val reattemptClickListener: ReattemptTestClickInterface
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(SectionDiffCallback()) {
    var items: List<Any>? = null
        private set

    private val headerVT = 1
    private val testVT = 2
    /**
     * Any item that is neither a MonthYear nor a test gets this value, and onCreateViewHolder
     * builds no holder for it.
     */
    private val NA = -1

    /**
     * This is created on first use, when the first test holder is built, and every test holder
     * shares it.
     */
    val cardHelper: SectionRepo by lazy {
        SectionRepo(resources)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is MonthYear -> headerVT
            is TestSeriesSectionTest -> testVT
            else -> NA
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is MonthYearViewHolder -> {
                holder.bind(item as MonthYear)
            }
            is TestSeriesSectionViewHolder -> {
                if (item is TestSeriesSectionTest) {
                    // This writes to the list item itself, so the quiz flag and the QUIZ type stay
                    // on the object after binding.
                    item.isTypeQuiz = quizMode
                    if (quizMode) {
                        item.testType = "QUIZ"
                    }
                }
                holder.bindTestWithDefaults(
                    item as TestSeriesSectionTest,
                    fromScreen = "Attempted Tests",
                    tracker = reattemptClickListener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            headerVT -> MonthYearViewHolder.create(
                parent.context,
                inflater,
                parent
            )
            testVT -> TestSeriesSectionViewHolder.create(
                parent.context,
                inflater,
                parent,
                null,
                cardHelper
            )

            else -> return null!!
        }
    }

    override fun submitList(list: List<Any>?) {
        super.submitList(list)
        // super.submitList diffs asynchronously, so items may already hold the new list before the
        // displayed rows reflect it.
        this.items = list
    }
}
