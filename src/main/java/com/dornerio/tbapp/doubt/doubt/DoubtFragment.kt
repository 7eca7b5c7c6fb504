/*
 * Shows one doubt with its answers and comments in a RecyclerView, fed by DoubtViewModel LiveData
 * and by EventBus events. onViewCreated calls init, which registers on the EventBus, creates the
 * view models and observers, reads the DoubtBundle argument, builds the list and listeners,
 * requests the doubt and sets up the toolbar. Answer results switch the screen between loading,
 * error, empty and content states, with moderator answers sorted first. Comment results only
 * replace the list. Events from list items and dialogs trigger reloads, view model calls or
 * closing the activity, and a posted answer or comment can queue an appreciation dialog that is
 * shown on the next resume.
 */
package com.dornerio.tbapp.doubt.doubt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.doubt.answerDoubt.AddAnswerActivity
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import com.dornerio.tbapp.models.exam.examScreen.StringUtil
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R.id as ViewIds
import app.doubt.databinding.PelriRelBindingBase
import app.doubts.ui2.AnalyticsEvent
import de.greenrobot.event.EventBus
import app.doubt.similar.SimilarDoubtSharedViewModel
import app.doubt.ui.DoubtViewModel
import app.doubt.ui.DoubtViewModelFactory
import unnamed.DeleteDoubtEvent
import app.util2.disableItemAnimations
import app.util2.isNearBottom

class DoubtFragment : BaseFragment() {

    companion object {

        /**
         * Returns the fully qualified class name.
         */
        fun getTag(): String = DoubtFragment::class.java.name

        /**
         * Stores the bundle under "doubt_bundle", the same key readArguments reads back.
         */
        fun newInstance(doubtBundle: DoubtBundle): DoubtFragment {
            val bundle = Bundle()
            bundle.putParcelable("doubt_bundle", doubtBundle)
            val doubtFragment = DoubtFragment()
            doubtFragment.arguments = bundle
            return doubtFragment
        }
    }

    /**
     * Assigned in onCreateView, so every binding access must happen after the view is inflated.
     */
    lateinit var binding: PelriRelBindingBase
    /**
     * Set when a scroll-triggered load is requested and cleared only when answer data arrives,
     * which stops repeated requests while the user keeps scrolling.
     */
    private var isLoadingMore = false
    private lateinit var bundle: DoubtBundle
    private var showAppBar = false
    /**
     * The layout manager and adapter are nulled in onDestroyView, so a recreated view gets fresh
     * instances from setupRecyclerView.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: DoubtAdapter? = null
    private lateinit var viewModel: DoubtViewModel
    lateinit var sharedViewModel: SimilarDoubtSharedViewModel
    private var appreciationDialog: AppreciationScreenDialogFragment? = null
    /**
     * Set by a post event and cleared by showAppreciationDialog, together with doubtItem, so one
     * post yields at most one dialog.
     */
    private var pendingAppreciation: Boolean = false
    private var doubtItem: DoubtItemViewType = DoubtItemViewType()

    /**
     * The count check keeps repeated results from stacking spacing decorations on the same list.
     */
    private fun addItemDecorationIfNeeded() {
        binding.pelriRel.apply {
            if (this.itemDecorationCount == 0) {
                addItemDecoration(ItemSpacingDecoration())
            }
        }
    }

    /**
     * The result arrives through doubtLiveData and is handled by handleAnswersState.
     */
    private fun fetchAnswers() {
        viewModel.getDoubt(
            this.bundle.productId,
            this.bundle.doubtId,
            this.bundle.isFromExamScreen
        )
    }

    /**
     * Uses view?, so these helpers do nothing when the fragment has no view.
     */
    private fun hideNoDataState() {
        view?.findViewById<View>(R.id.empty_state_no_data)?.visibility = View.GONE
    }

