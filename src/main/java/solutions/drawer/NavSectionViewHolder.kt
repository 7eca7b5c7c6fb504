/*
 * Binds a drawer section header: its title, its progress, its per-outcome counts and an arrow
 * showing whether the section is expanded, plus a click that toggles it. The toggle is not applied
 * here; both view models are told the new state, and the header changes only when a new item is
 * bound.
 */
package solutions.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TestSectionItemBinding
import app.welnonex.TestSolutionSharedViewModel
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem
import com.dornerio.tbapp.test.R
import solutions.reattempt.ReAttemptQuestionsSharedViewModel

class NavSectionViewHolder(
    private val binding: TestSectionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): NavSectionViewHolder {

            return NavSectionViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_nav_drawer_section, viewGroup, false)
            )
        }
    }

    fun bind(
        navDrawerSectionItem: TestSolutionNavDrawerSectionItem,
        viewModel: ReAttemptQuestionsSharedViewModel,
        testSolutionSharedViewModel: TestSolutionSharedViewModel,
    ) {
        binding.sectionTitle.text = navDrawerSectionItem.sectionTitle

        binding.sectionProgress.progress = navDrawerSectionItem.totalSectionProgress

        // A null partial count hides the whole partial group, while the other counts show 0 for
        // null.
        if (navDrawerSectionItem.partialCorrectCount == null) {
            binding.partialCountParent.visibility = View.GONE
        } else {
            binding.partialCountParent.visibility = View.VISIBLE
            binding.partialCount.text = (navDrawerSectionItem.partialCorrectCount ?: 0).toString()
        }

        // saved count
        binding.bookmarkCount.text = navDrawerSectionItem.savedCount.toString()

        // correct count
        binding.correctCount.text = (navDrawerSectionItem.correctCount ?: 0).toString()

        // wrong count
        binding.incorrectCount.text = (navDrawerSectionItem.incorrectCount ?: 0).toString()

        // unattempted count
        binding.seenCount.text = (navDrawerSectionItem.unattemptedCount ?: 0).toString()

        // The arrow is turned 180 degrees for an open section and reset to 0 otherwise, so a
        // recycled holder never keeps an earlier rotation.
        if (navDrawerSectionItem.isOpened) {
            binding.expandTriangle.rotation = 180f
        } else {
            binding.expandTriangle.rotation = 0f
        }

        // isOpened is read from the item captured at bind time, so an open section sends false and
        // a closed one sends true, first to the re-attempt model and then to the solution model.
        binding.root.setOnClickListener {
            if (navDrawerSectionItem.isOpened) {
                viewModel.filterBySection(navDrawerSectionItem, false)
                testSolutionSharedViewModel.filterNavDrawerSection(navDrawerSectionItem, false)
            } else {
                viewModel.filterBySection(navDrawerSectionItem, true)
                testSolutionSharedViewModel.filterNavDrawerSection(navDrawerSectionItem, true)
            }
        }
    }
}
