/*
 * Lets the user write a doubt, attach images from the camera or gallery, and move on to posting
 * it. Each image is cropped with UCrop, resized and uploaded through AddDoubtViewModel. It is then
 * tracked in selectedImages, where a LOADING_KEY placeholder stands for each upload in flight, and
 * in uploadedImages; both lists feed the adapter, the Next button state and the data sent onward.
 * Next posts directly on the exam screen and otherwise passes the text, images and arguments to
 * category or tag selection. While its view exists, the fragment listens on EventBus for image
 * deletions and for events that finish the screen.
 */
package com.dornerio.tbapp.doubt.addDoubt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.doubt.addDoubtCategory.AddDoubtCategoryActivity
import com.dornerio.tbapp.doubt.common.CustomAlertDialog
import com.dornerio.tbapp.doubt.doubtTag.DoubtTagActivity
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.dnd.DoubtDescription
import com.dornerio.tbapp.models.doubts.DoubtImageResponse
import com.dornerio.tbapp.models.doubts.OcrInfo
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.PostDoubtDetails
import com.dornerio.tbapp.models.doubts.PostDoubtDoubt
import com.dornerio.tbapp.models.doubts.PostDoubtDoubtDetails
import com.dornerio.tbapp.models.doubts.SelectedDoubtTag
import com.dornerio.tbapp.models.doubts.UploadedImageData
import com.dornerio.tbapp.models.doubts.similarDoubts.DraftDoubtResponse
import com.dornerio.tbapp.models.exam.examScreen.StringUtil.Companion.stringSwitcher
import com.dornerio.tbapp.models.misc.ImageConfig
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R

import app.analytics.events.DoubtPostedEvent
import analyticsevents.DoubtScreenViewEvent
import app.analytics.events.UserClickEvent
import analyticsattributes.DoubtScreenViewAttributes
import app.doubts.ui2.AnalyticsEvent
import analytics.AddCommentEvent
import adapters2.AddDoubtViewModel
import adapters2.AddDoubtViewModelFactory
import adapters2.DoubtAdapter
import app.doubt.databinding.AttachImageBaseBinding
import doubt.model.DoubtAttachments
import de.greenrobot.event.EventBus

import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements ConfirmListener so that the exit dialog's positive button calls onPositiveClick.
 */
class AddDoubtFragment : Fragment(), CustomAlertDialog.ConfirmListener {

