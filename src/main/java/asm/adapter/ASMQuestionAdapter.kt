/*
 * Shows a mixed list of test models in a single RecyclerView: question headers, question text,
 * option lists, section nav items, section summaries, a submit row and fixed-comp rows.
 * getItemViewType turns each model's class into its view holder's layout id. onCreateViewHolder
 * turns that id back into the holder's factory. onBindViewHolder picks the bind call by holder
 * class and casts the item at that position. These three mappings must stay in step for every row
 * type, and submitList changes are diffed through ASMItemDiffCallback.
 */
package asm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.vallania.AsmQuestionHeaderViewHolder
import app.vallania.AsmTitleViewHolder
import app.test.CountDownViewModel
import app.test.QuestionCallback
import asm.fixedcomp.viewholders.ASMFixedCompQuestionOptionViewHolder
import asm.fixedcomp.viewholders.FixedCompQuestionViewHolder
import asm.fixedcomp.viewholders.FixedCompViewHolder
import asm.navviewholders.CollapsedNavViewHolder
import asm.navviewholders.ExpandedNavViewHolder
import sectionsummary.AttemptedSectionSummaryViewHolder
import sectionsummary.AttemptedSectionsSummaryViewHolder
import sectionsummary.SectionsSummaryTitleViewHolder
import sectionsummary.UnattemptedSectionsSummaryViewHolder
import asm.viewholders.SinglePageOptionsViewHolder
import asm.viewholders.SinglePageQuestionViewHolder
import com.dornerio.tbapp.models.tests.asm.ASMTestQuestionHeader
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedComp
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedCompQuestionPlusOptions
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedCompQuestions
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMTestTitle
import com.dornerio.tbapp.models.tests.asm.customClasses.AttemptedSectionData
import com.dornerio.tbapp.models.tests.asm.customClasses.AttemptedSectionsSummaryData
import com.dornerio.tbapp.models.tests.asm.customClasses.CollapsedNavItemData
import com.dornerio.tbapp.models.tests.asm.customClasses.CompTestQuestion
import com.dornerio.tbapp.models.tests.asm.customClasses.ExpandedNavItemData
import com.dornerio.tbapp.models.tests.asm.customClasses.SectionsSummaryTitleData
import com.dornerio.tbapp.models.tests.asm.customClasses.SinglePageCompTestOptionsList
import com.dornerio.tbapp.models.tests.asm.customClasses.SubmitTestData
import com.dornerio.tbapp.models.tests.asm.customClasses.UnattemptedSectionsSummaryData
import submittest.adapter.SubmitTestViewHolder

/**
 * Both listeners may be null and are passed unchanged into holders on every bind. questionListener
 * reaches the header, option, section-title and fixed-comp option rows, and submitListener reaches
 * the submit and section-title rows.
 */
