/*
 * Shows a full-screen dialog where the user picks a report reason for a doubt, an answer or a
 * comment, and submits it through ReportDoubtViewModel. newInstance stores an entity id and a
 * DeleteDoubtBundle in the arguments. The bundle's type chooses the reasons offered, the type sent
 * with the report, and the event and toast shown on success. onCreateView inflates the layout and
 * prepares the window, then onViewCreated wires the buttons, builds the radio options, creates the
 * view model and observes its results. A successful response posts a DeleteDoubtEvent on the
 * default EventBus, dismisses the dialog and shows a toast.
 */
package com.dornerio.tbapp.base_doubt.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.models.reportDoubt.ReportDoubtResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.reportDoubt.data.models.request.ReportDoubtBody
import com.dornerio.tbapp.resource_module.R
import app.doubt.binding.ReportDialogBinding
import de.greenrobot.event.EventBus
import unnamed.DeleteDoubtEvent

class ReportDoubtDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView and read by every setup step, so setup must not run before the view
     * is inflated.
     */
    private lateinit var binding: ReportDialogBinding
    /**
     * Assigned by initViewModels after the click listeners exist; the report listener only reads
     * it on a tap, by which point setup has finished.
     */
    private lateinit var viewModel: ReportDoubtViewModel

    /**
     * One LayoutParams instance is shared by every radio button added, and addRadioButton sets the
     * same margins on it each time.
     */
    private var radioLayoutParams: RadioGroup.LayoutParams =
        RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    companion object {
        // The keys "ENTITY_IT" and "report_doubt_bundle" must match the reads in entityId and in
        // the getParcelable calls below.
        fun newInstance(entityID: String, deleteDoubtBundle: DeleteDoubtBundle): ReportDoubtDialogFragment {
            val args = Bundle()
            val fragment = ReportDoubtDialogFragment()
            args.putString("ENTITY_IT", entityID)
            args.putParcelable("report_doubt_bundle", deleteDoubtBundle)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null when there are no arguments or no entity id; sendReport then submits nothing.
     */
    private fun entityId() = arguments?.getString("ENTITY_IT")

    /**
     * observeResults must come after initViewModels because it reads viewModel.
     */
    private fun setup() {
        initViews()
        initViewModels()
        observeResults()
    }

    private fun observeResults() {
        // Each emitted value is cast to RequestResult, so a value of any other type would throw
        // ClassCastException here.
        viewModel.getResult().observe(this) {
            handleResult(it as RequestResult<*>)
        }
    }

    private fun showErrorToast() {
        ToastUtils.showShortToast(
            activity,
            getString(R.string.something_went_wrong)
        )
    }

    /**
     * Loading does nothing, while Error only shows a generic toast and leaves the dialog open so
     * the user can report again.
     */
    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success<*> -> handleSuccess(result)
            is RequestResult.Error -> showErrorToast()
        }
    }

    private fun showLoading() {
        /*no-op*/
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        // When success is false nothing happens: no toast is shown and the dialog stays open.
        val response = result.data as ReportDoubtResponse
        if (response.success) {
            val deleteDoubtBundle: DeleteDoubtBundle? =
                arguments?.getParcelable<DeleteDoubtBundle>("report_doubt_bundle")

            // Without a bundle, a successful report has no visible effect and the dialog remains.
            if (deleteDoubtBundle != null) {
                // Type "doubt" maps to "doubt_reported" and "answers" to "doubt_answer_reported";
                // any other type, including an empty one, maps to "doubt_comment_reported".
                EventBus.getDefault().post(
                    DeleteDoubtEvent(
                        when (deleteDoubtBundle.type) {
                            "doubt" -> "doubt_reported"
                            "answers" -> "doubt_answer_reported"
                            else -> "doubt_comment_reported"
                        },
                        deleteDoubtBundle
                    )
                )
                dismiss()
                // The toast text follows the same type mapping as the event name.
                ToastUtils.showShortToast(
                    activity,
                    when (deleteDoubtBundle.type) {
                        "doubt" -> getString(R.string.doubt_has_been_reported)
                        "answers" -> "Doubt Answer has been Reported"
                        else -> "Doubt comment has been Reported"
                    }
                )
            }
        }
    }

    private fun setupClickListeners() {
        binding.cancelButton.setOnClickListener { dismiss() }

        binding.reportButton.setOnClickListener {
            // The checked id is -1 when no option is selected, so findViewById returns null and
            // the else branch shows the R.string.report toast.
            val selectedId = binding.reportMessagesGroup.checkedRadioButtonId
            val radioButton: AppCompatRadioButton? = binding.root.findViewById(selectedId)
            if (radioButton != null) {
                val message = radioButton.text.toString()
                val deleteDoubtBundle: DeleteDoubtBundle? =
                    arguments?.getParcelable<DeleteDoubtBundle>("report_doubt_bundle")
                // A missing bundle yields an empty type, and the report is still sent with it.
                val type = deleteDoubtBundle?.type ?: ""

                val entityId = entityId()

                // An option with empty text is ignored without any feedback.
                if (message.isNotEmpty()) {
                    sendReport(message, type, entityId)
                }
            } else {
                ToastUtils.showShortToast(
                    activity,
                    getString(R.string.report)
                )
            }
        }
    }

    private fun sendReport(message: String, type: String, entityId: String?) {
        // A null entity id submits nothing and gives the user no message.
        if (entityId != null) {
            viewModel.submitReport(ReportDoubtBody(entityId, type, message))
        }
    }

    private fun setupDialogWindow() {
        // requestFeature must be called before the window's content is set, which is why this runs
        // from onCreateView; it is skipped if there is no dialog or window.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun initViewModels() {
        // The view model is scoped to this fragment's store, so repeated calls return the same
        // instance while that store lives.
        this.viewModel = ViewModelProvider(this, ReportDoubtViewModelFactory()).get(
            ReportDoubtViewModel::class.java
        )
    }

    private fun initViews() {
        setupClickListeners()
        populateOptions()
    }

    /**
     * generateViewId gives each button a unique id, so the group's checked id can be resolved in
     * the report listener. The values 50 and 20 are pixels: a bottom margin and horizontal
     * padding.
     */
    private fun addRadioButton(appCompatRadioButton: AppCompatRadioButton) {
        appCompatRadioButton.setTextAppearance(activity, R.style.Body1PrimaryLeft)
        appCompatRadioButton.id = View.generateViewId()
        radioLayoutParams.setMargins(0, 0, 0, 50)
        appCompatRadioButton.setPadding(20, 0, 20, 0)
        binding.reportMessagesGroup.addView(appCompatRadioButton, radioLayoutParams)
    }

    /**
     * For example, type "answers" selects answerOptions. A missing bundle gives an empty list, so
     * no buttons appear and every report tap shows the toast.
     */
    private fun populateOptions() {
        val deleteDoubtBundle: DeleteDoubtBundle? =
            arguments?.getParcelable("report_doubt_bundle")

        val options: List<String> = deleteDoubtBundle?.let {
            when (it.type) {
                "doubt" -> doubtOptions()
                "answers" -> answerOptions()
                else -> commentOptions()
            }
        } ?: emptyList()

        for (option in options) {
            val appCompatRadioButton = AppCompatRadioButton(activity)
            appCompatRadioButton.text = option
            addRadioButton(appCompatRadioButton)
        }
    }

    /**
     * The last two reasons are shared by all three lists.
     */
    private fun answerOptions(): List<String> {
        return listOf(
            getString(R.string.answer_offense_one),
            getString(R.string.answer_offence_two),
            getString(R.string.answer_offence_three),
            getString(R.string.offence_four),
            getString(R.string.offence_five),
        )
    }

    private fun commentOptions(): List<String> {
        return listOf(
            getString(R.string.comment_offense_one),
            getString(R.string.comment_offense_two),
            getString(R.string.comment_offese_three),
            getString(R.string.offence_four),
            getString(R.string.offence_five),
        )
    }

    private fun doubtOptions(): List<String> {
        return listOf(
            getString(R.string.offence_one),
            getString(R.string.offence_two),
            getString(R.string.offence_three),
            getString(R.string.offence_four),
            getString(R.string.offence_five),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_doubt.R.layout.report_doubt_dialog_fragment, container, false
        )
        setupDialogWindow()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // The window size is set in onStart, when the dialog's window exists, to make the dialog
        // fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup runs here, once binding has been assigned in onCreateView.
        setup()
    }
}
