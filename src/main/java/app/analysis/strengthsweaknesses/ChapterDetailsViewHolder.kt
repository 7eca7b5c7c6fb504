/*
 * Shows one chapter row with its name, a progress bar and a percentage label, and turns an arrow
 * icon to show whether the chapter is open. Rows are made by create, which inflates the layout
 * whose id the adapter also uses as this row's view type, then filled by bind, which sends taps to
 * the view model.
 */
package app.analysis.strengthsweaknesses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analysis2.viewmodel.TestAnalysis2ViewModel
import app.test.databinding.ProgressStatsBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterDetailsItem
import com.dornerio.tbapp.test.R

class ChapterDetailsViewHolder(
    private val context: Context,
    private val binding: ProgressStatsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChapterDetailsItem, viewModel: TestAnalysis2ViewModel) {
        binding.statusTextView.text = item.chapterName
        // The bar and the label come from the same value, so 75 fills the bar to 75 and reads
        // "75%".
        binding.progressBar.progress = item.correctPercentage
        binding.subtitleTextView.text = item.correctPercentage.toString() + "%"
        // Both branches set the rotation because recycled holders keep the angle of the previous
        // row; 180 flips the icon for an open chapter.
        if (item.isOpened) {
            binding.iconImageView.rotation = 180f
        } else {
            binding.iconImageView.rotation = 0f
        }

        // An open chapter reports itself as selected; a closed one asks for its details.
        binding.root.setOnDebouncedClickListener {
            if (item.isOpened) {
                viewModel.setSelectedChapter(item)
            } else {
                viewModel.setChapterDetails(item)
            }
        }
    }

    companion object {
        private val LAYOUT_RES =
            R.layout.item_test_analysis2_strengths_weaknesses_chapter_item
        const val ITEM_SPACING: Int = 8
        val layoutRes: Int
            get() = LAYOUT_RES

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ChapterDetailsViewHolder {
            val binding: ProgressStatsBinding = DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return ChapterDetailsViewHolder(context, binding)
        }
    }
}
