/*
 * Confirmation dialog for blocking the user behind a doubt. newInstance stores an entity id and a
 * DeleteDoubtBundle as arguments. On view creation, the fragment puts the user's name into the
 * prompt, wires the buttons, gets BlockDoubtUserViewModel and observes its block result.
 * Confirming sends a BlockDoubtUserBody through the view model. A successful ReportDoubtResponse
 * posts a DeleteDoubtEvent on the default EventBus, closes the dialog and shows a toast, and an
 * Error shows a generic toast.
 */
package com.dornerio.tbapp.base_doubt.blockuser

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.doubt.binding.ReportDialogBinding
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.models.reportDoubt.BlockDoubtUserBody
import com.dornerio.tbapp.models.reportDoubt.ReportDoubtResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus
import unnamed.DeleteDoubtEvent

class BlockDoubtUserFragment : DialogFragment() {

    companion object Factory {

        /**
         * Values go into arguments so they survive fragment recreation; later steps read them back
         * by these keys.
         */
        fun newInstance(entityId: String, doubtBundle: DeleteDoubtBundle): BlockDoubtUserFragment {
            val dialogFragment = BlockDoubtUserFragment()
            val args = Bundle()

            args.putString(ARG_EID, entityId)
            args.putParcelable(ARG_USER_BUNDLE, doubtBundle)
            dialogFragment.arguments = args

            return dialogFragment
        }

        private const val ARG_EID = "ENTITY_IT"
        private const val ARG_USER_BUNDLE = "block_doubt_user"
    }

    private lateinit var binding: ReportDialogBinding
    private lateinit var viewModel: BlockDoubtUserViewModel
    private lateinit var doubtBundle: DeleteDoubtBundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_doubt.R.layout.report_doubt_dialog_fragment,
            container,
            false
        )
        // Runs before the view is attached, while requestFeature is still allowed; the transparent
        // background lets the layout draw its own shape.
        configureDialogWindow()
        return binding.root
    }

    private fun observeViewModel() {
        viewModel.getBlockUserResult().observe(this, ::handleResult)
    }

    private fun showErrorToast() {
        ToastUtils.showShortToast(activity, getString(R.string.something_went_wrong))
    }
    
    private fun handleRequestResult(result: RequestResult<Any>) {

        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> showErrorToast()
        }
    }

    private fun showLoading() {

    }

    private fun handleSuccess(result : RequestResult.Success<Any>){
        // The cast expects the block call to yield a ReportDoubtResponse. When success is false,
        // nothing happens and the dialog stays open.
        val response = result.data as ReportDoubtResponse
        if(response.success){
            // Re-reads the bundle from arguments; if it is absent, no event is posted, but the
            // dialog is still dismissed.
            val existingReportBundle = arguments?.getParcelable(ARG_USER_BUNDLE) as DeleteDoubtBundle?
            existingReportBundle?.let {
                EventBus
                    .getDefault()
                    .post(DeleteDoubtEvent(
                        "doubt_user_blocked",
                        it
                    ))
            }
            dismiss()
            ToastUtils.showShortToast(activity, "User Blocked")
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the dialog fills the screen
        // instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun configureDialogWindow() {
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFragment()
    }

    /**
     * initViews reads doubtBundle, so loading must come first, and observing needs the view model
     * that initViewModels assigns.
     */
    private fun setupFragment() {
        loadDoubtBundle()
        initViews()
        initViewModels()
        observeViewModel()
    }

    private fun initClickListeners() {
        binding.cancelButton.setOnClickListener(::handleCancelClick)
        binding.reportButton.setOnClickListener(::handleBlockClick)
    }

    private fun initViewModels() {
        viewModel = ViewModelProvider(this, BlockDoubtUserViewModelFactory()).get(BlockDoubtUserViewModel::class.java)
    }

    private fun initViews() {
        binding.reportTextView.text =
            getString(R.string.block_user_confirmation_title).replace(
                "{name}",
                doubtBundle.userName
            )
        // The report dialog layout is reused, so the confirm button is relabelled for blocking.
        binding.reportButton.text = getString(R.string.block_user)
        initClickListeners()
    }

    private fun loadDoubtBundle() {
        arguments?.getParcelable<DeleteDoubtBundle>(ARG_USER_BUNDLE)?.let { doubtBundle = it }
    }

    private fun getEntityId() = arguments?.getString(ARG_EID)

    private fun handleCancelClick(view: View) {
        dismiss()
    }

    private fun handleBlockClick(view: View) {
        // A missing bundle yields an empty type; without an entity id, no request is sent at all.
        val type = (arguments?.getParcelable(ARG_USER_BUNDLE) as DeleteDoubtBundle?)?.type ?: ""
        val entityId = getEntityId()

        entityId?.let {
            viewModel.blockUser(BlockDoubtUserBody(it,type,""))
        }

    }

    private fun handleResult(result: RequestResult<*>) {
        // The observer accepts any RequestResult; this unchecked cast widens it for
        // handleRequestResult.
        handleRequestResult(result as RequestResult<Any>)
    }
}
