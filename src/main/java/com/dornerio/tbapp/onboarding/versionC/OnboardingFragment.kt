/*
 * Shows the onboarding screen: a greeting, plus a two-tab pager of exam-preparation pages whose
 * tab labels and analytics both depend on page position. init() runs in a fixed order. Arguments
 * are read first, then the activity-scoped OnboardingSharedViewModel is obtained, then its
 * category-click LiveData is observed, and only after that are the views bound, because
 * bindGreeting uses both the argument flag and the view model. A category click from any child
 * page reaches this fragment through the shared view model. It opens CylaTixFragment on top of the
 * activity's container, with a back-stack entry.
 */
package com.dornerio.tbapp.onboarding.versionC

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.binding.OnboardingRvFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.onboarding.R
import com.dornerio.tbapp.onboarding.versionC.cylaTixFragment.CylaTixFragment
import com.dornerio.tbapp.onboarding.versionC.examWiseFragment.AllExamsFragment
import com.dornerio.tbapp.onboarding.versionC.onboardingExamPrep.OnboardingExamPrepFragment
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import ui.pager.FragmentManagerPagerAdapter
import app.prefs.AppPrefs
import app.onboarding2.OnboardingSharedViewModel
import app.paging.ViewModelFactory

class OnboardingFragment : BaseFragment() {
    private lateinit var onboardingSharedViewModel: OnboardingSharedViewModel
    private var adapter: FragmentManagerPagerAdapter? = null

    /**
     * Read from the "from_add_more_exams" argument and false when the argument or bundle is
     * missing; it hides the add-more header and is copied onto every category event before
     * CylaTixFragment opens.
     */
    private var fromAddMoreExams: Boolean = false

    // Skips the analytics event for the first page selection
    var suppressPageEvent: Boolean = true

    lateinit var binding: OnboardingRvFragmentBinding

    companion object {
        /**
         * The same bundle later goes unchanged to both child pages in addFragmentsToAdapter.
         */
        fun newInstance(bundle: Bundle?) = OnboardingFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Insertion order fixes page positions: 0 is OnboardingExamPrepFragment and 1 is
     * AllExamsFragment, which is what configureTab and trackTabSelected switch on.
     */
    private fun addFragmentsToAdapter() {
        adapter?.addFragment(OnboardingExamPrepFragment.newInstance(arguments))
        adapter?.addFragment(AllExamsFragment.create(arguments, true))
    }

    private fun readArguments() {
        fromAddMoreExams = arguments?.getBoolean("from_add_more_exams", false) ?: false
    }

    private fun bindGreeting() {
        // The "{name}" placeholder in the string resource is swapped for the name stored in
        // AppPrefs.
        binding.greetingText.text =
            resources.getString(R.string.hi_there).replace("{name}", AppPrefs.getName())

        if (fromAddMoreExams)
            binding.addMoreHeader.visibility = View.GONE

        // Needs initViewModel to have run already, since onboardingSharedViewModel is lateinit and
        // would throw if unset.
        onboardingSharedViewModel.fetchEnrolledTargets()
    }

    private fun onNoNetworkRetryClick(@Suppress("UNUSED_PARAMETER") unused: View) {
        retry()
    }

    private fun onErrorRetryClick(@Suppress("UNUSED_PARAMETER") unused: View) {
        retry()
    }

    private fun onCategoryClicked(it: OnboardingCategoryClickedEvent) {
        openCylaTix(it)
    }

    private fun initNetworkContainer() {
        // Both empty-state containers use the same retry id, so each lookup first finds its
        // container and then searches only inside it; a missing view at any step quietly skips the
        // listener.
        view?.findViewById<View?>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.findViewById<TextView?>(com.dornerio.tbapp.ui.R.id.retry)?.setOnClickListener(
                ::onNoNetworkRetryClick
            )

        view?.findViewById<View?>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.findViewById<TextView?>(com.dornerio.tbapp.ui.R.id.retry)?.setOnClickListener(
                ::onErrorRetryClick
            )
    }

    private fun retry() {
    }

    private fun setupViewPager() {
        adapter = FragmentManagerPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        binding.tabLayout.visibility = View.VISIBLE
        // A limit of 2 covers both pages, so neither child fragment is torn down while the user
        // swipes between them.
        binding.viewPager.offscreenPageLimit = 2
        addFragmentsToAdapter()
        // Attached after the fragments are added so the mediator builds one tab per page and
        // labels each through configureTab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ::configureTab).attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The first selection only clears suppressPageEvent, so every later selection is
            // tracked.
            override fun onPageSelected(position: Int) {
                if (!suppressPageEvent) {
                    trackTabSelected(position)
                } else {
                    suppressPageEvent = false
                }
            }
        })
    }

    private fun trackTabSelected(position: Int) {
        val details = ChatMessageDetails()
        // Only positions 0 and 1 fill in details; any other position still sends an event with an
        // empty ChatMessageDetails, and a missing tab gives an empty senderName.
        when (position) {
            0 -> {
                details.chatId = "PrivateJobs"
                details.messageType = "PrivateJobs"
                details.senderName = binding.tabLayout.getTabAt(position)?.text?.toString() ?: ""
                details.messageBody = "AllExamPreparation-Target"
                details.messageId = "AllExamPreparation~Target"
            }
            1 -> {
                details.chatId = "AllExamPreparation "
                details.messageType = "AllExamPreparation "
                details.senderName = binding.tabLayout.getTabAt(position)?.text?.toString() ?: ""
                details.messageBody = "PrivateJobs-Target"
                details.messageId = "PrivateJobs~Target"
            }
        }
        AnalyticsRouter.trackEvent(UserClickEvent(details), context)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = getString(R.string.govt_exams_prep)
            1 -> tab.text = getString(R.string.private_jobs_prep)
        }
    }

    /**
     * Mutates the event it receives, then parcels it under "pageBundle"; add() keeps this fragment
     * underneath, and addToBackStack lets Back return to it.
     */
    private fun openCylaTix(onboardingClickedEvent: OnboardingCategoryClickedEvent) {
        onboardingClickedEvent.isFromAddMoreExams = fromAddMoreExams
        val bundle = Bundle().apply {
            putParcelable("pageBundle", onboardingClickedEvent)
        }
        requireActivity().supportFragmentManager.beginTransaction()
            .add(
                R.id.container, CylaTixFragment.newInstance(
                    bundle
                )
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_rv_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        readArguments()
        initViewModel()
        initViewModelObservers()
        initViews()
        initNetworkContainer()
    }

    private fun initViewModel() {
        // Scoped to the activity, so the bottom sheet and child pages asking the same activity get
        // this instance; the factory lambda runs only when no instance exists yet.
        onboardingSharedViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(OnboardingSharedViewModel::class) {
                OnboardingSharedViewModel(resources)
            }
        )[OnboardingSharedViewModel::class.java]
    }

    private fun initViewModelObservers() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed, even
        // if the fragment itself survives.
        onboardingSharedViewModel.categoryClicked.observe(viewLifecycleOwner, {
            onCategoryClicked(it)
        })
    }

    private fun initViews() {
        bindGreeting()
        setupViewPager()
    }
}