    /**
     * The keys are private, so callers read them through these getters to fill the Bundle given to
     * newInstance, and readArguments reads the same keys back. LOADING_KEY is also the placeholder
     * string stored in selectedImages.
     */
    companion object {
        private const val ENTITY_ID_KEY = "entity_id"
        private const val SUBJECT_ID_KEY = "subject_id"
        private const val COURSE_NAME_KEY = "course_name"
        private const val IS_PREMIUM_COURSE_KEY = "is_premium_course"
        private const val IS_EXAM_SCREEN_KEY = "is_exam_screen"
        private const val LOADING_KEY = "loading"
        private const val GOAL_BUNDLE_KEY = "doubt_goal_bundle"

        fun getCourseNameKey(): String {
            return COURSE_NAME_KEY
        }

        fun getGoalBundleKey(): String {
            return GOAL_BUNDLE_KEY
        }

        fun getEntityIdKey(): String {
            return ENTITY_ID_KEY
        }

        fun getLoadingKey(): String{
            return LOADING_KEY
        }

        fun getIsExamScreenKey(): String {
            return IS_EXAM_SCREEN_KEY
        }

        fun getIsPremiumCourseKey(): String{
            return IS_PREMIUM_COURSE_KEY
        }

        fun getSubjectIdKey(): String {
            return SUBJECT_ID_KEY
        }

        fun newInstance(bundle: Bundle): AddDoubtFragment {
            val fragment = AddDoubtFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var viewModel: AddDoubtViewModel
    lateinit var adapter: DoubtAdapter
    lateinit var binding: AttachImageBaseBinding
    private var isPremiumCourse : Boolean = false
    private var isExamScreen : Boolean = false
    private var goalBundle : DoubtGoalBundle? = null
    private var isSubmitEnabled : Boolean = false
    lateinit var alertDialog : CustomAlertDialog
    /**
     * Set in launchCamera just before the camera opens, so the TakePicture callback can crop the
     * file the camera wrote into.
     */
    private var cameraImageUri: Uri? = null

    private val minCount: Int = 1
    /**
     * maxImages counts entries in selectedImages with placeholders included, so three finished
     * images plus one still uploading already block a fifth pick.
     */
    private val maxImages: Int = 4
    /**
     * Holds uploaded image URLs and LOADING_KEY placeholders, one added per Loading result. It
     * drives the attachments item, the Next button and the posted body.
     */
    private val selectedImages = ArrayList<String>()
    /**
     * Holds one response per finished upload, in the same order as the URLs in selectedImages once
     * placeholders are left out. The delete handler depends on that order.
     */
    private val uploadedImages: ArrayList<UploadedImageData> = ArrayList()
    private var doubtText : String = ""
    private val TAG = "AddDoubtFragment"

    /**
     * Registered in property initializers so that registration happens before the fragment starts,
     * as the Activity Result API requires. A failed or cancelled capture does nothing.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            cameraImageUri?.let { startCrop(imageUri = it) }
        }
    }

    /**
     * A null uri means the picker closed without a choice, so nothing happens.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { startCrop(imageUri = it) }
    }

    private var courseName : String = ""
    private var entityId : String? = ""
    private var subjectId : String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.doubt.R.layout.add_doubt_fragment,
            container,
            false
        )
        return binding.root
    }

    /**
     * Order matters: the arguments must be read before setupViews, because initViews and the
     * adapter use isExamScreen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        readArguments()
        setupViews()
    }

    /**
     * Unregistering together with the view keeps events from reaching a fragment whose binding is
     * gone.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun readArguments() {
        arguments?.let {

            isPremiumCourse = it.getBoolean(IS_PREMIUM_COURSE_KEY)

            // The non-null assertion makes a course name a required argument, so a Bundle without
            // one throws here.
            courseName = it.getString(COURSE_NAME_KEY)!!

            isExamScreen = it.getBoolean(IS_EXAM_SCREEN_KEY)

            entityId = it.getString(ENTITY_ID_KEY)

            subjectId = it.getString(SUBJECT_ID_KEY)

            goalBundle = it.getParcelable<DoubtGoalBundle>(GOAL_BUNDLE_KEY)
        }
    }

    private fun setupViews() {

        // The view model must exist before it is observed and before the adapter, which receives
        // it, is built.
        initViewModel()
        observeViewModel()
        initViews()
        initClickListeners()

    }

    private fun observeViewModel() {

        with(viewModel) {

            // The check reruns only while the text is shorter than two characters or the button is
            // disabled. Example: with "ab" typed and the button enabled, typing "abc" skips the
            // check, and clearing back to "a" runs it again.
            doubtText.observe(viewLifecycleOwner) { text ->
                this@AddDoubtFragment.doubtText = text
                if (text.length < 2 || !isSubmitEnabled) {
                    updateNextButtonState()
                }
            }

            // Null results are skipped. Loading, Success and Error each adjust the placeholders in
            // selectedImages.
            uploadImageResult.observe(viewLifecycleOwner) {
                it?.let {
                    handleImageResult(it)
                }
            }

            // Only the change notification is used; the count value itself is never read.
            count.observe(viewLifecycleOwner) {
                it?.let {
                    updateNextButtonState()
                }
            }

            postDoubtResult.observe(viewLifecycleOwner){
                handlePostResult(it)
            }
        }
    }

    /**
     * Loading needs no action, and only a Success that carries data closes the screen.
     */
    private fun handlePostResult(result : RequestResult<Any>) {
        when(result) {
            is RequestResult.Loading -> {}

            is RequestResult.Success -> {
                handlePostSuccess(result)
            }

            is RequestResult.Error -> {
                val message = getString(
                    stringSwitcher(
                        R.string.doubt_could_not_be_posted,
                        isExamScreen
                    )
                )
                ToastUtils.showShortToast(requireContext(), message)
            }
        }
    }

    /**
     * A Success with null data does nothing, so the screen stays open. While registered, this
     * fragment's own onEventMainThread handler also receives the event posted below.
     */
    private fun handlePostSuccess(result: RequestResult.Success<Any>) {
        result.data?.let {
            val successMsg = getString(
                stringSwitcher(
                    R.string.doubt_posted_success,
                    isExamScreen
                )
            )
            ToastUtils.showLongToast(requireContext(), successMsg)

            trackDoubtPosted(result)
            EventBus.getDefault().post(AnalyticsEvent("post_doubt"))
            requireActivity().finish()
        }
    }

    /**
     * Reached only with non-null data from handlePostSuccess, so the cast below succeeds whenever
     * the type check passes.
     */
    private fun trackDoubtPosted(result: RequestResult.Success<Any>) {
        if (result.data is DraftDoubtResponse?) {
            val doubt = result.data as DraftDoubtResponse
            val attributes = DoubtsAttributes()
            doubt.doubt.Id?.let { attributes.doubtID = it }
            // Entity-less doubts are "Global". Otherwise "target" for the exam screen, "product"
            // which is renamed "Course", and a goal bundle overrides all to "ZalteTia".
            attributes.type =
                if (entityId.isNullOrEmpty()) "Global" else if (isExamScreen) "target" else "product"
            if(attributes.type == "product") attributes.type = "Course"
            if (goalBundle != null) attributes.type = "ZalteTia"
            if (selectedImages.size > 0) attributes.hasImage = true
            AnalyticsRouter.trackEvent(DoubtPostedEvent(attributes), requireContext())
        }
    }

    /**
     * Example: entityId "c1" on a premium course gives "Select", entityId "" gives "Global", and
     * any goal bundle replaces either with "ZalteTia".
     */
    private fun trackDoubtScreenView(entityId: String, isPremium: Boolean) {
        val attributes = DoubtScreenViewAttributes()
        if (selectedImages.size > 0) {
            attributes.hasImage = 1
        } else {
            attributes.hasImage = 0
        }
        if (entityId.isNotEmpty()) {
            if (isPremiumCourse) {
                attributes.type = "Select"
            } else {
                attributes.type = "Course"
            }
        } else {
            attributes.type = "Global"
        }
        if (goalBundle != null) {
            attributes.type = "ZalteTia"
        }
        AnalyticsRouter.trackEvent(DoubtScreenViewEvent(attributes), context)
    }

    /**
     * Builds a two-item list with the description at position 0 and the attachments at position 1.
     */
    private fun initAdapter() {
        adapter = DoubtAdapter(buildAdapterItems(), viewModel)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AddDoubtFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@AddDoubtFragment.adapter
        }
    }

    /**
     * updateNextButtonState sets the starting state here. With empty text and no images, the
     * button starts disabled at half opacity.
     */
    private fun initViews() {
        with(binding){
            postButton.text = getString(stringSwitcher(R.string.next, isExamScreen))
            headerTv.text = getString(stringSwitcher(R.string.ask_a_doubt, isExamScreen))
        }
        initAdapter()
        updateNextButtonState()
    }

    private fun initClickListeners() {
        with(binding){
            closeIv.setOnClickListener { handleBackPressed() }
            cameraIv.setOnClickListener { onAddImageClicked() }
            attachImageTv.setOnClickListener { onGalleryClicked() }
            attachFileIv.setOnClickListener { onGalleryClicked() }
            postButton.setOnClickListener { onNextClicked() }
        }
    }

    private fun initViewModel() {
        val factory = AddDoubtViewModelFactory()
        viewModel = ViewModelProvider(this, factory)[AddDoubtViewModel::class.java]
    }

    private fun onGalleryClicked() {
        launchGalleryPicker()
    }

    /**
     * Example: empty text and no images gives disabled. Empty text with selectedImages ["loading"]
     * is not empty but stays disabled until the upload swaps the placeholder for its URL, which
     * then enables the button.
     */
    private fun updateNextButtonState() {

        if (isDoubtEmpty()) {
            setNextButtonEnabled(false)
            return
        } else if (selectedImages.size > 0) {

            var hasLoading = false
            selectedImages.forEach {
                if (it == LOADING_KEY) hasLoading = true
            }

            if (hasLoading) {
                setNextButtonEnabled(false)
            } else {
                setNextButtonEnabled(true)
            }
        } else {
            setNextButtonEnabled(true)
        }
    }

    /**
     * Text alone, or a single image entry even if it is a placeholder, counts as content.
     */
    private fun isDoubtEmpty(): Boolean {
        return doubtText.isEmpty() && selectedImages.size == 0
    }

    /**
     * With nothing entered, it marks the exit on the activity and leaves at once; otherwise the
     * exit dialog asks first. The cast requires the host activity to be AddDoubtActivity.
     */
    fun handleBackPressed() {

        if (isDoubtEmpty()) {
            (activity as AddDoubtActivity).setExitClicked(true)
            requireActivity().onBackPressed()
        } else {
            showExitDialog()
        }
    }

    private fun showExitDialog() {

        val extras = CustomAlertDialog.CustomAlertDialogExtras(
            title = getString(R.string.exit_doubt),
            description = getString(R.string.all_doubt_will_be_lost),
            positiveButton = getString(R.string.exit),
            negativeButton = getString(R.string.cancel),
        )

        // The dismiss listener clears the exit flag, so cancelling the dialog leaves the activity
        // flag as false.
        if (context != null) {
            alertDialog = CustomAlertDialog(requireContext(), extras, this)
            alertDialog.setOnDismissListener {
                (activity as AddDoubtActivity).setExitClicked(false)
            }
            alertDialog.show()
        }
    }

    fun onAddImageClicked() {
        launchImagePicker()
    }

    /**
     * Gallery and camera share the maxImages limit.
     */
    fun launchGalleryPicker() {
        if (selectedImages.size < maxImages) {
            galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            ToastUtils.showLongToast(context, getString(R.string.atmax_images))
        }
    }

    private fun launchImagePicker() {
        if (selectedImages.size < maxImages) {
            launchCamera()
        } else {
            ToastUtils.showLongToast(context, getString(R.string.atmax_images))
        }
    }

    /**
     * An IOException while creating the file leaves imageFile null, so the camera is not opened.
     * The FileProvider authority is the package name plus ".provider" and must match a provider
     * declared for the app, or getUriForFile throws.
     */
    private fun launchCamera() {
        var imageFile: File? = null
        try {
            imageFile = createImageFile()
        } catch (ex: IOException) {
            // Without a file there is nothing to take the photo into
        }

        if (imageFile != null) {
            val photoUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                imageFile
            )
            cameraImageUri = photoUri
            try {
                cameraLauncher.launch(photoUri)
            } catch (ex: Exception) {
                ex.printStackTrace()
                context?.let { ToastUtils.showLongToast(it, "Camera App not found") }
            }
        }

    }

