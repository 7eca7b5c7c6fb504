/*
 * Shows the announcements for one course, whose id and super flag come from the fragment
 * arguments. Once the activity exists it obtains an activity-scoped SelvoLiaAnnouncementViewModel
 * and the shared SelvoLiaViewModel, observes the announcement list and the task state, wires
 * clicks, then requests the announcements. The task state decides which of the loading, no-network
 * and error containers is shown. The list LiveData either fills the adapter or shows the empty
 * header.
 */
package com.dornerio.tbapp.android.selvoLia.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.IncludeRecyclerBinding
import app.quiz.support.AppUtils
import app.status.MessageState
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.ui.R
import dortabex.SelvoLiaViewModel

class SelvoLiaAnnouncementFragment : BaseFragment() {

    companion object {
        const val COURSE_ID = "course_id"
        const val IS_SUPER = "is_super"

        /**
         * Hands the bundle over unchanged as the arguments, so the course id and super flag are
         * read from it later.
         */
        fun newInstance(bundle: Bundle): SelvoLiaAnnouncementFragment {

            val fragment = SelvoLiaAnnouncementFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: SelvoLiaAnnouncementViewModel

    private lateinit var binding: IncludeRecyclerBinding
    /**
     * Obtained from the activity without a factory; used only to raise the payment prompt flag.
     */
    private lateinit var selvoLiaViewModel: SelvoLiaViewModel
    lateinit var adapter: SelvoLiaAnnouncementAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, com.dornerio.tbapp.R.layout.purchased_course_announcement_fragment, container, false
        )
        return binding.root
    }

    /**
     * Work starts here rather than in onCreateView, so the fragment's view is set and the
     * view?.findViewById lookups in init find their containers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        init()


    }

    /**
     * Observers are attached before the request so no state change from it is missed; because the
     * view models are activity-scoped, LiveData also delivers any value they already hold.
     */
    private fun init() {
        initViewModel()
        initViewModelObservers()
        initViews()

        getSelvoLiaAnnouncement()
    }

    /**
     * Setting loading first shows the progress container and hides both error containers before
     * the new request starts.
     */
    private fun retry() {
        viewModel.taskState.value = MessageState("loading")
        getSelvoLiaAnnouncement()
    }

    private fun getSelvoLiaAnnouncement() {
        viewModel.getSelvoLiaAnnouncement(getCourseId())
    }

    private fun initViews() {
        initNetworkContainer()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.header.toolbar.root.setOnClickListener {
            // Only sets the flag on the activity-scoped SelvoLiaViewModel; the prompt itself is
            // handled wherever that flag is observed.
            selvoLiaViewModel.paymentPromptState.value = true
        }
    }

    /**
     * Both empty-state containers hold a retry view with the same id, so each one is looked up
     * inside its own container.
     */
    private fun initNetworkContainer() {

        view?.findViewById<View>(R.id.empty_state_no_network_container)?.findViewById<TextView>(
            com.dornerio.tbapp.R.id.retry
        )?.setOnClickListener { retry() }

        view?.findViewById<View>(R.id.empty_state_error_container)?.findViewById<TextView>(
            com.dornerio.tbapp.R.id.retry
        )?.setOnClickListener { retry() }

    }

    private fun initViewModelObservers() {
        viewModel.selvoLiaAnnouncementItems.observe(viewLifecycleOwner, Observer {
            // A null or zero-size list shows the empty state instead of the list.
            if (it != null && it.size != 0) {
                initAdapter(it)
            } else {
                showEmptyState()
            }

        })
        // A null value, or any state string other than the four below, changes nothing.
        viewModel.taskState.observe(viewLifecycleOwner, Observer {

            when (it?.state) {
                "loading" -> {
                    showLoading()
                }

                "loaded" -> {
                    // On loaded the list becomes visible and the header area is hidden together
                    // with all of its containers.
                    showViews()
                    hideLoading()
                }

                "network_failed_state" -> {
                    onNetworkError()
                }

                "request_failed_state" -> {
                    onServerError(it.message)
                }
            }
        })
    }

    private fun checkIsSuper(): Boolean {
        return arguments?.getBoolean(IS_SUPER) ?: false
    }

    private fun getCourseId(): String {
        // Without arguments the id is an empty string; with arguments but no course id, the
        // assertion throws.
        if (arguments != null)
            return arguments?.getString(COURSE_ID)!!
        return ""
    }

    /**
     * Shows the header area with only the progress container visible, keeping the toolbar and both
     * empty-state containers hidden.
     */
    private fun showLoading() {
        binding.header.toolbar.root.visibility = View.GONE
        binding.header.root.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE

    }

    private fun hideLoading() {

        binding.header.toolbar.root.visibility = View.GONE
        binding.header.root.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE

    }

    private fun showViews() {
        binding.list.visibility = View.VISIBLE
    }

    private fun hideViews() {
        binding.list.visibility = View.GONE
    }

    /**
     * Shows only the no-network container, fades it in, shows a network error message and hides
     * the list.
     */
    private fun onNetworkError() {
        binding.header.toolbar.root.visibility = View.GONE
        binding.header.root.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
        hideViews()
    }

    /**
     * Works like the network case but uses the error container and the message from the task
     * state, which may be null.
     */
    private fun onServerError(message: String?) {
        binding.header.toolbar.root.visibility = View.GONE
        binding.header.root.visibility = View.VISIBLE

        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_error_container))
        AppUtils.showError(requireContext(), message)
        hideViews()
    }

    /**
     * Both view models are scoped to the activity, so this fragment shares their instances with
     * the activity's other fragments, and they outlive the fragment's recreation; the factory
     * receives the resources to build the announcement view model.
     */
    private fun initViewModel() {
        viewModel =
            ViewModelProviders.of(
                requireActivity(),
                SelvoLiaAnnouncementViewModelFactory(resources)
            )[SelvoLiaAnnouncementViewModel::class.java]

        selvoLiaViewModel =
            ViewModelProviders.of(requireActivity())[SelvoLiaViewModel::class.java]
    }

    private fun showEmptyState() {

        binding.header.root.visibility = View.VISIBLE
        // Non-super courses show the full toolbar; super courses show only its subtitle and icon
        // and hide the title.
        if (checkIsSuper() == false)
            binding.header.toolbar.root.visibility = View.VISIBLE
        else {
            binding.header.toolbar.subtitle.visibility = View.VISIBLE
            binding.header.toolbar.icon.visibility = View.VISIBLE
            binding.header.toolbar.title.visibility = View.GONE
        }


        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        // Fades in the empty-state view.
        ViewAnimationUtils.fadeInIfPresent(binding.header.root)
        hideViews()
    }

    /**
     * Each non-empty emission builds a new adapter and layout manager and then submits the list to
     * that adapter.
     */
    private fun initAdapter(items: ArrayList<Any>) {

        adapter = SelvoLiaAnnouncementAdapter()

        binding.list.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
        adapter.submitList(items)


    }
}
