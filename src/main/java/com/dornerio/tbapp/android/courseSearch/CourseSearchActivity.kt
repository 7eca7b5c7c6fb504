/*
 * Hosts course search: the toolbar holds a SearchView, a back logo and a share icon, and a frame
 * shows CourseSearchFragment built from the launch bundle. A submitted query is written to the
 * view model's searchTerm, then performSearch builds a CourseSearchRequest from it and the bundle,
 * calls getSearchResult and logs an analytics event. Each loadingState emission also calls
 * performSearch. Sharing goes from the popup menu to selvoLiaViewModel.loadCourse, and the
 * observed courseResultState is routed through handleResult. There it shows or hides progress, and
 * on success hands the returned string to AppUtils.shareCourse.
 */
package com.dornerio.tbapp.android.courseSearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.QuestionResponse2
import app.analytics.events.SearchEvent
import app.databinding3.FrameBinding
import app.valtara.AppContextHolder
import app.paging.FragmentHelper
import app.quiz.support.AppUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.course.search.CourseSearchBundle
import com.dornerio.tbapp.models.course.search.CourseSearchRequest
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CourseSearchRepo
import com.dornerio.tbapp.resource_module.R
import coursesearch.CourseSearchViewModel
import coursesearch.CourseSearchViewModelFactory
import dortabex.SelvoLiaViewModel

class CourseSearchActivity : BaseActivity() {

    lateinit var binding: FrameBinding
    private lateinit var courseSearchViewModel: CourseSearchViewModel
    private lateinit var selvoLiaViewModel: SelvoLiaViewModel
    /**
     * Set on each submit, but requests read the term from courseSearchViewModel.searchTerm
     * instead.
     */
    private var searchQuery = ""
    companion object {
        private val TAG = CourseSearchActivity::class.java.simpleName
        /**
         * The bundle goes under "pageBundle", the key read back by initFragment, getCourseId and
         * getBundle.
         */
        fun launch(context: Context, startParams: CourseSearchBundle) {
            val bundle = Bundle()
            bundle.putParcelable("pageBundle", startParams)
            val intent = Intent(context, CourseSearchActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before init and setupToolbar, which both reach views through
        // it.
        binding = DataBindingUtil.setContentView(this, com.dornerio.tbapp.R.layout.activity_course_search)
        init()
        setupToolbar()
        initFragment()
    }

    private fun initFragment() {
        // Null when the activity was started without the extra, and passed on to the fragment as
        // is.
        val bundle = intent?.getParcelableExtra<CourseSearchBundle?>("pageBundle")
        FragmentHelper.showFragment(this, binding.frameLayout.id, CourseSearchFragment.newInstance(bundle))
    }

    private fun init() {
        initViewModel()
        initViewModelObservers()
        setupListeners()
    }

    private fun initViewModel() {

        val application = AppContextHolder.getInstance()
        val repository = CourseSearchRepo(resources)
        val factory = CourseSearchViewModelFactory(
            application, repository
        )
        // The factory supplies the application and repository the view model needs, and the
        // provider scopes the instance to this activity.
        courseSearchViewModel = ViewModelProvider(this, factory)[CourseSearchViewModel::class.java]

        selvoLiaViewModel = androidx.lifecycle.ViewModelProviders.of(this)[SelvoLiaViewModel::class.java]
    }

    private fun initViewModelObservers() {
        // Every emission, whatever its value, runs a new search through onSearchFlagChanged.
        courseSearchViewModel.loadingState.observe(this, Observer {
            onSearchFlagChanged(it)
        })

        selvoLiaViewModel.courseResultState.observe(this, Observer {
            onPurchasedResultChanged(it)
        })
    }

    private fun setSearchQuery(query: String) {
        searchQuery = query
    }

    private fun performSearch() {
        // Falls back to an empty course id when the bundle is missing. The language is fixed to
        // "en", and the search term must already be in the view model.
        val courseSearchRequest = CourseSearchRequest(
            getBundle()?.courseId ?: "",
            courseSearchViewModel.searchTerm,
            "",
            "en", getBundle()?.moduleListBundle
        )
        courseSearchViewModel.getSearchResult(courseSearchRequest)
        // Runs after the request is dispatched and logs nothing when the term is empty.
        trackSearchEvent()
    }


    private fun setupToolbar() {
        binding.includedItem.navIconBinding.searchView.visibility = View.VISIBLE
        binding.includedItem.navIconBinding.searchView.requestFocus()
        binding.includedItem.navIconBinding.searchView.setSearchTextSize(14f)
    }

    private fun getCourseId(): String? {
        return intent?.getParcelableExtra<CourseSearchBundle?>("pageBundle")?.courseId
    }

    private fun trackSearchEvent() {
        if (courseSearchViewModel.searchTerm.isNotEmpty()) {
            val questionResponse2 = QuestionResponse2()
            // Kotlin templates render null as text, so a missing bundle gives
            // "SelectCourseInternal - null", while course id c1 gives "SelectCourseInternal - c1".
            questionResponse2.questionText = "SelectCourseInternal - ${getCourseId()}"
            questionResponse2.questionId = courseSearchViewModel.searchTerm
            questionResponse2.answerOption = "enterKey"
            AnalyticsRouter.trackEvent(SearchEvent(questionResponse2), this)
        }
    }

    private val getCourseSearchViewModel: CourseSearchViewModel
        get() = courseSearchViewModel


    private fun dismissLoading() {
        hideProgressDialog()
    }

    private fun showLoading() {
        showProgressDialog(getString(R.string.loading))
    }

    private fun handleBackClick(view: View?) {
        onBackPressed()
    }

    private fun handleShareClick(view: View?) {
        showShareMenu(view)
    }

    private fun showShareMenu(view: View?) {
        // view!! throws if view is null, though the click listener always passes the clicked view.
        val popup = PopupMenu(this, view!!)
        popup.inflate(com.dornerio.tbapp.ui.R.menu.menu_course_share)
        val menuItem = popup.menu.findItem(com.dornerio.tbapp.ui.R.id.action_search)
        menuItem.isVisible = false
        popup.setOnMenuItemClickListener { item -> onShareMenuItemClick(item) }
        popup.show()
    }

    private fun onShareMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == com.dornerio.tbapp.ui.R.id.share_course) {
            onShareCourse()
        }
        // Returning true consumes every item click, including items other than share_course.
        return true
    }

