/*
 * Handles the password step of login. The login button checks the password with ValidationUtils
 * and, when it is valid, asks the shared view model to log in with the stored email or number. An
 * invalid attempt disables the button and attaches PasswordTextWatcher, which from then on
 * re-enables the button and hides the error as soon as the text becomes valid. The keyboard's done
 * action reuses the button handler, and the forgot-password link posts to the view model's
 * navigation events.
 */
package com.dornerio.tbapp.ui.v2.login.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.login.R
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.v2.login.fragments.BaseLoginVerificationFragment
import app.ui3.Event
import app.login.binding.LoginPasswordBinding
import util.ValidationUtils
import app.login.viewmodels.LoginViewModel

class LoginPasswordFragment : BaseLoginVerificationFragment() {

    companion object {
        fun newInstance() = LoginPasswordFragment()
    }

    lateinit var binding: LoginPasswordBinding

    private fun setupViews() {
        with(binding) {
            // Fills the included user-info layout before the listeners are attached.
            bindUserInfo(includeUserInfo)

            loginBtn.setOnDebouncedClickListener {
                val password = passwordEt.text.toString()
                when {
                    // A valid password hides the error and the keyboard; if the login details are
                    // missing, no request is made.
                    ValidationUtils.isValidPassword(password) -> {
                        loginPasswordErrorTv.visibility = View.GONE
                        loginDetailsResponse?.loginDetails?.let {
                            viewModel.getUserLoggedInWithPassword(it.emailOrNumber, password)
                        }
                        KeyboardUtils.hideKeyboardFromActivity(requireActivity())
                    }
                    else -> {
                        loginPasswordErrorTv.visibility = View.VISIBLE
                        // Only PasswordTextWatcher enables the button again, and it is attached on
                        // this path.
                        loginBtn.isEnabled = false
                        bindPasswordWatcher()
                    }
                }
            }

            forgotPasswordTv.setOnDebouncedClickListener {
                // Posts a Cancelled navigation event; whatever observes the view model's
                // navigation events acts on it.
                viewModel.navigationEvents.value = Event(LoginViewModel.UiEvent.Cancelled)
            }

            // The done key runs the login button's click handler; other actions return false so
            // the system handles them.
            passwordEt.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginBtn.callOnClick()
                    true
                } else {
                    false
                }
            }
        }
    }

    class PasswordTextWatcher(private val binding: LoginPasswordBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Runs the same check as the button on every edit, so the button state and error text
         * track the current text.
         */
        override fun afterTextChanged(s: Editable?) {
            if (ValidationUtils.isValidPassword(s.toString())) {
                binding.loginBtn.isEnabled = true
                binding.loginPasswordErrorTv.visibility = View.GONE
            } else {
                binding.loginBtn.isEnabled = false
                binding.loginPasswordErrorTv.visibility = View.VISIBLE
            }
        }
    }

    private fun bindPasswordWatcher() {
        with(binding) {
            passwordEt.addTextChangedListener(PasswordTextWatcher(binding))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before setupViews, which reads it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login_password,
            container,
            false
        )
        setupViews()
        return binding.root
    }
}
