/*
 * Shows the user's saved library as two lists, each fed by its own LiveData from VaultViewModel
 * into its own SavedItemsAdapter. onViewCreated builds the view model, attaches observers, sets up
 * both recycler views and shows a shimmer until the bottom list arrives. onResume reloads data
 * every time the fragment returns to the foreground. Between onStart and onStop the fragment
 * listens on the default EventBus: item clicks open the matching saved-content screen, a search
 * bar click opens library search, and close or removal events trigger a reload, with a toast for
 * known removal types.
 */
package com.dornerio.tbapp.android.navdrawer.vault

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.ClickEvent
import app.analytics.events.ReportedQuestionsScreenEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.downloads.DownloadCourseActivity
import com.dornerio.tbapp.android.navdrawer.vault.search.UserLibrarySearchActivity
import com.dornerio.tbapp.android.navdrawer.vault.videos.CyroLiaActivity
import com.dornerio.tbapp.android.savedArticles.SavedArticlesActivity
import com.dornerio.tbapp.android.vault.reported_questions.ReportedQuestionsActivity
import com.dornerio.tbapp.android.vault.saved_tests.SavedTestsActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.events.vault.EventSavedSavedItem
import com.dornerio.tbapp.models.events.vault.EventVaultItem
import com.dornerio.tbapp.models.savedItems.vault.ItemType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.saved_module.saved_notes.zalsaTix.ZalsaTixActivity
import com.dornerio.tbapp.saved_module.saved_notes.savedNotes.activity.SavedNotesActivity
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.NorraRioActivity
import com.dornerio.tbapp.saved_module.saved_notes.savedDrariRo.SavedDrariRoActivity
import app.valtara.AppContextHolder
import app.valtara.LegacyModule
import app.databinding3.ShimmerListBinding2
import de.greenrobot.event.EventBus
import eventbus.LogEvent
import app.vault.search.SearchItemDecoration
import app.vault.SavedItemsAdapter
import app.vault.VaultViewModel
import app.vault.VaultViewModelFactory

/**
 * Fragment to display user's library.
 */
class VaultFragment : BaseFragment() {

    /**
     * Stays null until initViewModel runs in onViewCreated; every use goes through ?., so a call
     * made before then does nothing.
     */
    private var viewModel: VaultViewModel? = null

    lateinit var binding: ShimmerListBinding2

