/*
 * Runs a blog search screen: text typed into the activity's search box is debounced, trimmed to
 * keywords longer than two characters, and turned into presenter searches whose results fill a
 * fresh list adapter. The presenter reaches back through the BlogView callbacks (showBlogs,
 * showError, setLoadingVisible and so on), while the list adapter calls the BlogArticleLoader
 * methods for save, remove and open actions. The shared state is keyword, isLoading and adapter:
 * the search stream sets the keyword, the scroll listener pages with it, and showBlogs clears
 * isLoading so the next page can be asked for. setPresenter must run before any search or
 * onDestroy, and binding must exist from onCreateView before onViewCreated wires the views.
 */
package com.dornerio.tbapp.android.blogSearch

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import blog.BlogPresenter
import blog.BlogView
import blog2.BlogArticlesAdapter
import app.blogsearch.BlogSearchAdapter
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.ui.R
import app.databinding3.RecyclerOverlayBinding2
import app.analytics.events.ClickEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.quiz.support.AppUtils

/**
 * Acts both as the presenter's view, through BlogView, and as the callback target for the result
 * adapter's article actions, through BlogArticleLoader.
 */
class BlogSearchFragment : BaseFragment(), BlogView, View.OnClickListener,
    BlogArticlesAdapter.BlogArticleLoader {

    /**
     * Assigned in onCreateView; every view helper reads it, so none may run before the view is
     * created.
     */
    private lateinit var binding: RecyclerOverlayBinding2
    /**
     * Page size and limit are kept as strings because the presenter's search calls take them in
     * that form.
     */
    private val pageSize: String = "20"
    private val pageLimit: String = "5"
    private lateinit var presenter: BlogPresenter
    /**
     * Never changed in the code shown, so the stream-driven search passes its value as the offset
     * of the first page.
     */
    private var page = 0

    /**
     * Looked up in the host activity rather than in this fragment's layout, so the activity must
     * contain a view with this id.
     */
    lateinit var blogSearchView: SearchView
    /**
     * Exists only after the first non-empty result reaches showRefreshedBlogs; until then the
     * callbacks that touch it unguarded would throw on the lateinit access.
     */
    private lateinit var adapter: BlogSearchAdapter
    /**
     * Stays true from the moment a page request is sent until showBlogs delivers it, so scrolling
     * cannot send the same request twice.
     */
    private var isLoading = false
    /**
     * Holds the single live search subscription, which clearSearchQuery disposes and rebuilds.
     */
    private val disposables = CompositeDisposable()

    /**
     * Readable from outside but only written by searchArticles, so pagination and analytics always
     * use the last keyword actually searched.
     */
    var keyword: String = ""
        private set

    companion object Factory {
        /**
         * The bundle is attached as the arguments unchanged, null included.
         */
        fun newInstance(bundle: Bundle?): BlogSearchFragment {
            val fragment = BlogSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout is cast to RecyclerOverlayBinding2, so the layout must generate that
        // binding class or the cast throws.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_blog_search, container, false
        ) as RecyclerOverlayBinding2
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is lateinit, so destroying a fragment that never received setPresenter throws
        // here.
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        // The guard avoids the lateinit exception when no search has produced results yet.
        if (::adapter.isInitialized)
            adapter.notifyDataSetChanged()
    }

    override fun onStop() {
        // Clearing focus drops the keyboard and the search box's focus before the screen stops,
        // because the search view belongs to the activity and outlives this fragment's visibility.
        blogSearchView.clearFocus()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired before the placeholder is shown, and both depend on binding from
        // onCreateView.
        initViews()
        showSearchPlaceholder()
    }

    private fun hideEmptyState() {
        binding.container.visibility = View.GONE
    }

    /**
     * Both retry buttons route to onClick on this fragment, which matches them by the retry id.
     */
    private fun setupErrorListeners() {
        binding.divider.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener(this)
    }

    private fun setupSearchView() {
        blogSearchView = requireActivity().findViewById(R.id.blogSearchView)
        blogSearchView
            .findViewById<ImageView>(com.dornerio.tbapp.R.id.search_close_btn)
            .setOnClickListener { clearSearchQuery(it) }
        // The search stream can only be built after blogSearchView is assigned on the line above.
        setupSearch2()
    }

    private fun clearSearchQuery(view: View) {
        // Disposing first means the empty query set next cannot reach the old stream, so it never
        // triggers a stale reset or search.
        disposables.clear()
        blogSearchView.setQuery("", false)
        showSearchPlaceholder()
        clearAdapter()
        // A new subscription replaces the disposed one; an empty query it sees is dropped by
        // isNotEmptyKeyword.
        setupSearch2()
    }

    private fun setupSearch2() {
        // Debounce waits for 300 ms of no typing, so "kotlin" typed quickly produces one search,
        // not six, and switchMap drops the result of an older search once a newer keyword arrives.
        val subscribeWith = blogSearchView.queryTextChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(toKeywordString())
            .doOnNext(onEmptySearch())
            .filter(isNotEmptyKeyword())
            .filter(shouldSearch())
            .doOnNext(onSearchStarted())
            .switchMap(searchArticles())
            .subscribeWith(object : DisposableObserver<Array<BlogPost>>() {
                override fun onNext(blogPosts: Array<BlogPost>) {
                    try {
                        blogPosts.toString()
                        // isActive is false after the fragment is detached, so late results do not
                        // touch views that no longer exist.
                        if (isActive()) {
                            setLoadingVisible(false)
                            if (blogPosts.isNotEmpty()) {
                                showRefreshedBlogs(blogPosts)
                            } else {
                                showNoResults()
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions are caught inside onNext so they never escape into the
                        // stream, which keeps the subscription alive for later keywords.
                        e.printStackTrace()
                    }
                }

                // Reaching onError ends this subscription, and typing stops searching until
                // clearSearchQuery builds a new one.
                override fun onError(e: Throwable) {
                    try {
                        e.message
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }

                override fun onComplete() {}
            })
        disposables.add(subscribeWith)
    }

    private fun toKeywordString() =
        Function { t: CharSequence -> t.toString() }

    private fun onEmptySearch() =
        Consumer<String> {

        }

    private fun isNotEmptyKeyword() =
        Predicate<String> { !TextUtils.isEmpty(it) }

    // Keywords of up to two characters are not searched; they reset the placeholder instead
    private fun shouldSearch() =
        Predicate<String> {
            // With "ab" the placeholder is restored (only if it is currently hidden) and false is
            // returned, while "abc" passes. The check runs on the debounce thread, so view changes
            // are posted to the UI thread.
            if (it.length <= 2) {
                requireActivity().runOnUiThread {
                    if (binding.container.visibility == View.GONE) {
                        clearAdapter()
                        showSearchPlaceholder()
                    }
                }
            } else if (it.length > 2) {
                return@Predicate true
            }
            return@Predicate false
        }

    private fun onSearchStarted() =
        Consumer<String> {
            // Posted to the UI thread because the value arrives on the debounce scheduler, not the
            // main thread.
            requireActivity().runOnUiThread {
                hideEmptyState()
                setLoadingVisible(true)
            }
        }

    private fun searchArticles() =
        Function<String, Observable<Array<BlogPost>>> {
            // The keyword is stored before the request so the scroll listener's later page
            // requests reuse it.
            keyword = it
            AnalyticsRouter.trackEvent(
                ClickEvent(
                    "Blog Search",
                    "",
                    "Article Searched",
                    keyword
                ), requireContext()
            )
            // The request runs on the IO scheduler and its result is delivered on the main thread.
            // The non-null assertion throws inside the stream if the presenter returns null, which
            // sends the stream to onError.
            presenter.observeSearchBlogs(it, page.toString(), pageSize, pageLimit)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
        }

    /**
     * Hides the soft keyboard whenever the result list is touched.
     */
    private fun hideKeyboardOnTouch(v: View?, event: MotionEvent?): Boolean {
        val imm = activity
            ?.getSystemService(Context.INPUT_METHOD_SERVICE)
        (imm as InputMethodManager).hideSoftInputFromWindow(v?.windowToken, 0)
        if (::blogSearchView.isInitialized)
            blogSearchView.clearFocus()
        // Returning false leaves the touch unconsumed, so the list still scrolls.
        return false
    }

    private fun dismissDialog(
        dialog: Dialog,
        v: View
    ) {
        dialog.dismiss()
    }

    /**
     * Confirmed from the dialog built in openBlogDetails; it hands the article to
     * presenter.saveBlog, shows the article-removed message as a long and then a short toast, and
     * closes the dialog.
     */
    private fun deleteArticle(
        blog: BlogPost,
        dialog: Dialog,
        v: View
    ) {
        AppUtils.showLongToast(
            activity,
            getString(com.dornerio.tbapp.resource_module.R.string.article_removed)
        )
        AnalyticsRouter.trackEvent(
            ClickEvent("Blog Search Result", "", "Article Delete", ""),
            requireContext()
        )
        presenter.saveBlog(blog)
        AppUtils.showShortToast(
            requireContext(),
            requireContext().resources.getString(com.dornerio.tbapp.resource_module.R.string.article_removed)
        )
        dialog.dismiss()
    }

    /**
     * Safe to call before any results exist, since it does nothing until adapter has been created.
     */
    fun clearAdapter() {
        if (::adapter.isInitialized)
            adapter.clearItems()
    }

    private fun showSearchPlaceholder() {
        binding.container.visibility = View.VISIBLE
        binding.icon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.blog_search)
        binding.message.text = getString(com.dornerio.tbapp.resource_module.R.string.blog_search)
    }

    /**
     * The list is hidden and emptied before the no-results icon and message are shown in the
     * overlay container.
     */
    fun showNoResults() {
        binding.itemList.visibility = View.GONE
        clearAdapter()
        binding.icon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.blog_search_no_results)
        binding.container.visibility = View.VISIBLE
        binding.message.text = getString(com.dornerio.tbapp.resource_module.R.string.blog_search_no_results)
    }

    private fun initViews() {
        setupErrorListeners()
        setupSearchView()
    }

    override fun setPresenter(presenter: BlogPresenter?) {
        // The non-null assertion makes a null presenter fail here at once rather than at first
        // use.
        this.presenter = presenter!!
    }

    override fun showCategory(category: String?) {
    }

    /**
     * Called by the presenter with a further page. Appending the page and clearing isLoading lets
     * the scroll listener ask for the next one.
     */
    override fun showBlogs(blogs: Array<BlogPost>) {
        isLoading = false
        adapter.addArticles(blogs)
    }

    /**
     * Shows the no-network container with the progress bar and the error container hidden, then
     * calls the fade-in helper on the error container.
     */
    override fun showProgress() {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
    }

    /**
     * Shows the error container and hides the progress bar and the no-network container.
     */
    override fun hideError() {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
    }

    // Shows the same error state as hideError above; this screen has one error state for every type.
    override fun showError(type: String?) {
        hideError()
    }

    /**
     * Removes only the adapter's load-more item; the rest of the list is left as it is.
     */
    override fun showEmptyState() {
        adapter.removeLoadMore()
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.dornerio.tbapp.R.id.retry -> onRetry()
        }
    }

    override fun showRefreshedBlogs(blogs: Array<BlogPost>) {
        // Each result set gets a new adapter, which replaces the old list content instead of
        // appending to it.
        adapter = BlogSearchAdapter(requireActivity(), "", "", blogs, this, "")
        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.itemList.adapter = adapter
        // The same "Article Searched" event that searchArticles sends is sent again once results
        // are shown.
        AnalyticsRouter.trackEvent(
            ClickEvent(
                "Blog Search",
                "",
                "Article Searched",
                keyword
            ), requireContext()
        )

        binding.itemList.setOnTouchListener { v1, event -> hideKeyboardOnTouch(v1, event) }
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (dy > 0) can start a page load.
                if (dy > 0) {
                    val layoutManager =
                        binding.itemList.layoutManager as LinearLayoutManager

                    val visibleItemCount = layoutManager.childCount
                    // The offset is one less than the item count. With 20 items it is 19; if the
                    // first visible item is 5 and 6 are visible, 5 + 6 = 11 >= 19 - 10 = 9, so a
                    // request with offset "19" is sent.
                    val totalItemCount = layoutManager.itemCount - 1
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()


                    if (!isLoading) {
                        if (pastVisibleItems + visibleItemCount >= totalItemCount - 10) {
                            //pagination
                            isLoading = true
                            // The page comes back through showBlogs, which appends it and resets
                            // isLoading.
                            presenter.searchBlogs(
                                keyword,
                                totalItemCount.toString(),
                                pageSize,
                                pageLimit
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Refreshes the whole list so the item's saved state is redrawn, then tracks the event and
     * confirms with a toast.
     */
    override fun showBlogBookmarked(blog: BlogPost) {
        adapter.notifyDataSetChanged()
        AnalyticsRouter.trackEvent(
            ClickEvent(
                "Blog Search Result",
                "",
                "Article save Offline",
                ""
            ), requireContext()
        )
        AppUtils.showShortToast(
            requireContext(),
            requireContext().resources.getString(com.dornerio.tbapp.resource_module.R.string.article_saved)
        )
    }

    override fun showSavedBlog(blog: BlogPost) {
        adapter.notifyDataSetChanged()
    }

    fun onRetry() {

    }

    override fun onLoadMore() {

    }

    /**
     * Forwards the article to presenter.openBlog.
     */
    override fun unsaveArticle(article: BlogPost) {
        presenter.openBlog(article)
    }

    /**
     * Builds a dialog whose yes button, labelled remove, runs deleteArticle and whose no button
     * only dismisses it.
     */
    override fun openBlogDetails(article: BlogPost) {
        val menu = Dialog(requireContext())
        menu.requestWindowFeature(Window.FEATURE_NO_TITLE)
        menu.setContentView(R.layout.dialog_alert)
        menu.findViewById<TextView>(com.dornerio.tbapp.feedback.R.id.text_view_primary).text =
            getString(com.dornerio.tbapp.resource_module.R.string.are_you_sure_you_want_to_submit)
        menu.findViewById<Button>(com.dornerio.tbapp.R.id.button_yes).text =
            getString(com.dornerio.tbapp.resource_module.R.string.remove)
        menu.findViewById<Button>(com.dornerio.tbapp.base_course.R.id.button_no).text =
            getString(com.dornerio.tbapp.resource_module.R.string.no)
        menu.findViewById<View>(com.dornerio.tbapp.R.id.button_yes)
            .setOnClickListener { v -> deleteArticle(article, menu, v) }
        menu.findViewById<View>(com.dornerio.tbapp.base_course.R.id.button_no)
            .setOnClickListener { v -> dismissDialog(menu, v) }
        menu.show()
    }

    /**
     * The saved toast is shown before presenter.bookmarkBlog runs; showBlogBookmarked later
     * refreshes the list.
     */
    override fun saveArticle(opblog: BlogPost) {
        AppUtils.showLongToast(activity, getString(com.dornerio.tbapp.resource_module.R.string.article_saved))
        presenter.bookmarkBlog(opblog)
    }

    /**
     * Loading hides the list, shows the divider and progress bar and hides both error containers;
     * not loading shows the list and hides the rest.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.itemList.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.progress_bar)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        } else {
            binding.itemList.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
            view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        }
    }
}