    /**
     * Creates an empty ".jpg" in the app cache directory, named "JPEG_" plus the local time in
     * yyyyMMdd_HHmmss form plus the random part that createTempFile adds. deleteOnExit acts only
     * when the JVM exits normally.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = requireContext().cacheDir
        val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
        imageFile.createNewFile()
        imageFile.deleteOnExit()
        return imageFile
    }

    /**
     * Writes the crop to a new PNG in the cache directory under a random UUID name, so successive
     * crops never overwrite each other. Starting UCrop with this fragment routes its result to
     * onActivityResult under UCrop.REQUEST_CROP, and nothing starts if the context is gone.
     */
    private fun startCrop(imageUri : Uri) {
        val destinationUri =
            Uri.fromFile(File(context?.cacheDir, StringBuilder(UUID.randomUUID().toString())
                .append(".png")
                .toString()
            ))

        val options = configureCropOptions(UCrop.Options())
        val uCrop = UCrop.of(imageUri, destinationUri)
        uCrop.withAspectRatio(1f,1f)
        uCrop.withMaxResultSize(1000, 1000)
        uCrop.withOptions(options)

        context?.let {
            uCrop.start(it, this)
        }
    }

    /**
     * Returns the same options object it receives, with colours read from resources.
     */
    private fun configureCropOptions(options: UCrop.Options): UCrop.Options {
        options.setFreeStyleCropEnabled(true)
        options.useSourceImageAspectRatio()
        options.setCompressionQuality(100)
        options.setToolbarColor(resources.getColor(R.color.dodger_blue))
        options.setStatusBarColor(resources.getColor(R.color.dodger_blue))
        options.setActiveControlsWidgetColor(resources.getColor(R.color.dodger_blue))
        options.setToolbarWidgetColor(android.graphics.Color.WHITE)
        options.setMaxBitmapSize(10000)
        return options
    }

