/*
 * Shows masterclass series for one selected super group, with a horizontal row of super groups
 * above a vertical list of lessons. onCreate builds the toolbar and lesson list, then loadData
 * checks the network, asks the view model for categories and subscribes to its LiveData. A
 * successful category result picks the group given by the "supergroupID" extra, or else the first
 * group, and each group change clears the list and fetches that group's series. The needsRefresh
 * flag decides both the result code sent back on exit and whether a RefreshFragment event is
 * posted when the screen is destroyed.
 */
package com.dornerio.tbapp.masterclass.ui.allSeries

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.GlobalMasterclassExploredEvent
import app.analytics.events.GlobalMasterclassPageVisitedEvent
import app.analytics.ValueHolder2
import app.analytics.GlobalMasterclassExploredAttributes
import app.classes.bindings.ClassesListBinding
import app.masterclass.ui3.AllSeriesViewModelFactory
import app.masterclass.ui3.AllMasterclassSeriesViewModel
import app.masterclass.ui3.MasterclassMixedAdapter
import app.masterclass.ui3.MCSuperGroupAdapter
import app.masterclass.ui3.ViewMoreFlag
import app.masterclass.MasterclassItemDecoration
import app.masterclass.MasterclassModule
import androidx.paging.PagingData
import com.facebook.shimmer.ShimmerFrameLayout
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus

/**
 * Its viewModel is created lazily, so the intent extras it depends on are read at first use, which
 * is in setupLessonRecycler during onCreate.
 */
class AllMasterclassSeriesActivity : BaseActivity() {

    /* ---------- Properties ---------- */

    private var needsRefresh = false
    /**
     * Filled only by a successful, non-empty category result; selectDefaultSuperGroup reads it, so
     * it must be set before that call.
     */
    private var superGroups: List<MCSuperGroup>? = null
    /**
     * Updated by the selectedGroup observer, and passed to the category adapter each time that
     * adapter is rebuilt.
     */
    private var selectedSuperGroup: MCSuperGroup? = null

    val viewModel: AllMasterclassSeriesViewModel by lazy {
        ViewModelProvider(
            this,
            AllSeriesViewModelFactory(isSkillCourse)
        )[AllMasterclassSeriesViewModel::class.java]
    }

    /**
     * False when the extra is missing, because hasExtra fails first; getBooleanExtra then defaults
     * to false.
     */
    private val isSkillCourse
        get() = intent.hasExtra("isSkillCourse") &&
                intent.getBooleanExtra("isSkillCourse", false)

    private val isPaidCourse
        get() = intent.hasExtra("isPaidCourse") &&
                intent.getBooleanExtra("isPaidCourse", false)

    /**
     * Null when the extra is absent. start always puts this extra, so here it is null only if the
     * caller passed null.
     */
    private val supergroupId
        get() = if (intent.hasExtra("supergroupID"))
            intent.getStringExtra("supergroupID")
        else null


    /**
     * Created in setupLessonRecycler before observeViewModel runs, so the observers that call
     * submitList can rely on it.
     */
    lateinit var adapter: MasterclassMixedAdapter
    /**
     * Initialized only inside handleSuperGroupsSuccess, so it stays uninitialized until a
     * non-empty category list arrives.
     */
    lateinit var adapterCategory: MCSuperGroupAdapter
    lateinit var binding: ClassesListBinding


    /* ---------- Lifecycle ---------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            com.dornerio.tbapp.masterclass.R.layout.activity_all_series_actitivty_2
        )
        // The toolbar and lesson list are set up before loadData, because the LiveData observers
        // registered there write into the lesson adapter.
        setupToolbar()
        setupLessonRecycler()
        setupRetryButton()
        loadData()

        trackHomeScreenView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 110 is the request code this screen is started with
        if (requestCode == 110 &&
            resultCode == Activity.RESULT_OK
        ) {
            // Refetches with a null group id, then marks the screen so the caller is told to
            // refresh.
            viewModel.fetchAllSeries(null)
            needsRefresh = true
        }
    }

    override fun onBackPressed() {
        // The caller gets RESULT_OK only if a reminder was set or a result came back. Otherwise it
        // gets RESULT_CANCELED.
        if (needsRefresh)
            setResult(Activity.RESULT_OK)
        else
            setResult(Activity.RESULT_CANCELED)

        // Called both by the system back press and by the toolbar click listener, so both paths
        // set the same result.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (needsRefresh)
            // Tells other EventBus subscribers to reload the select fragment whenever this screen
            // changed something.
            EventBus.getDefault().post(
                RefreshFragment(ClassToReload.SELECT_FRAGMENT)
            )
    }

    /* ---------- Setup ---------- */

