/*
 * Shows a tab bar over a pager of resource lists, built from tab filters that the view model
 * loads. Once the view exists, the three launch arguments are read into fields, two of them are
 * passed to getTabOrder, and its LiveData drives the loading, error and success states through
 * handleResult. A success fills the shared filters list, which then supplies both the pager's
 * child fragments and the tab titles. Each tab selection, plus the first tab the mediator
 * configures, is sent to analytics as a click event that carries the examId and courseId values.
 */
package com.dornerio.tbapp.android.courseResource.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.databinding3.TabPagerBinding
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.courseResource.data.CResourceTabResponse
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import courseresource.CourseResourceViewModel
import com.dornerio.tbapp.android.modulelist.ModuleListRepo
import app.paging.ViewModelFactory
import ui.pager.FragmentManagerPagerAdapter

class CourseResourceFragment : BaseFragment() {

    companion object {
        /**
         * Copies the resource-type, course-id and course-name strings from the given bundle into a
         * new arguments bundle under the same keys. If the bundle is null or a key is absent, the
         * stored value is null, and a missing resource type or course id later makes observeResult
         * return without loading anything.
         */
        fun create(bundle: Bundle?): CourseResourceFragment {
            val fragment = CourseResourceFragment()
            val arguments = Bundle()
            arguments.putString(
                com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getResourceTypeKey(),
                bundle?.getString(com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getResourceTypeKey())
            )
            arguments.putString(
                com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getCourseIdKey(),
                bundle?.getString(com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getCourseIdKey())
            )
            arguments.putString(
                com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getCourseNameKey(),
                bundle?.getString(com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getCourseNameKey())
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    lateinit var binding: TabPagerBinding
    /**
     * Set from the resource-type argument. It is the second getTabOrder argument and is also
     * embedded in the analytics ids.
     */
    private var courseId: String? = null
    /**
     * Set from the course-id argument. observeResult needs it non-null, and each tab fragment
     * receives it, or an empty string.
     */
    private var subjectId: String? = null
    /**
     * Set from the course-name argument. It is only passed to tab fragments and written into
     * analytics ids, so it may stay null.
     */
    private var examId: String? = null
    /**
     * Created on the first setupTabLayout call and reused by every later call.
     */
    lateinit var pagerAdapter: FragmentManagerPagerAdapter
    /**
     * Limits the mediator's tab callback to tracking only the first tab it configures. Later
     * selections are reported by the tab-selected listener instead.
     */
    private var initialTabTracked = false
    /**
     * Created lazily on first access, which happens in observeResult, with a repository built from
     * the fragment's resources.
     */
    val viewModel: CourseResourceViewModel by viewModels {
        ViewModelFactory(CourseResourceViewModel::class) {
            CourseResourceViewModel(ModuleListRepo(resources))
        }
    }
    /**
     * Ordered tab definitions shared by the pager and the tab titles: index n gives both the nth
     * child fragment and the nth tab label. populateTabs appends to this list and nothing clears
     * it.
     */
    private val filters: MutableList<CResourceTabResponse.Filters> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        DataBindingUtil.inflate<TabPagerBinding>(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_course_resource,
            container,
            false
        ).also {
            // binding must be assigned here, before onViewCreated, because every later method
            // reads it through the lateinit property.
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Arguments must be read first, because observeResult returns early unless both values it
        // needs are already set.
        readArguments()
        observeResult()
    }

    private fun readArguments() {
        courseId = arguments?.getString(
            com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getResourceTypeKey(),
            null
        )
        subjectId = arguments?.getString(
            com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getCourseIdKey(),
            null
        )
        examId = arguments?.getString(
            com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getCourseNameKey(),
            null
        )
    }

    /**
     * Builds one child fragment per filter, in list order, so each pager position lines up with
     * getTabName for the same index.
     */
    private fun buildTabFragments(): List<Fragment> = filters.mapIndexed { index, filter ->
        createTabFragment(filter.name, filter.id)
    }

    private fun createTabFragment(name: String, id: String): CourseResourceCommonFragment {
        // Every tab gets the same resource type, subjectId and examId values; only the tab name
        // and filter id differ. For the leading Subjectwise tab the filter id is an empty string.
        val resourceType = getCourseIdArgument()
        val subjectId = subjectId ?: ""
        val examId = examId ?: ""

        return CourseResourceCommonFragment.newInstance(name, resourceType, subjectId, examId, id)
    }

    /**
     * Reads the resource-type argument again and returns an empty string instead of null.
     */
    private fun getCourseIdArgument(): String {
        return arguments?.getString(com.dornerio.tbapp.android.courseResource.ui.activity.CourseResourceActivity.launcher.getResourceTypeKey())
            ?: ""
    }

    private fun observeResult() {
        // If either value is missing, nothing is observed, so no loading state, error or tabs are
        // ever shown.
        val subjectId = subjectId ?: return
        val courseId = courseId ?: return
        // The observer is tied to the view lifecycle, so it stops with the view and subscribes
        // again whenever onViewCreated runs for a new view.
        viewModel
            .getTabOrder(subjectId, courseId)
            .observe(viewLifecycleOwner) {
                handleResult(it)
            }
    }

    private fun handleResult(result: RequestResult<BaseResponse<CResourceTabResponse>>?) {
        // Every non-loading outcome, null included, first hides the spinner and empty states and
        // shows the tab bar and pager.
        if (result !is RequestResult.Loading) hideLoading()
        when {
            // A null result is reported as a generic exception, whose message is formatted through
            // getThrowableDetails like any other error.
            result == null -> showErrorMessage(Exception("Something went wrong"))

            result is RequestResult.Error -> {
                handleError(result)
            }

            result is RequestResult.Loading -> {
                showLoading()
            }

            result is RequestResult.Success -> {
                populateTabs(result.data)
            }
        }
    }

    /**
     * Shows or hides the tab bar and pager together, and sets the divider to the opposite state.
     */
    private fun setContentVisibility(isVisible: Boolean) {
        binding.tabLayout.visibility =
            if (isVisible)
                View.VISIBLE
            else
                View.GONE
        binding.viewPager.visibility =
            if (isVisible)
                View.VISIBLE
            else
                View.GONE
        binding.divider.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Out-of-range positions fall back to "NA". For example, index 3 with three filters gives "NA"
     * because 3 > 3 is false.
     */
    private fun getTabName(index: Int) =
        if (filters.size > index) filters[index].name else "NA"

    private fun buildSelectCourseEvent(tabName: String): ChatMessageDetails {
        val chatMessageDetails = ChatMessageDetails()
        chatMessageDetails.chatId = "SelectCourseInternal"
        // For examId "E1" and courseId "C9" this gives "SelectCourseInternal~E1~C9". A null field
        // appears as the text null, because Kotlin's string template writes it that way.
        chatMessageDetails.messageType = "SelectCourseInternal~$examId~$courseId"
        // The tab label is carried in the sender-name field.
        chatMessageDetails.senderName = tabName
        chatMessageDetails.messageBody = "SelectCourseInternal"
        chatMessageDetails.messageId = "SelectCourseInternal~$examId~$courseId"
        return chatMessageDetails
    }

    private fun handleError(error: RequestResult.Error<*>?) {
        when {
            else -> {
                requireContext().apply {
                    val throwable = error?.throwable
                    // With a connection, the throwable's own details are shown, and nothing
                    // appears if it is null. Without a connection, a fixed network-not-found
                    // message appears instead.
                    if (NetworkUtils2.isNetworkAvailable(this)) {
                        showErrorMessage(throwable)
                    } else showNetworkError()
                }
            }
        }
    }

    private fun showNetworkError() {
        requireContext().run {
            AppUtils.showError(this, getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
        }
    }

    private fun showErrorMessage(throwable: Throwable?) {
        throwable ?: return
        requireContext().run {
            val errorMessageExceptionText =
                NetworkUtils2.getThrowableDetails(this, throwable)
            AppUtils.showError(this, errorMessageExceptionText)
        }
    }

    private fun populateTabs(result: BaseResponse<CResourceTabResponse>) {
        // This leading entry has empty id fields, so its child fragment is created with an empty
        // filter id.
        val option1 = CResourceTabResponse.Filters("", "Subjectwise", "")
        // The subject-wise tab always comes first
        filters.add(option1)

        result.data?.let { data ->
            val filtersAvailable = !data.filters.isNullOrEmpty()
            // This visibility is only provisional; setupTabLayout and the posted check in
            // postTabLayoutSetup overwrite it.
            binding.tabLayout.visibility = if (filtersAvailable) View.VISIBLE else View.GONE
            if (filtersAvailable) {
                // Server filters follow the fixed first tab in response order. For example, two
                // server filters give three tabs at positions 0, 1 and 2.
                filters.addAll(data.filters!!)
            }
        }
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // Only the first call builds the adapter, so its fragments reflect the filters present at
        // that moment. Later calls reattach the same adapter.
        if (!this::pagerAdapter.isInitialized)
            pagerAdapter = FragmentManagerPagerAdapter(
                childFragmentManager,
                lifecycle,
                buildTabFragments()
            )

        binding.viewPager.adapter = pagerAdapter
        // When attached, the mediator runs this block once per pager page and labels each tab from
        // filters.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = getTabName(position)

            if (initialTabTracked)
                return@TabLayoutMediator

            trackTabEvent(getTabName(position))
            initialTabTracked = true
        }.attach()

        // By this point filters holds at least the Subjectwise entry, so this shows the bar until
        // the posted check runs.
        binding.tabLayout.visibility = if (filters.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        postTabLayoutSetup()

        // Selections made after attach are tracked here using the tab's label.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text?.toString()?.let {
                    trackTabEvent(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


    }

    private fun postTabLayoutSetup() {
        // Runs after the current layout pass, so the screen width and the tab bar's width can be
        // compared.
        binding.tabLayout.post {
            val screenWidth = UiUtils.getScreenWidth(requireContext())
            // Zero specs mean unspecified, so the measured width is the tabs' natural total width,
            // whatever the parent's size.
            binding.tabLayout.measure(0, 0)
            val tabLayoutWidth = binding.tabLayout.measuredWidth
            // When all tabs fit on screen, the bar switches from scrolling to fixed mode and
            // stretches to full width, which spreads the tabs across it.
            if (screenWidth > tabLayoutWidth) {
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
                binding.tabLayout.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
            // Final rule: the bar shows only with two or more tabs. A response with no server
            // filters therefore leaves the lone Subjectwise tab hidden, with only its pager
            // visible.
            binding.tabLayout.visibility = if (binding.tabLayout.tabCount > 1) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    private fun hideLoading() {
        // The state containers are looked up by id, and the null-safe calls skip any container the
        // current view lacks.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            android.view.View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            android.view.View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            android.view.View.GONE

        setContentVisibility(true)
        binding.divider.visibility = View.GONE
    }

    private fun showLoading() {
        // Shows the spinner, hides both empty-state containers, the tab bar and the pager, and
        // makes the divider visible.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            android.view.View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            android.view.View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            android.view.View.GONE
        setContentVisibility(false)
    }

    private fun trackTabEvent(key: String) {
        val event = UserClickEvent(buildSelectCourseEvent(key))
        // Uses the nullable context instead of requireContext, so this line itself does not throw
        // when the fragment is detached.
        AnalyticsRouter.trackEvent(event, context)
    }
}
