/*
 * Shows all live series of one goal in two parts: a RecyclerView list fed by the view model's
 * seriesList and a Compose section drawn each time uiState reaches Loaded. `init` runs when the
 * view is created and again on retry. It reads goal_id and goal_title from the arguments, builds
 * the adapter once, checks the network, then starts the series fetch and the page-data load.
 * Observers are attached only when a network is available; otherwise the no-network view with its
 * retry button is shown. While started, the fragment listens on EventBus for ViewMoreFlag to load
 * more rows, and a WhatsappTextTriple from showPopUp opens the opt-in flow once before being
 * cleared.
 */
package com.dornerio.tbapp.tb_super.postPurchase.caltaza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.goal.live.GoalAllCaltaZaPageModel
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.caltaza.GetGoalCaltaZaByTagUseCase
import app.caltaza.GetGoalCaltaZaListUseCase
import app.caltaza.repo.GoalCaltaZaListRepoImpl
import app.masterclass.MasterclassItemDecoration
import app.masterclass.MasterclassModule
import app.masterclass.ui3.ViewMoreFlag
import app.lorvelin.LessonListBinding
import app.zaltetia.AllCaltaZaSection
import app.zaltetia.CaltaZaPageState
import app.evmevio.GoalSubscriptionPageRepo
import app.obredex.landing.SyriLinAdapter
import app.ui.typography.AppTheme
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.tb_super.R
import de.greenrobot.event.EventBus
import caltaza.GoalAllCaltaZaListViewModel
import app.paging.ViewModelFactory

/**
 * Shows a goal's live series: a RecyclerView fed by caltaZaListResult and a Compose section fed
 * by getUiState(). Both are loaded for goalId.
 */
class AllPostCaltaZaFragment : BaseFragment() {
    lateinit var adapter: SyriLinAdapter
    private var binding: LessonListBinding? = null
    /**
     * The factory builds the use cases with new repository instances, so the list use case and the
     * by-tag use case each get their own GoalCaltaZaListRepoImpl.
     */
    val viewModel: GoalAllCaltaZaListViewModel by viewModels {
        ViewModelFactory(GoalAllCaltaZaListViewModel::class) {
            GoalAllCaltaZaListViewModel(
                getAllCaltaZaUseCase = GetGoalCaltaZaListUseCase(
                    goalCaltaZaListRepoImpl = GoalCaltaZaListRepoImpl(),
                    purchaseStateUseCase = PurchaseStateUseCase(CheapestSubscriptionUseCase(GoalSubscriptionPageRepo()))
                    ,
                    getGoalSectionPitchImageUseCase = GetGoalSectionPitchImageUseCase(
                        GoalSubscriptionPageRepo()
                    )
                ),
                getGoalCaltaZaByTagUseCase = GetGoalCaltaZaByTagUseCase(
                    goalCaltaZaListRepoImpl = GoalCaltaZaListRepoImpl()
                )
            )
        }
    }

    /**
     * Set only in loadArguments and empty until init runs; the adapter and the Compose section
     * take whatever value it holds when they are built.
     */
    var goalId = ""
        private set
    var goalTitle = ""
        private set

