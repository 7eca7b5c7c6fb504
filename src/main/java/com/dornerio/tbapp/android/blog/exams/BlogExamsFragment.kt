/*
 * Fragment that lists blog categories in a swipe-to-refresh list and delegates loading to a
 * presenter supplied through setPresenter. The presenter is started once from onViewCreated if
 * already set, and again on each swipe or retry tap; it is stopped only in onDestroy, not when the
 * view goes away. It calls back into the view methods, which switch between the progress bar, the
 * error container, the no-network container and the list, with exactly one visible after each
 * call. Categories arrive as a nullable list but must be non-null.
 */
package com.dornerio.tbapp.android.blog.exams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import blog.category2.BlogCategoryAdapter
import blog.category2.BlogCategoryPresenter
import blog.category2.BlogCategoryView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.ui.R.id as ViewIds
import app.databinding3.SwipeRefreshListBinding3

class BlogExamsFragment : BaseFragment(), BlogCategoryView, View.OnClickListener {

    /**
     * Set through setPresenter; onViewCreated and onDestroy check isInitialized, but reloadData
     * and onClick do not, so a swipe or retry before setPresenter throws.
     */
    private lateinit var presenter: BlogCategoryPresenter
    private lateinit var adapter: BlogCategoryAdapter
    /**
     * Assigned in onCreateView; view methods called earlier throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SwipeRefreshListBinding3

    /**
     * Resolved from the current view on every access; null when no view exists, in which case the
     * visibility assignments are skipped.
     */
    private val progressBar: View?
        get() = view?.findViewById(ViewIds.progress_bar)

    private val emptyStateErrorContainer: View?
        get() = view?.findViewById(ViewIds.empty_state_error_container)

    private val emptyStateNoNetworkContainer: View?
        get() = view?.findViewById(ViewIds.empty_state_no_network_container)

    companion object {

        fun newInstance() = BlogExamsFragment()
    }

    // Shows the no-network state.
    override fun showProgress() {
        progressBar?.visibility = View.GONE
        emptyStateErrorContainer?.visibility = View.GONE
        emptyStateNoNetworkContainer?.visibility = View.VISIBLE
        // Hiding the list here leaves the no-network container as the only visible state.
        binding.swipeRefresh.visibility = View.GONE
        emptyStateNoNetworkContainer.fadeInIfPresent()
    }

    // Shows the error state.
    override fun hideError() {
        progressBar?.visibility = View.GONE
        emptyStateErrorContainer?.visibility = View.VISIBLE
        emptyStateNoNetworkContainer?.visibility = View.GONE
        binding.swipeRefresh.visibility = View.GONE
        emptyStateErrorContainer.fadeInIfPresent()
    }

    // Shows the same error state as hideError above; this screen has one error state for every type.
    override fun showError(type: String?) {
        hideError()
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun showCategories(categories: List<BlogCategory>?) {

        // A null list throws NullPointerException; an empty one builds an empty adapter.
        adapter = BlogCategoryAdapter(requireContext(), categories!!)

        // The adapter and layout manager are rebuilt on each call; clearing isRefreshing ends the
        // swipe spinner once the new list is in place.
        val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = llm
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.isRefreshing = false

    }

    override fun onClick(v: View?) {
        // Only the retry buttons are routed here; other ids and a null view are ignored.
        when (v?.id) {
            com.dornerio.tbapp.R.id.retry -> presenter.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false since the fragment manager attaches the returned root to
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_blog_exams,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips stop when setPresenter never ran; being in onDestroy, the presenter stays active
        // while the view is destroyed and recreated.
        if (::presenter.isInitialized) {
            presenter.stop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setColorSchemeResources(
            com.dornerio.tbapp.analytics.R.color.testbook_blue,
            com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_1,
            com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_2
        )
        binding.swipeRefresh.setOnRefreshListener { reloadData() }
        // Both empty-state containers have their own retry view, sharing this fragment as
        // listener.
        emptyStateNoNetworkContainer?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
        emptyStateErrorContainer?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
        // The initial load happens here rather than on resume, so coming back to a resumed
        // fragment does not reload unless the view was recreated.
        if (::presenter.isInitialized) {
            presenter.start()
        }

    }

    private fun reloadData() {
        presenter.start()
    }

    override fun setLoadingVisible(active: Boolean) {
        // true shows only the progress bar; false shows only the list, e.g. after showCategories
        // has filled it.
        if (active) {
            progressBar?.visibility = View.VISIBLE
            emptyStateErrorContainer?.visibility = View.GONE
            emptyStateNoNetworkContainer?.visibility = View.GONE
            binding.swipeRefresh.visibility = View.GONE
            progressBar.fadeInIfPresent()
        } else {
            progressBar?.visibility = View.GONE
            emptyStateErrorContainer?.visibility = View.GONE
            emptyStateNoNetworkContainer?.visibility = View.GONE
            binding.swipeRefresh.visibility = View.VISIBLE
            binding.swipeRefresh.fadeInIfPresent()
        }
    }

    override fun setPresenter(presenter: BlogCategoryPresenter) {
        this.presenter = presenter
    }
}
