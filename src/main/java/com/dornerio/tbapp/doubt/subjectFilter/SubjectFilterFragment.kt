/*
 * Shows a bottom sheet that lists subject filters for one product. newInstance puts a
 * SubjectFilterBundle into the arguments, and onViewCreated runs init. init registers for EventBus
 * events, reads the bundle, gets the view model, observes its LiveData, sets up the list and
 * requests the filters. Each result goes through observeResult to dispatchResult, which fills the
 * adapter or shows a Snackbar with a retry. An EventMessage with key "apply_filter" dismisses the
 * dialog, and onDestroy unregisters from EventBus.
 */
package com.dornerio.tbapp.doubt.subjectFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.SubjectFilterBaseBinding
import app.util2.disableItemAnimations
import com.dornerio.tbapp.doubt.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.dornerio.tbapp.network.RequestResult
import subjectfilter.EventMessage
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import subjectfilter.SubjectFilterAdapter
import subjectfilter.SubjectFilterViewModel
import subjectfilter.SubjectFilterViewModelFactory
import de.greenrobot.event.EventBus

class SubjectFilterFragment : BottomSheetDialogFragment() {

    private lateinit var binding: SubjectFilterBaseBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: SubjectFilterAdapter
    /**
     * Assigned only in setupBottomSheet, so onEventMainThread can dismiss through it only after a
     * layout pass has run that setup.
     */
    private lateinit var subjectFilterDialog: BottomSheetDialog
    /**
     * Filled by readArguments and used both for the first request and for the Snackbar retry.
     */
    private lateinit var subjectFilterBundle: SubjectFilterBundle
    private lateinit var viewModel: SubjectFilterViewModel


    companion object {
        fun newInstance(subjectFilterBundle: SubjectFilterBundle) = SubjectFilterFragment().apply {
            this.arguments = Bundle().apply {
                // This key must match the one readArguments looks up.
                putParcelable("subject_filter_bundle", subjectFilterBundle)
            }
        }

        private fun setupBottomSheet(subjectFilterFragment: SubjectFilterFragment) {
            val dialog = subjectFilterFragment.dialog as BottomSheetDialog
            subjectFilterFragment.subjectFilterDialog = dialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // Expands the Material sheet container and sets the peek height to its current height,
            // so a collapse does not show a shorter sheet. The height is read during a global
            // layout pass, when the sheet has been measured.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = bottomSheet.height
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }


        private fun observeResult(
            subjectFilterFragment: SubjectFilterFragment,
            result: RequestResult<*>
        ) {
            // Forwards to the private instance method, which the companion can call because it is
            // in the same class.
            subjectFilterFragment.dispatchResult(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.subject_filter_fragment,
            container,
            false
        )
        return binding.root
    }

    private fun dispatchResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                onLoading()
            }

            is RequestResult.Success<*> -> {
                onSuccess(result)
            }

            is RequestResult.Error -> {
                onError(result)
            }
        }
    }

    /**
     * The Loading state changes nothing on screen.
     */
    private fun onLoading() {}

    private fun onSuccess(result: RequestResult.Success<*>) {
        // A null payload leaves the list unchanged; the cast assumes the payload is an ArrayList
        // of SubjectFilter.
        result.data?.let {
            adapter.submitList(it as ArrayList<SubjectFilter>)
        }
    }

    private fun onError(result: RequestResult.Error<*>) {
        // LENGTH_INDEFINITE keeps the bar shown until it is dismissed. Retry repeats the same
        // request, and its result comes back through the same LiveData observer.
        Snackbar.make(binding.root, "Could not load filters", Snackbar.LENGTH_INDEFINITE)
            .setAction("Retry") {
                viewModel.getSubjectFilter(subjectFilterBundle.productId, subjectFilterBundle.selectedFilter)
            }
            .show()
    }

    private fun init() {
        EventBus.getDefault().register(this)

        // The bundle has to be read before the request below uses its fields.
        readArguments()
        initViewModel()
        initViewModelObservers()
        initViews()

        viewModel.getSubjectFilter(subjectFilterBundle.productId,subjectFilterBundle.selectedFilter)
    }

    private fun initViewModel() {
        val viewModelFactory = SubjectFilterViewModelFactory()
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // while the fragment lives.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(SubjectFilterViewModel::class.java)

    }

    private fun initViewModelObservers() {
        // Observes with viewLifecycleOwner, so the observer is removed with the view and a
        // recreated view adds a single new one.
        viewModel.subjectFilterLiveData.observe(viewLifecycleOwner) {
            observeResult(this, it as RequestResult<*>)
        }
    }

    private fun initViews() {
        // The isInitialized checks create the layout manager and adapter only once per fragment
        // instance.
        if(!::layoutManager.isInitialized){
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager
        }

        if(!::adapter.isInitialized){
            adapter = SubjectFilterAdapter()
            binding.recyclerView.adapter = adapter
            binding.recyclerView.disableItemAnimations()
        }
        // This listener is never removed, so setupBottomSheet runs again on every global layout
        // pass.
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            setupBottomSheet(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The de.greenrobot EventBus calls methods named onEventMainThread on the main thread for each
     * posted EventMessage. Any key other than "apply_filter" is ignored.
     */
    fun onEventMainThread(subjectFilterEventBus: EventMessage) {
        if (subjectFilterEventBus.key == "apply_filter") {
            subjectFilterDialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun readArguments() {
        arguments?.apply {
            // If the argument is missing, subjectFilterBundle stays unset and its first read in
            // init throws.
            getParcelable<SubjectFilterBundle>("subject_filter_bundle")?.let {
                subjectFilterBundle = it
            }
        }
    }
}
