/*
 * Shows a confirmation dialog before the last allowed reattempt of a test or quiz and starts that
 * attempt when the user confirms. newInstance stores the test id, the test-or-quiz flag and
 * whether to close the host activity in the arguments bundle. onViewCreated runs init, which reads
 * those arguments back before anything uses them, then gets the activity-scoped ActivityViewModel,
 * builds the bolded subtitle, insets the window background and wires the two clickable texts. The
 * confirming click dismisses the dialog, emits a start request through BaseTestSeriesModule with
 * the current context and can finish the host activity.
 */
package com.dornerio.tbapp.base_test_series

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.resource_module.R
import app.testseries.binding.ThreeTextBindingBase
import analysis.holders.BaseTestSeriesModule
import app.testseries.sections.ActivityViewModel

class ReattemptTestDialogFragment : DialogFragment() {

    /**
     * Starts as an empty string but becomes null if the bundle holds null under "test_id"; it goes
     * into the emitted Pair unchanged.
     */
    private var testId: String? = ""
    private var isTest = true
    private var closeActivityOnTestStart: Boolean = false
    lateinit var viewModel: ActivityViewModel

    private lateinit var binding: ThreeTextBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_test_series_module.R.layout.fragment_reattempt_test_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun setLastReattemptText() {
        // The {x} placeholder becomes "test" or "quiz", so the spans below are placed on the text
        // after this replacement.
        val text =
            getString(R.string.this_will_be_your_last_available_reattempt_for_this_x).replace(
                "{x}",
                if (isTest) "test" else "quiz"
            )
        val spannableString = SpannableString(text)
        // The offsets 18–22 and 33–43 are fixed character positions, so they only bold the
        // intended words while the resource text and the replaced word keep that layout; setSpan
        // throws if the text is shorter than 43 characters.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            18,
            22,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            33,
            43,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.subtitleTv.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun init() {
        // Must run first, because the subtitle reads isTest and the click listeners use testId and
        // closeActivityOnTestStart.
        readArguments()
        initViewModels()
        setLastReattemptText()
        setDialogBackground()
        setClickListeners()
    }

    private fun initViewModels() {
        viewModel = ViewModelProvider(requireActivity()).get(ActivityViewModel::class.java)
    }

    private fun readArguments() {
        // A key only overrides its field when present, so missing arguments keep "", true and
        // false.
        arguments?.let {
            if (it.containsKey("test_id")) {
                testId = it.getString("test_id")
            }
            if (it.containsKey("is_test")) {
                isTest = it.getBoolean("is_test")
            }
            if (it.containsKey("close_activity_on_test_start")) {
                closeActivityOnTestStart = it.getBoolean("close_activity_on_test_start")
            }
        }
    }

    private fun startTestAttempt() {
        // A detached fragment has no context, and then no start request is emitted.
        context?.let {
            BaseTestSeriesModule.emitTriple(
                Triple(
                    it,
                    Pair(testId, isTest),
                    BaseTestSeriesModule.ActivityTarget.START_TEST_ATTEMPT_ACTIVITY_FOR_REATTEMPT
                )
            )
        }
    }

    private fun setClickListeners() {
        // titleTv acts as the cancel control and only closes the dialog.
        binding.titleTv.setOnClickListener {
            dismiss()
        }
        binding.valueTv.setOnClickListener {
            // The start request is emitted before the activity may be finished, so the request is
            // made while the host still exists.
            dismiss()
            startTestAttempt()
            if (closeActivityOnTestStart) {
                activity?.finish()
            }
        }
    }

    private fun setDialogBackground() {
        // The same 20-unit inset, converted by UiUtils.toPx, is applied on all four sides of a
        // transparent background.
        dialog?.let {
            it.window?.let {
                it.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT),
                        UiUtils.toPx(20)
                    )
                )
            }
        }
    }

    companion object {
        fun newInstance(
            dataForReattempt: DataForReattemptingTest,
            closeActivityOnTestStart: Boolean,
            context: Context
        ): ReattemptTestDialogFragment {
            // Of the six destructured values, only testId and isTest go into the bundle.
            val (sectionId, testId, isTest, requestQuestionId, packageId, batchId) = dataForReattempt

            val result = ReattemptTestDialogFragment()
            val args = Bundle()
            args.apply {
                putString("test_id", testId)
                putBoolean("is_test", isTest)
                putBoolean("close_activity_on_test_start", closeActivityOnTestStart)
            }
            result.arguments = args
            return result
        }
    }
}
