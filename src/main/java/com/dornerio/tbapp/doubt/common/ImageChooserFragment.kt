/*
 * Lets a subclass fragment take a picture with the camera or choose one from the photo picker,
 * then crop it with UCrop, shrink it and post it on the EventBus as a multipart file part. Both
 * sources end in startCrop. UCrop returns its result through onActivityResult, which hands the
 * cropped Uri to uploadImage. The camera path writes into a temp file exposed through a
 * FileProvider and keeps that Uri in cameraImageUri until the TakePicture callback reads it. Both
 * launchers are registered as property initialisers, so registration happens before the fragment
 * is created, as the Activity Result API requires.
 */
package com.dornerio.tbapp.doubt.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.resource_module.R
import com.yalantis.ucrop.UCrop
import analytics.AddCommentEvent
import de.greenrobot.event.EventBus
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

abstract class ImageChooserFragment : BaseFragment() {
    /**
     * TakePicture's callback reports only success or failure, so the Uri given to the camera has
     * to be kept here for cropping.
     */
    private var cameraImageUri: Uri? = null

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // A cancelled or failed capture starts no crop.
                cameraImageUri?.let { startCrop(it) }
            }
        }


    private val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            if (uri != null) {
                startCrop(uri)
            }
        }


    private fun uploadImage(uri: Uri) {
        // The Uri is passed as a string, and the call returns the file path of the resized copy,
        // which is what gets uploaded.
        val resizedPath = ImageUtils.resizeAndSaveImage(
            uri.toString(),
            requireActivity().applicationContext
        )
        val imageFile = File(resizedPath)
        val reqFile: RequestBody =
            RequestBody.create(
                ("image/" + imageFile.absolutePath.substring(imageFile.absolutePath.lastIndexOf(".") + 1))
                    .toMediaTypeOrNull(),
                imageFile
            )

        val filePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", imageFile.name, reqFile)

        // Nothing is sent from here: any EventBus subscriber to AddCommentEvent receives the part
        // under the "upload_image_event" tag.
        EventBus.getDefault().post(
            AddCommentEvent(
                "upload_image_event",
                filePart
            )
        )
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws a NullPointerException rather than an IOException.
        val storageDir: File =
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // createTempFile inserts random characters between prefix and suffix, so two photos taken
        // in the same second still get distinct names.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            createNewFile()
            deleteOnExit()
        }
    }

    private fun configureCropOptions(options: UCrop.Options): UCrop.Options {
        options.setFreeStyleCropEnabled(true)
        // The quality is on a 0–100 scale and is applied when UCrop compresses the cropped output.
        options.setCompressionQuality(80)

        // UI Configuration
        options.setToolbarColor(resources.getColor(R.color.dodger_blue))
        options.setStatusBarColor(resources.getColor(R.color.dodger_blue))
        options.setActiveControlsWidgetColor(resources.getColor(R.color.dodger_blue))
        options.setToolbarWidgetColor(android.graphics.Color.WHITE)

        // Size Control
        options.setMaxBitmapSize(10000)

        return options
    }


    fun launchCamera() {
        launchCameraIntent()
    }

    private fun launchCameraIntent() {
        // An IOException skips the camera launch and is reported as a toast.
        val imageFile = try {
            createImageFile()
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            context?.let {
                ToastUtils.showLongToast(
                    it,
                    "Something went wrong"
                )
            }
            null
        }

        imageFile?.let {
            val photoURI = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                it
            )
            cameraImageUri = photoURI
            try {
                // launch throws when no app can handle the capture intent; the catch below turns
                // that into a toast.
                cameraLauncher.launch(photoURI)
            } catch (e: Exception) {
                e.printStackTrace()
                context?.let {
                    ToastUtils.showLongToast(
                        it,
                        "Camera App not found"
                    )
                }
            }
        }
    }

    private fun startCrop(sourceUri: Uri) {

        // A random UUID name keeps successive crops from overwriting each other in the cache
        // directory.
        val destinationUri =
            Uri.fromFile(File(context?.cacheDir, "${UUID.randomUUID()}.png"))

        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(1000, 1000)
            .useSourceImageAspectRatio()
            .withOptions(configureCropOptions(UCrop.Options()))
            .apply { context?.let { start(it, this@ImageChooserFragment) } }
    }

    fun pickFromGallery() {
        launchGalleryPicker()
    }

    private fun launchGalleryPicker() {
        val pickMediaRequest =
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        galleryLauncher.launch(pickMediaRequest)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Any other combination, such as a cancelled crop or another request code, falls
            // through to the "No image was selected" toast.
            if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
                val resultUri: Uri? = UCrop.getOutput(data)

                /*Here we will receive the cropped uri and proceed with our Logic*/
                resultUri?.let { uploadImage(it) }
            } else {
                ToastUtils.showShortToast(
                    context,
                    "No image was selected"
                )
            }
        } catch (e: Exception) {
            // Failures while resizing the image or building the upload part are recorded and shown
            // as a toast, not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * takePhoto and launchCamera are both public entry points into the same camera flow.
     */
    fun takePhoto() {
        launchCamera()
    }
}
