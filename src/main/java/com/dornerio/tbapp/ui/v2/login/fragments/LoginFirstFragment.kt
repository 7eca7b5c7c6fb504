/*
 * Runs the first login step: it reads an email address, checks it, asks the activity-scoped
 * LoginViewModel for login details, and turns the result into navigation events on that same view
 * model. Input can come from three places: the stored preference email, typing, or the account
 * hint picker, whose result returns through onActivityResult and then submits on its own. Every UI
 * method reaches views through binding, so onCreateView must inflate it before any setup runs. The
 * Next button is disabled while a request or an invalid email is pending, and is enabled again by
 * each login result or by a valid edit.
 */
package com.dornerio.tbapp.ui.v2.login.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.login.binding.FragmentLoginFirstBinding
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.login.R
import com.dornerio.tbapp.models.login.LoginDetails
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.activities.baseSignOn.BaseSignOnActivity
import com.truecaller.android.sdk.TruecallerSDK
import app.analytics.events.ErrorEvent
import app.prefs.AppPrefs
import app.ui3.Event
import app.ui3.ToastUtils
import app.ui3.UnhandledContentObserver
import app.paging.TextFormatter
import app.login.viewmodels.LoginViewModel
import app.login.viewmodels.StudyViewModelFactory

class LoginFirstFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, which is why applyHintEmail checks
     * isInitialized first.
     */
    lateinit var binding: FragmentLoginFirstBinding

    /**
     * Scoped to the activity, so other screens that use the same activity and factory get this
     * instance. The first access needs the fragment to be attached.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity(), StudyViewModelFactory()).get(LoginViewModel::class.java)
    }

    /**
     * Request code for the hint picker. onActivityResult only acts on results that carry it.
     */
    private val hintRequestCode = 210

    companion object {
        fun newInstance():  LoginFirstFragment = LoginFirstFragment()
    }

    /**
     * LinkMovementMethod is needed for links in the HTML terms text to respond to taps.
     */
    private fun setupTermsText(){
        binding.termsTv.apply {
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
            val styledText = requireContext().getString(com.dornerio.tbapp.resource_module.R.string.terms_condition_text)
            // The two-argument fromHtml exists only from API 24. Older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                text = Html.fromHtml(styledText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                text = Html.fromHtml(styledText)
            }
        }
    }

    /**
     * Each of the three links only posts an event for the activity to act on. Only Next starts a
     * request from here.
     */
    private fun setupClickListeners() {
        binding.signupLinkTv.setOnDebouncedClickListener {
            viewModel.navigationEvents.value = Event(LoginViewModel.UiEvent.Completed)
        }

        binding.socialLogin.gplusLogin.setOnDebouncedClickListener {
            viewModel.navigationEvents.value = Event(LoginViewModel.UiEvent.Idle)
        }

        binding.socialLogin.tcLogin.setOnDebouncedClickListener {
            viewModel.navigationEvents.value = Event(LoginViewModel.UiEvent.Submitting)
        }

        binding.nextBtn.setOnDebouncedClickListener {
            submitLogin()
        }

        // Restores a previously saved email, or an empty string when none exists.
        binding.emailAddressEt.setText(getPrefilledEmail())

        // The keyboard's Done key runs the Next button's handler. Returning true consumes the
        // action, and false lets other actions fall through.
        binding.emailAddressEt.setOnEditorActionListener  { view, actionId, keyEvent ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.nextBtn.callOnClick()
                    true
                }
                else -> false
            }
        }
    }

    private fun observeLoginResult() {
        viewModel.loginDetailsLiveData.observe(viewLifecycleOwner, UnhandledContentObserver { result ->
            binding.nextBtn.isEnabled = true
            when (result) {
                is RequestResult.Loading -> showLoading(result)
                is RequestResult.Error -> handleError(result)
                is RequestResult.Success -> handleSuccess(result)
            }
        })
    }

    /**
     * Checks connectivity only after a failure. With no network it shows a generic toast;
     * otherwise it shows and logs the throwable's message.
     */
    private fun handleError(e: RequestResult.Error<*>) {
        binding.progressBar.visibility = View.GONE
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(requireContext())
        if(isNetworkAvailable) {
            // If the throwable is null, string concatenation turns the message into the text
            // "null".
            val errorMsg = getString(com.dornerio.tbapp.resource_module.R.string.server_error_occurred) + " : " + e.throwable?.localizedMessage
            onServerError(errorMsg)
            logLoginError(e.throwable?.localizedMessage)
        } else {
            onNetworkError()
        }
    }

    private fun showLoading(result: RequestResult.Loading<*>) {
        Log.e("login", result.toString())
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        binding.progressBar.visibility = View.GONE
        Log.e("login", result.toString())
        // An unchecked cast: any other data type throws ClassCastException.
        val response: LoginDetailsResponse = result.data as LoginDetailsResponse
        if (response.success) {
            // an account with a password signs in with it, any other with an OTP
            val next = if (response.loginDetails?.loginType == LoginDetails.PASSWORD_LOGIN) LoginViewModel.UiEvent.Failed
                else LoginViewModel.UiEvent.Retrying
            viewModel.navigationEvents.value = Event(next)
        } else {
            // The server's own message is shown when the call returns but reports no success.
            ToastUtils.showToast(requireContext(), response.message)
        }
    }

    private fun submitLogin() {

        // Trimmed so that spaces typed around the address don't fail validation or reach the
        // request.
        val email = binding.emailAddressEt.text.toString().trim()
        val isEmailValid = TextFormatter.isValidEmail(email)

        if (isEmailValid) {
            binding.emailErrorTv.visibility=View.GONE
            viewModel.getLoginDetails(email)
            KeyboardUtils.hideKeyboardFromActivity(requireActivity())
            binding.nextBtn.isEnabled = false
        } else {
            // Disabled until EmailTextWatcher sees a valid address.
            binding.nextBtn.isEnabled = false
            binding.emailErrorTv.visibility=View.VISIBLE
            addEmailWatcher()
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing preference also yields "".
     */
    private fun getPrefilledEmail() = if (!TextUtils.isEmpty(AppPrefs.getEmail())) AppPrefs.getEmail() else ""

    /**
     * Called from onActivityResult, which may run when no view exists, hence the guard. Only a
     * non-empty email is submitted, and submitLogin itself reads binding.
     */
    private fun applyHintEmail(email: String?) {
        if (::binding.isInitialized) {
            binding.emailAddressEt.setText(email)
        }
        if (!email.isNullOrEmpty()) {
            submitLogin()
        }
    }

    private fun setupTruecallerOptions() {
        (activity as BaseSignOnActivity?)?.initTruecallerSdk()
        // When Truecaller is usable, the block, its button and the divider are shown. Otherwise
        // the whole social block is hidden.
        if (TruecallerSDK.getInstance().isUsable) {
            binding.socialLogin.rootLayout.visibility = View.VISIBLE
            binding.socialLogin.tcLogin.visibility = View.VISIBLE
            binding.socialLogin.dividerLayout.visibility = View.VISIBLE
        } else {
            binding.socialLogin.rootLayout.visibility = View.GONE
        }
    }

    private fun onNetworkError() {
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(msg: String) {
        ToastUtils.showToast(requireContext(), msg)
    }

    private fun addEmailWatcher() {
        // Attached only after a failed submit, so validation runs live from then on.
        binding.emailAddressEt.addTextChangedListener(EmailTextWatcher(binding))
    }

    private fun logLoginError(errorMsg: String?) {
        if(errorMsg != null) {
            // Messages longer than 85 characters are cut. For example, a 100-character message
            // keeps its first 85 and is sent as "Login2 : " plus those.
            val msg = if (errorMsg.length > 85) errorMsg.subSequence(0, 85).toString() else errorMsg
            AnalyticsRouter.trackEvent(ErrorEvent("Login2 : $msg"), requireContext())
        }
    }

    /**
     * A nested rather than inner class, so it has no access to the fragment and gets the binding
     * passed in.
     */
    class EmailTextWatcher(val binding: FragmentLoginFirstBinding) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

        /**
         * Toggles the button and the error text together on every edit.
         */
        override fun afterTextChanged(email: Editable?) {
            val isEmailValid= TextFormatter.isValidEmail(email.toString())
            if (isEmailValid) {
                binding.nextBtn.isEnabled = true
                binding.emailErrorTv.visibility=View.GONE
            }else{
                binding.nextBtn.isEnabled = false
                binding.emailErrorTv.visibility=View.VISIBLE
            }
        }
    }

    private fun requestEmailHint(){
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        // Skipped when the fragment is detached. Launch failures are only printed, which leaves
        // the email field as prefilled.
        context?.let {
            val intent = Credentials.getClient(it).getHintPickerIntent(hintRequest)
            try {
                // Launched from the fragment so that the result comes back to this fragment's
                // onActivityResult.
                startIntentSenderForResult(
                    intent.intentSender,
                    hintRequestCode, null, 0, 0, 0, Bundle()
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and non-OK results, such as the user closing the picker, leave the
        // field unchanged.
        if (requestCode == hintRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val credential = data?.getParcelableExtra<Credential>(
                    Credential.EXTRA_KEY
                )
                val emailWithCC = credential?.id
                // The credential id loses its first three characters before it is used as the
                // email.
                val email = emailWithCC?.substring(3)
                applyHintEmail(email)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.fragment_login_first, container, false)
        // Clears the SDK before setupTruecallerOptions asks the activity to initialise it again.
        TruecallerSDK.clear()
        setupTruecallerOptions()
        setupClickListeners()
        observeLoginResult()
        setupTermsText()
        // Runs on every view creation, so the picker reappears whenever the view is recreated.
        requestEmailHint()
        return binding.root
    }
}
