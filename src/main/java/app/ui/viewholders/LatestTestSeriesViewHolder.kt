/*
 * Renders one test series card in a RecyclerView list and turns a tap on it into analytics plus a
 * navigation request. create inflates the layout into a data binding, and bind then wires the
 * click, paints a gradient background, fills in the name, counts and languages, and loads the icon
 * through Glide. The click listener captures the arguments of the latest bind call. On a tap, the
 * item is tracked, the model is filled with the super flag and goal fields, and the model is
 * emitted through BaseTestSeriesModule together with the view's context and a target activity.
 */
package app.ui.viewholders

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analysis.holders.BaseTestSeriesModule
import app.analytics.PlanState
import app.analytics.events.ProductClickedEvent
import app.testseries.binding.ItemSectionBindingBase
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.testSeriesSections.models.LatestTestSeries
import com.dornerio.tbapp.resource_module.R
import banner.BannerClickTracker

class LatestTestSeriesViewHolder(val binding: ItemSectionBindingBase) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): LatestTestSeriesViewHolder {
            val binding: ItemSectionBindingBase =
                DataBindingUtil.inflate(inflater, com.dornerio.tbapp.base_test_series_module.R.layout.new_testseries_item, viewGroup, false)
            return LatestTestSeriesViewHolder(binding)
        }
    }

    fun bind(
        latestTestSeries: LatestTestSeries,
        isSuper: Boolean,
        goalId: String?,
        goalTitle: String?,
        postTestClickedEvent: (String, String) -> Unit,
        bannerClickTracker: BannerClickTracker?
    ) {
        // The click listener is replaced on every call, so a recycled holder never reacts to a tap
        // with a previous item's data.
        bindClick(latestTestSeries, isSuper, goalId, goalTitle, postTestClickedEvent, bannerClickTracker)
        applyGradient(latestTestSeries)
        bindDetails(latestTestSeries)
        loadIcon(latestTestSeries)
    }

    private fun applyGradient(latestTestSeries: LatestTestSeries) {
        val gd = ImageUtils.createGradientDrawable(
            itemView.context,
            latestTestSeries.colourHex,
            GradientDrawable.Orientation.BOTTOM_TOP
        )
        // createGradientDrawable can return null; in that case the container's background is left
        // as it already was.
        if (gd != null) {
            gd.cornerRadius = UiUtils.pxToDpWithXdpiFloat(itemView.context, 6f).toFloat()
            binding.contentCl.background = gd
        }
    }

    private fun bindClick(
        latestTestSeries: LatestTestSeries,
        isSuper: Boolean,
        goalId: String?,
        goalTitle: String?,
        postTestClickedEvent: (String, String) -> Unit,
        bannerClickTracker: BannerClickTracker?
    ) {
        binding.root.setOnClickListener { view ->
            onItemClicked(
                latestTestSeries,
                isSuper,
                goalId,
                goalTitle,
                postTestClickedEvent,
                bannerClickTracker,
                view
            )
        }
    }

    private fun onItemClicked(
        latestTestSeries: LatestTestSeries,
        isSuper: Boolean,
        goalId: String?,
        goalTitle: String?,
        postTestClickedEvent: (String, String) -> Unit,
        bannerClickTracker: BannerClickTracker?,
        view: View
    ) {
        // track the click event
        trackClick(latestTestSeries)

        // Post event only for super items
        latestTestSeries.isSuper = isSuper
        // The model is written to before it is emitted, so whatever receives the emitted triple
        // reads the super flag and the goal fields from it.
        latestTestSeries.goalId = goalId
        latestTestSeries.goalTitle = goalTitle
        // postTestClickedEvent gets the id first and the name second; non-super taps skip it but
        // still reach the banner tracker and the navigation.
        if (latestTestSeries.isSuper)
            postTestClickedEvent(latestTestSeries.id, latestTestSeries.name)

        bannerClickTracker?.onTestSeriesForYouClicked(binding.root.context)

        //Open Series Section
        BaseTestSeriesModule.emitTriple(
            Triple(
                view.context,
                latestTestSeries,
                BaseTestSeriesModule.ActivityTarget.START_TEST_SERIES_SECTION_ACTIVITY
            )
        )
    }

    private fun loadIcon(latestTestSeries: LatestTestSeries) {
        latestTestSeries.icon.let {
            // A present icon value is loaded with "https:" put in front of it. The same default logo is
            // shown while loading, on error and when there is no icon.
            Glide.with(itemView)
                .load(it?.let { icon -> "https:$icon" })
                .apply(
                    RequestOptions().placeholder(R.drawable.default_logo_exam)
                        .error(R.drawable.default_logo_exam)
                )
                .into(binding.icon)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetails(latestTestSeries: LatestTestSeries) {
        binding.llRow2RightTextView.text = latestTestSeries.name
        // The {count} placeholder in free_test is replaced with the number, so 3 free tests put 3
        // into the label; at zero or below the label is hidden.
        if (latestTestSeries.freeTestCount > 0) {
            binding.actionTv.text = itemView.context.getString(R.string.free_test)
                .replace("{count}", latestTestSeries.freeTestCount.toString())
            binding.actionTv.visibility = View.VISIBLE
        } else {
            binding.actionTv.visibility = View.GONE
        }
        // The total is free plus paid, so 3 free and 7 paid put 10 into the total_test_count text.
        val totalTestCount = latestTestSeries.freeTestCount + latestTestSeries.paidTestCount
        binding.statusTv.text =
            itemView.context.getString(R.string.total_test_count)
                .replace("{count}", totalTestCount.toString())


        // Both language rows are reset on every bind. The first row stays INVISIBLE, keeping its
        // space, when languages is null, and the second row only appears after a tap.
        binding.llRow2.visibility = View.GONE
        binding.llRow1TextView.visibility = View.INVISIBLE
        latestTestSeries.languages?.let {languages ->
            // Up to two languages are shown inline; the full list is shown on tap
            var englishCount = 0
            var langContatenated = ""
            var langContatenatedWithBr = ""
            // For Hindi, English and Tamil the inline text becomes "Hindi, English", and the full
            // list becomes "Hindi, English, Tamil, " with a trailing separator.
            for (language in languages) {

                if(englishCount < 2) {
                    langContatenated +=  if(englishCount != 0)", $language" else "$language"
                    englishCount++
                }
                langContatenatedWithBr += "$language, "
            }

            // Languages beyond the first two are counted, not named, so five languages add " +3
            // more".
            if(languages.size > 2) {
                langContatenated += " +" + (languages.size - 2) +  " more"
            }

            binding.llRow1TextView.text = langContatenated
            binding.llRow1TextView.visibility = View.VISIBLE
            val finalLangContatenatedWithBr = langContatenatedWithBr
            UiUtils.setThrottledClickListener(binding.llRow1TextView) {
                // The empty check keeps subSequence from getting a negative end; the call cuts the
                // trailing ", " off the full list.
                if (!languages.isNullOrEmpty()) {
                    binding.llRow2LeftTextView.text = "\u2022 In " +  finalLangContatenatedWithBr.subSequence(0, finalLangContatenatedWithBr.length - 2)
                    binding.llRow2.visibility = View.VISIBLE
                    // The full list hides itself again after 5000 ms.
                    binding.llRow2.postDelayed({
                        binding.llRow2.visibility = View.GONE
                    }, 5000)
                }
            }
        }
    }

    /**
     * Builds a PlanState from the item's name and id, fixed medium, campaign and note values, and
     * the adapter position, then passes it to AnalyticsRouter as a ProductClickedEvent.
     */
    fun trackClick(latestTestSeries: LatestTestSeries) {
        val featuredProductState =
            PlanState().apply {
                hint = latestTestSeries.name
                source = latestTestSeries.id
                medium = "TestSeries"
                campaign = "TestSeriesPersonalized"
                // adapterPosition is RecyclerView.NO_POSITION, which is -1, when the holder
                // currently has no position in the adapter.
                sessionCount = adapterPosition
                note = "All Test Series"
            }
        AnalyticsRouter.trackEvent(
            ProductClickedEvent(featuredProductState),
            itemView.context
        )
    }
}
