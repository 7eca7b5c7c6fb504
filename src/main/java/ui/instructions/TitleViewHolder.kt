/*
 * Shows the test title row. The companion inflates its data-bound layout, and bindTitle copies the
 * title item's test name, duration and max marks strings into the layout's three text views.
 */
package ui.instructions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TestSummaryBinding2
import com.dornerio.tbapp.models.tests.instructions.TestInstructionTitle
import com.dornerio.tbapp.test.R

class TitleViewHolder(private val binding: TestSummaryBinding2) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val spanCount = 8
        private val layoutResId = R.layout.item_instructions_test_title_info
        fun getLayoutResId() = layoutResId

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): TitleViewHolder {
            val binding = DataBindingUtil.inflate<TestSummaryBinding2>(
                inflater,
                getLayoutResId(),
                viewGroup,
                false
            )
            return TitleViewHolder(binding)
        }
    }

    /**
     * Each call overwrites all three views, so a recycled holder keeps nothing from its previous
     * item.
     */
    fun bindTitle(testInstructionTitle: TestInstructionTitle){
        binding.maxMarksText.text = (testInstructionTitle.testName)
        binding.testTitleText.text = (testInstructionTitle.duration)
        binding.durationText.text = (testInstructionTitle.maxMarks)
    }
}
