/*
 * Renders a test attempt's mixed item list: questions, answer options, navigation tabs and
 * sections, list and grid views, and submit and section-summary rows. getItemViewType maps each
 * item's class to an id taken from a holder class. onCreateViewHolder turns that id back into a
 * holder, and onBindViewHolder dispatches on the holder's type and casts the item to match. Most
 * holders receive the question listener, while the submit and section-summary holders receive the
 * optional CountDownViewModel. AttemptItemDiffCallback decides which rows change when a new list
 * is submitted.
 */
package testattempt

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.test.CountDownViewModel

import app.subsection.ui.GenericOptionsViewHolder
import app.subsection.ui.McqOptionViewHolder
import app.subsection.ui.NumericalOptionViewHolder
import app.subsection.ui.QuestionWebViewHolder
import app.subsection.ui.SubSectionTitleViewHolder

import app.test.attempt.SectionViewHolder
import app.test.attempt.TabViewHolder
import app.test.attempt.TestAttemptGridViewHolder
import app.test.attempt.TestAttemptListViewHolder

import app.ui.components.EmptyItemViewHolder

import com.dornerio.tbapp.models.tests.asm.customClasses.SectionSummaryData
import com.dornerio.tbapp.models.tests.asm.customClasses.SubmitTestData
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNonNumericalData
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNumericalData
import com.dornerio.tbapp.models.tests.attempt.GenericQuestionData
import com.dornerio.tbapp.models.tests.attempt.TestAttemptGridViewItem
import com.dornerio.tbapp.models.tests.attempt.TestAttemptListViewItem
import com.dornerio.tbapp.models.tests.attempt.TestAttemptNavigationData
import com.dornerio.tbapp.models.tests.attempt.TestAttemptNavigationSectionData
import com.dornerio.tbapp.models.tests.attempt.TestAttemptSubSectionItem

import attemptsummary.SectionSummaryViewHolder
import submittest.adapter.SubmitTestViewHolder

/**
 * submitListener defaults to null and is passed through unchanged, so the submit and
 * section-summary holders receive null when none is given.
 */
class TestAttemptAdapter(
        private var questionInterfaceClickListener: QuestionClickListener,
        private var submitListener: CountDownViewModel? = null
) :
        androidx.recyclerview.widget.ListAdapter<Any, RecyclerView.ViewHolder>(AttemptItemDiffCallback()) {
    /**
     * The returned ids double as keys in onCreateViewHolder, so each class here needs an id that a
     * branch there turns into the matching holder. An item of any other class gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is GenericQuestionData -> QuestionWebViewHolder.getLayoutId()
            is GenericOptionNumericalData -> NumericalOptionViewHolder.getLayoutId()
            is GenericOptionNonNumericalData -> GenericOptionsViewHolder.getColumnCount()
            is TestAttemptNavigationData -> TabViewHolder.getLayoutRes()
            is TestAttemptNavigationSectionData -> SectionViewHolder.getLayoutRes()
            is TestAttemptListViewItem -> TestAttemptListViewHolder.layoutId
            is SubmitTestData -> SubmitTestViewHolder.layoutRes
            is TestAttemptGridViewItem -> TestAttemptGridViewHolder.layoutId
            is SectionSummaryData -> SectionSummaryViewHolder.layoutId
            is TestAttemptSubSectionItem -> SubSectionTitleViewHolder.layoutId
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Any = getItem(position)
        // Dispatch is on the holder actually created, not on the item. A holder of an unlisted
        // type, such as EmptyItemViewHolder, is left unbound. Each cast throws ClassCastException
        // if the item at this position is not the type the holder expects.
        when (holder) {
            is QuestionWebViewHolder -> holder.bind(item as GenericQuestionData,
                    questionInterfaceClickListener)
            is GenericOptionsViewHolder -> try {
                // Only this branch catches failures. Any Exception from the cast or the bind is
                // logged instead of propagating out of onBindViewHolder.
                holder.bind(
                        item = item as GenericOptionNonNumericalData,
                        questionInterfaceClickListener = questionInterfaceClickListener
                )
            }catch (e:java.lang.Exception){
                Log.e("ObservableWebView","Errro: $e")
            }

            is McqOptionViewHolder -> holder.bind(
                    item = item as GenericOptionNonNumericalData,
                    questionInterfaceClickListener = questionInterfaceClickListener
            )
            is NumericalOptionViewHolder -> holder.bind(
                    item = item as GenericOptionNumericalData,
                    questionInterfaceClickListener = questionInterfaceClickListener
            )
            is TabViewHolder -> holder.bind(item as TestAttemptNavigationData, questionInterfaceClickListener)
            is SectionViewHolder -> holder.bind(item as TestAttemptNavigationSectionData, questionInterfaceClickListener)
            is TestAttemptListViewHolder -> holder.bind(item as TestAttemptListViewItem, questionInterfaceClickListener)
            is SubmitTestViewHolder -> holder.bind(item as SubmitTestData, submitListener)
            is TestAttemptGridViewHolder -> holder.bind(item as TestAttemptGridViewItem, questionInterfaceClickListener)
            is SectionSummaryViewHolder -> holder.bind(item as SectionSummaryData, submitListener)
            is SubSectionTitleViewHolder -> holder.bind(item as TestAttemptSubSectionItem, questionInterfaceClickListener)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Branches are tried top to bottom, so if two holders report the same id, the one listed
        // first wins. Any id that matches no branch yields an EmptyItemViewHolder, including 0
        // unless some holder uses it.
        return when (viewType) {
            QuestionWebViewHolder.getLayoutId() -> QuestionWebViewHolder.create(inflater, parent)
            McqOptionViewHolder.getLayoutId() -> McqOptionViewHolder.create(inflater, parent)
            NumericalOptionViewHolder.getLayoutId() -> NumericalOptionViewHolder.create(inflater, parent)
            TabViewHolder.getLayoutRes() -> TabViewHolder.create(inflater, parent)
            SectionViewHolder.getLayoutRes() -> SectionViewHolder.create(inflater, parent)
            TestAttemptListViewHolder.layoutId -> TestAttemptListViewHolder.create(
                    inflater,
                    parent
            )
            SubmitTestViewHolder.layoutRes -> SubmitTestViewHolder.create(
                    inflater,
                    parent
            )
            SectionSummaryViewHolder.layoutId -> SectionSummaryViewHolder.create(
                    inflater,
                    parent
            )
            TestAttemptGridViewHolder.layoutId -> TestAttemptGridViewHolder.create(
                    inflater,
                    parent
            )
            // GenericOptionNonNumericalData items reach this branch, because getItemViewType
            // returns getColumnCount() for them.
            GenericOptionsViewHolder.getColumnCount() -> GenericOptionsViewHolder.create(
                    inflater,
                    parent
            )
            SubSectionTitleViewHolder.layoutId -> SubSectionTitleViewHolder.create(
                    inflater, parent
            )
            else -> EmptyItemViewHolder.create(parent)
        }
    }
}
