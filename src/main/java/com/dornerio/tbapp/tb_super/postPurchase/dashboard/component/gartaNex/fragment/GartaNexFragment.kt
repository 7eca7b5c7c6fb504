/*
 * Shows a goal's announcements in a list, with a shimmer while loading and separate no-network and
 * server-error panels that each have a retry button. onViewCreated reads the goal arguments, wires
 * the list, observers and retry buttons, then asks the view model for the page. The view model's
 * result LiveData drives handleResult, which switches among the loading, list, empty and error
 * views. The view model is scoped to the activity. The adapter reports clicks to it, and its
 * announcementOnReadMoreClicked stream opens a bottom sheet here.
 */
package com.dornerio.tbapp.tb_super.postPurchase.dashboard.component.gartaNex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.announcements.AnnouncementAdapter
import app.announcements.GartaNexViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_tb_super.postPurchase.dashboard.component.gartaNex.bottomsheet.SuperAnnouncementBottomSheet
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.tb_super.R
import app.paging.ViewModelFactory
import app.ui3.UnhandledContentObserver
import retrofit2.HttpException
import app.lorvelin.AbstractShimmerDashboardBinding
import app.evmevio.SuperPurchasedDashboardRepo
import app.paging.LiveDataUtils
import com.dornerio.tbapp.ui.R as UiR

class GartaNexFragment : BaseFragment() {
    lateinit var binding: AbstractShimmerDashboardBinding
    /**
     * Null until setupRecyclerView runs; showAnnouncements checks it to build the list if needed.
     */
    private var adapter: AnnouncementAdapter? = null

    /**
     * activityViewModels keeps one instance per host activity, so it outlives this fragment's
     * view; the factory only runs when no instance exists yet.
     */
    private val viewModel: GartaNexViewModel by activityViewModels {
        ViewModelFactory(GartaNexViewModel::class) {
            GartaNexViewModel(repository = SuperPurchasedDashboardRepo(resources))
        }
    }

    /**
     * Set by readArguments before the first load builds its request.
     */
    private var goalId: String = ""
    private var goalTitle: String = ""

    companion object {
        fun newInstance(args: Bundle): GartaNexFragment {
            return GartaNexFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Visibility and the animation are switched together, so a hidden shimmer does not keep
     * animating.
     */
    private fun setShimmerVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.shimmer.visibility = View.VISIBLE
            binding.shimmer.startShimmer()
        } else {
            binding.shimmer.visibility = View.GONE
            binding.shimmer.stopShimmer()
        }
    }

    private fun readArguments() {
        arguments?.apply {
            goalId = getString("goal_id").toString()
            goalTitle = getString("goal_title") ?: ""
        }
    }

    private fun loadAnnouncements() {
        // Retry calls this too; the outcome arrives through viewModel.result, not as a return
        // value.
        viewModel.getAnnouncementPageData(SuperRequestBundle(goalId))
    }

