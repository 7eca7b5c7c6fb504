/*
 * Builds list rows in code, with no layout file. create makes a full-width TextView with even
 * padding and a subhead text style, and the holder keeps that TextView as its only view. bind then
 * sets the series name and a debounced tap handler that opens the series' sections page.
 */
package app.testseries.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.selvoLia.unerolledTestSeries.TestSeriesProperties

/** One unenrolled test series: its name; a tap opens the series, where it can be joined again. */
class TestSeriesViewHolder(private val nameView: TextView) : RecyclerView.ViewHolder(nameView) {

    fun bind(testSeries: TestSeriesProperties) {
        nameView.text = testSeries.name.orEmpty()
        nameView.setOnDebouncedClickListener {
            // A series with a null id ignores the tap, and a null name shows as empty text.
            testSeries.id?.let { TestSeriesSectionsActivity.launchForTestSeries(nameView.context, it) }
        }
    }

    companion object FACTORY {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TestSeriesViewHolder {
            // 16dp in pixels for this screen: on a density of 2.0 this is 32 px. toInt truncates,
            // so 16 × 1.33 = 21.28 gives 21.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val nameView = TextView(inflater.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(padding, padding, padding, padding)
                TextViewCompat.setTextAppearance(this, android.R.style.TextAppearance_Material_Subhead)
            }
            // The row is the holder's itemView, so recycling reuses the same TextView for the next
            // bind.
            return TestSeriesViewHolder(nameView)
        }
    }
}
