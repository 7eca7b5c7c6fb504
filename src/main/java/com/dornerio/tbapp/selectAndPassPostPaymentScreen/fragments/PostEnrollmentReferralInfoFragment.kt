/*
 * Shows a referral screen after an enrollment payment. Course details and a select-purchase flag
 * come from the fragment's arguments, are passed to the view model's fetch, and each RequestResult
 * the view model posts is routed to a loading, success or error handler. Those handlers switch
 * which of the progress bar, list, no-network view and error view are visible. A success puts the
 * returned rows into a new list adapter, and the retry buttons on both error views repeat the same
 * fetch.
 */
package com.dornerio.tbapp.selectAndPassPostPaymentScreen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.R
import postpayment.adapters.ReferralPostPaymentAdapter
import postpayment.adapters.SpacingItemDecoration
import payment.databinding.ReferralEnrollmentBinding
import app.paging.ViewModelFactory
import app.ui3.ToastUtils
import app.postpayment.viewmodel.PostEnrollmentInfoViewModel

class PostEnrollmentReferralInfoFragment : BaseFragment() {

    companion object {
        /**
         * The bundle keys that readArguments reads are "course_title", "course_icon", "course_id"
         * and "is_select_purchase".
         */
        fun newInstance(bundle: Bundle): PostEnrollmentReferralInfoFragment {
            return PostEnrollmentReferralInfoFragment().apply {
                arguments = bundle
            }
        }
    }

    lateinit var binding: ReferralEnrollmentBinding

    /**
     * The view model is scoped to this fragment, and the factory builds it from the fragment's
     * resources.
     */
    private val viewModel: PostEnrollmentInfoViewModel by viewModels {
        ViewModelFactory(PostEnrollmentInfoViewModel::class) { PostEnrollmentInfoViewModel(resources) }
    }
    private var isSelectPurchase: Boolean = false
    private lateinit var adapter: ReferralPostPaymentAdapter
    /**
     * Set once the spacing decoration is on the list, so repeated successes do not stack spacing.
     */
    private var decorationAdded = false
    /**
     * A missing argument leaves these fields at their initial values, which are then passed to the
     * fetch unchanged.
     */
    private var courseId: String = ""
    private var courseTitle: String = ""
    private var courseIcon: String = ""
    private val analytics = AppRemoteConfig.getInstance()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.refer_fragment_and_earn_post_payment, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first, because loadReferralData sends the fields that readArguments fills.
        init()
        loadReferralData()
    }

    private fun init() {
        readArguments()
        initRV()
        observeResult()
        initNetworkContainer()
    }

    private fun hideLoading() {
        binding.apply {

            progressBar.root.visibility = View.GONE
            noNetworkState.root.visibility = View.GONE
            emptyState.root.visibility = View.GONE
            postEnrollmentReferralRV.visibility = View.VISIBLE
        }
    }

    private fun handleError(result: RequestResult.Error<Any?>) {
        val t = result.throwable
        // A connected device is treated as a server failure and gets the error view. No
        // connectivity gets the no-network view instead.
        when (NetworkUtils.isNetworkAvailable(requireContext())) {
            true -> onServerError(t)
            false -> onNetworkError(t)
        }
    }

    private fun retry() {
        // This repeats the first request with the same argument values, so it needs no state of
        // its own.
        loadReferralData()
    }

    /**
     * The error state leaves postEnrollmentReferralRV as it was, so if there was an earlier successful load,
     * its rows can stay visible beneath the error view.
     */
    private fun onServerError(it: Throwable) {
        binding.apply {
            progressBar.root.visibility = View.GONE
            noNetworkState.root.visibility = View.GONE
            emptyState.root.visibility = View.VISIBLE

            emptyState.emptyStateRoot.fadeInIfPresent()
        }
        // The toast shows whatever text NetworkUtils derives from the throwable, and it appears
        // alongside the error view.
        ToastUtils.showToast(requireContext(), NetworkUtils.getThrowableDetails(requireContext(), it))
    }

    private fun initNetworkContainer() {
        with(binding) {
            noNetworkState.retryButton.setOnDebouncedClickListener {
                retry()
            }
            emptyState.retryButton.setOnDebouncedClickListener {
                retry()
            }
        }
    }

    private fun onNetworkError(it: Throwable) {
        it.printStackTrace()
        binding.apply {
            progressBar.root.visibility = View.GONE
            noNetworkState.root.visibility = View.VISIBLE
            emptyState.root.visibility = View.GONE

            noNetworkState.retryLayout.fadeInIfPresent()

        }
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }


    private fun showSuccess(result: Any?) {
        hideLoading()
        initAdapter(result)
    }

    private fun initAdapter(result: Any?) {
        // Each success builds a fresh adapter and replaces any earlier one, rather than updating
        // the old adapter's list.
        adapter = ReferralPostPaymentAdapter(childFragmentManager)
        binding.postEnrollmentReferralRV.adapter = adapter
        // The success data must be a MutableList. A null value or any other type fails this cast.
        adapter.submitList(result as MutableList<*>)
        // The spacing decoration is added only once, even when the data is reloaded
        if(!decorationAdded) {
            decorationAdded = true
            binding.postEnrollmentReferralRV.addItemDecoration(SpacingItemDecoration(requireContext()))
        }
    }

    private fun handleResult(result: RequestResult<Any?>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                showSuccess(result.data)
            }
            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    private fun initRV() {
        // The fragment and this flag can outlive a view. A recreated RecyclerView starts without
        // decorations, so the flag is cleared when a new view is set up.
        decorationAdded = false
        this.binding.postEnrollmentReferralRV.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false)
    }


    private fun readArguments()
    {
        arguments?.let {
            it.getString("course_title")?.let { courseName ->
                courseTitle = courseName
            }
            it.getString("course_icon")?.let { courseIcon ->
                this.courseIcon = courseIcon
            }
            it.getString("course_id")?.let { courseId ->
                this.courseId = courseId
            }

            // getBoolean returns false when the key is absent, so a missing flag counts as not a
            // select purchase.
            isSelectPurchase = it.getBoolean("is_select_purchase")

        }
    }

    private fun loadReferralData() {

        viewModel.fetchReferralPageData(isSelectPurchase, courseId, courseTitle, courseIcon)
    }

    private fun observeResult() {
        // Tying the observer to viewLifecycleOwner ends it with the view, so a recreated view does
        // not receive duplicate callbacks.
        viewModel.referralPageData.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }
    private fun showLoading() {
        binding.apply {
            progressBar.root.visibility = View.VISIBLE
            noNetworkState.root.visibility = View.GONE
            emptyState.root.visibility = View.GONE
            // Unlike the error handlers, loading hides the list too. A retry therefore clears any
            // old rows until the next success.
            postEnrollmentReferralRV.visibility = View.GONE
        }
    }

}