    /**
     * Any result other than an OK crop carrying data, including a cancelled crop, shows "No image
     * was selected". An OK crop with a null output URI is ignored silently. Exceptions are
     * reported to Crashlytics and shown as a generic toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
                val resultUri: Uri? = UCrop.getOutput(data)

                if (resultUri != null) {
                    uploadCroppedImage(resultUri)
                }
            } else {
                context?.let {
                    Toast.makeText(it, "No image was selected", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            context?.let {
                Toast.makeText(it, getString(R.string.could_not_get_image), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The multipart field name is "file". Upload progress comes back through uploadImageResult and
     * handleImageResult.
     */
    private fun uploadCroppedImage(resultUri: Uri) {

        val imagePath: String = ImageUtils.resizeAndSaveImage(
            resultUri.toString(),
            requireActivity().applicationContext
        )

        val imageFile = File(imagePath)
        val path = imageFile.absolutePath
        // Example: a resized path ending in "abc.png" gives "png" and the media type "image/png".
        // A path without a dot makes lastIndexOf return -1, so the whole path becomes the
        // extension.
        val extension = path.substring(path.lastIndexOf(".") + 1)

        val reqFile = RequestBody.create(
            "image/$extension".toMediaTypeOrNull(),
            imageFile
        )

        val part = MultipartBody.Part.createFormData("file", imageFile.name, reqFile)
        viewModel.uploadImage(part)
    }

