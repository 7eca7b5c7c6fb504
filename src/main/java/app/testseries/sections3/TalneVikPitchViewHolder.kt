/*
 * Shows a pro upgrade pitch inside a Compose view in a list row. bind passes the item's heading
 * and call-to-action text to showUpgradeBanner under AppTheme. A tap on the banner calls
 * openTalneVikSheet, which asks BaseTestSeriesModule to open the pass pro bottom sheet, and create
 * inflates the row layout without attaching it.
 */
package app.testseries.sections3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.forms.showUpgradeBanner
import app.testseries.binding.ComposeBinding
import app.ui.typography.AppTheme
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.bundles.TalneVikBottomSheetBundle
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.ProPitchTestDataItem
import analysis.holders.BaseTestSeriesModule
import androidx.compose.runtime.currentComposer

class TalneVikPitchViewHolder(private val context: Context, private val binding: ComposeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ProPitchTestDataItem) {
        with(binding) {
            // Visibility is set to VISIBLE on every bind, so the compose view shows whatever state
            // it had before.
            composeView.visibility = View.VISIBLE
            // setContent replaces any earlier composition, so a recycled holder shows only the
            // current item's texts.
            composeView.setContent {
                AppTheme {
                    // Compiled form: text, CTA, click, isRounded (left to the banner: defaults bit 8),
                    // then the composer.
                    showUpgradeBanner(
                        data.headingText,
                        data.ctaText,
                        { openTalneVikSheet() },
                        false,
                        currentComposer,
                        0,
                        8
                    )
                }
            }
        }
    }

    // Asks the test-series module to open the pass pro bottom sheet for this screen
    fun openTalneVikSheet() {
        context?.let {
            // The triple carries the context, a bundle naming this list and the pitch component as
            // the source, and the target that tells the module which screen to start.
            BaseTestSeriesModule.emitTriple(
                Triple(
                    it,
                    TalneVikBottomSheetBundle(
                        from = "TestSeriesList",
                        referrer = "pitchComponent"
                    ),
                    BaseTestSeriesModule.ActivityTarget.START_PASS_PRO_BOTTOM_SHEET
                )
            )
        }
    }

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): TalneVikPitchViewHolder {
            val binding = DataBindingUtil.inflate<ComposeBinding>(
                inflater, R.layout.pro_pitch_tests_viewholder, viewGroup, false)
            return TalneVikPitchViewHolder(context, binding)
        }
    }
}
