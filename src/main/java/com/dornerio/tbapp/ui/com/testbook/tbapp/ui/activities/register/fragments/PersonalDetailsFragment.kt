/*
 * Collects a name and email for sign-up, checks both on the device, then passes them to a
 * SignUpViewModel shared at activity scope. Two LiveData streams drive what happens next. A
 * successful registration result triggers a profile fetch. A successful profile result copies the
 * stored token into the student event, logs analytics and posts the event on EventBus. When the
 * view is created, the fragment also opens the Google credential hint picker and pre-fills both
 * fields from the chosen account. The binding, the progress dialog and the last student event are
 * shared by all these callbacks.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import de.greenrobot.event.EventBus
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import dialog.ActivityCallback
import errors.NonFatalStudentError
import app.analytics.events.SignInUpEvent
import app.prefs.AppPrefs
import signup.SignUpViewModel
import app.ui3.ToastUtils
import app.ui3.UnhandledContentObserver
import app.login.binding.AbstractNameEmailBinding

class PersonalDetailsFragment: Fragment() {

    // Request code for the credential hint picker
    private val requestCode = 210
    /**
     * Assigned only in handleProfileSuccess; trackSignUpEvent reads it, so it must only be called
     * after that assignment or the lateinit access throws.
     */
    private lateinit var event: EventGsonStudent
    private var medium: String = ""
    /**
     * Chooses between the OnBoardingLogin and OnBoardingSignUp source labels sent with the sign-up
     * analytics event.
     */
    private var fromLogin = false
    private var isSigningUp = false
    lateinit var binding: AbstractNameEmailBinding
    lateinit var viewModel: SignUpViewModel
    /**
     * Lazy because requireActivity() only works once the fragment is attached; the dialog is built
     * on first use, which may be the dismiss call in onStop.
     */
    val progressDialog: ActivityCallback by lazy {
        ActivityCallback(requireActivity())
    }

    /**
     * Added only after a click fails name validation, so live feedback starts after the first
     * failed submit. Every such click adds one more watcher, and each runs the same check.
     */
    private fun attachNameWatcher() {
        binding.nameEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    if (isValidName(editable.toString())) {
                        binding.nameErrorTv.visibility = View.GONE
                        setNormalBackground(binding.nameEt)
                    } else {
                        setErrorBackground(binding.nameEt)
                        binding.nameErrorTv.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    /**
     * Each key is read only if present, so missing keys keep the field defaults.
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("medium")) {
                medium = it.getString("medium", "")!!
            }
            if (it.containsKey("fromLogin")) {
                fromLogin = it.getBoolean("fromLogin")
            }
            if (it.containsKey("isSigningUp")) {
                isSigningUp = it.getBoolean("isSigningUp")
            }
        }
    }

    /**
     * Uses the fragment's own layoutInflater rather than the inflater parameter. Every later
     * method reads binding, so this must run before onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            com.dornerio.tbapp.login.R.layout.fragment_signup_personal_details,
            container,
            false
        )
        return binding.root
    }

    /**
     * Asks for Google accounts with email identifiers and shows a cancel button. If context is
     * null, nothing happens. If launching fails, the exception is only printed and the user types
     * the details by hand.
     */
    private fun requestHintPicker() {
        val hintRequest = HintRequest.Builder()
            .setHintPickerConfig(
                CredentialPickerConfig.Builder()
                    .setShowCancelButton(true)
                    .build()
            )
            .setEmailAddressIdentifierSupported(true)
            .setAccountTypes(IdentityProviders.GOOGLE)
            .build()

        context?.let { ctx ->
            val intent = Credentials.getClient(ctx).getHintPickerIntent(hintRequest)
            try {
                // The result comes back to this fragment's onActivityResult, which matches it by
                // requestCode.
                startIntentSenderForResult(intent.intentSender, requestCode, null, 0, 0, 0, Bundle())
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tied to viewLifecycleOwner so the observers are dropped when the view is destroyed but the
     * activity-scoped ViewModel survives.
     */
    private fun observeViewModel() {
        viewModel.nameEmailResult.observe(viewLifecycleOwner, UnhandledContentObserver { handleRegisterResult(it) })
        viewModel.studentProfile.observe(viewLifecycleOwner, UnhandledContentObserver { handleProfileResult(it) })
    }

    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Only length is checked: "Al" passes, "A" fails, and two spaces also pass because whitespace
     * counts.
     */
    private fun isValidName(name: String?) = name != null && name.length >= 2

    /**
     * Order matters: viewModel is lateinit, so initViewModel must run before observeViewModel.
     * init only uses viewModel inside the click handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        init()
        initViewModel()
        observeViewModel()
        requestHintPicker()
    }

    private fun handleProfileResult(it: RequestResult<*>) {
        when (it) {
            is RequestResult.Loading -> showProfileLoading(it)
            is RequestResult.Error -> handleProfileError(it)
            is RequestResult.Success -> handleProfileSuccess(it)
        }
    }

    /**
     * Any error dismisses the dialog first, then shows a toast chosen by connectivity: the server
     * message if a network is available, otherwise the no-network message.
     */
    private fun handleProfileError(it: RequestResult.Error<*>) {
        progressDialog.dismiss()
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(getString(R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    private fun showProfileLoading(it: RequestResult.Loading<*>) {
        progressDialog.startLoading(getString(R.string.profile_getting_details))
    }

    /**
     * The unchecked cast throws ClassCastException if the data is not an EventGsonStudent. A
     * failed response only shows the server message.
     */
    private fun handleProfileSuccess(it: RequestResult.Success<*>) {
        event = it.data as EventGsonStudent
        if (event.success) {
            // Token and expiry come from AppPrefs, set before posting so EventBus subscribers
            // receive them with the profile.
            event.data.tbToken = AppPrefs.getServerToken()
            event.data.tokenExpiry = AppPrefs.getTokenSecondsRemaining()
            // Analytics runs only when both id and token are non-empty. Otherwise a non-fatal
            // error is recorded, but the event is still posted.
            if (event.data._id.isNotEmpty() && event.data.tbToken.isNotEmpty()) {
                trackSignUpEvent()
            } else {
                FirebaseCrashlytics.getInstance().recordException(NonFatalStudentError(event))
            }
            EventBus.getDefault().post(event)
        } else {
            ToastUtils.showToast(requireContext(), event.message)
        }
        progressDialog.dismiss()
    }

    private fun handleRegisterResult(it: RequestResult<*>) {
        when (it) {
            is RequestResult.Loading -> showRegisterLoading(it)
            is RequestResult.Error -> handleRegisterError(it)
            is RequestResult.Success -> handleRegisterSuccess(it)
        }
    }

    private fun handleRegisterError(it: RequestResult.Error<*>) {
        progressDialog.dismiss()
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(getString(R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    private fun showRegisterLoading(it: RequestResult.Loading<*>) {
        progressDialog.startLoading(getString(R.string.registering))
    }

    /**
     * A safe cast, so unexpected data is handled like a failed response. Example: a null model
     * shows a toast with an empty string. Success triggers getUserProfile, whose result reaches
     * handleProfileResult through studentProfile.
     */
    private fun handleRegisterSuccess(it: RequestResult.Success<*>) {
        val model = it.data as? EventSuccessSimpleGson
        if (model?.success == true) {
            viewModel.getUserProfile()
        } else {
            onServerError(model?.message ?: "")
        }
        progressDialog.dismiss()
    }

    /**
     * The app label depends on the package name: "SkillApp" when AppUtils.isCalveDexPackage
     * matches it, otherwise "TBApp".
     */
    private fun trackSignUpEvent() {
        AnalyticsRouter.trackEvent(
            SignInUpEvent(
                AnalyticsRouter.AnalyticsEvent.EVENT_SIGN_UP, "Mobile",
                event.data._id, if (fromLogin) {
                    "OnBoardingLogin"
                } else {
                    "OnBoardingSignUp"
                },
                if (!AppUtils.isCalveDexPackage(context?.applicationContext?.packageName)) {
                    "TBApp"
                } else {
                    "SkillApp"
                }
            ),
            context
        )
    }

    /**
     * If the fragment is detached and context is null, the background is set to null.
     */
    private fun setErrorBackground(text: EditText) {
        text.background = context?.let {
            ContextCompat.getDrawable(it, R.drawable.bg_tv_error_red)
        }
    }

    private fun setNormalBackground(text: EditText) {
        text.background = context?.let {
            ContextCompat.getDrawable(it, R.drawable.bg_text_fields_grey)
        }
    }

    /**
     * The name is checked before the email. If both are invalid, only the name error appears on
     * this click, and the email error shows on the next click.
     */
    private fun init() {
        with(binding) {
            letStartedBt.setOnClickListener {
                val email = binding.emailIt.text.toString()
                val name = binding.nameEt.text.toString()
                when {
                    !isValidName(name) -> {
                        setErrorBackground(binding.nameEt)
                        nameErrorTv.visibility = View.VISIBLE
                        attachNameWatcher()
                    }
                    !isValidEmail(email) -> {
                        setErrorBackground(binding.emailIt)
                        emailMobileErrorTv.visibility = View.VISIBLE
                        attachEmailWatcher()
                    }
                    else -> {
                        // The keyboard is hidden before submitting so the progress dialog shown by
                        // the Loading state is not covered.
                        KeyboardUtils.hideKeyboardFromActivity(activity)
                        viewModel.setNameAndEmail(name, email)
                    }
                }
            }
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so the same instance and its LiveData are shared with other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(SignUpViewModel::class.java)
    }

    private fun onNetworkError() {
        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }

    private fun onServerError(serverError: String) {
        ToastUtils.showToast(requireContext(), serverError)
    }

    /**
     * Works like attachNameWatcher but uses the platform email pattern. Each failed click adds
     * another watcher.
     */
    private fun attachEmailWatcher() {
        binding.emailIt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                if (isValidEmail(editable.toString())) {
                    binding.emailMobileErrorTv.visibility = View.GONE
                    setNormalBackground(binding.emailIt)
                } else {
                    setErrorBackground(binding.emailIt)
                    binding.emailMobileErrorTv.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Reacts only to this fragment's request code with RESULT_OK; a cancelled picker leaves the
     * fields unchanged. Because email identifiers were requested, credential.id holds the email
     * address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            binding.nameEt.setText(credential?.name)
            binding.emailIt.setText(credential?.id)
        }
    }

    /**
     * Dismissed on stop so a loading dialog does not stay after the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    companion object {
        /**
         * The bundle should carry the optional medium, fromLogin and isSigningUp keys read by
         * readArguments.
         */
        fun create(bundle: Bundle): PersonalDetailsFragment {
            val fragment = PersonalDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