class ASMQuestionAdapter(
    private val questionListener: QuestionCallback?,
    private val submitListener: CountDownViewModel?
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ASMItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The view type is the layout resource id reported by the item's holder class, so one id
        // both tags the row and picks the holder in onCreateViewHolder. For example, a
        // CollapsedNavItemData gets CollapsedNavViewHolder.layoutRes, which the creation branch
        // for that holder matches. Branches are tried from the top, and the first is-check that
        // matches wins.
        return when (val clickable: Any = getItem(position)) {
            is ASMTestQuestionHeader -> {
                AsmQuestionHeaderViewHolder.getLayoutId()
            }
            is CompTestQuestion -> {
                SinglePageQuestionViewHolder.getLayoutResId()
            }
            is SinglePageCompTestOptionsList -> {
                SinglePageOptionsViewHolder.getLayoutResId()
            }
            is CollapsedNavItemData -> {
                CollapsedNavViewHolder.layoutRes
            }
            is ExpandedNavItemData -> {
                ExpandedNavViewHolder.layoutRes
            }
            is SubmitTestData -> {
                SubmitTestViewHolder.layoutRes
            }
            is SectionsSummaryTitleData -> {
                SectionsSummaryTitleViewHolder.layoutRes
            }
            is UnattemptedSectionsSummaryData -> {
                UnattemptedSectionsSummaryViewHolder.layoutRes
            }
            is AttemptedSectionsSummaryData -> {
                AttemptedSectionsSummaryViewHolder.layoutRes
            }

            is AttemptedSectionData -> {
                AttemptedSectionSummaryViewHolder.layoutRes
            }

            is ASMFixedCompQuestionPlusOptions -> {
                ASMFixedCompQuestionOptionViewHolder.layoutRes
            }

            is ASMTestTitle -> {
                AsmTitleViewHolder.getLayoutId()
            }

            is ASMFixedCompQuestions -> {
                FixedCompQuestionViewHolder.layoutRes
            }

            is ASMFixedComp -> {
                FixedCompViewHolder.layoutRes
            }

            else -> {
                // Unlisted item types get 0. Unless some holder reports 0 as its id, this matches
                // no creation branch, and onCreateViewHolder reaches its throwing else.
                0
            }
        }
    }

    //when binding views according to the viewtype
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read from the list the ListAdapter currently shows, at the position
        // RecyclerView is binding.
        val clickable: Any = getItem(position)
        // Dispatch is on the holder's class, and each cast assumes getItemViewType gave this
        // position the matching layout. If the two disagree, the cast throws ClassCastException. A
        // holder class not listed here is left unbound, because this when has no else.
        when (holder) {
            is AsmQuestionHeaderViewHolder -> {
                holder.bind(
                    item = clickable as ASMTestQuestionHeader,
                    listener = questionListener
                )
            }
            is SinglePageQuestionViewHolder -> {
                // The question-text row is bound with the item alone and gets no listener.
                holder.bindQuestion(
                    item = clickable as CompTestQuestion
                )
            }
            is SinglePageOptionsViewHolder -> {
                holder.bindOptions(
                    item = clickable as SinglePageCompTestOptionsList,
                    callback = questionListener
                )
            }
            is CollapsedNavViewHolder -> {
                holder.bind(clickable as CollapsedNavItemData)
            }
            is ExpandedNavViewHolder -> {
                holder.bind(clickable as ExpandedNavItemData)
            }
            is SubmitTestViewHolder -> {
                holder.bind(
                    item = (clickable as SubmitTestData),
                    countDownViewModel = submitListener
                )
            }
            is UnattemptedSectionsSummaryViewHolder -> {
                holder.bind(
                    item = (clickable as UnattemptedSectionsSummaryData),
                )
            }
            is SectionsSummaryTitleViewHolder -> {
                // The section title row is the only one given both listeners.
                holder.bind(
                    item = (clickable as SectionsSummaryTitleData),
                    callback = questionListener,
                    viewModel = submitListener
                )
            }
            is AttemptedSectionsSummaryViewHolder -> {
                holder.bind(
                    item = (clickable as AttemptedSectionsSummaryData),
                )
            }

            is AttemptedSectionSummaryViewHolder -> {
                holder.bind(
                    item = (clickable as AttemptedSectionData)
                )
            }

            is AsmTitleViewHolder -> {
                holder.bind(item = clickable as ASMTestTitle)
            }

            is ASMFixedCompQuestionOptionViewHolder -> {
                holder.bind(item = (clickable as ASMFixedCompQuestionPlusOptions), questionListener)
            }

            is FixedCompQuestionViewHolder -> {
                // Fixed-comp question and container rows bind without listeners. These two types
                // have no branch in ASMItemDiffCallback, so DiffUtil never pairs an old one with a
                // new one, and each list update replaces them.
                holder.bind(item = (clickable as ASMFixedCompQuestions))
            }

            is FixedCompViewHolder -> {
                holder.bind(item = clickable as ASMFixedComp)
            }
        }
    }


    //creating view holders according to the view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so holders inflate with that context's
        // theme.
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is compared against each holder's layout id in order, the same ids that
        // getItemViewType returns. A value that matches none of them, such as the 0 given to
        // unlisted item types, throws NullPointerException instead of creating a holder.
        return when (viewType) {
            AsmQuestionHeaderViewHolder.getLayoutId() -> {
                AsmQuestionHeaderViewHolder.create(layoutInflater, parent)
            }
            SinglePageQuestionViewHolder.getLayoutResId() -> {
                SinglePageQuestionViewHolder.create(layoutInflater, parent)
            }
            SinglePageOptionsViewHolder.getLayoutResId() -> {
                SinglePageOptionsViewHolder.create(layoutInflater, parent)
            }

            CollapsedNavViewHolder.layoutRes -> {
                CollapsedNavViewHolder.create(layoutInflater, parent)
            }

            ExpandedNavViewHolder.layoutRes -> {
                ExpandedNavViewHolder.create(layoutInflater, parent)
            }
            SubmitTestViewHolder.layoutRes -> {
                SubmitTestViewHolder.create(layoutInflater, parent)
            }

            UnattemptedSectionsSummaryViewHolder.layoutRes -> {
                UnattemptedSectionsSummaryViewHolder.create(layoutInflater, parent)
            }

            SectionsSummaryTitleViewHolder.layoutRes -> {
                SectionsSummaryTitleViewHolder.create(layoutInflater, parent)
            }
            AttemptedSectionsSummaryViewHolder.layoutRes -> {
                AttemptedSectionsSummaryViewHolder.create(layoutInflater, parent)
            }

            AttemptedSectionSummaryViewHolder.layoutRes -> {
                AttemptedSectionSummaryViewHolder.create(layoutInflater, parent)
            }

            AsmTitleViewHolder.getLayoutId() -> {
                AsmTitleViewHolder.create(layoutInflater, parent)
            }

            ASMFixedCompQuestionOptionViewHolder.layoutRes -> {
                ASMFixedCompQuestionOptionViewHolder.create(layoutInflater, parent)
            }

            FixedCompQuestionViewHolder.layoutRes -> {
                FixedCompQuestionViewHolder.create(layoutInflater, parent)
            }

            // This is the last creation branch. A new row type needs its own branch here as well
            // as in getItemViewType and onBindViewHolder.
            FixedCompViewHolder.layoutRes -> {
                FixedCompViewHolder.create(layoutInflater, parent)
            }
            else -> throw NullPointerException()
        }
    }
}