    /**
     * The Loading and Error branches pair up: one adds a placeholder and the other removes one, so
     * a failed upload leaves no leftover entry.
     */
    private fun handleImageResult(result: RequestResult<Any?>) {
        when (result) {
            is RequestResult.Loading -> {
                onImageLoading()
            }
            is RequestResult.Success -> {
                onImageUploaded(result)
            }
            is RequestResult.Error -> {
                selectedImages.remove(LOADING_KEY)
                refreshImagesAdapter()
                context?.let { ToastUtils.showShortToast(it, getString(R.string.could_not_get_image)) }
            }
        }
    }

    private fun onImageLoading() {
        selectedImages.add(LOADING_KEY)
        refreshImagesAdapter()
    }

    /**
     * Data of any other type leaves both lists unchanged. Only the first URL of a response is
     * shown, while the whole response is kept in uploadedImages.
     */
    private fun onImageUploaded(result: RequestResult.Success<Any?>) {
        result.data?.let {
            if (it is DoubtImageResponse) {
                // Only one loading marker goes per successful response, so with parallel uploads
                // each success clears exactly one placeholder. An Error result removes one as well.
                selectedImages.remove(LOADING_KEY)
                it.data.images?.get(0)?.let { imageUrl -> selectedImages.add(imageUrl) }
                uploadedImages.add(it.data)
                refreshImagesAdapter()
            }
        }
    }

