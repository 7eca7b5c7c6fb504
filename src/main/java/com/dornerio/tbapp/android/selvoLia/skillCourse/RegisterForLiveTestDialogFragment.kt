/*
 * Full-screen dialog that asks for an email address for a live test. When the view is created it
 * grabs the input method manager, then prefills the field with the stored email and attaches
 * listeners. Tapping the field makes it editable and raises the keyboard. Submitting checks the
 * text against an email pattern and shows a toast when it does not match.
 */
package com.dornerio.tbapp.android.selvoLia.skillCourse

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding3.SearchFormBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ToastUtils
import java.util.regex.Pattern

class RegisterForLiveTestDialogFragment : DialogFragment() {

    private lateinit var binding: SearchFormBinding
    /**
     * Assigned in onViewCreated before init runs; the field's click handler uses it, and it would
     * throw if it were still unset.
     */
    lateinit var imm: InputMethodManager

    private fun init() {
        prefillEmail()
        initClickListeners()
    }

    private fun initClickListeners() {
        // A tap turns on touch focus, sets plain text input, requests focus and opens the soft
        // keyboard.
        binding.searchInput.setOnClickListener(::onEmailFieldClick)
        binding.submitButton.setOnClickListener(::onSubmitClick)
    }

    private fun isEmailValid(): Boolean {
        val emailId: String = binding.searchInput.text.toString()
        var isValid = false

        if (!TextUtils.isEmpty(emailId)) {
            val regEx =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$"
            val matcher =
                Pattern.compile(regEx, Pattern.CASE_INSENSITIVE).matcher(emailId)

            if (matcher.matches()) {
                isValid = true
            }
        }
        // Empty text skips the pattern and returns false.
        return isValid
    }

    private fun prefillEmail() {
        val email = AppPrefs.getEmail()
        // An empty stored email leaves whatever the layout already shows.
        if (!TextUtils.isEmpty(email)) {
            binding.searchInput.setText(email)
        }
    }

    companion object {}

    private fun onEmailFieldClick(view: View) {
        binding.searchInput.isFocusableInTouchMode = true
        binding.searchInput.inputType = InputType.TYPE_CLASS_TEXT
        binding.searchInput.requestFocus()
        imm.showSoftInput(binding.searchInput, 0)
    }

    private fun onSubmitClick(view: View) {
        // Shows a long toast when validation fails.
        if (!isEmailValid())
            ToastUtils.showLongToast(requireContext(), "Please enter valid Email Id")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.register_for_test_dialog_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it stretches the dialog to
        // fill the screen in both directions.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        init()
    }
}
