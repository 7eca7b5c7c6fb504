/*
 * Fills a card with two figures, scholarships won and attendee count, from a ScholarshipStats
 * object. create inflates the card, and bindStats passes the stats to showStats. showStats writes
 * both values to their text views as given, with no formatting.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipStats
import com.dornerio.tbapp.scholarship_module.R
import scholarship.databinding.AttendeeCardBinding

class ScholarshipStatsHolder(private val binding: AttendeeCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun showStats(stats: ScholarshipStats) {
        binding.wonNoText.text = stats.scholarsWon
        binding.attendeeNoText.text = stats.attendedCount
    }

    fun bindStats(result: ScholarshipStats) {
        showStats(result)
    }

    companion object ScholarshipStatsHolderFactory {

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ScholarshipStatsHolder {
            // The view is not attached on inflation because the RecyclerView attaches item views
            // itself.
            val binding = DataBindingUtil.inflate<AttendeeCardBinding>(
                inflater,
                R.layout.scholarship_test_winner_item,
                viewGroup,
                false
            )
            return ScholarshipStatsHolder(binding)
        }
    }

}
