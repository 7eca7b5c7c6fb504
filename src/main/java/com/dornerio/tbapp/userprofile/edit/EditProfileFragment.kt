/*
 * Shows and edits the user's profile as a Compose screen inside a fragment, and reads and writes
 * every field through an activity-scoped EditProfileViewModel. Fetched details are copied into
 * private snapshot fields and into the view model's LiveData. The form edits the LiveData, and
 * hasUnsavedChanges compares the two to decide whether Save appears and whether leaving asks for
 * confirmation. Saving validates the values, reports changed fields to analytics, snapshots the
 * new values and calls updateUserDetails; a picked image is cropped by UCrop and uploaded
 * separately. A successful update writes the snapshot to AppPrefs, and back navigation ends the
 * activity with RESULT_OK.
 */
package com.dornerio.tbapp.userprofile.edit

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.userprofile.edit.dialogs.LeaveWithoutSavingDialog
import com.dornerio.tbapp.userprofile.edit.dialogs.VerifyMoblieNumberDialog
import com.dornerio.tbapp.userprofile.edit.models.UserDetailsData
import com.dornerio.ui_kit.base.BaseComposeFragment
import com.yalantis.ucrop.UCrop
import components.DatePickerField
import app.forms.ShowSnackBar as ErrorSnackbar
import app.forms.showSnackBarHost as RetrySnackbarHost
import dateformat.ServerDateFormatter
import dialogs.InfoDialog
import app.userprofile.edit.EditProfileViewModel
import app.analytics.events.ClickEvent
import app.analytics.events.CourseStatusEvent as UserAttributeEvent
import com.dornerio.tbapp.base.utils.MessageUtils
import inputs.PrimaryButton
import app.auth.ui.keyboardActionField as ProfileTextField
import app.auth.ui.submitField as VerifiableTextField
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SortedSet
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.prefs.AppPrefs
import app.profilecategory.SelectCategory as CategorySelector
import app.profilecategory.EducationSection as EducationSelector
import app.profilecategory.ProfileImagePlaceholder
import app.profilecategory.LabeledActionButton as ProfileImageView
import textutils.NameUtils
import theme.AppColors
import theme.AppTypography

/**
 * The private string fields hold the baseline for change detection, analytics and prefs. They are
 * rewritten only by bindUserDetails, clearDefaultDob and snapshotFormState.
 */
class EditProfileFragment : BaseComposeFragment() {

