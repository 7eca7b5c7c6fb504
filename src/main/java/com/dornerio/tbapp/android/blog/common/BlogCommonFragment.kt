/*
 * Lists blog articles for one category in a swipe-to-refresh list and serves as the BlogView that
 * a BlogPresenter drives. The title argument is read in onCreate. Once the view exists and a
 * presenter has been set, loadBlogCategory(title) is requested. showCategory stores the category
 * it receives as ttid and asks for the first page, and showRefreshedBlogs builds a new adapter
 * from that page. Later pages come through onLoadMore and showBlogs. The state methods switch
 * between the progress bar, the error and no-network containers, and the list.
 */
package com.dornerio.tbapp.android.blog.common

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
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.RefreshListBaseBinding2
import blog.BlogPresenter
import blog.BlogView
import blog2.BlogArticlesAdapter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.ui.R
import app.quiz.support.AppUtils

class BlogCommonFragment : BaseFragment(), BlogView, View.OnClickListener, BlogArticlesAdapter.BlogArticleLoader {

    /**
     * Set only through setPresenter. onViewCreated is the only place that checks isInitialized
     * before using it.
     */
    private lateinit var presenter: BlogPresenter
    /**
     * Created in showRefreshedBlogs. showBlogs and the bookmark callbacks need that call to have
     * happened first, while onResume checks isInitialized.
     */
    private lateinit var recyclerAdapter: BlogArticlesAdapter
    private lateinit var binding: RefreshListBaseBinding2
    private lateinit var title: String
    /**
     * Category id, assigned only in showCategory. onLoadMore and refreshArticles read it, so
     * calling them before showCategory throws UninitializedPropertyAccessException.
     */
    private lateinit var ttid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must hold a string under getTitleArgKey(). Otherwise the !! throws
        // NullPointerException when the fragment is created.
        title = arguments?.getString(ARG_TITLE)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<RefreshListBaseBinding2>(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_blog_common,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // If no presenter has been set yet, the initial load is skipped here. The retry handler in
        // onClick is the other path that requests it.
        if(::presenter.isInitialized){
            presenter.loadBlogCategory(title)
        }

    }