    private fun hideNoNetworkAndErrorStates() {
        view?.findViewById<View>(R.id.empty_state_no_network)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error)?.visibility = View.GONE
    }

    private fun hideContent() {
        binding.pelriRel.visibility = View.GONE
        binding.answerNowButton.visibility = View.GONE
    }

    /**
     * A productId equal to the literal text "null" becomes an empty string before anything uses
     * it. The divider is hidden when the app bar is off. This must run before setupRecyclerView,
     * fetchAnswers and setupToolbar, which all read bundle.
     */
    private fun readArguments() {
        val safeBundle = arguments?.getParcelable<DoubtBundle>("doubt_bundle")
        safeBundle?.let {
            this.bundle = it
            val productId = it.productId
            if (productId.equals("null")) {
                it.productId = ""
            }
            showAppBar = it.showAppBar
            if (!it.showAppBar) {
                binding.dividerBinding.root.visibility = View.GONE
            }
        }
    }

    private fun setupRecyclerView() {
        // The layout manager and adapter are created once per view and reused. Later results only
        // submit new lists.
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.pelriRel.layoutManager = layoutManager
        }
        if (adapter == null) {
            adapter = DoubtAdapter(
                parentFragmentManager,
                bundle.fromDashboard,
                bundle.fromSimilarDoubt,
                showAppBar
            )
            binding.pelriRel.adapter = adapter
            binding.pelriRel.disableItemAnimations()
        }
    }

    /**
     * The title resource is chosen by StringUtil.stringSwitcher based on isFromExamScreen, and the
     * subtitle is empty. The layout must contain toolbar_actionbar, and the host activity must be
     * a BaseActivity, or the cast fails.
     */
    private fun setupToolbar() {
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar_actionbar)
        val title =
            getString(
                StringUtil.stringSwitcher(
                    com.dornerio.tbapp.resource_module.R.string.doubt_and_discussion_title,
                    bundle.isFromExamScreen
                )
            )

        UiUtils.setupToolbarWithSubtitle(toolbar!!, title, "").setOnClickListener {
            onBackClicked()
        }

        (activity as BaseActivity).setSupportActionBar(toolbar)
    }

    private fun onBackClicked() {
       activity?.onBackPressed()
    }

    /**
     * Paging is checked only on downward scrolls (dy > 0), so scrolling up never requests more.
     */
    private fun setupListeners() = with(binding) {
        pelriRel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (dy > 0) loadMoreIfNeeded()
            }
        })

        answerNowButton.setOnClickListener { onAddAnswerClicked() }
    }

    private fun onAddAnswerClicked() {
        AddAnswerActivity.start(requireContext(), bundle)
    }

    /**
     * The LiveData values are cast to RequestResult before dispatch; a value of any other type
     * would fail the cast.
     */
    private fun onAnswersObserved(result: RequestResult<*>) {
        this.handleAnswersState(result)
    }

    private fun onCommentsObserved(result: RequestResult<*>) {
        this.handleCommentsState(result)
    }

    /**
     * Loading and Error for comments lead to empty handlers, so only Success changes the screen.
     */
    private fun handleCommentsState(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> onCommentsLoading()
            is RequestResult.Success -> handleCommentsSuccess(result)
            is RequestResult.Error -> onCommentsError()
        }
    }

    // Orders moderator answers before other answers.
    class AnswerComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            return when {
                (o1 is DoubtItemViewType && o2 is DoubtItemViewType && o1.type == "answers" && o2.type == "answers") -> {
                    // For two answers, the arguments are compared in swapped order so that
                    // moderator answers come first. For example, o1 non-moderator and o2 moderator
                    // gives true.compareTo(false) = 1, so o1 goes after o2. For any other pair the
                    // result is always 0.
                    o2.isModeratorAns.compareTo(o1.isModeratorAns)
                }
                else -> {
                    0
                }
            }
        }
    }

    /**
     * Null data is ignored. Otherwise the list must be an ArrayList, and it replaces the adapter
     * contents. Invalidating decorations makes spacing recompute for the new items.
     */
    private fun handleCommentsSuccess(result: RequestResult.Success<*>) {
        result.data?.let {
            showContent()
            adapter!!.submitList((it as ArrayList<Any?>?)!!)
            addItemDecorationIfNeeded()
            binding.pelriRel.invalidateItemDecorations()
        }
    }

    private fun handleAnswersState(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> onAnswersLoading()
            is RequestResult.Success -> handleAnswersSuccess(result)
            is RequestResult.Error -> onAnswersError()
        }
    }

    private fun onAnswersError() {
        showErrorState()
    }

    private fun onAnswersLoading() {
        showLoading()
    }

    /**
     * An empty result shows the empty state but is still submitted, which clears the list. Answers
     * are sorted in place first, so a list [non-moderator A, moderator B] is shown as [B, A].
     */
    private fun handleAnswersSuccess(result: RequestResult.Success<*>) {

        result.data?.let {
            isLoadingMore = false
            val answers = it as ArrayList<Any?>
            if (answers.size > 0) {
                showContent()
            } else {
                showEmptyState()
            }

            answers.sortWith(AnswerComparator())
            adapter!!.submitList(answers)
            addItemDecorationIfNeeded()
        }
    }

    /**
     * This calls the view model's reloadDoubt with only the exam flag, not the fragment's
     * reloadDoubt. The flag stays set until answer data comes back.
     */
    private fun loadMoreIfNeeded() {
        if (layoutManager!!.isNearBottom() && !isLoadingMore) {
            isLoadingMore = true
            viewModel.reloadDoubt(bundle.isFromExamScreen)
        }
    }

    /**
     * Uses the same bundle fields as fetchAnswers but goes through refreshPage. Retry buttons and
     * several events use it.
     */
    private fun reloadDoubt() {
        viewModel.refreshPage(
            bundle.productId,
            bundle.doubtId,
            bundle.isFromExamScreen
        )
    }

    /**
     * The pending flag is cleared before the dialog is built. If the user name or the doubt tag id
     * is null, no dialog is created, and the appreciation is dropped. The tag lookup prevents a
     * second copy when one is already showing.
     */
    fun showAppreciationDialog(isResume: Boolean) {
        val appreciationFragment = childFragmentManager.findFragmentByTag("AppreciationScreenDialogFragment")
        if (pendingAppreciation && appreciationFragment == null) {
            pendingAppreciation = false
            appreciationDialog = doubtItem.user?.name?.let { name ->
                doubtItem.doubtTag?.id?.let { id ->
                    AppreciationScreenDialogFragment.newInstance(name, id, isResume,
                        "", bundle.productId, doubtItem.subjectId, true, true)
                }
            }
            appreciationDialog?.show(childFragmentManager, "AppreciationScreenDialogFragment")
        }
    }

    /**
     * NetworkUtils2 decides between the no-network view and the generic error view. Both use the
     * same retry id, and the listener is replaced on each call. Either retry ends in reloadDoubt.
     */
    private fun showErrorState() {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            view?.findViewById<View>(R.id.empty_state_no_network)?.visibility = View.VISIBLE

            view?.findViewById<View>(ViewIds.retry)?.setOnClickListener { onNoNetworkRetryClicked() }
        } else {
            view?.findViewById<View>(R.id.empty_state_error)?.visibility = View.VISIBLE

            view?.findViewById<View>(ViewIds.retry)?.setOnClickListener { onErrorRetryClicked() }
        }

        hideLoading()
        hideContent()
        hideNoDataState()
    }

    private fun onNoNetworkRetryClicked() {
        reloadDoubt()
    }

    private fun onErrorRetryClicked() {
        reloadDoubt()
    }

    /**
     * Besides the list, this also keeps the answer button hidden, and it clears all other states.
     */
    private fun showContent() {
        binding.pelriRel.visibility = View.VISIBLE
        binding.answerNowButton.visibility = View.GONE
        hideLoading()
        hideNoNetworkAndErrorStates()
        hideNoDataState()
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.empty_state_progress_bar)?.visibility = View.GONE
    }

    /**
     * Observers are attached before fetchAnswers so the first result is not missed. EventBus
     * registration here is undone in onDestroyView.
     */
    private fun init() {
        EventBus.getDefault().register(this)

        initViewModel()
        initViewModelObservers()
        readArguments()
        initViews()
        setupListeners()
        fetchAnswers()
        setupToolbar()
    }

    private fun initViewModel() {
        // viewModel is scoped to this fragment, while sharedViewModel is scoped to the activity
        // and shared with other fragments in it.
        viewModel = ViewModelProviders.of(this, DoubtViewModelFactory()).get(DoubtViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SimilarDoubtSharedViewModel::class.java)
    }

    private fun initViewModelObservers() = with(viewModel) {
        // Observing with viewLifecycleOwner needs an existing view, which is why init runs from
        // onViewCreated. The observers are removed when the view is destroyed.
        doubtLiveData.observe(viewLifecycleOwner, Observer { onAnswersObserved(it as RequestResult<*>) })
        commentsLiveData.observe(viewLifecycleOwner, Observer { onCommentsObserved(it as RequestResult<*>) })
    }

    private fun initViews() {
        setupRecyclerView()
    }

    /**
     * The subtitle text is fixed here, not read from resources.
     */
    private fun showEmptyState() {
        view?.findViewById<View>(R.id.empty_state_no_data)?.visibility = View.VISIBLE

        view?.findViewById<View>(ViewIds.nodata_subtitle)?.visibility = View.VISIBLE

        view?.findViewById<TextView>(ViewIds.nodata_subtitle)?.text = "No Data Found!"

        hideContent()
        hideNoNetworkAndErrorStates()
        hideLoading()
    }

    /**
     * Only the progress bar and the other empty states change; the list keeps its current
     * visibility.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.empty_state_progress_bar)?.visibility = View.VISIBLE
        hideNoNetworkAndErrorStates()
        hideNoDataState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.doubt_fragment, container, false)
        return binding.root
    }

    /**
     * Nulling the adapter and layout manager avoids holding views past their lifetime and makes
     * setupRecyclerView rebuild them.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        layoutManager = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * Both best-answer keys call loadDoubtItem. show_comment needs a non-null answerId. Post
     * events clear the list and refresh. They queue an appreciation only when all four flags match
     * exactly, and a null flag fails the == comparison.
     */
    fun onEventMainThread(doubtsEventBus: AnalyticsEvent) {
        if (doubtsEventBus.key == "mark_as_best_answer") {
            viewModel.loadDoubtItem(doubtsEventBus.doubtItem)
        } else if (doubtsEventBus.key == "unMark_as_best_answer") {
            viewModel.loadDoubtItem(doubtsEventBus.doubtItem)
        } else if (doubtsEventBus.key == "show_comment") {
            doubtsEventBus.doubtItem?.answerId?.let { id ->
                viewModel.getComment(id)
            }
        } else if (doubtsEventBus.key == "upvote_doubt" || doubtsEventBus.key == "downVote_doubt") {
            val doubtItemViewType = doubtsEventBus.doubtItem
            viewModel.loadComments(doubtItemViewType)
        } else if (doubtsEventBus.key == "post_answer" || doubtsEventBus.key == "post_comment" || doubtsEventBus.key == "post_answer_feedback") {
            adapter?.submitList(java.util.ArrayList())
            reloadDoubt()
            if (doubtsEventBus.appreciationShown == false && doubtsEventBus.appreciationDeclined == false && doubtsEventBus.appreciationAllowed == true && doubtsEventBus.appreciationEligible == true) {
                doubtsEventBus.doubtItem?.let {
                    pendingAppreciation = true
                    doubtItem = it
                }
            }
        }
    }

    /**
     * Shows an appreciation queued while the fragment was paused, for example after returning from
     * AddAnswerActivity.
     */
    override fun onResume() {
        super.onResume()
        showAppreciationDialog(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Deleting or reporting the doubt closes the activity, with delete_doubt needing a non-null
     * doubtId. Answers go through viewModel.deleteDoubt, and comments trigger a full reload.
     */
    fun onEventMainThread(event: DeleteDoubtEvent) {
        when (event.key) {
            "delete_doubt" -> {
                if (event.bundle?.doubtId != null) {
                    activity?.finish()
                }
            }
            "delete_answer" -> {
                event.bundle?.let {
                    viewModel.deleteDoubt(it)
                }
            }
            "delete_comment" -> {
                reloadDoubt()
            }

            "doubt_reported" -> {
                activity?.finish()
            }
            "doubt_answer_reported" -> {
                event.bundle?.let {
                    viewModel.deleteDoubt(it)
                }
            }
            "doubt_comment_reported" -> {
                reloadDoubt()
            }
            "doubt_user_blocked" -> {
                event.bundle?.let {
                    // For a blocked user, the event bundle's type decides the action: doubt closes
                    // the screen, answers deletes and then either closes or reloads, and any other
                    // type reloads.
                    when (it.type) {
                        "doubt" -> {
                            activity?.finish()
                        }
                        "answers" -> {
                            viewModel.deleteDoubt(it)
                            // When the blocked user's id matches this doubt's userId, the whole
                            // doubt screen is closed instead of reloaded.
                            if (it.userId == bundle.userId) {
                                activity?.finish()
                            } else {
                                reloadDoubt()
                            }
                        }
                        else -> {
                            reloadDoubt()
                        }
                    }
                }
            }
        }
    }

    /**
     * Comment loading and errors leave the current screen state unchanged.
     */
    private fun onCommentsError() {}

    private fun onCommentsLoading() {}
}
