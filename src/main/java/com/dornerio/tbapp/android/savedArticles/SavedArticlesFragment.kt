/*
 * Shows saved blog posts in a swipe-to-refresh RecyclerView and acts as the presenter's view. It
 * switches among loading, error, no-network, empty and content states by toggling view visibility.
 * The presenter arrives through setPresenter. onViewCreated builds the views and then calls
 * presenter.refresh, and the presenter answers through callbacks such as showBlogs,
 * showBlogRemoved and onAllArticlesRemoved. Unsave requests from the adapter and from the
 * confirmation dialog both go to presenter.onSaveClicked, and presenter.stop runs in onDestroy.
 */
package com.dornerio.tbapp.android.savedArticles

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.ClickEvent
import app.blog.posts.BlogItemListener
import app.blog.posts.SavedArticlesAdapter
import app.blog.posts.SavedArticlesView
import app.databinding3.SwipeRefreshListBinding4
import app.quiz.support.AppUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.savedArticlesFilter.SavedArticlesFilterActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.resource_module.R

class SavedArticlesFragment : BaseFragment(), SavedArticlesView, View.OnClickListener, SavedArticlesAdapter.ArticleActionListener {
    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: SwipeRefreshListBinding4
    /**
     * Empty list handed to the adapter as its starting data. Later results reach the adapter
     * through setArticles.
     */
    private var articles = ArrayList<BlogPost>()
    private lateinit var recyclerAdapter: SavedArticlesAdapter
    /**
     * lateinit: if setPresenter has not run before onViewCreated or onDestroy, access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: BlogItemListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.fragment_saved_articles, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setPresenter(presenter: BlogItemListener) {
        this.presenter = presenter
    }

    /**
     * True only while the fragment is attached to an activity.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    override fun onLoadMoreClicked() {
        presenter.onGoToBlogsClicked()

    }

    private fun initViews() {
        setupRecyclerView()
        setupSwipeRefresh()
        setupRetryButtons()
    }

    /**
     * The same retry id appears in two containers, so each container is searched on its own to
     * give both buttons this listener.
     */
    @SuppressLint("CutPasteId")
    private fun setupRetryButtons() {
        val container = view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        container?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
        val errorContainer = view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        errorContainer?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        // The hosting activity is passed as the adapter's first argument, so this needs the
        // fragment to be attached.
        val tag = requireActivity()
        val screenType = getString(R.string.saved_articles)
        recyclerAdapter = SavedArticlesAdapter(
            tag,
            screenType,
            articles,
            this
        )
        binding.videoList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.videoList.adapter = recyclerAdapter
    }

    private fun setupSwipeRefresh() {
        // The three colours cycle in the refresh spinner.
        binding.swipeRefresh.setColorSchemeResources(
            com.dornerio.tbapp.analytics.R.color.testbook_blue,
            R.color.swipe_refresh_color_1,
            R.color.swipe_refresh_color_2
        )

        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        presenter.refresh()
    }

    /**
     * Hides the empty-state container and every status view, then shows the list and stops any
     * running refresh spinner.
     */
    fun showContent() {
        binding.container.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Empty state: the container shows and the list hides, while progress, error and no-network
     * views keep their current visibility.
     */
    override fun onAllArticlesRemoved() {
        binding.container.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.GONE
    }

    override fun showBlogRemoved(blogPost: BlogPost) {
        // The adapter removes the post from its own data, and notifyDataSetChanged then redraws
        // every row.
        recyclerAdapter.removeArticle(blogPost)
        recyclerAdapter.notifyDataSetChanged()
    }

    // Shows the no-network state.
    override fun showProgress() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.GONE
    }

    // Shows the error state.
    override fun hideError() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.swipeRefresh.visibility = View.GONE
    }

    override fun showError(error: String?) {
        AppUtils.showError(activity, error)
    }

    /**
     * When visible is true, everything else is hidden, the empty container too. When it is false,
     * only the list is shown again, and the container keeps whatever state it had.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar)?.visibility = View.VISIBLE
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
            binding.swipeRefresh.visibility = View.GONE
            binding.container.visibility = View.GONE
        } else {
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar)?.visibility = View.GONE
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
            binding.swipeRefresh.visibility = View.VISIBLE
        }
    }

    /**
     * Unsaving from a list row goes straight to the presenter with no confirmation dialog.
     */
    override fun onArticleUnsaved(blogPost: BlogPost) {
        presenter.onSaveClicked(blogPost)
    }

    override fun showNoMoreArticles() {
        // Uses the same message path as showError.
        showError(getString(R.string.no_more_articles_to_load))
    }

    /**
     * Replaces the adapter data, redraws it, then calls showContent, which also ends a
     * pull-to-refresh.
     */
    override fun showBlogs(blogPosts: ArrayList<BlogPost>) {
        recyclerAdapter.setArticles(blogPosts)
        recyclerAdapter.notifyDataSetChanged()
        showContent()
    }

    override fun showBlogSaved(blogPost: BlogPost) {
        // A new dialog is built on each call, and its buttons capture this blogPost and this
        // dialog instance.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(com.dornerio.tbapp.ui.R.layout.dialog_alert)

        val title = dialog.findViewById<View>(com.dornerio.tbapp.feedback.R.id.text_view_primary) as TextView
        title.text = getString(R.string.are_you_sure_you_want_to_submit)
        dialog.findViewById<Button>(com.dornerio.tbapp.R.id.button_yes).text = getString(R.string.remove)
        dialog.findViewById<Button>(com.dornerio.tbapp.base_course.R.id.button_no).text = getString(R.string.no)
        dialog.findViewById<View>(com.dornerio.tbapp.R.id.button_yes).setOnClickListener { onDeleteConfirmed(blogPost, dialog, it) }
        dialog.findViewById<View>(com.dornerio.tbapp.base_course.R.id.button_no).setOnClickListener { onDialogCancel(dialog, it) }
        dialog.show()
    }

    private fun onDialogCancel(dialog: Dialog?, v: View?) {
        dialog?.dismiss()
    }

    private fun onDeleteConfirmed(blogPost: BlogPost, dialog: Dialog?, v: View?) {
        // The toast and the analytics event happen before any result from the presenter, whatever
        // the outcome.
        AppUtils.showLongToast(activity, getString(R.string.article_removed))

        // Same presenter call used by onArticleUnsaved, so both paths go through one removal
        // route.
        presenter.onSaveClicked(blogPost)
        //track event
        AnalyticsRouter.trackEvent(ClickEvent("Saved Articles", "", "Article Delete", ""), context)

        dialog?.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The filter screen opens for a result, which comes back through onActivityResult. That
        // method only defers to super. Every item still falls through to the super call for its
        // return value.
        if (id == com.dornerio.tbapp.ui.R.id.action_filter) {
            val startFiltersActivity = Intent(activity, SavedArticlesFilterActivity::class.java)
            startActivityForResult(startFiltersActivity, SavedArticlesFilterActivity.requestCode)
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(com.dornerio.tbapp.ui.R.menu.menu_saved_articles, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views must be built first so that the adapter and binding exist when the presenter
        // calls back with results.
        initViews()
        presenter.refresh()
    }

    companion object {
        fun newInstance(): SavedArticlesFragment {
            return SavedArticlesFragment()
        }
    }



    override fun onClick(v: View?) {
        when (v?.id){
            com.dornerio.tbapp.R.id.retry -> {

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped after super.onDestroy. This needs setPresenter to have run.
        presenter.stop()
    }

}