    /**
     * Does nothing before initAdapter has run. The fresh list is built only to find the
     * attachments position, which is 1 by buildAdapterItems' order and is also the fallback; the
     * adapter's own items are not replaced. The method then scrolls to the adapter's last item and
     * recomputes the button.
     */
    private fun refreshImagesAdapter() {
        if (::adapter.isInitialized) {

            val items = buildAdapterItems()
            var index = 1

            for (i in 0 .. items.size - 1) {
                if (items[i] is DoubtAttachments) {
                    index = i
                    break
                }
            }

            adapter.notifyItemChanged(index)

            val smoothScroller = LinearSmoothScroller(context)
            smoothScroller.targetPosition = adapter.items.size - 1

            binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)

            updateNextButtonState()
        }
    }

    private fun buildAdapterItems(): ArrayList<Any>{

        val list = ArrayList<Any>()

        list.add(createDescriptionItem())
        list.add(createImagesItem())

        return list
    }

    private fun createImagesItem(): DoubtAttachments {
        return DoubtAttachments(selectedImages)
    }

    /**
     * The hint is the resource id returned by stringSwitcher, not resolved text.
     */
    private fun createDescriptionItem(): DoubtDescription {
        return DoubtDescription(
            description = doubtText,
            hint = stringSwitcher(R.string.ask_a_doubt, isExamScreen)
        )
    }

    /**
     * The exam screen posts at once with the default tag. Every other screen goes to category or
     * tag selection first.
     */
    private fun onNextClicked() {
        if(isExamScreen) postDoubt()
        else {
            navigateToCategory()
        }
    }

    /**
     * A null entityId makes Next do nothing. A non-empty id without a goal bundle opens category
     * selection, while a goal bundle or an empty id opens tag selection. The screen view is
     * tracked before either launch, and uploadedImages goes along as similarDoubtResponse.
     */
    private fun navigateToCategory() {

        if(entityId != null) {

            val extras = AddDoubtCategoryActivity.AddDoubtCategoryStartExtras(
                entityId = entityId!!,
                subjectId = subjectId ?: "",
                doubtText = doubtText,
                doubtAttachments = selectedImages,
                isPremiumCourse = isPremiumCourse,
                isExamScreen = isExamScreen,
                courseName = courseName,
                similarDoubtResponse = uploadedImages,
                doubtGoalBundle = goalBundle
            )

            trackDoubtScreenView((entityId!!), isPremiumCourse)

            if (entityId!!.isNotEmpty()) {

                if (goalBundle == null) {
                    context?.let {
                        AddDoubtCategoryActivity.launch(
                            it,
                            extras
                        )
                    }
                } else {

                    DoubtTagActivity.launch(
                        requireContext(),
                        extras
                    )
                }

            } else {

                DoubtTagActivity.launch(
                    requireContext(),
                    extras
                )

            }
        }
    }

    /**
     * The post result comes back through postDoubtResult to handlePostResult.
     */
    private fun postDoubt() {
        viewModel.postDoubt(buildPostDoubtBody(), createDefaultTags())

        // if user is from course, add analytics event
        if(isPremiumCourse) {
            val event = AddDoubtCategoryActivity().buildAnalyticsEvent(
                courseId = entityId ?: "", courseName = courseName, screenName = "SelectCourseEntity",
                cta = (binding.postButton.text.toString()), category = ""
            )
            AnalyticsRouter.trackEvent(UserClickEvent(event), requireContext())
        }
    }

    /**
     * Example: entityId null or "" gives "global"; "c1" on the exam screen gives "target";
     * otherwise the type is "product" without a goal bundle and "goal" with one. OCR info and
     * image config come only from the first finished upload, and both stay null when there are no
     * uploads.
     */
    private fun buildPostDoubtBody(): PostDoubtBody {

        val analyticsType = if (entityId.isNullOrEmpty()){
            "global"
        } else {
            if (isExamScreen) "target"
            else if (goalBundle == null) "product"
            else "goal"
        }

        var ocrInfo : OcrInfo? = null
        var imageConfig : ImageConfig? = null

        if (uploadedImages.size > 0) {
            ocrInfo = uploadedImages[0].ocrInfo
            imageConfig = uploadedImages[0].imageConfig
        }

        val details = PostDoubtDetails("", doubtText, selectedImages, ocrInfo, imageConfig)

        val doubtDetails = PostDoubtDoubtDetails("", "")

        val doubt = PostDoubtDoubt(doubtDetails)

        val postDoubtBody = PostDoubtBody(entityId, subjectId, analyticsType, details, doubt, null)

        return  postDoubtBody
    }

    /**
     * This fixed single tag is sent with every direct post.
     */
    private fun createDefaultTags(): ArrayList<SelectedDoubtTag> {
        val tags = ArrayList<SelectedDoubtTag>()
        tags.add(SelectedDoubtTag("5e860e54c139ea8c51fa08c2", "Exam related query", "other"))
        return tags
    }

    /**
     * Order: the exit flag is set before going back, and dismissing afterwards runs the dismiss
     * listener, which sets the flag to false again.
     */
    override fun onPositiveClick() {
        (activity as AddDoubtActivity).setExitClicked(true)
        activity?.onBackPressed()
        if (::alertDialog.isInitialized) alertDialog.dismiss()
    }

    /**
     * EventBus calls methods with this name on the main thread. Both labels leave a sticky
     * "open_doubts" event and finish the host activity.
     */
    fun onEventMainThread(doubtsEventBus: AnalyticsEvent) {
        if (doubtsEventBus.getLabel() == "post_doubt" || doubtsEventBus.getLabel() == "exit_doubt_posting"
        ) {
            EventBus.getDefault().postSticky(AnalyticsEvent("open_doubts"))
            requireActivity().finish()
        }
    }

    /**
     * updateNextButtonState runs before uploadedImages is trimmed, and it reads only
     * selectedImages and doubtText. Example: position 2 with selectedImages starting ["loading",
     * "u1"] skips one placeholder and removes index 1.
     */
    fun onEventMainThread(addCommentEvent: AddCommentEvent) {
        if (addCommentEvent.label.equals("on_img_delete")) {
            updateNextButtonState()
            // Loading entries before the position are skipped. A position outside uploadedImages,
            // such as one left by a response with no URL, throws IndexOutOfBoundsException.
            val position = addCommentEvent.data as Int
            uploadedImages.removeAt(position - selectedImages.take(position).count { it == LOADING_KEY })
        }
    }

    /**
     * isSubmitEnabled mirrors the button, so the doubtText observer can tell whether a recheck is
     * needed.
     */
    private fun setNextButtonEnabled(enabled: Boolean) {
        if(enabled) {
            binding.postButton.isEnabled = true
            binding.postButton.alpha = 1f
            isSubmitEnabled = true
        } else {
            binding.postButton.isEnabled = false
            binding.postButton.alpha = 0.5f
            isSubmitEnabled = false
        }
    }
}
