/*
 * Tells DiffUtil how to compare the mixed item types of a test-attempt list. Each branch matches
 * old and new items only when both are of the same listed class. areItemsTheSame decides identity,
 * by equals or by selected fields. DiffUtil then calls areContentsTheSame only for pairs reported
 * as the same item.
 */
package testattempt

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.tests.asm.customClasses.SubmitTestData
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNonNumericalData
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNumericalData
import com.dornerio.tbapp.models.tests.attempt.GenericQuestionData
import com.dornerio.tbapp.models.tests.attempt.TestAttemptGridViewItem
import com.dornerio.tbapp.models.tests.attempt.TestAttemptListViewItem
import com.dornerio.tbapp.models.tests.attempt.TestAttemptNavigationData
import com.dornerio.tbapp.models.tests.attempt.TestAttemptNavigationSectionData

class AttemptItemDiffCallback: DiffUtil.ItemCallback<Any>() {
    /**
     * For types compared by equals, any difference equals sees makes DiffUtil treat the row as
     * removed and re-inserted rather than updated.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // A mixed pair, or a class not listed, falls to else and returns false.
        return when {
            oldItem is GenericQuestionData && newItem is GenericQuestionData -> oldItem == newItem

            oldItem is GenericOptionNumericalData && newItem is GenericOptionNumericalData -> oldItem == newItem

            oldItem is GenericOptionNonNumericalData && newItem is GenericOptionNonNumericalData -> oldItem == newItem

            // Navigation items count as the same only when both listView and gridView match, the
            // same test used for their contents.
            oldItem is TestAttemptNavigationData && newItem is TestAttemptNavigationData -> oldItem.listView == newItem.listView &&
                    oldItem.gridView == newItem.gridView

            oldItem is TestAttemptNavigationSectionData && newItem is TestAttemptNavigationSectionData -> oldItem == newItem

            // List and grid rows keep identity by questionId alone, so a question marked later is
            // still the same row and is only rebound.
            oldItem is TestAttemptListViewItem && newItem is TestAttemptListViewItem -> oldItem.questionId == newItem.questionId

            oldItem is SubmitTestData && newItem is SubmitTestData -> oldItem == newItem

            oldItem is TestAttemptGridViewItem && newItem is TestAttemptGridViewItem -> oldItem.questionId == newItem.questionId

            else -> false
        }
    }

    /**
     * Returning false here makes DiffUtil rebind the matched row with the new item.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // Question content is judged by value alone.
            oldItem is GenericQuestionData && newItem is GenericQuestionData -> oldItem.value == newItem.value

            // Numerical options rebind when the user's answer or the questionId changes.
            oldItem is GenericOptionNumericalData && newItem is GenericOptionNumericalData ->
                oldItem.userAnswer == newItem.userAnswer &&
                        oldItem.questionId == newItem.questionId

            // Non-numerical options compare the option list, the marked option and the questionId.
            oldItem is GenericOptionNonNumericalData && newItem is GenericOptionNonNumericalData -> oldItem.options == newItem.options &&
                    oldItem.markedOption == newItem.markedOption &&
                    oldItem.questionId == newItem.questionId

            oldItem is TestAttemptNavigationData && newItem is TestAttemptNavigationData -> oldItem.listView == newItem.listView &&
                    oldItem.gridView == newItem.gridView

            // Section headers rebind when the name, any of the three counts, or data differs.
            oldItem is TestAttemptNavigationSectionData && newItem is TestAttemptNavigationSectionData -> oldItem.sectionName == newItem.sectionName &&
                    oldItem.attemptedCount == newItem.attemptedCount &&
                    oldItem.unattemptedCount == newItem.unattemptedCount &&
                    oldItem.unseenCount == newItem.unseenCount &&
                    oldItem.data == newItem.data

            oldItem is TestAttemptListViewItem && newItem is TestAttemptListViewItem -> oldItem.questionId == newItem.questionId &&
                    oldItem.isMarked == newItem.isMarked &&
                    oldItem.questionNumber == newItem.questionNumber &&
                    oldItem.questionAnswered && newItem.questionAnswered &&
                    oldItem.questionAttempted == newItem.questionAttempted

            // Submit rows compare name, value and resourceId.
            oldItem is SubmitTestData && newItem is SubmitTestData -> oldItem.itemName == newItem.itemName &&
                    oldItem.itemValue == newItem.itemValue &&
                    oldItem.resourceId == newItem.resourceId

            oldItem is TestAttemptGridViewItem && newItem is TestAttemptGridViewItem -> oldItem.questionAnswered == newItem.questionAnswered &&
                    oldItem.isMarkedForReview && newItem.isMarkedForReview &&
                    oldItem.questionId == newItem.questionId

            else -> false
        }
    }
}
