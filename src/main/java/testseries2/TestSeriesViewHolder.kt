package testseries2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProfileHeaderBinding
import app.search.ItemHandler
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.Section

/**
 * Test series ViewHolder.
 */
class TestSeriesViewHolder(
    private val context: Context,
    private val binding: ProfileHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val hideLanguagesRunnable = Runnable { hideLanguages(this) }

    /**
     * Binds information to the view.
     *
     * @param testSeries This item will be used to fill all views.
     * @param clickHandler What block of code will be executed on item click.
     */
    fun bind(testSeries: TestSeries, clickHandler: ItemHandler?) {
        bindClickListener(testSeries, clickHandler)
        bindDetails(testSeries)
        bindSections(testSeries)
        bindLanguages(testSeries)
        bindLanguageToggle(testSeries)
    }

    /**
     * Binds click event to the view.
     *
     * @param testSeries This item will be used.
     * @param clickHandler Handler's handle method will be executed on item click.
     */
    private fun bindClickListener(testSeries: TestSeries, clickHandler: ItemHandler?) {
        binding.rootLayout.setOnClickListener { view ->
            onItemClick(clickHandler, testSeries, this, view)
        }
    }

    /**
     * Binds languages in which test series are available.
     *
     * @param testSeries This item will be used.
     */
    private fun bindLanguages(testSeries: TestSeries) {
        // A null language list hides both the icon and the label; a non-null but empty list still
        // shows an empty label.
        if (testSeries.details.languages != null) {
            val languages = formatLanguages(testSeries)
            binding.nameText.text = languages
            binding.avatarImage.visibility = View.VISIBLE
            binding.nameText.visibility = View.VISIBLE
        } else {
            binding.avatarImage.visibility = View.GONE
            binding.nameText.visibility = View.GONE
        }
    }

    /**
     * Binds toggle language click event to the view.
     *
     * @param testSeries This item will be used.
     */
    private fun bindLanguageToggle(testSeries: TestSeries) {
        binding.actionsLayout.removeCallbacks(hideLanguagesRunnable)
        binding.actionsLayout.visibility = View.GONE
        val languages = testSeries.details.languages
        // The toggle is skipped only for a non-null empty list; a null list still gets a click
        // listener on the hidden label.
        val areLanguagesEmpty = (languages != null) && languages.size == 0
        if (!areLanguagesEmpty) {
            // The click is debounced so quick repeat taps do not start several overlapping reveal
            // timers.
            binding.nameText.setOnDebouncedClickListener {
                onLanguageToggle(this, testSeries)
            }
        } else {
            binding.nameText.setOnClickListener(null)
        }
    }

    /**
     * Binds test series section.
     *
     * @param container The inflated section view.
     * @param section Section and it's info.
     * @param textView The TextView to be updated with the info.
     */
    private fun bindSectionCount(container: View, section: Section, textView: TextView) {
        // Sums free plus paid tests over every subsection; a null subsection list gives zero.
        var totalTestCountUnderSection: Int = 0

        section.subsections?.forEach {
            totalTestCountUnderSection = totalTestCountUnderSection + (it.freeTestCount + it.paidTestCount)
        }
        textView.text = "•  $totalTestCountUnderSection ${section.name}"
    }

    /**
     * Binds test series available sections.
     *
     * @param testSeries This item will be used.
     */
    private fun bindSections(testSeries: TestSeries) {
        val container = binding
        val layout = container.statsLayout
        // Old rows are removed first because a recycled holder would otherwise keep adding section
        // rows.
        layout.removeAllViews()

        val sections = testSeries.details.sections

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (sections.isNotEmpty()) {

            // Each inflated row holds two sections, so five sections make three rows, the last
            // with only its first slot filled.
            for (i in 0 until sections.size step 2) {
                val view = inflater.inflate(R.layout.exam_test_series_section_test_count_2, layout, false)
                val countTv1 = view.findViewById<TextView>(R.id.test_series_section_count_tv)
                val countTv2 = view.findViewById<TextView>(R.id.test_series_section2_count_tv)

                when {
                    (i < sections.size) -> bindSectionCount(view, sections[i], countTv1)
                }

                when {
                    (i + 1 < sections.size) -> bindSectionCount(view, sections[i + 1], countTv2)
                }
                layout.addView(view)
            }
            // The layout is only made visible here; with no sections it keeps whatever visibility
            // it had before.
            layout.visibility = View.VISIBLE
        }
    }

    /**
     * Binds test series details such as name and total tests count.
     *
     * @param testSeries This item will be used.
     */
    private fun bindDetails(testSeries: TestSeries) {
        val container = binding
        container.dateText.text = testSeries.details.name

        // Custom properties are set before totalTestCount is read below.
        testSeries.details.setCustomProperties()

        val tests = context.getString(com.dornerio.tbapp.resource_module.R.string.total_test)
        container.totalText.text = "${testSeries.details.totalTestCount} $tests"

        val freeTestCount = testSeries.details.freeTestCount

        // A zero free count hides the label instead of showing a plural for zero.
        if (freeTestCount != 0) {
            val freeTest = context.resources.getQuantityString(com.dornerio.tbapp.resource_module.R.plurals.x_free_tests, freeTestCount, freeTestCount)
            container.countText.visibility = View.VISIBLE
            container.countText.text = freeTest
        } else {
            container.countText.visibility = View.GONE
        }
    }

    /**
     * Formats languages to string.
     *
     * @param testSeries This item will be used.
     * @return String.
     */
    private fun formatLanguages(testSeries: TestSeries): String {
        val languages = testSeries.details.languages
        var languagesFormatted = ""
        if (languages != null) {
            if (languages.size <= 4) {
                // Cutting the first and last characters strips the brackets that List.toString
                // adds, leaving a comma-separated list.
                languagesFormatted = languages.toString()
                languagesFormatted = languagesFormatted.substring(1, testSeries.details.languages.toString().length - 1)
            } else {
                // More than four languages shows the first four then a count, for example six
                // languages end with +2 and the localized word for more.
                languagesFormatted = languages.subList(0, 4).toString()
                languagesFormatted = languagesFormatted.substring(1, languages.subList(0, 4).toString().length - 1)
                languagesFormatted += " +" + (languages.size - 4) + " " + itemView.context.resources.getString(com.dornerio.tbapp.resource_module.R.string.more)
            }
        }
        return languagesFormatted
    }

    /**
     * While languages are shown, the language would be hidden automatically after 5 sec.
     *
     * @param testSeries This item will be used.
     */
    private fun showLanguagesTemporarily(testSeries: TestSeries) {
        binding.actionsLayout.visibility = View.GONE
        // Shows every language, with the brackets from List.toString removed.
        binding.subtitleText.text = testSeries.details.languages.toString()
            .substring(1, testSeries.details.languages.toString().length - 1)
        binding.actionsLayout.visibility = View.VISIBLE
        // The actions layout is hidden again after 5000 milliseconds; an earlier pending hide is
        // cancelled first.
        binding.actionsLayout.removeCallbacks(hideLanguagesRunnable)
        binding.actionsLayout.postDelayed(hideLanguagesRunnable, 5000)
    }

    companion object {
        val layoutRes = R.layout.exam_item_test_series_2

        /**
         * Create, inflates and returns a ViewHolder.
         *
         * @param context Context.
         * @param inflater This will be used to inflate test series layout.
         * @param viewGroup In which parent view to inflate.
         *
         * @return A new [TestSeriesViewHolder].
         */
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): TestSeriesViewHolder {
            val binding: ProfileHeaderBinding = DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            return TestSeriesViewHolder(context, binding)
        }

        /**
         * Implements what to do when item is clicked.
         *
         * @param clickHandler Handler's handle method will be executed on item click.
         * @param testSeries Test series data.
         * @param holder Contains information about current item.
         * @param view Clicked view.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onItemClick(
            clickHandler: ItemHandler?,
            testSeries: TestSeries,
            holder: TestSeriesViewHolder,
            view: View?
        ) {
            // The handler runs first with the adapter position, then the sections screen always
            // opens whether a handler was given or not.
            clickHandler?.handle(testSeries, holder.adapterPosition, holder.context)
            TestSeriesSectionsActivity.launchForTestSeries(holder.context, testSeries.details.id)
        }

        /**
         * Implements what to do when toggling the language.
         *
         * @param holder Contains information about current item.
         * @param testSeries Test series data.
         */
        private fun onLanguageToggle(holder: TestSeriesViewHolder, testSeries: TestSeries) {
            holder.showLanguagesTemporarily(testSeries)
        }

        /**
         * Hides language.
         *
         * @param holder Contains information about current item.
         */
        private fun hideLanguages(holder: TestSeriesViewHolder) {
            holder.binding.actionsLayout.visibility = View.GONE
        }
    }
}
