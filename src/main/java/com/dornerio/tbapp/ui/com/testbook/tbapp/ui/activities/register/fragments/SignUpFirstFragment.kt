/*
 * Runs the first sign-up screen, where a mobile number is entered or picked from the phone-number
 * hint dialog, validated, and passed to the activity-scoped SignUpViewModel to send an OTP.
 * Navigation goes through Event-wrapped states written to the view model's stateLiveData. Results
 * come back through loginDetails into handleResult, which sets the submit button and branches on
 * loading, error or success. A success stores the number in message and emits Verified. Everything
 * is set up in initialize from onViewCreated, and the hint picker answers through
 * onActivityResult.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.ErrorEvent
import app.analytics.events.SignUpEvent
import app.login.binding.AbstractMobileLoginBinding
import app.paging.TextFormatter
import app.ui3.Event
import app.ui3.ToastUtils
import app.ui3.UnhandledContentObserver
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.hideKeyboardFromActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.activities.baseSignOn.BaseSignOnActivity
import com.truecaller.android.sdk.TruecallerSDK
import login.LoginModule
import signup.SignUpViewModel

class SignUpFirstFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments, so the fragment depends on no arguments bundle.
         */
        fun create() = SignUpFirstFragment()
    }

    /**
     * Passed to the hint picker in requestPhoneHint; onActivityResult accepts a result only when
     * its request code equals this value.
     */
    private val hintRequestCode: Int = 210
    /**
     * Assigned in onCreateView; fillMobileNumber checks isInitialized because reading it earlier
     * throws.
     */
    lateinit var binding: AbstractMobileLoginBinding
    /**
     * Assigned in initViewModel, which initialize calls before bindListeners and observeResult
     * read it.
     */
    lateinit var viewModel: SignUpViewModel

    private fun bindListeners() {
        binding.apply {
            // Each click writes a fresh Event to stateLiveData: the login link emits Pending,
            // Google Idle and Truecaller Done, and whoever observes stateLiveData acts on them.
            loginLinkTv.setOnDebouncedClickListener {
                viewModel.stateLiveData.value = Event(SignUpViewModel.SignUpState.Pending)
            }

            includeSocialLanding.apply {
                gplusLogin.setOnDebouncedClickListener { viewModel.stateLiveData.value = Event(SignUpViewModel.SignUpState.Idle) }
                tcLogin.setOnDebouncedClickListener { viewModel.stateLiveData.value = Event(SignUpViewModel.SignUpState.Done) }
            }

            // Not debounced like the others; submitMobileNumber disables the button itself.
            signupButton.setOnClickListener { submitMobileNumber() }
        }
    }

    private fun requestPhoneHint() {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        context?.let {
            // Asks for phone-number identifiers only; if the picker can't be launched the stack
            // trace is printed and the user types the number.
            val intent = Credentials.getClient(it).getHintPickerIntent(hintRequest)
            try {
                startIntentSenderForResult(intent.intentSender, hintRequestCode, null, 0, 0, 0, Bundle())
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun setupTermsText() {
        binding.privacyPolicyTv.isClickable = true
        binding.privacyPolicyTv.movementMethod = LinkMovementMethod.getInstance()

        val text = requireContext().getString(R.string.terms_condition_text)
        // The flags overload of fromHtml needs API 24, so older devices use the deprecated
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.privacyPolicyTv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            binding.privacyPolicyTv.text = Html.fromHtml(text)
        }
    }

    private fun resetButtonState() {
        binding.countryCodeEt.isEnabled = false
        binding.includeSocialLanding.gplusLogin.visibility = View.GONE
    }

    private fun observeResult() {
        // Bound to viewLifecycleOwner, so results stop arriving once this fragment's view is
        // destroyed.
        viewModel.loginDetails.observe(viewLifecycleOwner, UnhandledContentObserver {
            handleResult(it)
        })
    }

    private fun submitMobileNumber() {
        val mobile = binding.mobileNumberEt.text.toString()
        if (TextFormatter.isValidMobileNumber(mobile)) {
            // For a valid number the OTP request is sent before the form is reset.
            viewModel.signUpSendOTP(mobile)
            hideKeyboardFromActivity(requireActivity())
            clearInputError()
            // Must follow clearInputError, which enables the button; it stays disabled until
            // handleResult sees a non-Loading result.
            binding.signupButton.isEnabled = false
        } else {
            binding.signupButton.isEnabled = false
            showInputError()
            // From here on the watcher re-checks the number on every edit, showing or clearing the
            // error as the user types.
            addMobileTextWatcher()
        }
    }

    private fun handleResult(result: RequestResult<*>?) {
        // Kept disabled while Loading, so the button disabled on submit comes back only once the
        // request finishes.
        binding.signupButton.isEnabled = result !is RequestResult.Loading
        when (result) {
            is RequestResult.Loading -> {
                handleLoading(result)
            }
            is RequestResult.Error -> {
                handleError(result)
            }
            is RequestResult.Success -> {
                handleSuccess(result)
            }
            // A null result counts as not Loading, so the button is enabled and nothing else
            // happens.
            null -> {}
        }
    }

    private fun handleError(error: RequestResult.Error<*>?) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            // When the error carries no message nothing is appended after the
            // colon.
            val errorMsg = getString(R.string.server_error_occurred) + ":" + (error?.error?.localizedMessage ?: "")
            onServerError(errorMsg)
            // Sent only when a network is present; with no error message the event text reads
            // "SignUp : null".
            AnalyticsRouter.trackEvent(
                ErrorEvent(
                    "SignUp : ${(error?.error?.localizedMessage ?: null)}"
                ),
                requireContext()
            )
        } else {
            onNetworkError()
        }
    }

    private fun handleSuccess(result: RequestResult.Success<*>?) {
        Log.e("signup",result.toString())
        val response = result?.data as LoginDetailsResponse

        if (response.success) {
            // Copies isSignUp, which may be null, into the view model's loadingState.
            viewModel.loadingState.value = response.loginDetails?.isSignUp

            // The typed number travels in message to whichever step follows Verified.
            viewModel.message.value = binding.mobileNumberEt.text.toString()
            viewModel.stateLiveData.value = Event(SignUpViewModel.SignUpState.Verified)
            // Only an explicit true counts; a null isSignUp skips the sign-up event.
            if (response.loginDetails?.isSignUp == true) {
                trackSignUp()
            }
        } else {
            // When success is false the server's message is shown and the flow stays on this
            // screen.
            ToastUtils.showToast(requireContext(), response.message)
        }
    }

    private fun handleLoading(loading: RequestResult.Loading<*>?) {
        Log.e("signup",loading.toString())
    }

    private fun trackSignUp() {
        AnalyticsRouter.trackEvent(SignUpEvent(), context)
    }

    private fun fillMobileNumber(text: String?) {
        // The hint result can arrive before the view exists; then the number is dropped, and a
        // non-empty one is submitted right away.
        if (::binding.isInitialized) {
            binding.mobileNumberEt.setText(text)
            if (!text.isNullOrEmpty()) {
                submitMobileNumber()
            }
        }
    }

    private fun showInputError() {
        binding.apply {
            signupButton.isEnabled = false
            emailMobileErrorTv.visibility = View.VISIBLE
            formLayout.setBackgroundResource(R.drawable.bg_error_red_border)
            errorIv.visibility = View.VISIBLE
            context?.let {
                mobileNumberEt.setTextColor(ContextCompat.getColor(it, R.color.pale_red))
                countryCodeEt.setTextColor(ContextCompat.getColor(it, R.color.pale_red))
            }
        }
    }

    private fun showFallbackViews() {
        // Dev flavor builds never show the Google button or divider here.
        if (!LoginModule.isDevFlavor()) {
            binding.includeSocialLanding.gplusLogin.visibility = View.VISIBLE
            binding.includeSocialLanding.dividerLayout.visibility = View.VISIBLE
        }
    }

    private fun setupTruecaller() {
        (activity as BaseSignOnActivity?)?.initTruecallerSdk()
        if (TruecallerSDK.getInstance().isUsable) {
            binding.includeSocialLanding.apply {
                rootLayout.visibility = View.VISIBLE
                tcLogin.visibility = View.VISIBLE
                dividerLayout.visibility = View.VISIBLE
            }
        } else {
            binding.includeSocialLanding.rootLayout.visibility = View.GONE
        }
    }

    private fun initialize() {
        // Clears earlier SDK state so setupTruecaller starts fresh each time the view is created.
        TruecallerSDK.clear()
        setupTruecaller()
        showFallbackViews()
        initViewModel()
        // Runs after showFallbackViews, so gplusLogin ends hidden even where showFallbackViews
        // made it visible, while the divider stays shown.
        resetButtonState()
        bindListeners()
        setupTermsText()
        observeResult()
        // Last step, so the picker opens only once listeners and observers are in place.
        requestPhoneHint()
    }

    private fun initViewModel() {
        // Scoped to the activity, so every fragment of the same activity gets this instance and
        // its LiveData.
        viewModel = ViewModelProvider(requireActivity()).get(SignUpViewModel::class.java)
    }

    private fun onNetworkError() {
        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }

    private fun onServerError(error: String?) {
        ToastUtils.showToast(requireContext(), error)
    }

    private fun addMobileTextWatcher() {
        binding.apply {
            // A new watcher is added on each call and none is removed.
            mobileNumberEt.addTextChangedListener(MobileTextWatcher(this, this@SignUpFirstFragment))
        }
    }

    private fun clearInputError() {
        binding.apply {
            signupButton.isEnabled = true
            emailMobileErrorTv.visibility = View.GONE
            formLayout.setBackgroundResource(R.drawable.bg_text_fields_grey_padding)
            errorIv.visibility = View.GONE
            // Typed text goes back to the theme's primary text colour, and the country code to
            // grey_custom only when a context exists.
            mobileNumberEt.setTextColor(ThemeUtils.resolveAttributeValue(context, R.attr.color_textPrimary))

            context?.let {
                countryCodeEt.setTextColor(ContextCompat.getColor(it, R.color.grey_custom))
            }
        }
    }

    /**
     * Nested rather than inner, so it holds the fragment explicitly, and Kotlin still lets it call
     * the fragment's private error methods.
     */
    class MobileTextWatcher(
        private val loginBinding: AbstractMobileLoginBinding,
        private val fragment: SignUpFirstFragment,
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the string "null", which is then validated like any other
            // text.
            if (TextFormatter.isValidMobileNumber(s.toString())) {
                loginBinding.signupButton.isEnabled = true
                fragment.clearInputError()
            } else {
                loginBinding.signupButton.isEnabled = false
                fragment.showInputError()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            com.dornerio.tbapp.login.R.layout.fragment_signup_first,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the phone number hint picker
        if (requestCode == hintRequestCode && resultCode == RESULT_OK) {
            // Obtain the phone number from the result
            var credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)

            // parse credential phone no to add in edittext
            val text = credential?.id?.substring(3)
            // fillMobileNumber gets the credential id without its first three characters, or null
            // when no credential came back; e.g. a 13-character id leaves 10.
            fillMobileNumber(text)
        }
    }
}
