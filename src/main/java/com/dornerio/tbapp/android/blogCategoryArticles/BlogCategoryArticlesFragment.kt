/*
 * Shows the blog articles of one category in a swipe-to-refresh list with a follow button, acting
 * as the view side of a presenter pair. The fragment reads a title, ttid, follow flag, from-URL
 * flag and an optional target id from its arguments. It asks the presenter for the first page in
 * onViewCreated and gets articles and screen states back through the BlogView callbacks. Follow
 * state takes one of two paths: with a target id it goes through ExamViewModel, whose LiveData
 * results update the button; without one it goes through the presenter and a locally stored list
 * of followed categories. The presenter must arrive through setPresenter before the view is
 * created, and showArticles must run before any append, empty-state or save callback, since both
 * properties are lateinit.
 */
package com.dornerio.tbapp.android.blogCategoryArticles

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RecyclerRefreshBinding
import blog2.BlogArticlesAdapter
import blog2.BlogPresenter
import blog2.BlogView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import com.dornerio.tbapp.feedback.R.id as Id
import com.dornerio.tbapp.base_course.R.id as ResourceIds
import app.analytics.events.ClickEvent
import app.exam2.ExamViewModel
import app.exam2.ExamViewModelFactory
import app.prefs.BlogPostStore
import app.quiz.support.AppUtils

/**
 * Acts as the presenter's BlogView, as the click listener for the retry views and the follow
 * button, and as the adapter's loader for paging and save actions.
 */
