/*
 * Shows a full-screen dialog that fetches terms and conditions through a view model and lists them
 * in a RecyclerView. Once the view exists, wiring runs first (close button, layout manager, result
 * observer, retry buttons) and the fetch starts after that. Each RequestResult that arrives
 * decides which of the progress, no-network, error and list views is visible, and a Success builds
 * a fresh adapter from its data. Both retry buttons start the same fetch again, and an error is
 * treated as a network or server error by checking connectivity when it arrives.
 */
package com.dornerio.tbapp.selectAndPassPostPaymentScreen.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.postpayment.viewmodel.ReferralTermsAndConditionViewModel
import app.ui3.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.tbapp.base_question.R as BaseQuestionR
import com.dornerio.tbapp.resource_module.R as ResourceR
import app.paging.ViewModelFactory
import payment.databinding.TermsAndConditionBindingBase
import postpayment.adapters.TextItemAdapter

class ReferralTermsAndConditionDialogFragment : DialogFragment() {

    lateinit var binding: TermsAndConditionBindingBase

    /**
     * The view model is created by the factory on first access, which happens in observeResult,
     * and it receives this fragment's resources.
     */
    private val viewModel: ReferralTermsAndConditionViewModel by viewModels {
        ViewModelFactory(ReferralTermsAndConditionViewModel::class) { ReferralTermsAndConditionViewModel(resources) }
    }

    companion object {
        fun show(fm: FragmentManager) {
            ReferralTermsAndConditionDialogFragment().show(fm, "ReferralTermsAndConditionDialogFragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // A transparent window background replaces the default dialog frame, so only the inflated
        // layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflated without a parent container; the root becomes the dialog content.
        binding = TermsAndConditionBindingBase.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart because the dialog window is being shown by then; this
        // stretches it to full screen instead of the default size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs before loadData so the observer and retry buttons are wired before the first
        // fetch is requested.
        init()
        loadData()
    }

    private fun init() {
        setupCloseIcon()
        initRV()
        observeResult()
        initNetworkContainer()
    }

    private fun retry() {
        viewModel.fetchTermsAndCondition()
    }

    /**
     * Replaced by a new instance on every Success result.
     */
    private lateinit var adapter: TextItemAdapter

    private fun initRV() {
        binding.termsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun observeResult() {
        viewModel.getTermsAndConditions().observe(this) { result ->
            onResultChanged(result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun initAdapter(data : Any?) {
        adapter = TextItemAdapter()
        binding.termsRecyclerView.adapter = adapter
        // The result data is expected to be a list of items for TextItemAdapter.
        adapter.submitList(data as MutableList<Any>)
    }

    private fun loadData() {
        viewModel.fetchTermsAndCondition()
    }

    private fun setupCloseIcon() {
        binding.termsIcon.setOnDebouncedClickListener {
            dismiss()
        }
    }

    private fun initNetworkContainer() {
        // Both containers hold a button with the same retry id, so each button is found inside its
        // own container; view is non-null here because onCreateView has already returned.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(BaseQuestionR.id.retry)
            ?.setOnClickListener { retryFromNoNetworkClick(it) }

        view?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(BaseQuestionR.id.retry)
            ?.setOnClickListener { retryFromErrorClick(it) }
    }

    private fun retryFromNoNetworkClick(view: View) = retry()

    private fun retryFromErrorClick(view: View) = retry()

    /**
     * Loading hides the list, Success shows it, and Error shows one of the two empty-state
     * containers.
     */
    private fun onResultChanged(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                // The adapter and its list are set before the list is made visible.
                initAdapter(result.data)
                hideLoading()
            }
            is RequestResult.Error -> onError(result)
        }
    }

    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.termsRecyclerView.visibility = View.GONE
    }

    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.termsRecyclerView.visibility = View.VISIBLE
    }

    private fun onError(error: RequestResult.Error<*>) {
        val throwable = error.throwable
        // The cause is chosen by current connectivity, not by the throwable's type: offline gives
        // the no-network state, online gives the server error state.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun onNetworkError(throwable: Throwable) {
        // Logs the failure; the user sees the no-network container and a fixed toast.
        throwable.printStackTrace()

        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        // The fade runs after the container is made visible, and is skipped when the lookup finds
        // nothing.
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(ResourceR.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_error_container))
        // The toast text is derived from the throwable, unlike the fixed network message.
        val errorToast = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), errorToast)
    }
}
