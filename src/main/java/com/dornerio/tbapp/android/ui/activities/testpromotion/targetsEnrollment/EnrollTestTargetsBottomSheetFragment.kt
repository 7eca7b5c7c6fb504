/*
 * Shows a list of suggested targets in a bottom sheet, using an EnrollTestTargetViewModel that the
 * host activity also holds. After inflation, setup gets the view model, attaches the list adapter,
 * subscribes to three LiveData streams and wires the close button. Only after that does it fill
 * the title, which reads from the view model. Target results fill the list, enrollment results
 * either refresh or close the sheet, and each enrollment request is sent to analytics.
 */
package com.dornerio.tbapp.android.ui.activities.testpromotion.targetsEnrollment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.RequestResult
import app.databinding3.ImageListBaseBinding
import app.analytics.MediaItemDetails
import app.analytics.events.SuggestedTargetSelectedEvent
import app.enroll.targets.EnrollTestTargetViewModel
import app.enroll.targets.TargetListAdapter

class EnrollTestTargetsBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var viewmodel: EnrollTestTargetViewModel
    private lateinit var adapter: TargetListAdapter
    lateinit var binding: ImageListBaseBinding

    companion object {

        fun newInstance(): EnrollTestTargetsBottomSheetFragment {
            return EnrollTestTargetsBottomSheetFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = androidx.databinding.DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_enroll_test_targets,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first because setAttemptedText reads viewmodel.examId, and reading the
        // lateinit viewmodel earlier throws.
        init()
        setAttemptedText()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the sheet's parent container transparent, so only the inflated layout's own
        // background shows.
        val dialog = requireView().parent as View
        dialog.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun init() {
        // The view model must exist before initRV, since the adapter is built with it, and before
        // observeViewModel subscribes to it.
        initViewModel()
        initRV()
        observeViewModel()
        initCloseButton()
    }

    private fun initCloseButton() {
        binding.imageView.setOnDebouncedClickListener {
            dismiss()
        }
    }

    /**
     * Swaps the literal "{testName}" placeholder in the string resource for examId. If the
     * placeholder is absent, the text shows unchanged.
     */
    private fun setAttemptedText() = binding.titleText.setText(
        getString(com.dornerio.tbapp.resource_module.R.string.you_attempted_this_test).replace(
            "{testName}",
            viewmodel.examId
        )
    )

    private fun initViewModel() {
        // Scoped to requireActivity(), so this sheet gets the activity's instance rather than a
        // new one for each sheet.
        viewmodel = ViewModelProvider(requireActivity()).get(EnrollTestTargetViewModel::class.java)
    }

    private fun initRV() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = TargetListAdapter(viewmodel)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        viewmodel.let {
            // Bound to viewLifecycleOwner, so the observers stop when the sheet's view is
            // destroyed.
            it.enrollResult.observe(viewLifecycleOwner) {
                handleRequestState(it)
            }

            it.targetsResult.observe(viewLifecycleOwner) {
                submitTargets(it)
            }

            it.enrollmentRequest.observe(viewLifecycleOwner) {
                trackTargetEvent(it)
            }
        }
    }

    private fun trackTargetEvent(it: MediaItemDetails) {
        AnalyticsRouter.track(
            SuggestedTargetSelectedEvent(it),
            context
        )
    }

    /**
     * Loading and null do nothing, Error shows a connection toast, and Success checks the current
     * target list instead of its own payload.
     */
    private fun handleRequestState(it: RequestResult<Any>?)  {
        when (it) {
            is RequestResult.Loading -> {
            }

            is RequestResult.Success -> {
                // Acts only when the targets loaded successfully. A list with count 0 closes the
                // sheet, any other list is redrawn in full, and targets not in Success change
                // nothing.
                if (viewmodel.targetsResult.value is RequestResult.Success) {
                    if (((viewmodel.targetsResult.value as RequestResult.Success<Any>).data as MutableList<Any>).count() == 0) {
                        dismiss()
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }

            }

            is RequestResult.Error -> {
                ToastUtils.showToast(
                    requireContext(),
                    getString(com.dornerio.tbapp.resource_module.R.string.error_unable_to_connect)
                )
            }

            else -> {
            }
        }

    }

    /**
     * Only Success replaces the adapter's list. Loading, Error and null leave the rows already
     * shown.
     */
    private fun submitTargets(it: RequestResult<*>?) {
        when (it) {
            is RequestResult.Success -> {
                adapter.submitList(it.data as MutableList<*>)
            }

            else -> {
            }
        }
    }

}
