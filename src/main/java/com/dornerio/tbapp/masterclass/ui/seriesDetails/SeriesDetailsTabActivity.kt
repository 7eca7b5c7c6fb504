/*
 * Shows a series screen with a header image and two tabbed lesson lists, loading the series
 * details through a SeriesViewModel scoped to this activity. onCreate reads the intent extras into
 * fields and the view-model. loadContent then either shows the no-network state or builds the tabs
 * and observes the series request, and the retry button runs loadContent again. A successful
 * result sets the header image, rebuilds the share helper with the image URL, writes the
 * enrollment flag into weldeZoStatus and stores targets, which buildPageEvent later reads for
 * analytics.
 */
package com.dornerio.tbapp.masterclass.ui.seriesDetails

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaCaltaZaVisitedEventAttributes
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.ui.seriesDetails.fragments.PastClassesFragment
import com.dornerio.tbapp.masterclass.ui.seriesDetails.fragments.UpcomingClassesFragment
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.SeriesDetailsModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.Target
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import app.classes.bindings.MotionTabsBindingBase
import app.analytics.AddressInfo
import events.MasterclassLeftParams
import app.analytics.events.MasterclassSeriesVisitedEvent
import events.SupercoachingLiveSeriesVisitedEvent
import app.helper.ImageUtil
import app.paging.ImageLoader
import ui.pager.FragmentListAdapter
import app.prefs.AppPrefs
import referral.ShareHelper
import app.masterclass2.MasterclassViewModelFactory
import app.masterclass2.SeriesViewModel

class SeriesDetailsTabActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other setup, and every listener and view access below
     * depends on it.
     */
    lateinit var binding: MotionTabsBindingBase

    private var masterclassId: String? = null
    private var seriesTitle: String? = null
    private var goalTitle: String? = null
    private var goalId: String? = null
    private var tabNo: Int = 0

    /**
     * Stays null until a series loads, and buildPageEvent reads only its first entry.
     */
    private var targets: List<Target>? = null
    private var shareManager: ShareHelper? = null
    /**
     * Starts empty, so a share before the series loads builds the helper with an empty image URL;
     * onSeriesLoaded replaces it with the thumbnail URL.
     */
    private var imageUrl: String? = ""

    /**
     * Built with the same factory the tab fragments use on requireActivity(), so they get this
     * same instance and read its seriesId and title.
     */
    val viewModel: SeriesViewModel by lazy {
        ViewModelProvider(this, MasterclassViewModelFactory()).get(SeriesViewModel::class.java)
    }

    private val argsBundle: Bundle?
        get() = intent?.extras

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_series_details_tab_motion
        )

        // The extras must be read first so masterclassId and the view-model's seriesId are set
        // before loadContent requests the series and trackScreenVisited reads the ids.
        readIntentExtras()
        loadContent()
        setupListeners()
        trackScreenVisited()
    }

    private fun initShareManager() {
        shareManager = ShareHelper(
            this,
            imageUrl,
            true
        )
    }

    private fun setupListeners() {
        // Retry runs the whole loadContent again, which rebuilds the tabs and observes the series
        // request again.
        binding.emptyStateNoNetwork.retryButton.setOnClickListener {
            if (NetworkUtils2.isNetworkAvailable(this)) {
                loadContent()
            } else {
                Toast.makeText(this, "No connection found", Toast.LENGTH_SHORT).show()
            }
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The deep link needs the id, so taps are ignored when the intent carried no
        // masterclassID.
        binding.shareLessonIv.setOnClickListener {
            if (masterclassId != null) {
                shareSeries()
            }
        }
        setupTabListener()
    }

    /**
     * No request is made when masterclassId is null. Success and Error both hide the progress
     * shown by loadContent. An error sets weldeZoStatus to false, the flag a loaded series fills
     * from isSeriesEnrolledByUser, and other states are ignored.
     */
    private fun observeSeries() {
        masterclassId?.let { id ->
            viewModel.getSeriesDetails(id).observe(this) { result ->
                when (result) {
                    is RequestResult.Success<SeriesDetailsModel> -> {
                        setProgressVisibility(View.GONE)
                        onSeriesLoaded(result)
                    }
                    is RequestResult.Error<SeriesDetailsModel> -> {
                        setProgressVisibility(View.GONE)
                        viewModel.weldeZoStatus.value = false
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun onSeriesLoaded(result: RequestResult.Success<SeriesDetailsModel>) {
        // A success with null data changes nothing beyond the progress already hidden.
        result.data?.let { series ->
            val url = series
                .details
                .masterclassSeries
                .marketingDetails
                .thumb

            imageUrl = ImageLoader.getImageUrl(url)
            // The share helper is rebuilt here so it carries the loaded image URL instead of the
            // empty starting value.
            initShareManager()

            try {
                // Image load exceptions are caught so the enrollment flag, targets and explore
                // event below still run, and a null URL falls back to a fixed address.
                ImageLoader.loadImage(
                    binding.expandedImage,
                    imageUrl ?: "https://app.example",
                    crossfade = false
                )
            } catch (e: Exception) {
            }

            viewModel.weldeZoStatus.value =
                series.details.masterclassSeries.isSeriesEnrolledByUser

            targets = series.details.masterclassSeries.properties.target

            // Runs last so that buildPageEvent sees the targets stored just above.
            trackSeriesExplore()
        }
    }

    private fun trackScreenVisited() {
        // Zaltetia visits are logged only when a goal is currently selected.
        if (!AppPrefs.getSelectedGoalId().isNullOrEmpty()) {
            // Missing extras become the text "null" through toString(). For example, with no
            // goalTitle extra, goalTitle is "null" and screen is "null - Dashboard Live Series".
            val visitedEventAttributes = ZaltetiaCaltaZaVisitedEventAttributes().apply {
                caltaZaId = masterclassId.toString()
                caltaZaName = seriesTitle.toString()
                productId = this@SeriesDetailsTabActivity.goalId.toString()
                productName = this@SeriesDetailsTabActivity.goalTitle.toString()
                isPaid = true
                screen = "${this@SeriesDetailsTabActivity.goalTitle} - Dashboard Live Series"
                goalId = this@SeriesDetailsTabActivity.goalId.toString()
                goalTitle = this@SeriesDetailsTabActivity.goalTitle.toString()
            }

            AnalyticsRouter.trackEvent(
                SupercoachingLiveSeriesVisitedEvent(
                    visitedEventAttributes,
                    "zaltetia_live_series_visited"
                ),
                this
            )
        }
    }

    /**
     * Fired from the tab listener, with a payload the view-model builds.
     */
    private fun trackEnrollment() {
        AnalyticsRouter.trackEvent(
            MasterclassLeftParams(
                viewModel.buildSeriesEvent()
            ),
            this
        )
    }

    private fun trackSeriesExplore() {
        AnalyticsRouter.trackEvent(
            MasterclassSeriesVisitedEvent(
                buildPageEvent()
            ),
            this
        )
    }

    /**
     * The network check picks between content and the no-network state. With a connection, the
     * progress bar is shown before the request, and observeSeries hides it on success or error.
     */
    private fun loadContent() {
        if (NetworkUtils2.isNetworkAvailable(applicationContext)) {
            binding.emptyStateNoNetwork.root.visibility = View.GONE

            setProgressVisibility(View.VISIBLE)
            setupTabs()
            observeSeries()
        } else {
            binding.emptyStateNoNetwork.root.visibility = View.VISIBLE
            setProgressVisibility(View.GONE)
        }
    }

    /**
     * Builds the helper from the current imageUrl if none exists yet, so sharing also works before
     * the series loads. The message is the share string, a blank line, then a deep link ending in
     * masterclassId.
     */
    private fun shareSeries() {
        if (shareManager == null) {
            initShareManager()
        }

        shareManager?.share(
            "${getString(com.dornerio.tbapp.resource_module.R.string.masterclass_share)}\n\n" +
                    "https://link.app.example/LINK_ID?\$deeplink_path=exampleapp://app/masterseries/$masterclassId"
        )
    }

    private fun setupTabListener() {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only selecting position 1, the past-classes tab, fires trackEnrollment, and
                // reselecting it does not.
                if (tab?.position == 1) {
                    trackEnrollment()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * street gets the id or "NA", postalCode gets the view-model title or an empty string, city
     * gets a fixed page name, and country gets the first target's title. For example, targets
     * [title "X", ...] give country "X", while a null or empty list or a blank first title leaves
     * country unset.
     */
    private fun buildPageEvent(): AddressInfo {
        val addressInfo = AddressInfo()
        addressInfo.street = masterclassId ?: "NA"
        addressInfo.postalCode = viewModel.title.value ?: ""
        addressInfo.city = "Masterseries Explore"
        if (!targets.isNullOrEmpty()) {
            targets?.let {
                if (!it[0].title.isNullOrEmpty()) addressInfo.country = it[0].title!!
            }
        }
        return addressInfo
    }

    private fun setProgressVisibility(visibility: Int) {
        // The container is looked up by id from the shared UI module, and the safe call skips the
        // change when the view is absent.
        findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = visibility
    }

    private fun readIntentExtras() {
        masterclassId = intent.getStringExtra("masterclassID")
        seriesTitle = intent.getStringExtra("seriesTitle")
        goalId = intent.getStringExtra("goalId")
        goalTitle = intent.getStringExtra("goalTitle")
        tabNo = intent.getIntExtra("tabNo", 0)

        // Putting the id into the shared view-model lets the fragments read it through seriesId.
        viewModel.seriesId.value = masterclassId
    }

    private fun setupTabs() {
        val tabName = listOf(
            getString(com.dornerio.tbapp.resource_module.R.string.upcoming_class_tab),
            getString(com.dornerio.tbapp.resource_module.R.string.previous_classes)
        )

        // Both fragments get the activity's whole extras bundle, so they read the same
        // masterclassID, goalId and other keys.
        val tabList = listOf(
            UpcomingClassesFragment.newInstance(argsBundle),
            PastClassesFragment.newInstance(argsBundle)
        )

        val adapter = FragmentListAdapter(this, tabList)

        binding.viewPager.adapter = adapter

        // Tab labels come from tabName by position, so its order must match tabList, and the
        // mediator is attached after the pager has its adapter.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = tabName[position]
        }.attach()

        val tabCount = binding.tabs.tabCount

        // Only a tabNo from 1 to tabCount-1 moves the pager, because 0 is already the first page
        // and out-of-range values are ignored. For example, with two tabs, tabNo 1 opens past
        // classes and tabNo 5 stays on upcoming.
        if (tabNo in 1 until tabCount) {
            binding.viewPager.setCurrentItem(tabNo, true)
        }
    }

    /**
     * Returns RESULT_OK when lessonResult has active observers at the moment of leaving and
     * RESULT_CANCELED otherwise, then finishes.
     */
    override fun onBackPressed() {
        if (viewModel.lessonResult.hasActiveObservers()) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object
}