    override fun onResume() {
        super.onResume()
        // Redraws every row when the fragment resumes. This is skipped until the first refreshed
        // page has created the adapter.
        if (::recyclerAdapter.isInitialized) {
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Confirming the dialog passes the post to presenter.saveBlog and closes the dialog. The
     * clicked view is not used.
     */
    private fun onConfirmRemoveClick(blogPost: BlogPost, dialog: Dialog, view: View) {
        presenter.saveBlog(blogPost)
        dialog.dismiss()
    }

    private fun initViews() {
        setupSwipeRefresh()
        bindRetryClickListeners()
    }

    private fun bindRetryClickListeners() {
        // Each empty-state container holds its own view with the retry id, and both are routed to
        // onClick. A missing container or button is skipped by the safe calls.
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.let {
            it.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
        }
        view?.findViewById<View>(R.id.empty_state_error_container)?.let {
            it.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
        }
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeResources(
            com.dornerio.tbapp.analytics.R.color.testbook_blue,
            com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_1,
            com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_2
        )
        binding.refreshLayout.setOnRefreshListener { onSwipeRefresh() }
    }

    private fun onSwipeRefresh() {
        refreshArticles()
    }

    override fun onLoadMore() {
        // The offset is one less than the adapter's item count: with 11 items it requests from
        // "10". It passes the same "10" and "2" arguments that refreshArticles uses.
        presenter.fetchBlogsForTtid(ttid, (recyclerAdapter.itemCount - 1).toString(), "10", "2")
    }

    fun refreshArticles() {
        // Restarts at offset "0". The result arrives through showRefreshedBlogs, which replaces
        // the adapter rather than appending to it.
        presenter.refreshBlogs(ttid, "0", "10", "2")
    }

    override fun setPresenter(presenter: BlogPresenter?) {
        // A null presenter throws NullPointerException here.
        this.presenter = presenter!!
    }

    /**
     * Reports activity as whether the fragment is currently added to its host.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    override fun setLoadingVisible(enabled: Boolean) {
        // While loading, only the progress bar is shown. When loading ends, the list is shown and
        // the progress bar and both empty states are hidden.
        if (enabled) {
            view?.findViewById<View>(R.id.progress_bar)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.progress_bar))
        } else {
            view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            ViewAnimationUtils.fadeInIfPresent(binding.refreshLayout)
        }
    }

    /**
     * These adapter callbacks forward to the presenter: this one calls openBlog and saveArticle
     * calls bookmarkBlog.
     */
    override fun unsaveArticle(blogPost: BlogPost) {
        presenter.openBlog(blogPost)
    }

    override fun saveArticle(blogPost: BlogPost) {
        presenter.bookmarkBlog(blogPost)
    }

    override fun openBlogDetails(blogPost: BlogPost) {
        // Builds a dialog with no title asking to remove the post. Yes goes to
        // onConfirmRemoveClick with this post, and No only dismisses the dialog.
        val blog_alert = Dialog(requireContext())

        blog_alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        blog_alert.setContentView(R.layout.dialog_alert)

        (blog_alert.findViewById<View>(com.dornerio.tbapp.feedback.R.id.text_view_primary) as TextView).text =
            getString(com.dornerio.tbapp.resource_module.R.string.are_you_sure_you_want_to_submit)
        (blog_alert.findViewById<View>(com.dornerio.tbapp.R.id.button_yes) as Button).text =
            getString(com.dornerio.tbapp.resource_module.R.string.remove)
        (blog_alert.findViewById<View>(com.dornerio.tbapp.base_course.R.id.button_no) as Button).text =
            getString(com.dornerio.tbapp.resource_module.R.string.no)

        blog_alert.findViewById<View>(com.dornerio.tbapp.R.id.button_yes)
            .setOnClickListener { view -> onConfirmRemoveClick(blogPost, blog_alert, view) }

        blog_alert.findViewById<View>(com.dornerio.tbapp.base_course.R.id.button_no)
            .setOnClickListener { view -> onCancelRemoveClick(blog_alert, view) }

        blog_alert.show()
    }

    override fun showBlogs(blogs: Array<BlogPost>) {
        // Appends another page to the existing adapter and redraws the whole list.
        recyclerAdapter.appendArticles(blogs)
        recyclerAdapter.notifyDataSetChanged()
    }

    override fun showBlogBookmarked(blogPost: BlogPost) {
        // Redraws the list and shows a saved toast. showSavedBlog below does the same with the
        // removed message.
        recyclerAdapter.notifyDataSetChanged()
        AppUtils.showShortToast(
            context,
            requireContext().resources.getString(com.dornerio.tbapp.resource_module.R.string.article_saved)
        )
    }

    override fun showSavedBlog(blogPost: BlogPost) {
        recyclerAdapter.notifyDataSetChanged()
        AppUtils.showShortToast(
            context,
            requireContext().resources.getString(com.dornerio.tbapp.resource_module.R.string.article_removed)
        )
    }

    override fun showRefreshedBlogs(blogs: Array<BlogPost>) {
        // Each refresh replaces the adapter and layout manager with new ones that hold only these
        // posts, then stops the swipe spinner.
        recyclerAdapter = BlogArticlesAdapter(requireActivity(), title, ttid, blogs, this, title)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = recyclerAdapter
        binding.refreshLayout.isRefreshing = false
    }

    override fun showCategory(category: String?) {
        // A null category throws NullPointerException. Otherwise it becomes ttid, and the first
        // page from offset "0" is requested.
        ttid = category!!
        presenter.refreshBlogs(ttid, "0", "10", "2")
    }

    override fun showEmptyState() {
    }

    override fun showProgress() {
        // Shows only the no-network container and hides the list, the progress bar and the error
        // container.
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
    }

    // Shows the same error state as hideError below; this screen has one error state for every type.
    override fun showError(type: String?) {
        hideError()
    }

    override fun hideError() {
        // Shows the error container and hides the list, the progress bar and the no-network
        // container.
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
    }

    private fun onCancelRemoveClick(dialog: Dialog, view: View) {
        // Dismisses the dialog without calling the presenter.
        dialog.dismiss()
    }

    override fun onClick(v: View?) {
        // Only the retry buttons are handled. When there is a presenter and a non-empty title, the
        // category is loaded again from the start.
        if (v?.id == com.dornerio.tbapp.R.id.retry) {
            if (presenter != null && !TextUtils.isEmpty(title)) {
                presenter.loadBlogCategory(title!!)
            }
        }
    }

    companion object {
        /**
         * Bundle key under which callers of newInstance must store the title. It is exposed
         * through getTitleArgKey.
         */
        private var ARG_TITLE = "title"

        fun getTitleArgKey(): String {
            return ARG_TITLE
        }

        fun newInstance(args: Bundle): BlogCommonFragment {
            // The given bundle becomes the fragment's arguments unchanged, so it must already
            // contain the title key.
            val fragment = BlogCommonFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
