/*
 * Shows a confirmation dialog for pausing or submitting an ASM test section, using view models
 * scoped to the hosting activity. When the view is created, init reads the section number from the
 * arguments, fetches the shared view models, subscribes to the submit result and wires the
 * buttons. updateMessage has to run after init because it reads the shared view model. The second
 * button submits or syncs the section, or closes the activity when that section's page is an
 * instruction page. A successful result turns off editing and finishes the activity, while the
 * first button only dismisses the dialog.
 */
package com.dornerio.tbapp.test.asm.pauseTest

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
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.R
import app.test.databinding.ActionButtonsBinding
import app.paging.LiveDataUtils
import app.test.ASMTestSharedViewModel
import app.test.CountDownViewModel
import com.dornerio.tbapp.resource_module.R as ResourceR

class ASMPauseTestConfirmationDialogFragment : DialogFragment() {

    private lateinit var asmTestSharedViewModel: ASMTestSharedViewModel

    private lateinit var pauseViewModel: CountDownViewModel

    /**
     * Defaults to 0 when there are no arguments. It is treated as one-based, because the page
     * lookup in bindButtons uses sectionNumber - 1.
     */
    var sectionNumber: Int = 0
        private set

    private lateinit var binding: ActionButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_asm_resume_test_confirmation_dialog,
            container,
            false
        )
        // Runs after binding is assigned because configureWindow writes flags on binding.root.
        // When there is no dialog or window, it changes nothing.
        configureWindow()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        updateMessage()
    }

    private fun configureWindow() {
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            binding.root.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            // Re-hide the system bars whenever they become visible again
            dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
                // The listener sets the flags again, adding immersive-sticky mode, so bars the
                // user reveals hide again on their own.
                dialog?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }
    }

    private fun init() {
        // initViewModel must run before observeResult and updateMessage, which read the lateinit
        // view model fields; reading them earlier would throw.
        loadSectionNumber()
        initViewModel()
        observeResult()
        bindButtons()
    }

    private fun initViewModel() {
        // Scoping both view models to the activity means this dialog works on the same instances
        // as the test screen, including its session flag, page details and submit result.
        asmTestSharedViewModel = ViewModelProvider(requireActivity()).get(ASMTestSharedViewModel::class.java)
        pauseViewModel = ViewModelProvider(requireActivity()).get(CountDownViewModel::class.java)
    }

    private fun loadSectionNumber() {
        arguments?.let {
            // getInt returns 0 when the key is absent.
            sectionNumber = it.getInt("current_section_number")
        }
    }

    private fun bindButtons() = binding.run {
        secondButton.setOnDebouncedClickListener {
            if (asmTestSharedViewModel.isSessionActive) {
                asmTestSharedViewModel.submitSectionalOrTest(
                    questionResponseBody = asmTestSharedViewModel.buildQuestionResponseBody(
                        sectionNumber,
                        "submit"
                    )
                )
            } else {
                // check if section[sectionNumber-1] is an instruction section
                // if yes close the test directly
                if (asmTestSharedViewModel.viewPagerDetails.getOrNull(sectionNumber - 1)
                    ?.isInstructionFragment == true
                ) {
                    // close the test directly
                    activity?.finish()
                } else {
                    // With no active session and a non-instruction page, the current responses are
                    // sent with the "sync" action instead of "submit".
                    asmTestSharedViewModel.submitSectionalOrTest(
                        questionResponseBody = asmTestSharedViewModel.buildQuestionResponseBody(
                            sectionNumber,
                            "sync"
                        )
                    )
                }
            }
        }
        firstButton.setOnDebouncedClickListener {
            dismiss()
        }
    }

    /**
     * Picks the confirmation message depending on whether a session is active.
     */
    private fun updateMessage() {
        if (asmTestSharedViewModel.isSessionActive) {
            binding.messageText.text = requireContext().getString(ResourceR.string.are_you_sure)
        } else {
            binding.messageText.text =
                requireContext().getString(ResourceR.string.are_you_sure_you_want_to_pause_test)
        }
    }

    private fun observeResult() {
        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        LiveDataUtils.asEvent(asmTestSharedViewModel.sectionalSubmitResult).observe(viewLifecycleOwner, {
            when (it) {
                is RequestResult.Loading -> {
                    binding.buttonBar.root.visibility = View.VISIBLE
                }
                is RequestResult.Success -> {
                    binding.buttonBar.root.visibility = View.GONE
                    // Editing is turned off on the shared view model before the activity is
                    // closed.
                    asmTestSharedViewModel.allowEditing = false
                    activity?.finish()
                }
                is RequestResult.Error -> {
                    // On error the dialog stays open with both buttons active, so the user can
                    // press submit again or dismiss.
                    ToastUtils.showLongToast(
                        context = requireContext(),
                        message = getString(ResourceR.string.error_unable_to_connect),
                    )
                }
            }
        })
    }

    companion object {
        fun newInstance(sectionNumber: Int): ASMPauseTestConfirmationDialogFragment {
            val dialog = ASMPauseTestConfirmationDialogFragment()
            val bundle = Bundle()
            // This key must match the one loadSectionNumber reads, or the section number would
            // come back as 0.
            bundle.putInt("current_section_number", sectionNumber)
            dialog.arguments = bundle
            return dialog
        }
    }
}