    private fun setupLessonRecycler() {

         adapter = MasterclassMixedAdapter(
            this,
            viewModel,
            lifecycle
        )

        binding.recyclerLesson.apply {
            layoutManager = LinearLayoutManager(this@AllMasterclassSeriesActivity)
            adapter = this@AllMasterclassSeriesActivity.adapter
            // With no item animator, list updates are drawn straight away, with no change
            // animations.
            itemAnimator = null
            addItemDecoration(MasterclassItemDecoration(this@AllMasterclassSeriesActivity))
        }
    }

    private fun setupToolbar() {

        val toolbarLayout = binding.toolbar

        val toolbar = toolbarLayout
            .findViewById<Toolbar>(com.dornerio.tbapp.masterclass.R.id.toolbar)

        val titleText = toolbarLayout
            .findViewById<TextView>(com.dornerio.tbapp.masterclass.R.id.title_text)

        // Skill courses use a fixed dark-theme drawable; other courses resolve the icon from the
        // current theme attribute.
        val icon = if (isSkillCourse)
            R.drawable.ic_tb_skill_mc_for_dark
        else
            ThemeUtils.getResIdFromAttr(this, R.attr.ic_free_tag)

        titleText.visibility = View.VISIBLE

        // Skill courses keep the title text already in the layout; other courses get the live
        // classes title.
        if (!isSkillCourse)
            titleText.text = getString(R.string.live_classes_title)

        UiUtils.setupToolbarWithImage(toolbar, icon)
            .setOnClickListener { onBackPressed() }
    }

    /**
     * Runs again on every successful non-empty category result, and each run builds a new adapter
     * with the current selectedSuperGroup.
     */
    fun setupCategoryRecycler() {

        adapterCategory = MCSuperGroupAdapter(
            this,
            viewModel,
            selectedSuperGroup
        )

        binding.recyclerCategory.apply {
            layoutManager = LinearLayoutManager(
                this@AllMasterclassSeriesActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = adapterCategory
            addItemDecoration(MasterclassItemDecoration(this@AllMasterclassSeriesActivity))
        }
    }

    private fun setupRetryButton() {
        // Retry repeats the whole loadData sequence, including the network check and the category
        // fetch.
        binding.emptyStateNoNetwork.retryButton.setOnClickListener { loadData() }
    }

    /* ---------- Data ---------- */

    private fun loadData() {

        binding.layoutNoClasses.apply {
            tvTitle.text = getString(R.string.no_data_found)
            tvSubtitle.visibility = View.GONE
        }

        binding.shimmerLayout.setShimmer(ViewUtils.getDefaultShimmer())

        // With no network it shows the no-network state and returns, so no fetch is made and no
        // observers are added.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            // The parameter works inverted: false makes the no-network view visible, and true
            // hides it.
            showNoNetwork(false)
            return
        }

        showNoNetwork(true)

        // The view model receives the course type as the string "paid" or "free".
        val paidType = if (isPaidCourse) "paid" else "free"
        viewModel.fetchCategories(isSkillCourse, paidType)

        observeViewModel()
    }


    private fun observeViewModel() {

        viewModel.categories.observe(this) { result ->
            handleCategoriesResult(result)
        }

        viewModel.selectedGroup.observe(this) { group ->
            selectedSuperGroup = group
            adapter.submitList(null)
            viewModel.fetchAllSeries(selectedSuperGroup?.id)
            // trackEvent takes the click text first and the action second. Here the group name
            // becomes clickText and "CategoryChanged" becomes the category.
            trackEvent(group.name,"CategoryChanged")
        }

        viewModel.seriesList.observe(this) { result ->
            handleLessonsResult(result)
        }

        viewModel.lessonResult.observe(this) { result ->
            if (result is RequestResult.Success) {
                // A null lesson is ignored, so neither the analytics call nor needsRefresh is
                // triggered.
                val lesson = result.data as Lesson?
                if (lesson != null) {
                    viewModel.sendReminderAnalytics(this, lesson)
                    needsRefresh = true
                }
            }
        }

        viewModel.showPopUp.observe(this) { popup ->
            showOptInPopUp(popup)
        }
    }

    private fun handleCategoriesResult(result: RequestResult<List<MCSuperGroup>>) {

        // Only Success changes the screen. Error and Loading leave the category row as it is.
        when (result) {

            is RequestResult.Success -> handleSuperGroupsSuccess(result)

            is RequestResult.Error -> Unit

            is RequestResult.Loading -> Unit
        }

    }

    private fun handleSuperGroupsSuccess(result: RequestResult.Success<List<MCSuperGroup>>) {

        // Any exception thrown by the cast or by the setup below is caught and dropped, so the
        // category row stays unchanged.
        try {

            val data = result.data as MutableList<MCSuperGroup>

            if (!data.isNullOrEmpty()) {
                superGroups = data

                selectDefaultSuperGroup()

                setupCategoryRecycler()

                //submit data to adapter
                adapterCategory.submitData(
                    lifecycle, PagingData.from(data as List<Any>)
                )

            }

        } catch (e: Exception) {}

    }

