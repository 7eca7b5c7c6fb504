/*
 * Shows the blog categories the user can filter saved articles by, and switches among a progress
 * bar, an error view, a no-network view and the list container. A BlogFilterPresenter is handed in
 * through setPresenter, started in onViewCreated and stopped in onDestroy. The BlogFilterView
 * methods decide which view is shown and fill the list. showCategories stores cloned copies of the
 * categories it receives, and the reset menu item rebuilds the adapter from fresh clones of that
 * stored list.
 */
package com.dornerio.tbapp.android.savedArticlesFilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.SavedArticlesBaseBinding
import app.blog.filter.BlogFilterPresenter
import app.blog.filter.BlogFilterView
import app.blog.filter.CategoryFilterAdapter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.ui.R
import androidx.databinding.DataBindingUtil

class SavedArticlesFilterFragment : BaseFragment(), BlogFilterView, View.OnClickListener,
    CategoryFilterAdapter.SavedArticleLoader {


    companion object {
        fun create(): SavedArticlesFilterFragment {
            return SavedArticlesFilterFragment()
        }
    }

    /**
     * Both branches set all four views, so exactly one is left showing: true shows the progress
     * bar, false shows the list container, and the shown view is then faded in.
     */
    override fun setLoadingVisible(show: Boolean) {
        if (show) {
            view?.findViewById<View>(R.id.progress_bar)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            // binding is lateinit and assigned in onCreateView, so this and the other state
            // methods must not run before the view is created.
            binding.container.visibility = View.GONE
            ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.progress_bar))
        } else {
            view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            ViewAnimationUtils.fadeInIfPresent(binding.container)
        }
    }

    /**
     * Reports whether the fragment is currently added to its activity.
     */
    override val isActive: Boolean
        get() = isAdded

    // Shows the no-network state.
    override fun showProgress() {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    // Shows the error state.
    override fun hideError() {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.container.visibility = View.GONE
    }

    // This screen has one error state for every type.
    override fun showError(type: String?) {
        hideError()
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the reset item never
        // appears.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_saved_articles_filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setRetryListeners() {
        // Both retry buttons share one id, so each is looked up inside its own empty-state
        // container, and both send their taps to onClick.
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.findViewById<TextView>(
            com.dornerio.tbapp.R.id.retry
        )
            ?.setOnClickListener(this)
        view?.findViewById<View>(R.id.empty_state_error_container)?.findViewById<TextView>(
            com.dornerio.tbapp.R.id.retry
        )
            ?.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_saved_articles_filter, container, false
        )
        return binding.root
    }


    /**
     * presenter is lateinit and set by setPresenter, so this assumes a presenter was attached
     * before the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_reset -> resetFilter()
        }
        // The reset item is handled above, yet the method still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }

    private fun resetFilter() {
        val newCategories = mutableListOf<BlogCategory>()
        // Cloning on every reset keeps the stored categories unchanged, however the new adapter's
        // list is later changed.
        copyCategories(this.categories, newCategories)
        recyclerAdapter = CategoryFilterAdapter(requireActivity(), newCategories, this)
        binding.savedArticlesRV.adapter = recyclerAdapter
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // presenter is lateinit, so setPresenter must have been called before the view is created.
        presenter.start()
    }

    /**
     * Holds the clones that resetFilter copies from; showCategories appends to it rather than
     * replacing it.
     */
    private val categories = mutableListOf<BlogCategory>()
    private fun initViews() {
        initHooks()
        setRetryListeners()
    }

    // Adds a clone of every category, with cloned children, to the target list
    private fun copyCategories(
        categories: List<BlogCategory>,
        categories1: MutableList<BlogCategory>,
    ) {

        categories.forEach {
            val article = it.clone()
            // Children are copied only when the child list is non-null; otherwise the copy keeps
            // whatever clone() gave it.
            if (article.children != null) {
                // The copy gets a fresh list before children are added, so it holds only clones of
                // the source's children, whatever list clone() left on it.
                article.setNewChildren(arrayListOf())
                it.children.forEach {
                    val subCategory = it.clone()
                    article.addChild(subCategory)
                }
            }
            categories1.add(article)
        }
    }


    private fun initHooks() {
    }

    override fun showCategories(categories: List<BlogCategory>) {
        copyCategories(categories, this.categories)
        val context: Context? = context
        // A vertical list that is not reversed.
        binding.savedArticlesRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter receives the list passed in, while this.categories holds separate clones of
        // it. For example, three categories shown here give the adapter those three objects and
        // the stored list three clones.
        recyclerAdapter = CategoryFilterAdapter(requireActivity(), categories, this)
        binding.savedArticlesRV.adapter = recyclerAdapter
    }

    override fun setPresenter(presenter: BlogFilterPresenter) {
        this.presenter = presenter
    }

    private lateinit var recyclerAdapter: CategoryFilterAdapter
    private lateinit var presenter: BlogFilterPresenter
    private lateinit var binding: SavedArticlesBaseBinding

}
