/*
 * Sends an OTP for the mobile number passed in the arguments, lets the user type the code, and
 * confirms it through the activity-scoped EditProfileViewModel. onCreateView clears any old
 * confirm result and requests the OTP once, before onViewCreated subscribes. As a result, only a
 * confirmation made after opening can close the dialog. The resend button repeats the same
 * request, and the code field keeps only digits.
 */
package com.dornerio.tbapp.userprofile.edit.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.userprofile.edit.EditProfileViewModel
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R

/**
 * Verifies the mobile number typed in the profile editor: an OTP is sent by SMS when the dialog
 * opens, the user types it, and once the server confirms it the number is saved as the verified
 * one (the activity's EditProfileViewModel; EditProfileFragment shows the verified result).
 */
class VerifyMoblieNumberDialog : DialogFragment() {

    /**
     * The argument key, plus the source tag sent with both the request and the confirm call.
     */
    companion object {
        private const val MOBILE = "mobile"
        private const val SOURCE = "editProfile"

        /**
         * The number goes into the arguments so it survives recreation.
         */
        fun newInstance(mobile: String): VerifyMoblieNumberDialog =
            VerifyMoblieNumberDialog().apply { arguments = Bundle().apply { putString(MOBILE, mobile) } }
    }

    private lateinit var viewModel: EditProfileViewModel
    /**
     * Reads the argument each time, giving an empty string if it is absent.
     */
    private val mobile: String get() = arguments?.getString(MOBILE) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned here because requestOtp and the observer in onViewCreated both use it.
        viewModel = ViewModelProvider(requireActivity())[EditProfileViewModel::class.java]
        // Clears any earlier result before the observer subscribes, so a confirmation left from a
        // previous dialog does not close this one at once.
        viewModel.confirmOtpResult.value = null
        // Requests only on first creation, so a rotation does not trigger another SMS.
        if (savedInstanceState == null) requestOtp()
        return ComposeView(requireContext()).apply {
            setContent {
                // rememberSaveable keeps the typed code across recreation.
                var otp by rememberSaveable { mutableStateOf("") }
                Column(modifier = Modifier.padding(16.dp)) {
                    // The placeholder in the resource is replaced by the number.
                    Text(getString(R.string.sending_otp_to).replace("{number}", mobile))
                    // Only digits are kept: pasting "12 34-56" leaves "123456".
                    OutlinedTextField(
                        value = otp,
                        onValueChange = { otp = it.filter(Char::isDigit) },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        label = { Text(getString(R.string.verify_mobile_otp_hint)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                    // Sends whatever is typed; confirmOtp rejects only an empty code.
                    Button(onClick = { confirmOtp(otp) }, modifier = Modifier.fillMaxWidth()) {
                        Text(getString(R.string.Verify))
                    }
                    // Repeats the same request with the same arguments.
                    TextButton(onClick = { requestOtp() }) {
                        Text(getString(R.string.verify_mobile_otp_sms_resend))
                    }
                }
            }
        }
    }

    /**
     * Subscribes only after onCreateView has cleared the old result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A confirmed OTP marks the number verified on the server; a wrong one keeps the dialog open.
        viewModel.confirmOtpResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestResult.Success -> {
                    // Cleared before dismissing so the success is not delivered again to a later
                    // observer.
                    viewModel.confirmOtpResult.value = null
                    // The verified number is set locally, then updated on the server.
                    viewModel.mobileVerified.value = mobile
                    viewModel.updateMobileVerificationNumber(mobile)
                    dismissAllowingStateLoss()
                }
                is RequestResult.Error ->
                    Toast.makeText(context, getString(R.string.verify_mobile_incorrect_otp), Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    /**
     * Sends a new OTP request for the stored number with fixed arguments; the reply is not
     * observed here.
     */
    private fun requestOtp() {
        viewModel.getOTPEditNumber(mobile, "false", "tb", SOURCE)
    }

    /**
     * An empty code is refused with a toast and never sent.
     */
    private fun confirmOtp(otp: String) {
        if (otp.isEmpty()) {
            Toast.makeText(context, getString(R.string.otp_field_empty), Toast.LENGTH_SHORT).show()
            return
        }
        // The second argument is passed as an empty string.
        viewModel.confirmOTPEditNumber(otp, "", mobile, SOURCE)
    }
}
