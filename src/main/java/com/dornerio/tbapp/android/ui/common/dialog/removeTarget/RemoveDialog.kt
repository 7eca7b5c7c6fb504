/*
 * Asks the user to confirm removing either a selected target or a note screenshot, driven by a
 * RemoveDialogParams in the fragment arguments. Once the view exists, the arguments are copied
 * into fields, the message is picked by mode, the delete result is observed and the buttons are
 * wired. In target mode, confirming asks the view model to delete the target, and its Loading,
 * Success and Error results show a loader, send analytics and post a TargetId event, or show an
 * error. In screenshot mode, confirming skips the view model and posts a NotesChangedEvent at
 * once.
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
import app.analytics.events.ExamPreferenceRemovedEvent
import app.common.dialog.RemoveDialogViewModel
import app.common.dialog.RemoveDialogViewModelFactory
import app.common.dialog.TargetId
import app.databinding3.ProgramInfoBaseBinding
import app.quiz.support.AppUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.courseVideo.notes.models.NotesChangedEvent
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DeleteTargetRepo
import de.greenrobot.event.EventBus

class RemoveDialog : DialogFragment() {

    companion object {
        private const val DIALOG_TAG = "remove_target_dialog"

        fun getDialogTag(): String {
            return DIALOG_TAG
        }

        /**
         * Stores the params under the same key that readArguments reads, so a recreated dialog
         * gets them back from its arguments.
         */
        fun newInstance(removeTargetParams: RemoveDialogParams): RemoveDialog {
            val args = Bundle().apply {
                putParcelable("remove_dialog_params", removeTargetParams)
            }
            return RemoveDialog().apply { arguments = args }
        }
    }

    /**
     * Created lazily on first access in initViewModelObservers, through a factory built from a new
     * DeleteTargetRepo and this fragment.
     */
    private val viewModel: RemoveDialogViewModel by viewModels { buildViewModelFactory(this) }
    private lateinit var binding: ProgramInfoBaseBinding
    private var params: RemoveDialogParams? = null
    /**
     * Mode flags and per-mode values are copied from params and keep these defaults when the
     * arguments or params are missing.
     */
    private var isRemoveTarget = false
    private var targetId: String = ""
    private var isRemoveScreenshot = false
    private var screenshotPosition = 0
    private var offlineImagePath: String = ""

    /**
     * readArguments must set the mode flags before setMessageText picks its string, and the
     * binding must already exist.
     */
    private fun init() {
        readArguments()
        setMessageText()
        initViewModelObservers()
        initClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_remove_target,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here because the observer needs viewLifecycleOwner and the click listeners
        // need the binding inflated in onCreateView.
        init()
    }

    private fun readArguments() {
        arguments?.let { args ->
            params = args.getParcelable("remove_dialog_params")

            params?.let {
                isRemoveTarget = it.isRemoveTarget
                isRemoveScreenshot = it.isRemoveScreenshot
                // Only the chosen mode's fields are copied, with target taking precedence; if
                // neither flag is set, the dialog acts as a screenshot removal with position 0.
                if (isRemoveTarget) {
                    targetId = it.targetId
                } else if (isRemoveScreenshot) {
                    screenshotPosition = it.screenshotPosition
                    offlineImagePath = it.offlineImagePath
                }
            }
        }
    }

    private fun setMessageText() {
        val messageText = if (isRemoveTarget) {
            getString(com.dornerio.tbapp.resource_module.R.string.are_you_sure_to_remove_exam)
        } else {
            getString(com.dornerio.tbapp.resource_module.R.string.are_you_sure_to_remove_screenshot)
        }
        binding.descriptionTv.text = messageText
    }

    private fun initViewModelObservers() {
        viewModel.getDeleteResult().observe(viewLifecycleOwner) {
            it.dispatchResult()
        }
    }

    private fun RequestResult<*>.dispatchResult() {
        when (this) {
            is RequestResult.Loading -> onLoading(this)
            is RequestResult.Success<*> -> onSuccess(this)
            is RequestResult.Error<*> -> onError(this)
        }
    }

    private fun onError(error: RequestResult.Error<*>) {
        // A result can arrive after the fragment is detached; this check keeps requireContext from
        // throwing and skips dismiss in that case.
        if (isAdded) {
            AppUtils.showError(
                requireContext(),
                getString(com.dornerio.tbapp.resource_module.R.string.remove_target_error)
            )
            dismiss()
        }
    }

    private fun onLoading(loading: RequestResult<*>) {
        showLoading()
    }

    private fun onSuccess(success: RequestResult.Success<*>) {
        if (isAdded) {
            // Only target mode starts a delete, so only target mode acts on Success; analytics is
            // sent before subscribers receive the TargetId.
            if (isRemoveTarget) {
                success.data
                trackAnalytics()
                EventBus.getDefault().post(TargetId(targetId))
                dismiss()
            }
        }
    }

    private fun showLoading() {
        dialog.run {
            // Hiding both buttons while the loader shows stops a second confirm or a cancel during
            // the request.
            binding.positiveButtonBtn.visibility = View.INVISIBLE
            binding.negativeButtonTv.visibility = View.INVISIBLE
            binding.customLoader.visibility = View.VISIBLE
        }
    }

    private fun initClickListeners() {
        binding.negativeButtonTv.setOnClickListener(::onCancelClicked)
        binding.positiveButtonBtn.setOnClickListener(::onConfirmClicked)
    }

    private fun trackAnalytics() {
        // Nothing is tracked when params is null; this@run names the params, not the attributes
        // object being filled.
        params?.run {
            val attributes = SelectedTargetRemovedEventAttributes().apply {
                exam = this@run.exam
                examCategory = this@run.categoryName
                module = this@run.module
                screen = this@run.screen
            }
            AnalyticsRouter.trackEvent(ExamPreferenceRemovedEvent(attributes), context)
        }
    }

    private fun buildViewModelFactory(fragment: DialogFragment): RemoveDialogViewModelFactory {
        val repo = DeleteTargetRepo()
        return RemoveDialogViewModelFactory(repo, fragment)
    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // Target mode waits for the delete result before dismissing, while screenshot mode
        // dismisses right after posting.
        if (isRemoveTarget) {
            viewModel.deleteTarget(targetId)
        } else {
            // Screenshot removal is handed back to the notes screen as a change event
            val note = Note(screenshotPosition, "image", offlineImagePath, "", "", "", "")
            EventBus.getDefault().post(NotesChangedEvent(note, true))
            dismiss()
        }
    }
}
