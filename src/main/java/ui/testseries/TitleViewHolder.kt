/*
 * Inflates the section title row and writes an EnrollNewTestSeriesSectionTitle's title into its
 * text view. ExamCategoryAdapter creates it through create and fills it through bind.
 */
package ui.testseries

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding3.TextOnlyBinding2

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.testSeries.enrollNewTestSeries.EnrollNewTestSeriesSectionTitle

class TitleViewHolder(private val binding: TextOnlyBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: EnrollNewTestSeriesSectionTitle) {
        binding.titleText.text = data.title
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TitleViewHolder {
            // Passing false leaves attaching the view to RecyclerView, which adds it to the parent
            // itself.
            val binding: TextOnlyBinding2 = DataBindingUtil.inflate(
                inflater, R.layout.item_enroll_new_test_series_title, parent, false
            )

            return TitleViewHolder(binding)
        }
    }
}
