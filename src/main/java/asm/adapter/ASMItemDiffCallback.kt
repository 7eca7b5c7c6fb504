/*
 * Tells a ListAdapter's DiffUtil whether an old and a new entry in a mixed-type list are the same
 * entry and, if they are, whether the shown content changed. Both methods test the pair against
 * the same twelve model types in the same order. A pair of two different types, or of a type not
 * listed, falls to else and yields false. DiffUtil asks areContentsTheSame only for pairs where
 * areItemsTheSame returned true, and a false from it makes the row rebind.
 */
package asm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tests.asm.ASMTestQuestionHeader
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedCompQuestionPlusOptions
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

class ASMItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    //areItemSame() method using which we detect if the given two items represent the same object or not.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {

        // Identity here is whole-object ==, which calls each model's equals. If a model's equals
        // changes when one of its fields changes, the entry is treated as a removal plus an
        // insertion rather than an in-place update.
        return when {
            oldItem is ASMTestQuestionHeader && newItem is ASMTestQuestionHeader -> {
                oldItem == newItem
            }
            oldItem is CompTestQuestion && newItem is CompTestQuestion -> {
                oldItem == newItem
            }
            oldItem is SinglePageCompTestOptionsList && newItem is SinglePageCompTestOptionsList -> {
                oldItem == newItem
            }
            oldItem is CollapsedNavItemData && newItem is CollapsedNavItemData -> {
                oldItem == newItem
            }
            oldItem is ExpandedNavItemData && newItem is ExpandedNavItemData -> {
                oldItem == newItem
            }
            oldItem is SubmitTestData && newItem is SubmitTestData -> {
                oldItem == newItem
            }
            oldItem is SectionsSummaryTitleData && newItem is SectionsSummaryTitleData -> {
                oldItem == newItem
            }

            oldItem is UnattemptedSectionsSummaryData && newItem is UnattemptedSectionsSummaryData -> {
                oldItem == newItem
            }

            oldItem is AttemptedSectionsSummaryData && newItem is AttemptedSectionsSummaryData -> {
                oldItem == newItem
            }

            oldItem is AttemptedSectionData && newItem is AttemptedSectionData -> {
                oldItem == newItem
            }

            oldItem is ASMTestTitle && newItem is ASMTestTitle -> {
                oldItem == newItem
            }

            oldItem is ASMFixedCompQuestionPlusOptions && newItem is ASMFixedCompQuestionPlusOptions -> {
                oldItem == newItem
            }
            else -> false
        }
    }


    //areContentsSame() method, using which we can detect whether two items have the same data or not.
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {

        // Content is judged on a chosen subset of fields for each type, so a change confined to
        // the other fields does not cause a rebind.
        return when {
            oldItem is ASMTestQuestionHeader && newItem is ASMTestQuestionHeader -> {
                // Example: the same header after the user marks it differs only in isMarked, so
                // this returns false and the row is rebound to show the mark.
                oldItem.questionId == newItem.questionId &&
                    oldItem.isMarked == newItem.isMarked &&
                    oldItem.attemptedOption == newItem.attemptedOption &&
                    oldItem.questionNumber == newItem.questionNumber
            }
            oldItem is CompTestQuestion && newItem is CompTestQuestion -> {
                oldItem.question == newItem.question
            }
            oldItem is SinglePageCompTestOptionsList && newItem is SinglePageCompTestOptionsList -> {
                // Unlike the header, questionNumber is not compared here. An options row with the
                // same id, mark and chosen option is not rebound even if its number changes.
                oldItem.questionId == newItem.questionId &&
                    oldItem.isMarked == newItem.isMarked &&
                    oldItem.attemptedOption == newItem.attemptedOption
            }
            // Nav items count as unchanged while the section name matches, whatever else they
            // hold.
            oldItem is CollapsedNavItemData && newItem is CollapsedNavItemData -> {
                oldItem.sectionName == newItem.sectionName
            }
            oldItem is ExpandedNavItemData && newItem is ExpandedNavItemData -> {
                oldItem.sectionName == newItem.sectionName
            }
            oldItem is SubmitTestData && newItem is SubmitTestData -> {
                // === compares references, not text. Two equal names held in different String
                // objects therefore report changed content, and the submit row rebinds.
                oldItem.itemName === newItem.itemName
            }
            oldItem is SectionsSummaryTitleData && newItem is SectionsSummaryTitleData -> {
                // Only the completion flag decides, so the title row rebinds when the test flips
                // between completed and not completed.
                oldItem.isTestCompleted == newItem.isTestCompleted
            }

            oldItem is UnattemptedSectionsSummaryData && newItem is UnattemptedSectionsSummaryData -> {
                oldItem.description == newItem.description
            }

            oldItem is AttemptedSectionsSummaryData && newItem is AttemptedSectionsSummaryData -> {
                // This uses the list's own equals, so the result depends on how its elements
                // define equality.
                oldItem.list == newItem.list
            }

            oldItem is AttemptedSectionData && newItem is AttemptedSectionData -> {
                oldItem.titleValue == newItem.titleValue
            }

            oldItem is ASMTestTitle && newItem is ASMTestTitle -> {
                // Title, limit and skip must all match. A change in any one of them rebinds the
                // title row.
                oldItem.title == newItem.title &&
                    oldItem.limit == newItem.limit &&
                    oldItem.skip == newItem.skip
            }

            oldItem is ASMFixedCompQuestionPlusOptions && newItem is ASMFixedCompQuestionPlusOptions -> {
                // Only the id and the mark are checked. Any other field changing on its own leaves
                // the row as it was bound.
                oldItem.questionId == newItem.questionId &&
                    oldItem.isMarked == newItem.isMarked
            }
            else -> false
        }
    }
}
