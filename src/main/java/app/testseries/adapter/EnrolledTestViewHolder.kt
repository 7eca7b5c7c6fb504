/*
 * Binds one enrolled test series card: a gradient background from the series colour, its name,
 * progress text and bar from the attempted, free and paid counts, and an icon loaded with Glide.
 * bind installs a root click listener. On click, the listener copies the super flag and goal
 * fields into the TestSeries model. For super users it then fires postTestClickedEvent and an
 * AddCourseTrackEvent. After that it notifies the optional click handler and trackers, and finally
 * emits a Triple to BaseTestSeriesModule to open the section activity. create inflates the item
 * and gives its root an elevation.
 */
package app.testseries.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.livePanel.model.TestSeries
import com.dornerio.tbapp.resource_module.R as ResourceR
import clicks.ClickHandler
import banner.BannerClickTracker
import app.analytics.events.AddCourseTrackEvent
import app.analytics.ProductPageState
import app.prefs.AppPrefs
import app.course.progress.GoalPassUtils
import analysis.holders.BaseTestSeriesModule
import app.testseries.binding.EnrolledTestBaseBinding
import com.bumptech.glide.request.RequestOptions

class EnrolledTestViewHolder(private val binding: EnrolledTestBaseBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {

    companion object {

        private val LAYOUT_RES: Int = R.layout.item_enrolled_tests

        /**
         * This method creates a new onCreateViewHolder for the Recycler View Adapter .....
         *
         * @param inflater the layout inflater used for the initial inflation
         * @param parent   The view group used for the parent class
         * @return the View holder containing the changed views
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): EnrolledTestViewHolder {
            // The parent is passed with attachToRoot false, so the inflated view gets the parent's
            // layout params while RecyclerView attaches it itself.
            val binding =
                DataBindingUtil.inflate<EnrolledTestBaseBinding>(
                    inflater,
                    R.layout.item_enrolled_tests, parent, false
                )
            ViewCompat.setElevation(binding.root, 4f)
            return EnrolledTestViewHolder(binding)
        }
    }

    private fun setItemClickListener(
        data: TestSeries,
        isSuper: Boolean,
        goalId: String?,
        goalTitle: String?,
        postTestClickedEvent: (String, String) -> Unit,
        bannerClickTracker: BannerClickTracker?,
        tracker: AnalyticsTracker?,
        clickHandler: ClickHandler?
    ) {
        // Each bind replaces the listener, so a recycled holder always acts on the data and
        // callbacks from its latest bind.
        binding.root.setOnClickListener {
            onItemClicked(
                data,
                isSuper,
                goalId,
                goalTitle,
                this,
                postTestClickedEvent,
                clickHandler,
                bannerClickTracker,
                tracker,
                it
            )
        }
    }

    private fun onItemClicked(
        data: TestSeries,
        isSuper: Boolean,
        goalId: String?,
        goalTitle: String?,
        holder: EnrolledTestViewHolder,
        postTestClickedEvent: (String, String) -> Unit,
        clickHandler: ClickHandler?,
        bannerClickTracker: BannerClickTracker?,
        tracker: AnalyticsTracker?,
        it: View,
    ) {
        val sectionId = data.id
        // The shared TestSeries object is changed in place, so whoever receives the emitted Triple
        // sees these super and goal values.
        data.isSuper = isSuper
        data.goalId = goalId
        data.goalTitle = goalTitle
        val context = holder.binding.root.context
        // Only super users fire postTestClickedEvent with the series id and name and send the
        // add-course analytics event. The product id comes from the selected goal in preferences,
        // not from goalId.
        if (isSuper) {
            postTestClickedEvent(data.id, data.name)

            val productPageState = ProductPageState()
            productPageState.productId = AppPrefs.getSelectedGoalId()
            productPageState.productType = "ZalteTiaEnrolledTestSeries"
            productPageState.screen = AnalyticsRouter.getCurrentScreenName()
            // A goal title that resolves to null is sent as an empty product name.
            productPageState.productName = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()) ?: ""
            AnalyticsRouter.trackEvent(
                AddCourseTrackEvent(productPageState),
                holder.binding.root.context
            )
        }

        // Each of these collaborators is optional and skipped when null. They run in this order,
        // and the tracker logs the event name "EnrolledTestSeriesClicked".
        clickHandler?.handle(holder.binding.root.context)
        bannerClickTracker?.onEnrolledTestSeriesClicked(holder.binding.root.context)
        tracker?.track(holder.binding.root.context, "EnrolledTestSeriesClicked")
        // The emit comes last, after the model has been updated, so navigation to
        // START_TEST_SERIES_SECTION_ACTIVITY gets the series with its goal fields set.
        BaseTestSeriesModule.emitTriple(
            Triple(
                context,
                data,
                BaseTestSeriesModule
                    .ActivityTarget.START_TEST_SERIES_SECTION_ACTIVITY
            )
        )
    }

    /**
     * Here we bind the data to the view holder
     *
     * @param data input model provided by Recycler view Adapter
     */
    fun bind(
        data: TestSeries,
        isSuper: Boolean,
        goalId: String?,
        goalTitle: String?,
        postTestClickedEvent: (String, String) -> Unit,
        bannerClickTracker: BannerClickTracker?,
        tracker: AnalyticsTracker?,
        clickHandler: ClickHandler?
    ) {
        setItemClickListener(
            data,
            isSuper,
            goalId,
            goalTitle,
            postTestClickedEvent,
            bannerClickTracker,
            tracker,
            clickHandler
        )
        // This stays 0 when any count is null, and in that case the progress text and bar are
        // cleared.
        var totalTestCount = 0
        val gradientDrawable = ImageUtils.createGradientDrawable(
            itemView.context,
            data.colourHex,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        // The corner radius is 5f * 2, which gives 10 pixels on the drawable.
        gradientDrawable!!.cornerRadius = 5f * 2
        binding.constraintRoot.background = gradientDrawable
        binding.enrolledTestText.text = data.name

        val attempted = data.studentStats.testsAttempted
        val free = data.freeTestCount
        val paid = data.paidTestCount
        // All three counts must be present. If any is missing, the else branch clears the
        // progress.
        if (attempted != null && free != null && paid != null
        ) {
            val attemptedInt = attempted.toInt()
            val freeInt = free.toInt()
            val paidInt = paid.toInt()
            // For example, 3 attempted, 2 free and 8 paid give a total of 10 and the text "3/10".
            // The bar value comes from AppUtils.percentage with these three numbers.
            totalTestCount = (freeInt + paidInt)
            binding.progressText.text = "$attemptedInt/$totalTestCount"
            binding.progressBar.progress = AppUtils.percentage(
                attemptedInt,
                freeInt,
                paidInt
            )
        } else {
            binding.progressText.text = ""
            binding.progressBar.progress = 0
        }
        // The icon value is assumed to be protocol-relative, such as "//host/path", and gets a
        // scheme prepended. A null icon loads nothing, so the default logo shows.
        val sectionIconUrl = data.icon?.let { "https:$it" }
        // The placeholder shows while the image loads, and the same default logo is used if
        // loading fails.
        Glide.with(itemView).load(sectionIconUrl)
            .apply(
                RequestOptions().placeholder(ResourceR.drawable.default_logo_exam).error(
                    ResourceR.drawable.default_logo_exam
                )
            ).into(binding.cardIcon)
    }
}