    /**
     * A missing bundle or key yields an empty string, never null.
     */
    private fun getStringArg(key: String): String = arguments?.getString(key).orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_all_post_live_seriese, container, false
        )
        return binding?.root
    }

    /**
     * Load data from bundle.
     *
     */
    private fun loadArguments() {
        goalId = getStringArg("goal_id")
        goalTitle = getStringArg("goal_title")
    }

    private fun setupRetryClick() {
        binding?.noNetworkInclude ?.retryButton?.setOnClickListener {
            onRetryClicked(it)
        }
    }

    private fun onRetryClicked(it: View) {
        // Retry reruns the whole init, including the network check and both loads.
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * EventBus calls this on the main thread for each posted ViewMoreFlag, but only while
     * registered between onStart and onStop; only loadMore set to true inserts more categories.
     */
    fun onEventMainThread(viewMoreFlag: ViewMoreFlag) {
        if (viewMoreFlag.loadMore) {
            viewModel.insertCategoriesIntoList()
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard keeps a repeated onStart from calling register a second time for
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun observeViewModel() {

        // Only Loaded redraws; Failed and Idle leave the current Compose content as it was.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is CaltaZaPageState.Loaded -> renderCompose(it.pageModel)
                is CaltaZaPageState.Failed -> {
                }

                CaltaZaPageState.Idle -> {}
            }
        }

        viewModel.seriesList.observe(viewLifecycleOwner) { requestResult ->
            updateRequestState(requestResult)
        }
        // A Success carrying a null lesson is ignored; only a real Lesson sends reminder
        // analytics.
        viewModel.lessonResult.observe(viewLifecycleOwner) { requestResult ->
            if (requestResult is RequestResult.Success) {
                val lesson = requestResult.data as Lesson?
                lesson?.let {
                    val context = requireContext()
                    viewModel.sendReminderAnalytics(context, lesson)
                }
            }
        }
        viewModel.showPopUp.observe(viewLifecycleOwner) {
            showWeldeZoPopUp(it)
        }
    }

    @Suppress("NestedBlockDepth")
    private fun updateRequestState(requestResult: RequestResult<List<Any>?>) {
        // Example: Loading shows the shimmer and hides the scroll view; Success or any other
        // result hides the shimmer and shows the scroll view.
        binding?.shimmerLoader?.visibility = if (requestResult is RequestResult.Loading) View.VISIBLE else View.GONE
        binding?.nestedScrollView?.visibility = if (requestResult is RequestResult.Loading) View.GONE else View.VISIBLE

        setShimmerVisible(requestResult is RequestResult.Loading)

        // Only Success replaces the adapter data, so an error keeps whatever rows were shown
        // before.
        when (requestResult) {
            is RequestResult.Success -> {
                submitList(requestResult.data)
            }
            else -> {
            }
        }
    }

    private fun renderCompose(pageModel: GoalAllCaltaZaPageModel) {
        binding?.composeContainer?.apply {

            requestLayout()
            // setContent replaces any earlier composition, so each Loaded state redraws the
            // section with the newest pageModel.
            setContent {
                AppTheme {
                    AllCaltaZaSection(
                        viewModel = viewModel,
                        pageModel = pageModel,
                        goalId = goalId,
                        goalTitle = goalTitle,
                        parentFragmentManager = childFragmentManager
                    )
                }
            }
        }
    }

    /**
     * Starting or stopping the animation together with the visibility change keeps the shimmer
     * from animating while hidden.
     */
    private fun setShimmerVisible(isLoading: Boolean) {
        binding?.shimmerLoader?.apply {
            ViewUtils.setVisible(this, isLoading)
            if (isLoading) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }
    }

    private fun submitList(list: List<Any>?) {
        adapter.submitList(list)
    }

    /**
     * Passing true hides the no-network view and passing false shows it; the list itself is not
     * toggled here.
     */
    private fun setContentVisible(show: Boolean) {
        binding?.noNetworkInclude?.root?.let { ViewUtils.setVisible(it, !show) }
    }

    /**
     * Arguments must be read first, because initRV passes goalId and goalTitle to the adapter and
     * the two loads below use goalId. The loads run even offline; only observing is skipped then.
     */
    private fun init() {
        loadArguments()
        binding?.shimmerLoader?.setShimmer(ViewUtils.defaultShimmer())
        initRV()
        setupRetryClick()
        fetchContent()
        viewModel.fetchSuperPurchasedSeries(goalId)
        viewModel.loadAllCaltaZaPageData(goalId)
    }

    private fun initRV() {
        // Setup runs once per fragment, so a retry reuses the adapter, which keeps the goalId and
        // goalTitle from the first init.
        if (!this@AllPostCaltaZaFragment::adapter.isInitialized) {
            val context = requireContext()
            adapter = SyriLinAdapter(
                context,
                this@AllPostCaltaZaFragment.viewModel,
                lifecycle,
                true,
                goalId,
                goalTitle
            )

            binding?.lessonRecycler?.apply {
                val context = requireContext()
                layoutManager = LinearLayoutManager(context)
                adapter = this@AllPostCaltaZaFragment.adapter
                // No item animator means list updates appear without change animations; with
                // nested scrolling off, the outer NestedScrollView does the scrolling.
                itemAnimator = null
                isNestedScrollingEnabled = false
                addItemDecoration(MasterclassItemDecoration(requireContext()))
            }
        }
    }

    private fun showWeldeZoPopUp(it: WhatsappTextTriple?) {
        if (it == null) return
        // Nothing happens unless the triple asks for a pop-up or a direct send.
        if (!it.shouldShowPopUp && !it.directlySendText) {
            return
        }
        val params = OptInConfirmationFragmentBundle(
            from = this::class.java.simpleName,
            screenType = "master_class",
            assetName = it.assetName,
            directlySendText = it.directlySendText
        )
        context?.let {
            MasterclassModule.initMasterclassModule(Pair(it, params))
        }
        // Clearing showPopUp keeps the same triple from reopening the flow when LiveData
        // redelivers its value to a new observer.
        viewModel.showPopUp.value = null
    }

    private fun fetchContent() {
        binding?.noClassesInclude?.apply {
            tvTitle.text = getString(com.dornerio.tbapp.resource_module.R.string.no_data_found)
            tvSubtitle.visibility = View.GONE
        }
        // When offline, observeViewModel is not called, so no results reach the screen until a
        // retry finds a network.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            setContentVisible(true)
            observeViewModel()
        } else {
            setContentVisible(false)
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of this fragment.
         *
         *
         */
        fun newInstance(bundle: Bundle?): AllPostCaltaZaFragment {
            // The bundle is used as the arguments as given; a null bundle leaves arguments null,
            // and every getStringArg then returns an empty string.
            val fragment = AllPostCaltaZaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
