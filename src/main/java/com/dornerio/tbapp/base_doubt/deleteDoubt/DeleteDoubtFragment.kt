/*
 * Shows a full-screen dialog with no title bar that asks the user to confirm deleting a doubt,
 * using the report dialog binding with delete wording. newInstance stores a DeleteDoubtBundle in
 * the arguments. After the view is inflated, init fills in the texts, wires the buttons, reads
 * that bundle back and gets the DeleteDoubtViewModel. Cancel only closes the dialog, while the
 * confirm button closes it and passes the bundle to the view model's dispatchDeleteEvent.
 */
package com.dornerio.tbapp.base_doubt.deleteDoubt

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.doubt.binding.ReportDialogBinding
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.resource_module.R
import unnamed.DeleteDoubtViewModel
import unnamed.DeleteDoubtViewModelFactory

class DeleteDoubtFragment : DialogFragment() {
    private lateinit var binding: ReportDialogBinding
    private lateinit var viewModel: DeleteDoubtViewModel
    private lateinit var deleteDoubtBundle: DeleteDoubtBundle

    /**
     * Runs from onViewCreated, so binding is already inflated. Listeners are set before the view
     * model exists, which works because a click can only be handled after init has returned.
     */
    private fun init() {
        initViews()
        readArguments()
        initViewModels()
        initViewModelObservers()
    }

    private fun initClickListeners() {
        binding.cancelButton.setOnClickListener { dismissDialog() }
        binding.reportButton.setOnClickListener { confirmDelete() }
    }

    private fun initViewModels() {
        viewModel = ViewModelProvider(
            this,
            DeleteDoubtViewModelFactory()
        ).get(DeleteDoubtViewModel::class.java)
    }

    private fun initViewModelObservers() {
    }

    private fun initViews() {
        binding.reportTextView.text = getString(R.string.are_you_sure_want_to_delete)
        binding.reportButton.text = getString(R.string.delete_caps)
        initClickListeners()
    }

    private fun readArguments() {
        // The key must match the one newInstance writes. If the arguments or this entry are
        // missing, the lateinit field stays unset and confirmDelete cannot read it.
        arguments?.getParcelable<DeleteDoubtBundle>("delete_doubt_bundle")
            ?.let { readDeleteDoubtBundle ->
                deleteDoubtBundle = readDeleteDoubtBundle
            }
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun confirmDelete() {
        dialog?.dismiss()
        viewModel.dispatchDeleteEvent(
            deleteDoubtBundle
        )
    }

    // Transparent background and no title bar for the dialog window
    private fun setupDialogWindow() {
        // requestFeature has to run before the dialog's content is set, which is why this is
        // called at the very start of onCreateView.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupDialogWindow()
        binding =
            DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.base_doubt.R.layout.report_doubt_dialog_fragment,
                container,
                false
            )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. MATCH_PARENT on both sides
        // makes the dialog cover the whole screen instead of wrapping its content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object {

        fun newInstance(deleteDoubtBundle: DeleteDoubtBundle) =
            DeleteDoubtFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("delete_doubt_bundle", deleteDoubtBundle)
                arguments = bundle
            }
    }
}