    /**
     * Assigned in initViewModel during the first renderContent. Reading it before then, for
     * example from the back callback registered in onAttach, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var editProfileViewModel: EditProfileViewModel
    /**
     * Snapshot of the loaded or last saved name. The string fields below follow the same pattern
     * for their own value, and each stays empty until bindUserDetails runs.
     */
    private var name = ""
    private var email = ""
    private var mobile = ""
    /**
     * Last ten characters of the server's verified number. MobileField treats the current number
     * as verified only when it equals this string.
     */
    private var mobileVerified = ""
    private var dob = ""
    private var pincode = ""
    private var category = ""
    private var imageUrl = ""
    /**
     * Degrees joined with newlines, so {"B.A","M.A"} becomes "B.A\nM.A". degreesMatch splits the
     * string back into a set to compare.
     */
    private var degrees = ""
    /**
     * Copy of the degree set taken by snapshotFormState and written to AppPrefs after a successful
     * update.
     */
    private var selectedDegrees: MutableSet<String> = mutableSetOf()
    /**
     * Read once when the fragment is constructed. When false, mobile is left out of
     * hasUnsavedChanges and out of the prefs written after saving.
     */
    private val isMobVerificationRequired = AppPrefs.isMobileVerificationRequired()
    private val defaultOffset = 1
    /**
     * Set from the launching intent's scroll_down extra. When true, ScrollToBottom animates the
     * form to its end.
     */
    private var scrollDownRequested = false
    /**
     * Created on first use and then reused, so repeated back presses show at most one dialog.
     */
    private var leaveDialog: LeaveWithoutSavingDialog? = null
    /**
     * This flag and the next one stop the saveRequested and imageUploadResult observers from being
     * added more than once, because their setup is reached repeatedly.
     */
    private var saveRequestObserved = false
    private var imageUploadObserved = false
    /**
     * The photo picker launcher is registered at construction, before the fragment is created. A
     * null Uri means the user cancelled, so only a picked image goes on to cropping.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        if (it != null) {
            startImageCrop(it)
        }
    }

    companion object {

        /**
         * Takes no arguments; the screen's data comes from the view model and the activity intent.
         */
        fun newInstance(): EditProfileFragment = EditProfileFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here so the callback is tied to this fragment's lifecycle and removed with
        // it.
        registerBackHandler()
    }

    /**
     * Receives UCrop's result, which startImageCrop routes to this fragment. Any other request or
     * a cancelled crop shows the no-image toast. A blank output path is thrown, so it is recorded
     * in Crashlytics and the could-not-get-image toast is shown instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
                val resultUri = UCrop.getOutput(data)
                if (resultUri != null) {
                    val croppedImagePath: String = resultUri.toString()
                    if (croppedImagePath.isNotBlank()) {
                        // Only the local cropped Uri is stored here. The upload happens in
                        // saveProfile, which sees this value differ from the imageUrl snapshot.
                        editProfileViewModel.imageUrl.value = croppedImagePath
                        toggleSaveVisibility()
                    } else {
                        throw Exception("Image Path was Empty.")
                    }
                }
            } else {
                Toast.makeText(context, "No image was selected", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            Toast.makeText(context, getString(R.string.could_not_get_image), Toast.LENGTH_SHORT).show()
        }
    }

    @Composable
    override fun renderContent() {
        // Runs on every recomposition, so init() re-fetches the profile each time; its observer is
        // added only once.
        readScrollDownExtra()
        init()
        renderScaffoldSlot()
    }

    /**
     * Left empty; all content comes from renderContent.
     */
    override fun setupCompose() {
    }

    @Composable
    fun ProfileBody(scaffoldState: ScaffoldState) {
        // Loading shows a spinner, and Success renders the form from the first list element. Error
        // shows a retry snackbar. A null value before the first request renders nothing.
        val profileDetailsResponse = editProfileViewModel.userDetailsResult.observeAsState().value
        when (profileDetailsResponse) {
            is RequestResult.Loading -> {
                CircularProgressIndicator()
            }
            is RequestResult.Success -> showProfileContent(profileDetailsResponse.data as ArrayList<Any>)
            is RequestResult.Error -> {
                val error = profileDetailsResponse.error
                showErrorState(error, scaffoldState)
            }
            else -> {
            }
        }
    }

    @Composable
    fun ObserveUpdateResult() {
        val userProfileResponse = editProfileViewModel.userDetailsUpdateResult.observeAsState().value
        // Identity of the last success already handled, kept across recreation.
        var handledSuccessId by rememberSaveable { mutableStateOf(0) }

        when (userProfileResponse) {
            is RequestResult.Success -> {
                LaunchedEffect(userProfileResponse) {
                    // Each new Success from a later save gets a different identity and is handled.
                    // The same object delivered again on recomposition or recreation is skipped.
                    val successId = System.identityHashCode(userProfileResponse)
                    if (successId != handledSuccessId) {
                        handledSuccessId = successId
                        // Runs after saveProfile's snapshotFormState has stored the submitted
                        // values, so prefs receive what was sent.
                        pushProfileToAnalytics()
                        toggleSaveVisibility()
                        Toast.makeText(
                            context,
                            getString(R.string.profile_updated_successfully),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }

            is RequestResult.Error -> {
                // A failure while offline shows the generic network message instead of the
                // server's error text.
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    val stringErrorMessage = NetworkUtils2.getServerErrorMessage(requireContext(), userProfileResponse.error)
                    MessageUtils.showMessage(requireContext(), stringErrorMessage)
                } else {
                    onNetworkError()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Observes upload results with the fragment as owner. Success needs no UI because the new
     * image Uri is already shown.
     */
    private fun ObserveProfileImage() {
        if (imageUploadObserved) return
        imageUploadObserved = true
        editProfileViewModel.imageUploadResult.observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                }
                is RequestResult.Error -> {
                    Toast.makeText(context, "Profile Image Couldn't be Updated", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                }
            }
        }
    }

    internal fun toggleSaveVisibility() {
        // Throws if editableFlag is null. Only the change matters, since SaveButton checks
        // non-null plus hasUnsavedChanges.
        editProfileViewModel.editableFlag.value = !editProfileViewModel.editableFlag.value!!
    }

    @Composable
    private fun renderScaffoldSlot() {
        // The same scaffoldState goes to ProfileBody's error snackbar and to RetrySnackbarHost, so
        // both post to one SnackbarHostState.
        val scaffoldState = rememberScaffoldState()
        val contentSlot: @Composable (SnackbarHostState) -> Unit = {
            SnackbarHost(scaffoldState.snackbarHostState)
        }

        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = contentSlot
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Retry from the snackbar runs both fetches in loadProfile again.
                val fragmentRefreshAction: () -> Unit = { loadProfile() }
                ProfileBody(scaffoldState)
                // Placed beside ProfileBody, not inside it, so save results are handled even while
                // ProfileBody shows the spinner or an error.
                ObserveUpdateResult()
                RetrySnackbarHost(
                    scaffoldState.snackbarHostState,
                    Modifier.align(Alignment.BottomCenter),
                    fragmentRefreshAction
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun showProfileContent(userProfileData: ArrayList<Any>) {
        // Precondition: the success list holds at least one element, with the user's details
        // first. An empty list throws, and any other element type renders nothing.
        val profileData = userProfileData[0]
        if (profileData is UserDetailsData) {
            // Copies the fetched details into the snapshot fields and the view model before the
            // saveable states below read those fields as initial values.
            bindUserDetails(profileData)
            Box(modifier = Modifier.background(MaterialTheme.colors.background)) {
                // rememberSaveable keeps typed values across recreation. dobMillis and
                // selectedCategory use plain remember, so they return to the snapshot values after
                // recreation.
                var fullName by rememberSaveable { mutableStateOf(name) }
                var pincodeText by rememberSaveable { mutableStateOf(pincode) }
                // When parseServerTime returns null, dobMillis starts as null and the date picker
                // gets no date.
                var dobMillis by remember { mutableStateOf(DateUtils.parseServerTime(dob)?.time) }
                var mobileNumber by rememberSaveable { mutableStateOf(mobile) }
                var selectedCategory by remember { mutableStateOf(category) }
                var education by rememberSaveable { mutableStateOf(degrees) }

                // The cast requires the fragment to be hosted by an AppCompatActivity, whose
                // fragment manager shows the verify dialog.
                val activity = LocalContext.current as AppCompatActivity
                val scrollState = rememberScrollState()
                val bringIntoViewRequester = remember { BringIntoViewRequester() }
                val coroutineScope = rememberCoroutineScope()
                val focusManager = LocalFocusManager.current

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .background(MaterialTheme.colors.background),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The card starts 154dp down, and the column inside adds 90dp more. This
                    // leaves room for the profile image drawn later in this Box at 80dp from the
                    // top, which overlaps the card's upper edge.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .fillMaxHeight()
                            .padding(top = 154.dp),
                        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                        elevation = 2.dp
                    ) {
                        Column(modifier = Modifier.padding(top = 90.dp).fillMaxSize()) {
                            // Each input writes both to local state, which drives the field, and
                            // to the view model LiveData read by hasUnsavedChanges and
                            // saveProfile.
                            val valueInputHandler: (String) -> Unit = {
                                fullName = it
                                editProfileViewModel.name.value = it
                            }
                            // Done clears focus, which also dismisses the keyboard.
                            val dismissSheetAction: KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
                            ProfileTextField(
                                Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight(),
                                KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                                getString(R.string.full_name),
                                fullName,
                                { valueInputHandler(it) },
                                isValidName(fullName),
                                readOnly = false,
                                keyboardActions = KeyboardActions(onDone = dismissSheetAction)
                            )

                            // Read-only, and shown only when the profile has an email.
                            EmailField()

                            val phoneNumberHandler: (String) -> Unit = {
                                mobileNumber = it
                                editProfileViewModel.mobile.value = it
                            }
                            MobileField(mobileNumber, activity, phoneNumberHandler)

                            // Converts the picked millis to the server format. Clearing the date
                            // gives null, which saveProfile then rejects as incorrect data.
                            val timestampHandler: (Long?) -> Unit = {
                                dobMillis = it
                                editProfileViewModel.dob.value = toServerDate(it)
                            }
                            DatePickerField(
                                dobMillis,
                                timestampHandler,
                                getString(R.string.dob_string),
                                focusManager
                            )

                            // Only the local selection changes here; the view model is handed to
                            // the selector alongside it.
                            val fieldSaveHandler: (String) -> Unit = { selectedCategory = it }
                            CategorySelector(
                                selectedCategory,
                                fieldSaveHandler,
                                editProfileViewModel,
                                getString(R.string.title_category_profile_settings),
                                focusManager
                            )

                            // Stores the pincode text. isValidPincode accepts only six characters
                            // or an empty value.
                            val otpInputHandler: (String) -> Unit = {
                                pincodeText = it
                                editProfileViewModel.pin.value = it
                            }
                            // Scroll the pincode field into view once it gains focus.
                            val resultCheckHandler: (FocusState) -> Unit = {
                                if (it.isFocused) {
                                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                                }
                            }
                            val dismissSheetAction2: KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
                            ProfileTextField(
                                Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .bringIntoViewRequester(bringIntoViewRequester)
                                    .onFocusEvent(resultCheckHandler),
                                KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                                getString(R.string.pincode),
                                pincodeText,
                                { otpInputHandler(it) },
                                isValidPincode(pincodeText),
                                readOnly = false,
                                keyboardActions = KeyboardActions(onDone = dismissSheetAction2)
                            )

                            // Only the local text changes here; the view model is passed to the
                            // selector as well.
                            val saveStringHandler: (String) -> Unit = { education = it }
                            EducationSelector(
                                education,
                                saveStringHandler,
                                editProfileViewModel,
                                getString(R.string.title_education_profile_settings),
                                focusManager
                            )

                            // Appears only while the form differs from the snapshot.
                            SaveButton()
                            ScrollToBottom(coroutineScope, scrollState)
                        }
                    }

                    // Drawn after the card, so it sits on top of the card in the Box.
                    ProfileImage(profileData)

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .align(Alignment.TopCenter),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Icon(
                            Icons.Outlined.ArrowBack,
                            "Back",
                            Modifier
                                .padding(start = 16.dp)
                                .size(30.dp)
                                .clickable {
                                    // Same decision as the system back callback: unsaved edits ask
                                    // for confirmation, otherwise the activity finishes with
                                    // RESULT_OK.
                                    if (hasUnsavedChanges()) {
                                        showLeaveDialog()
                                    } else {
                                        finishWithResult()
                                    }
                                },
                            MaterialTheme.colors.onBackground
                        )
                    }

                    MobileVerificationResult()
                }
            }
        }
    }

    @Composable
    private fun showErrorState(error: Throwable, scaffoldState: ScaffoldState) {
        val context = LocalContext.current
        // getErrorMessage turns the throwable into display text, which is posted through the
        // scaffold's snackbar host.
        ErrorSnackbar(NetworkUtils2.getErrorMessage(context, error), "Retry", scaffoldState)
    }

    @Composable
    private fun EmailField() {
        // email is a plain field set by bindUserDetails, not LiveData, so this shows the value
        // present at composition.
        if (email.isNotEmpty()) {
            ProfileTextField(
                Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight(),
                KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                getString(R.string.email),
                email,
                {},
                true,
                false,
                KeyboardActions(onDone = {})
            )
        }
    }

    @Composable
    fun MobileField(
        mobileChagned: String,
        activity: AppCompatActivity,
        updatedMobileNumber: (String) -> Unit
    ) {
        // Observed so the field recomposes when the number changes and stays hidden until the view
        // model holds a value. The text shown comes from mobileChagned.
        val mobileNumber = editProfileViewModel.mobile.observeAsState().value
        if (mobileNumber != null) {
            // Plain string equality: editing 9876543210 to 9876543211 makes isVerified false, and
            // typing the old number back makes it true again.
            val isVerified = mobileNumber == editProfileViewModel.mobileVerified.value
            // The verify action opens the dialog with the typed number. The last argument is true
            // whenever that number differs from the verified one.
            VerifiableTextField(
                Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight(),
                KeyboardOptions(keyboardType = KeyboardType.Phone),
                getString(R.string.mobile_number),
                Icons.Filled.CheckCircle,
                AppColors.getVerifiedIconTint(),
                getString(R.string.Verify),
                { showVerifyMobileDialog(activity, mobileChagned) },
                mobileChagned,
                { updatedMobileNumber(it) },
                isValidMobileNumber(mobileChagned),
                false,
                !isVerified
            )
        }
    }

    @Composable
    fun ProfileImage(userDetailsData: UserDetailsData) {
        // Holds either a server URL or, after cropping, a local file Uri string set in
        // onActivityResult.
        val profileImageUrl = editProfileViewModel.imageUrl.observeAsState().value
        if (profileImageUrl != null) {
            // Placeholder images count as no picture set.
            if (profileImageUrl.isNotEmpty() &&
                profileImageUrl != "http://www.learnhub.example/img/mobile_default_pic.png" &&
                profileImageUrl != "//cdn.learnhub.example/static/assets/assets/img/utility/default-avatar.svg" &&
                profileImageUrl != "//storage.googleapis.com/learnhub/static/dp/default_dp"
            ) {
                ProfileImageView(
                    if (profileImageUrl.contains("cdn.learnhub.example")) {
                        NetworkUtils2.ensureHttps(profileImageUrl)
                    } else {
                        profileImageUrl
                    },
                    Modifier.padding(top = 80.dp),
                    { pickImage() }
                )
            } else {
                // Tapping the placeholder starts the same picker as tapping a real image.
                ProfileImagePlaceholder(
                    Modifier.padding(top = 80.dp).size(128.dp),
                    { pickImage() }
                )
                // Initials come from the server's name, not the edited one, so they do not change
                // while typing.
                Text(
                    text = NameUtils.getInitials(userDetailsData.name),
                    modifier = Modifier.width(98.dp).padding(top = 120.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 40.sp,
                    textAlign = TextAlign.Center,
                    style = AppTypography.getInitialsTextStyle()
                )
            }
        }
    }

    @Composable
    fun SaveButton() {
        // Reading editableFlag through observeAsState subscribes this composable, so
        // toggleSaveVisibility makes it run hasUnsavedChanges again. hasUnsavedChanges reads plain
        // LiveData values and subscribes to nothing.
        if (editProfileViewModel.editableFlag.observeAsState().value != null && hasUnsavedChanges()) {
            PrimaryButton(
                Modifier,
                getString(R.string.save_profile),
                contentPadding = PaddingValues(vertical = 12.dp),
                buttonModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 30.dp),
                onClick = {
                    if (hasUnsavedChanges()) {
                        saveProfile()
                    } else {
                        // The check repeats at click time because the values may have changed
                        // since the button was composed.
                        if (editProfileViewModel.mobile.value != mobile) {
                            ToastUtils.showToast(context, "Verify Mobile Number to Update")
                        } else {
                            ToastUtils.showToast(context, getString(R.string.profile_already_uptodate))
                        }
                    }
                }
            )
        }
    }

    @Composable
    fun MobileVerificationResult() {
        // Remembered so the animation value survives recompositions.
        val animatable = remember { Animatable(0f) }
        val verificationResult = editProfileViewModel.mobileVerificationResult.observeAsState().value
        if (verificationResult is RequestResult.Success) {
            val mobileVeldeVex: suspend CoroutineScope.() -> Unit = {
                animatable.animateTo(1f)
            }
            // Keyed on true, so the animation runs once while this branch stays composed.
            LaunchedEffect(true, mobileVeldeVex)
            InfoDialog(
                onDismissRequest = {},
                dismissButton = null,
                title = null,
                text = {},
                backgroundColor = Color.Transparent,
                contentColor = Color.Transparent
            )
        } else if (verificationResult is RequestResult.Error) {
            Toast.makeText(
                context,
                stringResource(R.string.mobile_couldnot_verified),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @Composable
    fun ScrollToBottom(scope: CoroutineScope, scrollState: ScrollState) {
        if (scrollDownRequested) {
            val scrollToDownDelay: suspend CoroutineScope.() -> Unit = {
                scope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }
            // Keyed on the remembered scope, so the scroll runs once per composition of the form
            // rather than on every recomposition. maxValue is read when the launched job runs.
            LaunchedEffect(scope, scrollToDownDelay)
        }
    }

    /**
     * A null field in the response leaves both the snapshot and the LiveData unchanged. A present
     * field overwrites both, so the form starts with nothing unsaved.
     */
    private fun bindUserDetails(userDetails: UserDetailsData) {
        userDetails.name?.let {
            name = it
            editProfileViewModel.name.value = it
        }
        userDetails.email?.let {
            // Email has no LiveData because it cannot be edited here.
            email = it
        }
        userDetails.image?.let {
            imageUrl = it
            editProfileViewModel.imageUrl.value = it
        }
        userDetails.mobile?.let {
            // Keep only the last 10 digits of the number.
            if (it.isNotEmpty()) {
                // Keeps the last 10 characters, so "+919876543210" becomes "9876543210". A
                // non-empty value shorter than 10 is kept whole.
                mobile = it.takeLast(10)
            }
            // Set even when the server value is empty, so the LiveData matches the snapshot.
            editProfileViewModel.mobile.value = mobile
        }
        userDetails.mobileVerified?.let {
            if (it.isNotEmpty()) {
                // Trimmed to the last 10 characters like mobile, so the string equality in
                // MobileField compares the same width. A non-empty value shorter than 10 is kept
                // whole here too.
                mobileVerified = it.takeLast(10)
            }
            editProfileViewModel.mobileVerified.value = mobileVerified
        }
        userDetails.dob?.let {
            dob = it
            editProfileViewModel.dob.value = it
        }
        userDetails.location?.let { locationData ->
            locationData.pincode?.let {
                pincode = it
                editProfileViewModel.pin.value = it
            }
        }
        userDetails.meta?.let { metaData ->
            metaData.category?.let {
                category = it
                editProfileViewModel.category.value = it
            }
        }
        // Degrees build two forms of the baseline. For ["M.A", null, "B.A", ""], the snapshot
        // string is "M.A\nB.A" and the view model set is the sorted [B.A, M.A] with blanks
        // removed.
        userDetails.meta?.let { metaData ->
            metaData.degrees?.let { degreesList ->
                for (degree in degreesList) {
                    if (!degree.isNullOrEmpty()) {
                        degrees += ("$degree\n")
                    }
                }
                // Drops the trailing newline; the length check keeps an empty string from being
                // cut.
                if (degrees.length > 1) {
                    degrees = degrees.dropLast(1)
                }
                val toSortedSet: SortedSet<String> = degreesList.filterNotNull().toSortedSet()
                toSortedSet.remove("")
                editProfileViewModel.degrees.value = toSortedSet.toSortedSet()
            }
        }
        // Called last, so fields missing from the response become empty instead of null before any
        // comparison.
        ensureFormDefaults()
    }

    /**
     * Copies the submitted LiveData values into the snapshot, so hasUnsavedChanges returns false
     * after a save. toString turns a null value into the text "null".
     */
    private fun snapshotFormState() {
        name = editProfileViewModel.name.value.toString()
        pincode = editProfileViewModel.pin.value.toString()
        category = editProfileViewModel.category.value.toString()
        imageUrl = editProfileViewModel.imageUrl.value.toString()
        mobile = editProfileViewModel.mobile.value.toString()
        dob = editProfileViewModel.dob.value.toString()
        // Degrees are kept twice: as a set for AppPrefs, and rebuilt below as the newline string
        // used by degreesMatch.
        selectedDegrees = editProfileViewModel.degrees.value?.toMutableSet() ?: LinkedHashSet()
        degrees = ""
        editProfileViewModel.degrees.value?.let { degreeSet ->
            degreeSet.forEach {
                if (it.isNullOrEmpty().not()) {
                    degrees += ("$it\n")
                }
            }
            if (degrees.length > 1) {
                degrees = degrees.dropLast(1)
            }
        }
    }

    /**
     * Writes the snapshot fields to AppPrefs. dob is reformatted as dd/MM/yyyy, or stored as null
     * when it cannot be parsed.
     */
    private fun pushProfileToAnalytics() {
        AppPrefs.saveName(name)
        AppPrefs.setPin(pincode)
        AppPrefs.saveDob(formatDate(DateUtils.parseServerTime(dob)?.time))
        AppPrefs.saveCategory(category)
        AppPrefs.saveDegrees(selectedDegrees)
        AppPrefs.setProfileImage(imageUrl)
        if (isMobVerificationRequired) {
            AppPrefs.saveMobile(mobile)
        }
    }

    /**
     * True when any LiveData value differs from its snapshot. Mobile counts only when verification
     * is required. Degrees are compared as sets, so order and blank entries are ignored.
     */
    private fun hasUnsavedChanges(): Boolean {
        if (!isMobVerificationRequired) {
            return !(
                editProfileViewModel.pin.value == pincode &&
                    editProfileViewModel.name.value == name &&
                    editProfileViewModel.category.value == category &&
                    editProfileViewModel.dob.value == dob &&
                    editProfileViewModel.imageUrl.value == imageUrl &&
                    degreesMatch(editProfileViewModel.degrees.value, degrees)
                )
        }
        return !(
            editProfileViewModel.pin.value == pincode &&
                editProfileViewModel.name.value == name &&
                editProfileViewModel.category.value == category &&
                editProfileViewModel.dob.value == dob &&
                editProfileViewModel.imageUrl.value == imageUrl &&
                editProfileViewModel.mobile.value == mobile &&
                degreesMatch(editProfileViewModel.degrees.value, degrees)
            )
    }

    /**
     * Ignores order and blanks: {"M.A","B.A",""} and "B.A\nM.A" both become [B.A, M.A] and match.
     * A null set never matches, even against an empty snapshot.
     */
    private fun degreesMatch(selectedDegrees: Set<String>?, degreeSnapshot: String): Boolean {
        val currentDegrees = selectedDegrees?.toMutableSet()
        currentDegrees?.remove("")
        val sortedCurrent = currentDegrees?.toSortedSet()
        val savedDegrees = degreeSnapshot.split("\n").toMutableSet()
        savedDegrees.remove("")
        val sortedSaved = savedDegrees.toSortedSet()
        // The size check is a shortcut. Sorted sets of equal size are then compared element by
        // element.
        if (sortedCurrent == null || sortedCurrent.size != sortedSaved.size) {
            return false
        }
        return sortedCurrent.toTypedArray().contentEquals(sortedSaved.toTypedArray())
    }

    /**
     * An empty value counts as valid, so an unset number does not block saving. Otherwise exactly
     * ten characters are needed; they are not checked to be digits.
     */
    private fun isValidMobileNumber(mobileNumber: String?): Boolean {
        return mobileNumber != null && (mobileNumber.length == 10 || mobileNumber.isEmpty())
    }

    private fun isValidName(fullName: String?): Boolean {
        return !fullName.isNullOrEmpty()
    }

    /**
     * Six characters or an empty value; the characters themselves are not checked.
     */
    private fun isValidPincode(pincode: String?): Boolean {
        return pincode != null && (pincode.length == 6 || pincode.isEmpty())
    }

    /**
     * Order matters: the view model must exist before observers are attached and before
     * loadProfile calls into it.
     */
    private fun init() {
        initViewModel()
        initViewModelObservers()
        loadProfile()
    }

    private fun initViewModel() {
        // Scoped to the activity, so repeated calls return the same instance, and its state
        // outlives a recreated fragment within that activity.
        editProfileViewModel = ViewModelProvider(requireActivity())[EditProfileViewModel::class.java]
    }

    private fun initViewModelObservers() {
        // Observed once with this fragment as owner, so the observer ends with the fragment.
        // saveProfile runs only when the mobile number is unchanged; the activity finishes either
        // way.
        if (saveRequestObserved) return
        saveRequestObserved = true
        editProfileViewModel.saveRequested.observe(this) { hasSaved ->
            if (hasSaved == true) {
                if (editProfileViewModel.mobile.value == mobile) {
                    saveProfile()
                }
                finishWithResult()
            }
        }
    }

    internal fun loadProfile() {
        // Fetches details into userDetailsResult, which ProfileBody observes; getConstantData is
        // requested alongside.
        editProfileViewModel.getUserDetails()
        editProfileViewModel.getConstantData()
    }

    private fun readScrollDownExtra() {
        if (requireActivity().intent.hasExtra("scroll_down")) {
            // getBooleanExtra falls back to false if the extra is present but not a boolean.
            scrollDownRequested = requireActivity().intent.getBooleanExtra("scroll_down", false)
        }
    }

    private fun registerBackHandler() {
        // Enabled for the fragment's lifetime, it replaces the default back behaviour. Back either
        // asks before discarding changes or finishes with RESULT_OK.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (hasUnsavedChanges()) {
                        showLeaveDialog()
                    } else {
                        finishWithResult()
                    }
                }
            }
        )
    }

    /**
     * Turns nulls into empty values so hasUnsavedChanges compares like with like; a missing pin is
     * "" on both sides, not null against "". imageUrl is not defaulted here.
     */
    private fun ensureFormDefaults() {
        if (editProfileViewModel.name.value == null) {
            editProfileViewModel.name.value = ""
        }
        clearDefaultDob()
        if (editProfileViewModel.pin.value == null) {
            editProfileViewModel.pin.value = ""
        }
        if (editProfileViewModel.degrees.value == null) {
            editProfileViewModel.degrees.value = LinkedHashSet()
        }
        if (editProfileViewModel.category.value == null) {
            editProfileViewModel.category.value = ""
        }
        if (editProfileViewModel.mobile.value == null) {
            editProfileViewModel.mobile.value = ""
        }
    }

    // The server sends these dates when no birth date was set.
    private fun clearDefaultDob() {
        // A null dob is also treated as unset.
        if (editProfileViewModel.dob.value != null &&
            editProfileViewModel.dob.value != "1970-01-01T00:00:00Z" &&
            editProfileViewModel.dob.value != "0001-01-01T00:00:00Z"
        ) {
            return
        }
        // Both sides are cleared, so the unset date does not count as an unsaved change.
        editProfileViewModel.dob.value = ""
        dob = ""
    }

    /**
     * Order: start any image upload, reject blanked required fields, send analytics while the
     * snapshot still holds the old values, then validate, snapshot and send the update.
     */
    private fun saveProfile() {
        val profileImageUrl = editProfileViewModel.imageUrl.value
        // Uploads only a changed local image; CDN URLs are already on the server. A blank value
        // posts an error result instead, which shows the upload toast once ObserveProfileImage has
        // been registered.
        if (profileImageUrl != null && !profileImageUrl.contains("cdn.learnhub.example") && profileImageUrl != imageUrl) {
            if (profileImageUrl.isNotBlank()) {
                val file = Uri.parse(profileImageUrl)
                uploadProfileImage(file)
            } else {
                editProfileViewModel.imageUploadResult.value =
                    RequestResult.Error(Exception("File Path was Empty."))
            }
        }

        val updatedPincode = editProfileViewModel.pin.value
        val updatedName = editProfileViewModel.name.value
        val updatedDob = editProfileViewModel.dob.value
        val updatedCategory = editProfileViewModel.category.value
        val updatedMobile = editProfileViewModel.mobile.value
        val key: Set<String>? = editProfileViewModel.degrees.value
        val joinedDegreesString: String? = if (key != null) joinDegrees(key) else null

        // A field that was non-empty in the snapshot and is now empty stops the save with a toast.
        // A field that was already empty may stay empty.
        if (degreesMatch(key, degrees).not() && key.isNullOrEmpty()) {
            ToastUtils.showToast(context, "Education Field Can't be Empty")
            return
        }
        if ((updatedPincode == pincode).not() && updatedPincode.isNullOrEmpty()) {
            ToastUtils.showToast(context, "Pin Code Field Can't be Empty")
            return
        }
        if ((updatedMobile == mobile).not() && updatedMobile.isNullOrEmpty()) {
            ToastUtils.showToast(context, "Mobile Number Field Can't be Empty")
            return
        }
        // Tracking compares LiveData with the snapshot, so it must run before snapshotFormState
        // overwrites the snapshot.
        trackChanges(joinedDegreesString)

        // Dob and category are only null-checked. The degree string is null only when the degree
        // set is null.
        if (updatedPincode != null && isValidPincode(updatedPincode) &&
            updatedName != null && isValidName(updatedName) &&
            updatedDob != null &&
            updatedCategory != null &&
            updatedMobile != null && isValidMobileNumber(updatedMobile) &&
            joinedDegreesString != null
        ) {
            // The snapshot is taken only for valid data, so an invalid save keeps the form
            // marked as changed.
            snapshotFormState()
            editProfileViewModel.updateUserDetails(
                updatedPincode,
                updatedName,
                updatedDob,
                updatedCategory,
                joinedDegreesString,
                updatedMobile
            )
        } else {
            ToastUtils.showToast(context, "Incorrect Data, Profile Couldn't be Updated")
        }
    }

    /**
     * Comma-joins non-empty degrees in the set's order: {"B.A","","M.A"} gives "B.A,M.A", and an
     * empty set gives "".
     */
    private fun joinDegrees(selectedDegrees: Set<String>): String {
        var joined = ""
        for (degree in selectedDegrees) {
            if (!degree.isNullOrEmpty()) {
                joined = "$joined$degree,"
            }
        }
        if (joined.length > 1) {
            joined = joined.dropLast(1)
        }
        return joined
    }

    /**
     * Each tracker compares one field with its snapshot and reports only a change.
     */
    private fun trackChanges(joinedDegreesString: String?) {
        trackNameUpdate()
        trackLocationUpdate()
        trackDobUpdate()
        trackCategoryUpdate()
        trackEducationUpdate(joinedDegreesString)
    }

    private fun trackEducationUpdate(joinedDegreesString: String?) {
        val selectedDegrees: Set<String>? = editProfileViewModel.degrees.value
        val degreeSnapshot: String = degrees
        // hasUpdatedDegrees is true when the degrees still match the snapshot, so the events below
        // fire only when it is false.
        val hasUpdatedDegrees = degreesMatch(selectedDegrees, degreeSnapshot)

        if (hasUpdatedDegrees.not()) {
            // Sets the education user attribute for the WEB_ENGAGE provider, then logs a click
            // event carrying the same joined string.
            Analytics.setUserAttribute(
                UserAttributeEvent(
                    UserAttributeEvent.UserPropertyKey.USER_EDUCATION,
                    AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE,
                    joinedDegreesString
                )
            )

            Analytics.trackEvent(
                ClickEvent(
                    "EDIT PROFILE",
                    "",
                    "Education Updated",
                    joinedDegreesString
                ),
                context
            )
        }
    }

    fun trackCategoryUpdate() {
        // Compared with the snapshot taken at load or at the last save.
        val hasUpdatedCategory = editProfileViewModel.category.value != category

        if (hasUpdatedCategory) {
            Analytics.setUserAttribute(
                UserAttributeEvent(
                    UserAttributeEvent.UserPropertyKey.USER_RESERVATION_CATEGORY,
                    AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE,
                    editProfileViewModel.category.value
                )
            )
            Analytics.trackEvent(
                ClickEvent(
                    "EDIT PROFILE",
                    "",
                    "Category Updated",
                    editProfileViewModel.category.value
                ),
                context
            )
        }
    }

    private fun trackDobUpdate() {
        val hasUpdatedDob = editProfileViewModel.dob.value != dob
        if (hasUpdatedDob) {
            Analytics.setUserAttribute(
                UserAttributeEvent(
                    UserAttributeEvent.UserPropertyKey.USER_BIRTH_DATE,
                    AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE,
                    editProfileViewModel.dob.value
                )
            )
            Analytics.trackEvent(
                ClickEvent(
                    "EDIT PROFILE",
                    "",
                    "DOB Updated",
                    editProfileViewModel.dob.value
                ),
                context
            )
        }
    }

    private fun trackLocationUpdate() {
        val hasUpdatedPincode = editProfileViewModel.pin.value != pincode
        if (hasUpdatedPincode) {
            Analytics.setUserAttribute(
                UserAttributeEvent(
                    UserAttributeEvent.UserPropertyKey.USER_LOCATION,
                    AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE,
                    editProfileViewModel.pin.value
                )
            )
            Analytics.trackEvent(
                ClickEvent(
                    "EDIT PROFILE",
                    "",
                    "Location Updated",
                    editProfileViewModel.pin.value
                ),
                context
            )
        }
    }

    /**
     * Only a click event is logged for the name; no user attribute is set.
     */
    private fun trackNameUpdate() {
        val hasUpdatedUsername = editProfileViewModel.name.value != name
        if (hasUpdatedUsername) {
            Analytics.trackEvent(
                ClickEvent(
                    "EDIT PROFILE",
                    "",
                    "Name Updated",
                    editProfileViewModel.name.value
                ),
                context
            )
        }
    }

    private fun startImageCrop(resultUri: Uri) {
        // A random name for each crop keeps earlier results in the cache directory from being
        // overwritten.
        val destinationFileName = UUID.randomUUID().toString() + ".png"
        // If context is null, cacheDir is null and File resolves the name without a parent
        // directory.
        val uCrop = UCrop.of(resultUri, Uri.fromFile(File(context?.cacheDir, destinationFileName)))
        uCrop.withAspectRatio(1f, 1f)
        uCrop.withMaxResultSize(1000, 1000)
        uCrop.withOptions(configureCropOptions(UCrop.Options()))
        // Starting from the fragment sends the result to this fragment's onActivityResult with
        // UCrop.REQUEST_CROP.
        context?.let { uCrop.start(it, this) }
    }

    /**
     * Changes and returns the given options. Colours come from the dodger_blue resource, and
     * toolbar widgets are white.
     */
    private fun configureCropOptions(options: UCrop.Options): UCrop.Options {
        options.setFreeStyleCropEnabled(true)
        options.useSourceImageAspectRatio()
        options.setCompressionQuality(100)
        val dodgerBlue = R.color.dodger_blue
        options.setToolbarColor(resources.getColor(dodgerBlue))
        options.setActiveControlsWidgetColor(resources.getColor(dodgerBlue))
        options.setStatusBarColor(resources.getColor(dodgerBlue))
        options.setToolbarWidgetColor(android.graphics.Color.WHITE)
        options.setMaxBitmapSize(10000)
        return options
    }

    private fun pickImage() {
        // Requests images only; the picked Uri arrives in cropLauncher's callback.
        cropLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun uploadProfileImage(imagePath: Uri) {
        // Resolves the Uri string to a file path through ImageUtils before building the part.
        val file = File(ImageUtils.getRealPathFromURI(imagePath.toString(), requireActivity().applicationContext))
        val mediaType: MediaType? =
            ("image/" + file.absolutePath.substring(file.absolutePath.lastIndexOf(".") + 1)).toMediaTypeOrNull()
        val requestBody: RequestBody = file.asRequestBody(mediaType)
        // Sent as form field "file", carrying the file's own name.
        val multipartBody = MultipartBody.Part.createFormData(
            "file",
            file.name,
            requestBody
        )
        editProfileViewModel.uploadImage(multipartBody)
        // Registers the result observer on the first upload only, so each error shows one toast.
        ObserveProfileImage()
    }

    private fun formatDate(timestamp: Long?): String? {
        if (timestamp != null) {
            // Calendar uses the device's default time zone, so midnight UTC on 5 March 1999 prints
            // 04/03/1999 in a zone five hours west of UTC.
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val instance = Calendar.getInstance()
            instance.timeInMillis = timestamp
            return format.format(instance.time)
        }
        return null
    }

    internal fun toServerDate(timestamp: Long?): String? {
        if (timestamp != null) {
            // Null stays null, so a cleared date reaches saveProfile as null.
            return ServerDateFormatter.format(Date(timestamp))
        }
        return null
    }

    private fun onNetworkError() {
        MessageUtils.showMessage(requireContext(), getString(R.string.network_not_found))
    }

    private fun showVerifyMobileDialog(activity: AppCompatActivity, phoneNumber: String) {
        // Requires exactly ten characters, the same length isValidMobileNumber accepts for a
        // non-empty number.
        if (phoneNumber.length == 10) {
            VerifyMoblieNumberDialog.newInstance(phoneNumber)
                .show(activity.supportFragmentManager, "VerifyMobileNumberDialog")
        } else {
            ToastUtils.showToast(
                context,
                getString(
                    R.string.custom_note_wrong_mob_number
                )
            )
        }
    }

    private fun showLeaveDialog() {
        // isAdded stops a second show while the dialog is attached. With no activity, nothing is
        // shown.
        if (leaveDialog == null) {
            leaveDialog = LeaveWithoutSavingDialog()
        }
        leaveDialog?.let {
            if (!it.isAdded) {
                it.show(activity?.supportFragmentManager ?: return, "leaveDialog")
            }
        }
    }

    private fun finishWithResult() {
        // The intent is empty, so callers receive only RESULT_OK. finishAndRemoveTask finishes
        // every activity in the task and removes the task from recents.
        val intent = Intent()
        activity?.setResult(RESULT_OK, intent)
        activity?.finishAndRemoveTask()
    }
}