    private fun onSearchFlagChanged(isLoading: Boolean?) {
        performSearch()
        return
    }

    private fun onPurchasedResultChanged(result: RequestResult<*>) {
        handleResult(result)
    }

    private fun setupListeners() {
        binding.includedItem.logoIcon.setOnClickListener(View.OnClickListener { view: View? ->
            handleBackClick(
                view
            )
        })
        binding.includedItem.navIconBinding.icon.setOnClickListener(View.OnClickListener { view: View ->
            handleShareClick(
                view
            )
        })
        binding.includedItem.navIconBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                val query = s
                if (query != null) {
                    setSearchQuery(query)
                    // The view model copy is the one performSearch reads, so it must be set before
                    // refreshSearch.
                    getCourseSearchViewModel.searchTerm = query
                    refreshSearch()
                    binding.includedItem.navIconBinding.searchView.clearFocus()
                }
                // Returning false leaves the SearchView's own submit handling in place after the
                // search has been started.
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                return false
            }
        })
    }

    fun SearchView.setSearchTextSize(sp: Float) {
        // setTextSize with a bare float treats the value as scaled pixels.
        findViewById<EditText>(com.dornerio.tbapp.R.id.search_src_text).setTextSize(sp)
    }

    private fun refreshSearch() {
        performSearch()
    }

    private fun onShareCourse() {
        // Throws NullPointerException if the bundle or its courseId is missing.
        selvoLiaViewModel.loadCourse(
            getBundle()?.courseId!!
        )
    }

    private fun getBundle() = intent?.getParcelableExtra<CourseSearchBundle>("pageBundle")

    /**
     * Null and any other state fall into the empty else branch and leave the UI unchanged.
     */
    private fun handleResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Success<*> -> {
                showSuccess(result)
            }
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Error -> {
                // An error only hides the progress dialog and shows no message.
                dismissLoading()
            }
            else -> {
            }
        }
    }

    private fun showSuccess(result: RequestResult.Success<*>) {
        // result.data is cast to String and throws ClassCastException if the success payload is
        // another type. The progress dialog is dismissed only after the share call returns.
        AppUtils.shareCourse(
            false,
            this,
            getBundle()?.courseName,
            result.data as String
        )
        dismissLoading()
    }
}