    /**
     * Both adapters are lateinit and are created in setupRecyclerViews, so submitTopList and
     * submitBottomList can only run after it.
     */
    private lateinit var mAdapter: SavedItemsAdapter
    private lateinit var mBottomAdapter: SavedItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_vault, container, false)
        return binding.root
    }

    /**
     * Receives EventBus failure reports on the posting thread and sends the throwable to both the
     * log and Crashlytics.
     */
    fun onEvent(_event: LogEvent) {
        Log.e(TAG, "onEvent: EventBus exception - ${_event.throwable}")
        FirebaseCrashlytics.getInstance().recordException(_event.throwable)
    }

    /**
     * Chooses a screen by the clicked item's type, and returns with no effect if the fragment is
     * not attached to an activity.
     */
    fun onEventMainThread(_event: EventVaultItem.OnClick) {
        val activity = activity ?: return
        when (_event.data.itemType) {
            ItemType.SAVED_VIDEOS -> activity.startActivity(
                Intent(activity, CyroLiaActivity::class.java)
            )
            ItemType.DOWNLOADED_VIDEOS -> activity.startActivity(
                Intent(activity, DownloadCourseActivity::class.java)
            )
            ItemType.SAVED_LESSONS -> activity.startActivity(
                Intent(activity, ZalsaTixActivity::class.java)
            )
            // Saved questions, tests, articles and reported questions log a ClickEvent under
            // "Saved" before starting their screen, while the other types open directly.
            ItemType.SAVED_QUESTIONS -> {
                AnalyticsRouter.trackEvent(
                    ClickEvent(
                        "Saved",
                        "",
                        "Saved Questions", ""
                    ),
                    activity
                )
                activity.startActivity(
                    Intent(activity, NorraRioActivity::class.java)
                )
            }
            ItemType.CLASS_NOTES -> activity.startActivity(
                Intent(activity, SavedNotesActivity::class.java)
            )
            ItemType.SAVED_NOTES -> activity.startActivity(
                Intent(activity, SavedDrariRoActivity::class.java)
            )
            ItemType.TESTS -> {
                AnalyticsRouter.trackEvent(
                    ClickEvent(
                        "Saved",
                        "",
                        "Saved Tests", ""
                    ),
                    activity
                )
                activity.startActivity(
                    Intent(activity, SavedTestsActivity::class.java)
                )
            }
            ItemType.BLOG_ARTICLES -> {
                AnalyticsRouter.trackEvent(
                    ClickEvent(
                        "Saved",
                        "",
                        "Saved Articles", ""
                    ),
                    activity
                )
                activity.startActivity(
                    Intent(activity, SavedArticlesActivity::class.java)
                )
            }
            // Saved news goes through LegacyModule's channel with the context instead of being
            // started here, and is skipped when the context is null.
            ItemType.SAVED_NEWS -> {
                context?.let {
                    LegacyModule.sendToChannel(
                        Triple(
                            it,
                            "",
                            LegacyModule.NavigationTarget.START_SAVED_NEW_ACTIVITY
                        )
                    )
                }
            }
            ItemType.REPORTED_QUESTIONS -> {
                AnalyticsRouter.trackEvent(
                    ClickEvent(
                        "Saved",
                        "",
                        "Reported Questions", ""
                    ),
                    activity
                )
                activity.startActivity(
                    Intent(activity, ReportedQuestionsActivity::class.java)
                )
            }
            else -> Unit
        }
        // Runs after every branch, including else and the channel route, so the slide transition
        // is requested even when this method started no activity.
        activity.overridePendingTransition(
            com.dornerio.tbapp.resource_module.R.anim.slide_in_right,
            com.dornerio.tbapp.resource_module.R.anim.slide_out_left
        )
    }

    /**
     * Runs on every resume, for example when coming back from a screen opened above, so the screen
     * is logged and the lists are reloaded to show removals made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackScreen(
            ReportedQuestionsScreenEvent("Saved"),
            requireContext()
        )
        loadData()
    }

    /**
     * Registering after super.onStart and unregistering before super.onStop keeps all the onEvent
     * handlers active only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        val screenEvent = ReportedQuestionsScreenEvent("Saved", "", false)
        AnalyticsRouter.trackScreen(screenEvent, this.activity)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun onTopListChanged(data: List<Any>) {
        submitTopList(data)
    }

    private fun onBottomListChanged(data: List<Any>) {
        submitBottomList(data)
    }

    /**
     * Updates only the top adapter and leaves the loading state unchanged.
     */
    private fun submitTopList(list: List<Any>) {
        mAdapter.submitList(list)
    }

    /**
     * The arrival of the bottom list ends loading: the scroll view is shown and the shimmer stops,
     * even when the list is empty.
     */
    private fun submitBottomList(list: List<Any>) {
        mBottomAdapter.submitList(list)
        binding.scrollView.visibility = View.VISIBLE
        toggleShimmer(false)
    }

    /**
     * The view model must exist before the observers attach, because both go through viewModel?.
     * and would otherwise be skipped silently. The observers attach before the adapters exist,
     * which works because LiveData delivers only once viewLifecycleOwner is started, after this
     * method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViewModelObservers()
        setupRecyclerViews()
        // Hidden content with a running shimmer is the initial loading state, and submitBottomList
        // reverses both.
        binding.scrollView.visibility = View.GONE
        toggleShimmer(true)
        sendSavedAnalytics()
    }



    private fun sendSavedAnalytics() {
        val attributes = QuadEventAttributes().apply {
            plan = "SavedGlobal"
            region = "SavedGlobal"
        }
        val event = CustomPageViewEvent(attributes)
        AnalyticsRouter.trackEvent(event, context)
    }

    /**
     * The view model is scoped to this fragment, so the same VaultViewModel instance comes back
     * when the view is recreated; the factory supplies the app context holder and the resources.
     */
    private fun initViewModel() {
        val application = AppContextHolder.getInstance()
        val resources = resources
        viewModel = ViewModelProviders
            .of(
                this,
                VaultViewModelFactory(
                    application,
                    resources
                )
            )
            .get(VaultViewModel::class.java)
    }

    /**
     * Observing with viewLifecycleOwner drops these observers when the view is destroyed and adds
     * them again on the next onViewCreated; a null LiveData is skipped.
     */
    private fun initViewModelObservers() {
        viewModel?.let { vm ->
            vm.topItems?.observe(viewLifecycleOwner, Observer { onTopListChanged(it) })
        }
        viewModel?.let { vm ->
            vm.bottomItems?.observe(viewLifecycleOwner, Observer { onBottomListChanged(it) })
        }
    }

    private fun retry() {
        loadData()
    }

    /**
     * Passes the network state at call time to the view model, which decides what to load in each
     * case.
     */
    private fun loadData() {
        viewModel?.loadVaultPageData(NetworkUtils2.isNetworkAvailable(context))
    }

    /**
     * Opens library search with a fade transition, and does nothing if the fragment has no
     * context.
     */
    fun onEventMainThread(_event: EventVaultItem.OnSearchBarClick) {
        context?.let { context ->
            UserLibrarySearchActivity.launch(context)
            activity?.run {
                overridePendingTransition(
                    com.dornerio.tbapp.resource_module.R.anim.fade_in,
                    com.dornerio.tbapp.resource_module.R.anim.fade_out
                )
            }
        }
    }

    fun onEventMainThread(_event: EventLessonExplore.OnClose) {
        retry()
    }

    /**
     * Reloads first for any type; only the four listed type strings then show a removal toast, and
     * any other value reloads without one.
     */
    fun onEventMainThread(_event: EventSavedSavedItem.OnBackPageRefresh) {
        retry()
        when (_event.type) {
            "savedQuestion" -> {
                Toast.makeText(
                    context,
                    getString(com.dornerio.tbapp.resource_module.R.string.you_removed_saved_question),
                    Toast.LENGTH_SHORT
                ).show()
            }
            "Lesson" -> {
                Toast.makeText(
                    context,
                    getString(com.dornerio.tbapp.resource_module.R.string.you_removed_saved_lesson),
                    Toast.LENGTH_SHORT
                ).show()
            }
            "Video" -> {
                Toast.makeText(
                    context,
                    getString(com.dornerio.tbapp.resource_module.R.string.you_removed_saved_video),
                    Toast.LENGTH_SHORT
                ).show()
            }
            "blogPost" -> {
                Toast.makeText(
                    context, getString(com.dornerio.tbapp.resource_module.R.string.article_removed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Visibility and animation change together, so a hidden shimmer does not keep animating.
     */
    private fun toggleShimmer(show: Boolean) {
        if (show) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
        }
    }

    /**
     * Each recycler gets its own adapter and its own decoration instance; both adapters share
     * childFragmentManager and the hosting activity.
     */
    private fun setupRecyclerViews() {
        //setup first recycler view
        mAdapter = SavedItemsAdapter(childFragmentManager, requireActivity())
        mBottomAdapter = SavedItemsAdapter(childFragmentManager, requireActivity())

        val layoutManager = SmoothScrollLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.firstRecycler.apply {
            addItemDecoration(SearchItemDecoration(requireContext()))
            this.layoutManager = layoutManager
            adapter = mAdapter
            // With the item animator cleared, list submissions redraw without change animations.
            itemAnimator = null
        }

        //setup second recycler view
        binding.secondRecycler.apply {
            addItemDecoration(SearchItemDecoration(requireContext()))
            // Unlike the first list, this one sets no orientation, so the layout manager's default
            // applies.
            this.layoutManager = SmoothScrollLayoutManager(activity)
            adapter = mBottomAdapter
            itemAnimator = null
        }
    }

    companion object {
        private val tag = VaultFragment::class.java.name

        /**
         * Takes no arguments; VaultActivity adds the instance to its container only when none is
         * there.
         */
        fun create() = VaultFragment()
    }
}
