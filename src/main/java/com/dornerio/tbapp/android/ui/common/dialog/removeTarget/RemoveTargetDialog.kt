/*
 * A confirmation dialog that deletes one target through RemoveDialogViewModel and reacts to the
 * delete result. onCreateView inflates the binding, and onViewCreated then calls init, which reads
 * arguments, starts observing results and wires the buttons, in that order. A Loading result hides
 * both buttons and shows the loader. A Success result logs analytics, posts a TargetId on the
 * default EventBus and dismisses. An Error result shows a message and dismisses.
 */
package com.dornerio.tbapp.android.ui.common.dialog.removeTarget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.analytics.SelectedTargetRemovedEventAttributes
import app.databinding3.ProgramInfoBaseBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DeleteTargetRepo
import app.analytics.events.ExamPreferenceRemovedEvent
import de.greenrobot.event.EventBus
import app.common.dialog.RemoveDialogViewModel
import app.common.dialog.RemoveDialogViewModelFactory
import app.common.dialog.TargetId
import app.quiz.support.AppUtils

class RemoveTargetDialog : DialogFragment() {

    companion object {
        private const val TAG = "remove_target_dialog"
        private lateinit var binding: ProgramInfoBaseBinding
    }

    private var targetId: String = ""

    private var params: RemoveTargetParams? = null

    /**
     * Created lazily on first access, in initViewModelObservers, from a factory that wraps a new
     * DeleteTargetRepo and this fragment.
     */
    private val viewModel: RemoveDialogViewModel by viewModels {
        buildViewModelFactory(this)
    }

    /**
     * Deletes the targetId that readArguments copied from the params; the result arrives through
     * the observer, not as a return value.
     */
    private fun onRemoveClick(view: View) {
        viewModel.deleteTarget(targetId)
    }

    private fun onResultChanged(result: RequestResult<*>) {
        handleResult(result)
    }

    /**
     * The isAdded check matters because a result can arrive after detachment, and requireContext
     * would then throw.
     */
    private fun handleError(e: RequestResult.Error<*>) {
        if (isAdded) {
            AppUtils.showError(
                requireContext(),
                getString(com.dornerio.tbapp.resource_module.R.string.remove_target_error)
            )
            dismiss()
        }
    }

    private fun handleLoading(result: RequestResult<*>) {
        showLoading()
    }

    /**
     * Dispatches on the RequestResult subtype; each branch forwards the same object to its
     * handler.
     */
    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> handleLoading(result)
            is RequestResult.Success<*> -> handleSuccess(result)
            is RequestResult.Error<*> -> handleError(result)
        }
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        if (isAdded) {
            success.data
            trackRemoval()
            // Sends the removed id to every subscriber of the default bus before the dialog
            // closes.
            EventBus.getDefault().post(TargetId(targetId))
            dismiss()
        }
    }

    /**
     * Does nothing when params is null; otherwise it copies exam, category and screen from the
     * params and sets module to a fixed value.
     */
    private fun trackRemoval() {
        params?.let {
            val eventAttributes = SelectedTargetRemovedEventAttributes()
            eventAttributes.exam = it.exam
            eventAttributes.examCategory = it.categoryName
            eventAttributes.module = "YourExams"
            eventAttributes.screen = it.screen
            AnalyticsRouter.trackEvent(ExamPreferenceRemovedEvent(eventAttributes), context)
        }
    }

    /**
     * readArguments runs first so that targetId is set before any click; observing with
     * viewLifecycleOwner needs a created view.
     */
    private fun init() {
        readArguments()
        initViewModelObservers()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.negativeButtonTv.setOnClickListener(::onCloseClick)
        binding.positiveButtonBtn.setOnClickListener(::onRemoveClick)
    }

    private fun initViewModelObservers() {
        viewModel.getDeleteResult().observe(viewLifecycleOwner) {
            onResultChanged(it)
        }
    }

    /**
     * The buttons are not made visible again, because both Success and Error end in dismiss.
     */
    private fun showLoading() {
        dialog
        binding.positiveButtonBtn.visibility = View.INVISIBLE
        binding.negativeButtonTv.visibility = View.INVISIBLE
        binding.customLoader.visibility = View.VISIBLE
    }

    private fun buildViewModelFactory(fragment: DialogFragment): RemoveDialogViewModelFactory {
        return RemoveDialogViewModelFactory(DeleteTargetRepo(), fragment)
    }

    /**
     * Leaves params null and targetId unchanged when arguments or the "remove_target_params" entry
     * are absent.
     */
    private fun readArguments() {
        arguments?.run {
            params = getParcelable("remove_target_params")
            params?.apply {
                this@RemoveTargetDialog.targetId = this.targetId
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigns the shared binding, which init and showLoading read later.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_remove_target, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Closes the dialog without calling the view model, so no delete starts.
     */
    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }
}
