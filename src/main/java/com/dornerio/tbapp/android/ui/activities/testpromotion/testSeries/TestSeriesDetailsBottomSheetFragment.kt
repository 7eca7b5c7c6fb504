/*
 * Shows a test series summary in a bottom sheet and leads into that series. show() stores a
 * TestSeriesDetails in the arguments under "DetailsBundle". On view creation the sheet reads it
 * back and binds the logo, title, counts, section rows and click, binding nothing if the argument
 * is missing. Tapping the container records an analytics click, closes the sheet and opens
 * TestSeriesSectionsActivity for the series id.
 */
package com.dornerio.tbapp.android.ui.activities.testpromotion.testSeries

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.tests.testPromotion.testSeriesDetails.TestSeriesDetails
import app.databinding3.NetworkImageCardBinding
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.auth.ui.withHttpScheme

class TestSeriesDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            testSeriesDetails: TestSeriesDetails
        ) {
            val bundle = Bundle()
            // This key must match the one readArguments looks up, or the sheet shows no details.
            bundle.putParcelable("DetailsBundle", testSeriesDetails)
            val fragment = TestSeriesDetailsBottomSheetFragment()
            fragment.setArguments(bundle)
            fragment.show(fragmentManager, "TestSeriesDetailsFragment")
        }
    }

    lateinit var binding: NetworkImageCardBinding
    override fun getTheme(): Int {
        return com.dornerio.tbapp.resource_module.R.style.BottomSheetInverseColorDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = androidx.databinding.DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_test_series_details,
            container,
            false
        )

        return binding.root
    }

    /**
     * Stays null until readArguments finds the parcelable, and while it is null no view is bound.
     */
    private var details : TestSeriesDetails ?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Arguments must be read first, because bindDetails does nothing while details is null.
        readArguments()
        bindDetails()
    }

    private fun readArguments() {
        arguments?.let {
            it.getParcelable<TestSeriesDetails>("DetailsBundle")?.let {
                details = it
            }
        }
    }

    private fun bindDetails() {
        details?.let {
            loadLogo(it.testSeriesLogoUrl)
            binding.name.text = it.testSeriesTitle
            // Counts are formatted inline: for example, totalTestCount 12 and freeTestCount 3 give
            // "12 Total Tests" and "3 Free Tests".
            binding.description.text = "${it.totalTestCount} Total Tests"
            binding.firstText.text = "${it.freeTestCount} Free Tests"
            populateSections(it.sections)
            setupTakeTestClick(it.testSeriesId, it.testSeriesTitle)
        }
    }

    private fun loadLogo(testSeriesLogoUrl: String) {
        ImageUtils.loadImageWithOptions(
            requireContext(),
            binding.avatar,
            testSeriesLogoUrl.withHttpScheme()
        )
    }

    private fun populateSections(sections: List<String>) {
        val layout = binding.footer

        // Clears earlier rows so that binding again does not stack duplicate rows.
        layout.removeAllViews()
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With no sections, the footer keeps whatever visibility the layout gives it.
        if (sections.isNotEmpty()) {
            // Each row shows two sections
            for (i in sections.indices step 2) {
                val view = inflater.inflate(R.layout.test_series_details_ll_view, layout, false)
                val countTv1 = view.findViewById<TextView>(R.id.test_series_section_count_tv)
                val countTv2 = view.findViewById<TextView>(R.id.test_series_section2_count_tv)
                if (i < sections.size) {
                    setBulletText(view, sections[i], countTv1)
                }
                // Handles odd counts. With 5 sections, i runs 0, 2 and 4, giving three rows, and
                // the last row fills only its first TextView.
                if (i + 1 < sections.size) {
                    setBulletText(view, sections[i + 1], countTv2)
                }
                layout.addView(view)
            }
            layout.visibility = View.VISIBLE
        }
    }

    private fun setBulletText(
        linearLayout: View,
        section: String,
        section2: TextView,
    ) {
        // Writes only the passed TextView and adds a bullet, so "Maths" becomes "• Maths".
        section2.text = "• $section"
    }

    private fun setupTakeTestClick(testSeriesId: String, testSeriesTitle: String) {
        binding.container.setOnClickListener {
            // The click is tracked and the sheet dismissed before the sections activity starts
            // with the sheet's context.
            trackFreeTestClick(testSeriesId, testSeriesTitle)
            dismiss()
            TestSeriesSectionsActivity.Launcher.launchForTestSeries(
                requireContext(),
                testSeriesId
            )
        }
    }

    /**
     * Sends the series title as the event status. chatId and senderName carry the fixed label
     * "TakeFreeTest", and sentAt names the page.
     */
    private fun trackFreeTestClick(testSeriesId: String, status: String) {
        AnalyticsRouter.track(
            UserClickEvent(
                ChatMessageDetails()
                    .apply {
                        this.status = status
                        this.chatId = "TakeFreeTest"
                        this.senderName = "TakeFreeTest"
                        this.sentAt = "liveTestPromotionsPage"
                    }
            ),
            context
        )
    }
}
