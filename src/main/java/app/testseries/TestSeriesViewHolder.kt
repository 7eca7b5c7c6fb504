/*
 * Fills one test series card with a name, a total test count, an optional free test count and rows
 * of sections with their test totals. bind runs three steps on the same binding: click listeners,
 * text details and then section rows. Each step replaces what an earlier bind left on this
 * recycled holder. Tapping the row or its button reports the click to the optional ItemHandler and
 * then opens TestSeriesSectionsActivity for the series id.
 */
package app.testseries

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ButtonRowBinding2
import app.search.ItemHandler
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.Section

class TestSeriesViewHolder(
    private val context: Context,
    private val binding: ButtonRowBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(testSeries: TestSeries, handler: ItemHandler?) {
        bindClicks(testSeries, handler)
        bindDetails(testSeries)
        bindSections(testSeries)
    }

    private fun bindClicks(item: TestSeries, handler: ItemHandler?) {
        val holder = this
        binding.root.setOnClickListener CA@{
            // adapterPosition is read when the click happens, so it reflects moves since binding.
            // A null handler skips straight to the launch.
            handler?.handle(item, holder.adapterPosition, holder.context)
            TestSeriesSectionsActivity.launchForTestSeries(holder.context, item.details.id)
        }

        // This does the same as the row click, so tapping the button and tapping the card behave
        // alike.
        binding.button.setOnClickListener CA@{
            handler?.handle(item, holder.adapterPosition, holder.context)
            TestSeriesSectionsActivity.launchForTestSeries(holder.context, item.details.id)
        }
    }

    private fun bindDetails(item: TestSeries) {
        binding.apply {
            message.text = item.details.name
            // This runs before totalTestCount and freeTestCount are read below.
            item.details.setCustomProperties()
            val totalTest = context.getString(com.dornerio.tbapp.resource_module.R.string.total_test)
            // For example, 12 tests give "12 " followed by the total_test string.
            label.text = "${item.details.totalTestCount} $totalTest"
            item.let {
                val freeTestCount = item.details.freeTestCount

                // With zero free tests the split view is hidden, so a recycled row never keeps an
                // older count. Otherwise freeTestCount picks the plural form and fills it in, for
                // example 1 versus 3.
                if (freeTestCount != 0) {
                    val quantityString = (context.resources).getQuantityString(
                        com.dornerio.tbapp.resource_module.R.plurals.x_free_tests,
                        freeTestCount,
                        freeTestCount
                    )
                    split.apply {
                        visibility = View.VISIBLE
                        text = quantityString.toString()
                    }
                } else split.visibility = View.GONE
            }
        }
    }

    private fun bindSections(item: TestSeries) {
        val sectionsView = binding.container
        // The container is cleared first because rows are added on every bind. Without this, a
        // recycled holder would pile up section rows.
        sectionsView.removeAllViews()
        val sections = item.details.sections

        // Shows the section's total test count (free plus paid over all subsections) and its name.
        fun bindSectionStats(statsView: View, section: Section, countView: TextView, nameView: TextView) {
            // For example, subsections with 2 free + 5 paid and 1 free + 0 paid give 8.
            var count = 0
            // A null subsections list leaves the count at 0.
            if (section.subsections != null) {
                for (subsection in section.subsections) {
                    count += subsection.freeTestCount + subsection.paidTestCount
                }
            }
            countView.text = count.toString()
            nameView.text = section.name.toString()
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (sections.isNotEmpty()) {
            val maxIndex = sections.size - 1
            // Each inflated row shows two sections side by side.
            for (index in 0..maxIndex step 2) {
                val view =
                    inflater.inflate(R.layout.exam_test_series_section_test_count, sectionsView, false)
                val mTestseriesSectionCount = view.findViewById<TextView>(R.id.test_series_section_count_tv)
                val mTestseriesSectionName = view.findViewById<TextView>(R.id.test_series_section_name_tv)
                val mTestseriesSection2Count = view.findViewById<TextView>(R.id.test_series_section2_count_tv)
                val mTestseriesSection2Name = view.findViewById<TextView>(R.id.test_series_section2_name_tv)

                if (index < sections.size)
                    bindSectionStats(view, sections[index], mTestseriesSectionCount, mTestseriesSectionName)

                // With an odd section count, the last row has no second section, so its second
                // half keeps the layout's own text.
                if (index.inc() < sections.size)
                    bindSectionStats(view, sections[index.inc()], mTestseriesSection2Count, mTestseriesSection2Name)

                sectionsView.addView(view)
            }

            // Visibility is set only here. With no sections, it stays as it was before this bind.
            sectionsView.visibility = View.VISIBLE
        }
    }

    companion object {
        val layoutRes = R.layout.exam_item_test_series

        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): TestSeriesViewHolder {
            val binding = DataBindingUtil.inflate<ButtonRowBinding2>(inflater, layoutRes, viewGroup, false)
            return TestSeriesViewHolder(context, binding)
        }
    }
}