    private fun setupRecyclerView() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, rows change without change animations when a new list is
            // submitted.
            itemAnimator = null
            val announcementAdapter = AnnouncementAdapter(
                context = requireContext(),
                clickListener = viewModel,
            )
            // Stores the adapter in the fragment's field; the unqualified adapter on the next line
            // is the RecyclerView's own property inside apply.
            this@GartaNexFragment.adapter = announcementAdapter
            adapter = announcementAdapter
        }
    }

    private fun observeViewModel() {
        // Observing on viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        // Each read-more event from the view model opens the bottom sheet for that announcement.
        LiveDataUtils.toLiveData(viewModel.announcementOnReadMoreClicked)
            .observe(viewLifecycleOwner, UnhandledContentObserver { announcement ->
                showAnnouncementBottomSheet(announcement)
            })
    }

    private fun handleResult(result: RequestResult<*>) {
        // Loading shows the shimmer, Success swaps in the list, and Error picks a panel; any other
        // result state is ignored.
        when (val state = result) {
            is RequestResult.Error -> handleError(state)
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                hideLoading()
                showAnnouncements(state.data as List<Any>)
            }

            else -> {}
        }
    }

    private fun handleError(e: RequestResult.Error<*>) {
        val throwable = e.error
        setShimmerVisible(false)
        // Connectivity is checked when the error arrives. With a network, the failure counts as a
        // server error, which shows its panel, a toast and an analytics event. Without a network,
        // only the no-network panel shows.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun showLoading() {
        setShimmerVisible(true)
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        // The list is hidden while loading, so old rows do not show beside the shimmer.
        binding.recycler.visibility = View.GONE
        binding.shimmer.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        setShimmerVisible(false)
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        // The empty view is hidden here too; showAnnouncements calls setEmptyState right after,
        // which shows it again if there are no rows.
        binding.includedState.root.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        binding.shimmer.visibility = View.GONE
    }

    private fun showAnnouncements(items: List<Any>) {
        // init has already built the adapter, so this only runs if that setup did not happen.
        if (adapter == null) {
            setupRecyclerView()
        }
        adapter?.submitList(items)
        // An item count of 0 switches to the empty view; any other count shows the list.
        setEmptyState(adapter?.itemCount == 0)
    }

    private fun showErrorToast(exception: Throwable) {
        // The same text is also sent as errorMsg in postServerError.
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), exception)
        ToastUtils.showShortToast(requireContext(), errorMessage)
    }

    // Simple class name, method and line number of the caller, for error reports.
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, giving the caller, which is
        // postServerError. A typical result is "GartaNexFragment.postServerError():269".
        val fullClassName = Throwable().stackTrace[1].className
        // Keeps only the part after the last dot, e.g. com.dornerio.tbapp.X.GartaNexFragment
        // becomes GartaNexFragment.
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        // Each part makes a new Throwable, but all of them are created in this method, so index 1
        // names the same caller each time.
        return className + "." + Throwable().stackTrace[1].methodName + "():" +
            Throwable().stackTrace[1].lineNumber
    }

    /**
     * Runs before loadAnnouncements, so goalId is set when the request is built.
     */
    private fun init() {
        readArguments()
        setupRecyclerView()
        observeViewModel()
        initNetworkContainer()
    }

    private fun initNetworkContainer() {
        // Both panels' buttons share the id R.id.retry, so each is looked up inside its own
        // container; a container that is absent is skipped by the safe calls.
        view?.apply {
            findViewById<View>(UiR.id.empty_state_no_network_container)
                ?.findViewById<TextView>(R.id.retry)
                ?.setOnClickListener {
                    retry()
                }

            findViewById<View>(UiR.id.empty_state_error_container)
                ?.findViewById<TextView>(R.id.retry)
                ?.setOnClickListener {
                    retry()
                }
        }
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))
        // Only server errors show a toast and post an analytics event; network errors just show
        // their panel.
        showErrorToast(throwable)
        postServerError(throwable)
    }

    private fun postServerError(e: Throwable) {
        val errorEventAttributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, e)
            fileLineNo = this@GartaNexFragment.getFileLineNo()
            setConstantAttributes(requireContext())
        }

        if (e is HttpException) {
            // HTTP failures add the error code and API, falling back to -1 and an empty string
            // when these can't be read; other errors keep the attribute defaults.
            errorEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            errorEventAttributes.api = RetrofitErrorUtils.getApi(e)
                ?: ""
        }
        postErrorEvent(errorEventAttributes, e)
    }

    private fun retry() {
        // Sends the same request again with the stored goalId; its result goes through
        // handleResult like the first load.
        loadAnnouncements()
    }

    private fun showAnnouncementBottomSheet(item: AnnouncementItem) {
        // Using childFragmentManager ties the sheet to this fragment's own fragment manager.
        SuperAnnouncementBottomSheet.show(
            fragmentManager = childFragmentManager,
            item = item,
        )
    }

    private fun setEmptyState(isEmpty: Boolean) {
        // With isEmpty true, includedState shows and the list is GONE; with false it is the
        // reverse.
        binding.includedState.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        // When the list is empty only emptyView shows. When it has items, these containers stay
        // hidden behind the list.
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_super_announcements,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here and not in onCreateView, because initNetworkContainer finds views through
        // the fragment's view, which is only set after onCreateView returns.
        init()
        // The request is sent again each time the view is created, e.g. when the fragment comes
        // back from the back stack.
        loadAnnouncements()
    }
}
