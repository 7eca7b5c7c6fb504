/*
 * Tells DiffUtil how to match and compare the three item classes the instructions list holds.
 * Identity is plain equality between two items of the same class, and items of different classes
 * are never the same.
 */
package ui.instructions

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tests.instructions.OptionalSection
import com.dornerio.tbapp.models.tests.instructions.TestInstructionInfo
import com.dornerio.tbapp.models.tests.instructions.TestInstructionTitle

class InstructionDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is TestInstructionTitle && newItem is TestInstructionTitle -> {
                    oldItem == newItem
            }
            oldItem is TestInstructionInfo && newItem is TestInstructionInfo -> {
                    oldItem == newItem
            }
            oldItem is OptionalSection && newItem is OptionalSection -> {
                    oldItem == newItem
            }
            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, and those pairs always
     * share a class, so the else branch is not reached through DiffUtil. Each branch compares only
     * the listed fields. For example, two sections with equal serial number and title but a
     * different agreeAndContinueClicked flag count as changed.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is TestInstructionTitle && newItem is TestInstructionTitle -> {
                    oldItem.testName == newItem.testName
            }
            oldItem is TestInstructionInfo && newItem is TestInstructionInfo -> {
                    oldItem.instruction == newItem.instruction
            }
            oldItem is OptionalSection && newItem is OptionalSection -> {
                    oldItem.sectionSerialNumber==newItem.sectionSerialNumber
                    && oldItem.selectedOptionalSectionTitle==newItem.selectedOptionalSectionTitle
                    && oldItem.agreeAndContinueClicked == newItem.agreeAndContinueClicked
            }
            else -> true
        }
    }
}