    private fun selectDefaultSuperGroup() {
        val groupId = supergroupId
        val isDefaultSelection = groupId.isNullOrEmpty()

        if (isDefaultSelection) {
            // Setting this value triggers the selectedGroup observer, which clears the lessons and
            // fetches that group's series. get(0) is reached only after the caller has checked
            // that the list is not empty.
            viewModel.selectedGroup.value = superGroups?.get(0)
            return
        }
        // For example, with groups "a" and "b", the extra "b" selects b, and an unknown id "z"
        // falls back to a.
        viewModel.selectedGroup.value=
            superGroups?.firstOrNull { it.id == groupId } ?: superGroups?.get(0)

    }

    private fun handleLessonsResult(result: RequestResult<List<Any>?>) {

        // Loading is shown only for the Loading state. After Success or Error the shimmer stops
        // and the lesson list becomes visible again.
        showLoading(
            binding.shimmerLayout,
            result is RequestResult.Loading
        )

        if (result is RequestResult.Success) {
            // This runs after showLoading so that, for an empty result, setNoDataVisible has the
            // final say and keeps the list hidden.
            updateLessons(result.data)
        }
    }

    /* ---------- UI Helpers ---------- */

    private fun updateLessons(list: List<Any>?) {

        // A null list and an empty list both show the no-data layout. The list is still submitted,
        // so a null clears the adapter.
        setNoDataVisible(list.isNullOrEmpty())
        adapter.submitList(list)

    }

    private fun setNoDataVisible(visible: Boolean) {

        // The no-data layout and the lesson list are always given opposite visibility.
        binding.layoutNoClasses.root.visibility =
            if (visible) View.VISIBLE else View.GONE

        binding.recyclerLesson.visibility =
            if (visible) View.GONE else View.VISIBLE
    }

    private fun showLoading(loader: ShimmerFrameLayout, loading: Boolean) {

        binding.recyclerLesson.visibility =
            if (loading) View.GONE else View.VISIBLE

        ViewUtils.setVisible(loader, loading)

        if (loading) loader.startShimmer() else loader.stopShimmer()
    }

    private fun showNoNetwork(show: Boolean) {
        ViewUtils.setVisible(binding.emptyStateNoNetwork.root, !show)
    }

    private fun showOptInPopUp(popup: WhatsappTextTriple?) {

        // The popup is skipped only when both flags are false. For example, shouldShowPopUp false
        // with directlySendText true still goes ahead.
        if (popup == null ||
            (!popup.shouldShowPopUp && !popup.directlySendText)
        ) return

        val bundle = OptInConfirmationFragmentBundle(
            "AllMasterclassSeriesActivity",
            "master_class",
            popup.assetName,
            popup.directlySendText
        )

        MasterclassModule.initMasterclassModule(Pair(this, bundle))

        // Clearing the value means that, when LiveData delivers the latest value again, this
        // method gets null and returns early rather than opening the popup twice.
        viewModel.showPopUp.value = null
    }


    /* ---------- Analytics ---------- */

    private fun trackHomeScreenView() {

        AnalyticsRouter.trackEvent(
            GlobalMasterclassPageVisitedEvent(getHomeScreenPath()),
            this
        )
    }

    /**
     * The page-visited event always reports the path value "Home".
     */
    private fun getHomeScreenPath() =
        ValueHolder2().apply { value = "Home" }

    private fun getExploreValueHolder(action: String, name: String) =
        GlobalMasterclassExploredAttributes().apply {
            category = action
            clickText = name
        }


    private fun trackEvent(eventName: String, action: String) {

        val event = getExploreValueHolder(action=action, name = eventName)

        AnalyticsRouter.trackEvent(
            GlobalMasterclassExploredEvent(event),
            this
        )
    }

    /**
     * EventBus calls this method on the main thread, and only while the activity is registered
     * between onStart and onStop.
     */
    fun onEventMainThread(viewMoreFlag: ViewMoreFlag) {
        if (viewMoreFlag.loadMore) {

            // Only a true loadMore flag expands the list and sends a "ViewMore" analytics event
            // labelled with the view_more string.
            viewModel.insertCategoriesIntoList()

            val eventName = getString(R.string.view_more)
            trackEvent(eventName, "ViewMore")
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregisters only when the activity is currently registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    companion object {

        /**
         * The context must be an Activity, because the cast below throws for any other context.
         * The request code 110 is the one onActivityResult checks for.
         */
        fun start(
            context: Context,
            supergroupId: String? = null,
            isSkillCourse: Boolean = false,
            isPaidCourse: Boolean = false
        ) {

            val intent =
                Intent(context, AllMasterclassSeriesActivity::class.java)
                    .apply {
                        putExtra("supergroupID", supergroupId)
                        putExtra("isSkillCourse", isSkillCourse)
                        putExtra("isPaidCourse", isPaidCourse)
                    }

            (context as Activity).startActivityForResult(
                intent,
                110
            )
        }
    }
}