class BlogCategoryArticlesFragment : BaseFragment(),
    BlogView, View.OnClickListener, BlogArticlesAdapter.BlogArticleLoader {

    lateinit var binding: RecyclerRefreshBinding
    lateinit var viewModel: ExamViewModel

    private lateinit var presenter: BlogPresenter
    /**
     * Can be replaced by the exam details title once a target has loaded.
     */
    private lateinit var title: String
    /**
     * Can be replaced later by the presenter through showBlogTtid.
     */
    private lateinit var ttid: String
    /**
     * Null or empty means the screen works on a plain category; a non-empty value switches
     * following and the toolbar title to the ViewModel path.
     */
    private var targetId: String? = null
    /**
     * Local follow flag that drives the button label; it is overwritten from the stored list, from
     * exam details or from ViewModel results, depending on the path.
     */
    private var following = false
    /**
     * When true, requests name the category by its lowercased title instead of by ttid.
     */
    private var fromUrl = false
    private lateinit var recyclerAdapter: BlogArticlesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The arguments must hold title and ttid, or the non-null assertions throw; if the
            // arguments are null, both lateinit strings stay unset and later reads throw.
            title = it.getString(titleKey)!!
            ttid = it.getString(ttidKey)!!
            following = it.getBoolean(followingKey)
            fromUrl = it.getBoolean(FROM_URL)
            // The containsKey check keeps targetId null rather than setting it to whatever
            // getString returns for a missing key.
            if (it.containsKey(targetIdKey)) {
                targetId = it.getString(targetIdKey)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.fragment_blog_category_articles, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Throws if setPresenter was never called, because presenter is lateinit.
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        // Without a target, the follow state is re-read from storage on each resume, so a follow
        // change made elsewhere shows when the user returns.
        if (targetId == null) {
            following = isTargetFollowed(ttid)
        }
        updateFollowButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        when {
            // With fromUrl set, the category goes by its lowercased title and ttid is null;
            // otherwise ttid is sent and the title is null. The remaining string arguments match
            // loadArticles and onLoadMore.
            fromUrl -> presenter.fetchBlogPosts(null, title.lowercase(), targetId, "0", "10", "2")
            else -> presenter.fetchBlogPosts(ttid, null, targetId, "0", "10", "2")
        }
    }

    private fun initViews() {
        // The ViewModel must exist before it is observed or asked for target details, since
        // viewModel is lateinit.
        initViewModel()
        observeViewModel()
        loadTarget()
        // With a target, the toolbar and button wait for the examDetails observer, which supplies
        // the title and the enrolled flag.
        if (targetId == null) {
            updateToolbar()
            updateFollowButton()
        }
        setupSwipeRefresh()
        setupRetryButtons()
    }

    private fun updateFollowButton() {
        when {
            // The button is shown only when a language is selected; otherwise it is hidden and
            // gets no listener.
            AppUtils.isLanguageSelected() -> {
                binding.listContainer.button.visibility = View.VISIBLE
                when {
                    following -> showCategoryFollowed()
                    else -> showCategoryUnfollowed()
                }
                when {
                    // Target screens route clicks to the label-based ViewModel flow. Category
                    // screens route them to onClick, which toggles only if the button's id is
                    // followBtn.
                    !targetId.isNullOrEmpty() -> binding.listContainer.button.setOnClickListener { onFollowButtonClick() }
                    else -> binding.listContainer.button.setOnClickListener(this)
                }
            }
            else -> {
                binding.listContainer.button.visibility = View.GONE
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeResources(com.dornerio.tbapp.analytics.R.color.testbook_blue, R.color.swipe_refresh_color_1, R.color.swipe_refresh_color_2)
        binding.swipeRefresh.setOnRefreshListener { loadArticles() }
    }

    private fun setupRetryButtons() {
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener(this)
        view?.findViewById<View>(ViewIds.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener(this)
    }

    /**
     * Returns [Boolean] indicating whether the user follow's the supplied target or not
     * @param targetId - `String`
     * @return [Boolean] indicating follow state
     */
    private fun isTargetFollowed(targetId: String): Boolean {
        val savedTargets = BlogPostStore(requireContext()).followingCategoriesArray
        // An empty targetId never matches; otherwise the result is true only on an exact match
        // with a non-empty saved entry.
        for (savedTarget in savedTargets) {
            if (!TextUtils.isEmpty(targetId)) {
                if (!TextUtils.isEmpty(savedTarget) && targetId == savedTarget) {
                    return true
                }
            }
        }
        return false
    }

    private fun updateToolbar() {
        // A URL slug such as "govt-jobs" is shown as "GOVT JOBS"; any other title is shown as
        // given.
        UiUtils.setupToolbar(binding.listContainer.toolbar, if (fromUrl) title.replace("-", " ").uppercase() else title, "")
                .setOnClickListener { requireActivity().onBackPressed() }
    }

    // region ViewModel Methods
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, ExamViewModelFactory(resources)).get(ExamViewModel::class.java)
    }

    private fun observeViewModel() {
        // Target details overwrite both the follow flag and the title, then redraw the toolbar and
        // the button.
        viewModel.examDetails.observe(viewLifecycleOwner, { response ->
            following = response.examData.details.isEnrolled
            title = response.examData.details.title
            updateToolbar()
            updateFollowButton()
        })
        viewModel.postTargetResponse.observe(viewLifecycleOwner) { result -> dispatchFollowResult(result) }
        // Results of the unfollow request are routed to the articles handlers, whose success
        // callback marks the button as unfollowed.
        viewModel.deleteTargetResponse.observe(viewLifecycleOwner) { result -> dispatchArticlesResult(result) }
    }

    private fun dispatchFollowResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading<*> -> onFollowLoading(result)
            is RequestResult.Error<*> -> onFollowError(result)
            is RequestResult.Success<*> -> onFollowSuccess(result)
        }
    }

    private fun dispatchArticlesResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading<*> -> onArticlesLoading(result)
            is RequestResult.Error<*> -> onArticlesError(result)
            is RequestResult.Success<*> -> onArticlesSuccess(result)
        }
    }

    /**
     * Loading and error results of follow requests leave the button as it is.
     */
    private fun onFollowLoading(loading: RequestResult.Loading<*>) {}

    private fun onFollowError(error: RequestResult.Error<*>) {}

    private fun onArticlesLoading(loading: RequestResult.Loading<*>) {}

    // endregion

    private fun onArticlesError(error: RequestResult.Error<*>) {
        when {
            // With network, hideError reveals the generic error container; without it,
            // showProgress reveals the no-network container.
            NetworkUtils2.isNetworkAvailable(requireContext()) -> hideError()
            else -> showProgress()

        }
    }

    // region Fetch Data methods

    private fun loadTarget() {
        // Runs only for a non-empty target id, so the non-null assertion cannot fail here.
        if (!TextUtils.isEmpty(targetId))
            viewModel.getExamDetailsResonse(targetId!!)
    }

    private fun loadArticles() {
        when {
            // Restarts from the first page with the same arguments as onViewCreated, for
            // swipe-refresh and retry.
            fromUrl -> presenter.fetchBlogPosts(null, title.lowercase(), targetId, "0", "10", "2")
            else -> presenter.fetchBlogPosts(ttid, null, targetId, "0", "10", "2")
        }
    }

    // endregion

    private fun onArticlesSuccess(success: RequestResult.Success<*>) {
        // Reached from unfollow results, so success sets the button to its unfollowed state.
        setFollowingState(false)
    }

    private fun onFollowButtonClick() {
        val currentLabel = binding.listContainer.button.text
        val followLabel: String = getString(R.string.follow)
        val followingLabel: String = getString(R.string.following)

        // The action is chosen by comparing the visible label with the two strings set by
        // showCategoryFollowed and showCategoryUnfollowed; any other label does nothing.
        if (currentLabel == followLabel)
            followTarget()
        else if (currentLabel == followingLabel)
            unfollowTarget()
    }

    private fun toggleFollow() {
        // Shows a toast, calls the presenter and logs an analytics event, then flips the local
        // flag right away without waiting for a result.
        if (following) {
            AppUtils.showLongToast(activity, "$title unfollowed")
            presenter.unfollowCategory(ttid)
            AnalyticsRouter.trackEvent(ClickEvent("Blog Specific Category", title, "Category Unfollowed", ""), context)
        } else {
            AppUtils.showLongToast(activity, "$title followed")
            presenter.followCategory(ttid)
            AnalyticsRouter.trackEvent(ClickEvent("Blog Specific Category", title, "Category Followed", ""), context)
        }
        following = !following
    }

    private fun followTarget() {
        // Does nothing when targetId is null.
        targetId?.let { viewModel.postTargetAddResponse(it) }
    }

    private fun unfollowTarget() {
        targetId?.let { viewModel.deleteTargetResponse(it) }
    }

    private fun onFollowSuccess(success: RequestResult.Success<*>) {
        // Only success marks the button as followed; the flag and the label are set together.
        setFollowingState(true)
    }

    private fun setFollowingState(newState: Boolean) {
        following = newState
        when (following) {
            true -> showCategoryFollowed()
            else -> showCategoryUnfollowed()
        }
    }

    override fun setLoadingVisible(show: Boolean) {
        // While loading, only the progress bar is visible; once loading ends, every state view is
        // hidden and the list is faded in.
        if (show) {
            view?.findViewById<View>(ViewIds.progress_bar)?.visibility = View.VISIBLE
            view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
            binding.swipeRefresh.visibility = View.GONE
            ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.progress_bar))
        } else {
            view?.findViewById<View>(ViewIds.progress_bar)?.visibility = View.GONE
            view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
            binding.swipeRefresh.visibility = View.VISIBLE
            ViewAnimationUtils.fadeInIfPresent(binding.swipeRefresh)

        }
    }

    override fun showProgress() {
        // Shows only the no-network container and hides the list, the progress bar and the generic
        // error container.
        view?.findViewById<View>(ViewIds.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_error_container))
    }

    // One error state for every error type, as the other blog screens show it.
    override fun showError(type: String?) {
        // The type is ignored, and hideError reveals the generic error container.
        hideError()
    }

    override fun hideError() {
        // Shows only the generic error container, which holds one of the two retry views wired in
        // setupRetryButtons.
        view?.findViewById<View>(ViewIds.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        binding.swipeRefresh.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_error_container))
    }

    override fun showCategoryFollowed() {
        binding.listContainer.button.apply {
            text = getString(R.string.following)
            this.setBackgroundResource(R.drawable.selector_bg_button_secondary)
        }
    }

    override fun showCategoryUnfollowed() {
        binding.listContainer.button.apply {
            text = getString(R.string.follow)
            this.setBackgroundResource(R.drawable.bg_white_border_button)
        }
    }

    override fun showBlogTtid(ttid: String) {
        // Later follow toggles and page requests use this ttid.
        this.ttid = ttid
    }

    override fun showArticleSaved(blogPost: BlogPost) {
        recyclerAdapter.notifyDataSetChanged()
        AppUtils.showShortToast(requireContext(), requireActivity().resources.getString(R.string.article_saved))
        AnalyticsRouter.trackEvent(ClickEvent("Blog Specific Category", title, "Article Save Offline", ""), requireContext())
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun setPresenter(presenter: BlogPresenter) {
        this.presenter = presenter
    }

    override fun showArticles(articles: Array<BlogPost>) {
        // Each call builds a new adapter, so the list is replaced rather than extended, and stops
        // the swipe-refresh spinner.
        recyclerAdapter = BlogArticlesAdapter(
            requireActivity(),
            title,
            ttid,
            articles,
            this,
            title
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = recyclerAdapter
        binding.swipeRefresh.isRefreshing = false
    }

    override fun appendArticles(articles: Array<BlogPost>) {
        // Needs showArticles to have run first to create the adapter.
        recyclerAdapter.appendArticles(articles)
        recyclerAdapter.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        // Removes the adapter's load-more row so paging stops once the presenter reports no more
        // items.
        recyclerAdapter.removeLoadMoreItem()
        recyclerAdapter.notifyDataSetChanged()
    }

    override fun saveArticle(blogPost: BlogPost) {
        AppUtils.showLongToast(activity, getString(R.string.article_saved))
        presenter.saveArticle(blogPost)
    }

    override fun unsaveArticle(blogPost: BlogPost) {
        presenter.openArticle(blogPost)
    }

    override fun showArticleDetails(blogPost: BlogPost) {
        // Builds a confirm dialog in which "remove" unsaves the article, shows toasts, logs the
        // event and closes the dialog, while "no" only closes it.
        val alertDialog = Dialog(requireContext())
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setContentView(com.dornerio.tbapp.ui.R.layout.dialog_alert)
        val alertDialogTextView: TextView = alertDialog.findViewById(Id.text_view_primary)
        alertDialogTextView.text = getString(R.string.are_you_sure_you_want_to_submit)
        alertDialog.findViewById<Button>(com.dornerio.tbapp.R.id.button_yes).text = getString(R.string.remove)
        alertDialog.findViewById<Button>(ResourceIds.button_no).text = getString(R.string.no)
        val removeBtn = alertDialog.findViewById<View>(com.dornerio.tbapp.R.id.button_yes)
        val cancelBtn = alertDialog.findViewById<View>(ResourceIds.button_no)

        removeBtn.setOnClickListener { view: View? ->
            AppUtils.showLongToast(activity, getString(R.string.article_removed))
            presenter.unsaveArticle(blogPost)
            AppUtils.showShortToast(context, requireActivity().resources.getString(R.string.article_removed))
            AnalyticsRouter.trackEvent(ClickEvent("Blog Specific Category", title, "Article Delete", ""), context)
            alertDialog.dismiss()
        }

        cancelBtn.setOnClickListener { view: View? -> alertDialog.dismiss() }

        alertDialog.show()
    }

    override fun onSaveToggled() {
        recyclerAdapter.notifyDataSetChanged()
    }

    override fun onLoadMore() {
        when {
            // The offset is the adapter's row count minus one, so 11 rows request from "10"; the
            // category is passed by slug or by ttid, as in loadArticles.
            fromUrl -> presenter.fetchMoreBlogPosts(null, title.lowercase(), targetId, "${recyclerAdapter.itemCount - 1}", "10", "2")
            else -> presenter.fetchMoreBlogPosts(ttid, null, targetId, "${recyclerAdapter.itemCount - 1}", "10", "2")
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.dornerio.tbapp.R.id.retry -> {
                // Retry also reloads the target details when there is a target, so the toolbar and
                // button recover together with the list.
                if (!TextUtils.isEmpty(targetId)) {
                    loadTarget()
                }
                loadArticles()
            }
            com.dornerio.tbapp.R.id.followBtn -> toggleFollow()
        }
    }

    companion object {

        /**
         * Callers read these keys through the getters below to build the bundle passed to
         * newInstance.
         */
        private var titleKey = "title"
        private var followingKey = "following"
        private var ttidKey = "ttid"
        private val FROM_URL = "FROM_URL"
        private val targetIdKey = "targetId"

        /**
         * A null bundle leaves the arguments unset, so title and ttid are never read and later
         * access throws.
         */
        fun newInstance(bundle: Bundle?): BlogCategoryArticlesFragment {
            val fragment = BlogCategoryArticlesFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun getTitleKey(): String {
            return titleKey
        }

        fun getFollowingKey(): String {
            return followingKey
        }

        fun getTtidKey(): String {
            return ttidKey
        }

        fun getFromUrlKey(): String {
            return FROM_URL
        }

        fun getTargetIdKey(): String {
            return targetIdKey
        }
    }
}
