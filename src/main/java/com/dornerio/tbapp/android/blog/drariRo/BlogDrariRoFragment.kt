/*
 * Fragment that shows blog categories as a vertical list inside a pull-to-refresh container and
 * leaves loading to a presenter handed in through setPresenter. The presenter is started on every
 * resume, on a pull gesture and on a retry tap, and stopped in onDestroyView; it answers by
 * calling the view methods here. The screen has four states: progress bar, error container,
 * no-network container and list. Each state method makes one of them visible and hides the other
 * three, so the last call wins.
 */
package com.dornerio.tbapp.android.blog.drariRo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.blog.drariro.BlogDrariRoAdapter
import app.blog.drariro.IBlogDrariRoPresenter
import app.blog.drariro.BlogDrariRoView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.ui.R.id as ViewIds
import app.databinding3.BlogDrariRoBaseBinding

class BlogDrariRoFragment : BaseFragment(), BlogDrariRoView, View.OnClickListener {

    /**
     * Set in onCreateView, so any view method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BlogDrariRoBaseBinding
    /**
     * Supplied through setPresenter; onResume uses it unchecked, so setPresenter must run before
     * the fragment first resumes.
     */
    private lateinit var presenter: IBlogDrariRoPresenter
    private lateinit var adapter: BlogDrariRoAdapter

    /**
     * Looked up from the current view on each access, so it is null before onCreateView returns,
     * and the safe-call assignments then do nothing.
     */
    private val progressBar: View?
        get() = view?.findViewById(ViewIds.progress_bar)

    private val emptyStateErrorContainer: View?
        get() = view?.findViewById(ViewIds.empty_state_error_container)

    private val emptyStateNoNetworkContainer: View?
        get() = view?.findViewById(ViewIds.empty_state_no_network_container)

    companion object {

        fun newInstance() = BlogDrariRoFragment()
    }

    // Shows the no-network state.
    override fun showProgress() {
        progressBar?.visibility = View.GONE
        emptyStateErrorContainer?.visibility = View.GONE
        emptyStateNoNetworkContainer?.visibility = View.VISIBLE
        binding.pullToRefreshContainer.visibility = View.GONE
        emptyStateNoNetworkContainer.fadeInIfPresent()
    }

    override fun showDrariRo(categories: List<BlogCategory>) {

        // An empty list is accepted.
        adapter = BlogDrariRoAdapter(this.requireContext(), categories)

        // Each call replaces the adapter and layout manager, so every delivered list redraws the
        // whole screen; clearing isRefreshing stops the spinner a pull gesture started.
        val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.blogDrariroRecyclerview.layoutManager = llm
        binding.blogDrariroRecyclerview.adapter = adapter
        binding.pullToRefreshContainer.isRefreshing = false

    }

    override fun isActive(): Boolean = isAdded

    override fun onClick(v: View?) {
        // Only the retry buttons are routed here; any other id, or a null view, does nothing.
        when (v?.id) {
            com.dornerio.tbapp.R.id.retry -> presenter.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_blog_study_notes,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Avoids an exception when the view is torn down before setPresenter ever ran.
        if (::presenter.isInitialized) {
            presenter.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads the list.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pullToRefreshContainer.setColorSchemeResources(
            com.dornerio.tbapp.analytics.R.color.testbook_blue,
            com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_1,
            com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_2
        )
        binding.pullToRefreshContainer.setOnRefreshListener { reloadData() }
        // Both empty-state containers hold a view with id retry; one listener serves both.
        emptyStateNoNetworkContainer?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
        emptyStateErrorContainer?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
    }

    private fun reloadData() {
        presenter.start()
    }

    // Shows the same error state as hideError below; this screen has one error state for every type.
    override fun showError(type: String?) {
        hideError()
    }

    // Shows the error state.
    override fun hideError() {
        progressBar?.visibility = View.GONE
        emptyStateErrorContainer?.visibility = View.VISIBLE
        emptyStateNoNetworkContainer?.visibility = View.GONE
        binding.pullToRefreshContainer.visibility = View.GONE
        emptyStateErrorContainer.fadeInIfPresent()
    }

    /**
     * true leaves only the progress bar visible; false leaves only the list container, ready for
     * showDrariRo.
     */
    override fun setLoadingVisible(active: Boolean) {
        if (active) {
            progressBar?.visibility = View.VISIBLE
            emptyStateErrorContainer?.visibility = View.GONE
            emptyStateNoNetworkContainer?.visibility = View.GONE
            binding.pullToRefreshContainer.visibility = View.GONE
            progressBar.fadeInIfPresent()
        } else {
            progressBar?.visibility = View.GONE
            emptyStateErrorContainer?.visibility = View.GONE
            emptyStateNoNetworkContainer?.visibility = View.GONE
            binding.pullToRefreshContainer.visibility = View.VISIBLE
            binding.pullToRefreshContainer.fadeInIfPresent()
        }
    }

    override fun setPresenter(presenter: IBlogDrariRoPresenter) {
        this.presenter = presenter
    }
}
