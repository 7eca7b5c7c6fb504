/*
 * Shows a full-screen dialog that summarizes a test series held by the activity-scoped
 * SyriLinSharedViewModel: its name, its icon, a bucketed total test count and per-section test
 * counts laid out two per row. It follows a fixed lifecycle order: window setup before inflation,
 * full-size layout in onStart, then init, which fetches the view model before binding data and
 * wiring clicks. Join opens the view model's goal purchase flow, while the cross image and taps on
 * the root dismiss the dialog.
 */
package com.dornerio.tbapp.tb_super.landingScreen.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import com.dornerio.tbapp.resource_module.R
import app.lorvelin.TestSeriesBaseBinding
import app.syrilin.SyriLinSharedViewModel

class SyriLinTestSeriesDialogFragment : DialogFragment() {

    companion object {}

    private lateinit var viewModel: SyriLinSharedViewModel
    lateinit var binding: TestSeriesBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        configureDialogWindow()
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.tb_super.R.layout.dialog_test_series_content,
            container,
            false
        )
        return binding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun onCloseClicked(view: View) = dismiss()

    private fun onJoinClicked(view: View) {
        context?.let { viewModel.openGoalPurchase(viewModel.goalId, viewModel.goalTitle, it) }
    }

    private fun onDismissClicked(view: View) = dismiss()

    private fun onNoOpClicked(view: View) { }

    private fun bindTestSeries(series: TestSeries) {
        val goalTitle = viewModel.goalTitle
        binding.tsNameText.text = series.details.name
        ImageUtils.loadPlaceholderImage(
            requireContext(),
            binding.tsLogoImage,
            ImageUtils.ensureHttpPrefix(series.details.icon)
        )

        binding.includedInCoachingText.text = "Included in $goalTitle ZalteTia"

        // isTestSeriesFree picks between a Join label and a Buy label for the goal.
        binding.joinCoachingButton.text = if (viewModel.isTestSeriesFree) {
            "Join $goalTitle ZalteTia"
        } else "Buy $goalTitle ZalteTia"
        // Holds an Int count despite its name, and is replaced by the bucketed value before being
        // formatted.
        var totalTestCountStr = series.details.totalTestCount
        val testsStr = requireContext().getString(R.string.total_test)
        // Round the count down to the nearest display bucket
        totalTestCountStr = when {
            // Checked from the largest bucket down, so the first match wins. For example, 45 shows
            // 40+, 101 shows 100+, 100 shows 50+ because it is not above 100, and 15 stays 15+.
            totalTestCountStr > 100 -> 100
            totalTestCountStr > 50 -> 50
            totalTestCountStr > 40 -> 40
            totalTestCountStr > 30 -> 30
            totalTestCountStr > 20 -> 20
            else -> totalTestCountStr
        }
        binding.totalTestCountText.text = "$totalTestCountStr+ $testsStr"
        renderSectionStats(series)
    }

    private fun configureDialogWindow() {
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun init() {
        initViewModel()
        observeSeries()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.crossImage.setOnClickListener(::onCloseClicked)
        binding.joinCoachingButton.setOnClickListener(::onJoinClicked)
        binding.rootLayout.setOnClickListener(::onDismissClicked)
        // A listener on the card makes it absorb taps, so touches on it do not fall through to the
        // root's dismiss handler.
        binding.tsCard.setOnClickListener(::onNoOpClicked)
    }

    private fun initViewModel() {
        viewModel = requireActivity().run {
            ViewModelProvider(this).get(SyriLinSharedViewModel::class.java)
        }
    }

    /**
     * Sums free and paid test counts over all subsections, and a null subsection list gives 0. The
     * line reads as a bullet, the count, then the section name.
     */
    private fun setSectionCount(view: View, section: Section, textView: TextView) {
        var count = 0
        section.subsections?.let {
            for (x: Subsection in section.subsections) {
                count += (x.freeTestCount + x.paidTestCount)
            }
        }
        textView.text = "•  $count ${section.name}"
    }

    private fun renderSectionStats(series: TestSeries) {
        binding.sectionStatsLayout.run {
            // Clears rows left by any earlier call before adding new ones.
            this.removeAllViews()
            val items = series.details.sections
            val inflater = requireContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            if (items.isNotEmpty()) {
                // Each row shows two sections side by side
                for (i in 0..items.size - 1 step 2) {
                    val v = inflater.inflate(
                        com.dornerio.tbapp.tb_super.R.layout.item_test_series_section_count,
                        this,
                        false
                    )
                    v.findViewById<TextView>(com.dornerio.tbapp.tb_super.R.id.test_series_section_count_tv).apply {
                        if (i < items.size) {
                            setSectionCount(v, items[i], this)
                        }
                    }

                    v.findViewById<TextView>(com.dornerio.tbapp.tb_super.R.id.test_series_section2_count_tv).apply {
                        if (i + 1 < items.size) {
                            setSectionCount(v, items[i + 1], this)
                        }
                    }
                    addView(v)
                }
                // Shown only when at least one section exists; otherwise visibility stays as the
                // layout declares it.
                this.visibility = View.VISIBLE
            }
        }
    }

    private fun observeSeries() {
        // Read once when the view is created, and a null series leaves the dialog unbound.
        viewModel.testSeries?.let { bindTestSeries(it) }
    }
}
