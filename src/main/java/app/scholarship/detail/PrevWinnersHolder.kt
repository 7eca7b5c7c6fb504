/*
 * Shows a horizontal row of previous-winner images inside one item of an outer RecyclerView.
 * create inflates the layout without attaching it. The outer adapter then calls bindPrevWinners,
 * which wires the inner list to the holder's single adapter and hands it the images.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.marketing.PrevWinners
import com.dornerio.tbapp.scholarship_module.R
import scholarship.adapters.ScholarshipWinPlaceholderAdapter
import scholarship.databinding.WinnerImageListBinding

class PrevWinnersHolder(private val binding: WinnerImageListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val adapter = ScholarshipWinPlaceholderAdapter()

    fun bindPrevWinners(prevWinners: PrevWinners) {
        binding.winnerImageRecycler.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.winnerImageRecycler.adapter = adapter
        // images must be an ArrayList at runtime, or this cast throws ClassCastException.
        adapter.submitList(prevWinners.images as ArrayList<Any?>)
    }

    companion object PrevWinnersHolderFactory {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PrevWinnersHolder {
            // attachToRoot is false because the RecyclerView adds the item view to its parent
            // itself.
            val binding = DataBindingUtil.inflate<WinnerImageListBinding>(
                inflater,
                R.layout.scholarship_test_winner_parent,
                viewGroup,
                false
            )
            return PrevWinnersHolder(binding)
        }
    }
}
