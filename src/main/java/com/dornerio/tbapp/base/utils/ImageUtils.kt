/*
 * Gathers static image helpers in a companion object: Glide loading into ImageViews, bitmap
 * sampling, resizing and saving, view capture, URL normalization, multipart upload parts and small
 * drawable builders. The Glide loaders share buildRequestOptions for their placeholder and error
 * drawables, and loadImageWithOptions and downloadImageFromUrl pass URLs through ensureHttpPrefix
 * first. resizeAndSaveImage chains getRealPathFromURI, a bounds-only decode,
 * calculateInSampleSize, a scaled redraw, an EXIF rotation and a JPEG write to the fixed path from
 * getProfileImagePath. Saved files go to app-private storage, and the network read in
 * downloadImageFromUrl runs on the IO dispatcher.
 */
package com.dornerio.tbapp.base.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.text.TextUtils
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dornerio.tbapp.resource_module.R
import app.prefs.AppPrefs

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ImageUtils {
    companion object {
        /**
         * Falls back to CenterCrop when no transformations are passed. RoundedCorners is always
         * appended last, so rounding applies to the already cropped or transformed bitmap. The URL
         * is used as given, with no http prefix added, and no error drawable is set.
         */
        fun loadTransformedImage(
            context: Context,
            imageView: ImageView,
            imageUrl: String,
            vararg transformations: Transformation<Bitmap>
        ) {
            val cardCornerRadius = context.resources.getDimensionPixelSize(R.dimen.cardRadius)
            val transformationList = mutableListOf<Transformation<Bitmap>>()

            if (transformations.isEmpty()) {
                transformationList.add(CenterCrop())
            } else {
                transformationList.addAll(transformations)
            }
            transformationList.add(RoundedCorners(cardCornerRadius))

            Glide.with(context).load(imageUrl).apply(RequestOptions().transform(MultiTransformation(transformationList)))
                .apply(buildRequestOptions(context, R.drawable.light_shadow_up))
                .into(imageView)
        }

        /**
         * Uses the same drawable as both placeholder and error image, then circle-crops the
         * result, so a failed load still shows the round default icon.
         */
        fun loadPlaceholderImage(
            context: Context,
            imageView: ImageView,
            imageUrl: String?
        ) {
            Glide.with(context).load(imageUrl)
                .apply(buildRequestOptions(context, R.drawable.ic_group_pass_added_user, R.drawable.ic_group_pass_added_user))
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        }

        /**
         * Normalizes the URL with ensureHttpPrefix, then delegates to loadImageWithTransformations
         * with the same placeholder and transformations.
         */
        fun loadImageWithOptions(
            context: Context,
            imageView: ImageView,
            imageUrl: String,
            placeholderResId: Int? = null,
            vararg transformationsArgs: Transformation<Bitmap>
        ) {
            loadImageWithTransformations(context, imageView, ensureHttpPrefix(imageUrl), placeholderResId, *transformationsArgs)
        }

        /**
         * Starts from the rounded source-to-target ratio on the smaller side, then increases the
         * factor until the sampled pixel count is at most twice the requested area. Example:
         * 1000x100 source, 100x100 request: the ratios are 1 and 10, so the start is 1. The cap is
         * 20000, and 100000/1, then 100000/4 = 25000, still exceed it, so the result is 3
         * (100000/9 ≈ 11111).
         */
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            var inSampleSize = 1
            val height = options.outHeight
            val width = options.outWidth
            if (height > reqHeight || width > reqWidth) {
                val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }
            // Keeps each side's ratio check from letting a very wide or tall image through at full
            // resolution; the area cap catches it.
            val totalPixels = (width * height).toFloat()
            val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
            var novelSampleSize = inSampleSize
            while (totalPixels / (novelSampleSize * novelSampleSize) > totalReqPixelsCap) novelSampleSize++
            return novelSampleSize
        }

        fun createImagePart(imagePath: String): MultipartBody.Part {
            val file = File(imagePath)
            return MultipartBody.Part.createFormData("file", file.name, RequestBody.create("image/*".toMediaTypeOrNull(), file))
        }

        /**
         * Reads the whole response into memory in 1 KB chunks, then decodes it. Returns null when
         * the bytes aren't a decodable image. Errors from opening the URL propagate to the caller.
         */
        suspend fun downloadImageFromUrl(imageUrl: String): Bitmap? {
            return withContext(Dispatchers.IO) {
                val finalUrl = ensureHttpPrefix(imageUrl)
                val url = URL(finalUrl)
                val bufferedInputStream = BufferedInputStream(FirebasePerfUrlConnection.openStream(url))
                val byteArrayOutputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var n: Int
                try {
                    n = bufferedInputStream.read(buffer)
                    while (n != -1) {
                        byteArrayOutputStream.write(buffer, 0, n)
                        n = bufferedInputStream.read(buffer)
                    }
                } finally {
                    byteArrayOutputStream.close()
                    bufferedInputStream.close()
                }
                val byteArray = byteArrayOutputStream.toByteArray()
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            }
        }

        /**
         * Needs a laid-out view with nonzero width and height, because Bitmap.createBitmap rejects
         * zero dimensions. Re-applying the view's current bounds before drawing keeps it at its
         * existing position and size.
         */
        fun captureViewBitmap(view: View): Bitmap {
            val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bm)
            view.layout(view.left, view.top, view.right, view.bottom)
            view.draw(c)
            return bm
        }

        /**
         * Produces a JPEG at most 612 wide by 816 high, keeping the aspect ratio, corrected for
         * EXIF rotation. It overwrites the single profile.jpg path and returns that path.
         */
        fun resizeAndSaveImage(imageUri: String, context: Context): String {
            var bm: Bitmap? = null
            var newBitmap: Bitmap? = null
            var rotatedBitmap: Bitmap? = null

            val realPath = getRealPathFromURI(imageUri, context)

            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated.
            bm = BitmapFactory.decodeFile(realPath, options)
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            var imgRatio = actualWidth.toFloat() / actualHeight
            val maxHeight = 816.0f
            val maxWidth = 612.0f
            val maxRatio = maxWidth / maxHeight

            //width and height values are set maintaining the aspect ratio of the image
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight
                    actualWidth = (imgRatio * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth
                    actualHeight = (imgRatio * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()
                }
            }

            //setting inSampleSize value allows to load a scaled down version of the original image
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)

            //inJustDecodeBounds set to false to load the actual bitmap
            options.inJustDecodeBounds = false

            //this options allow android to claim the bitmap memory if it runs low on memory
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)

            try {
                //load the bitmap from its path
                bm = BitmapFactory.decodeFile(realPath, options)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }
            try {
                newBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }

            // After the second decode, outWidth and outHeight describe the sampled bitmap, so
            // these ratios stretch it to exactly actualWidth by actualHeight.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f
            val scaleMatrix = Matrix()
            // Scaling about the canvas centre, with the bitmap drawn centred on that point, makes
            // the scaled image fill the new bitmap from edge to edge.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
            if (newBitmap != null) {
                val canvas = Canvas(newBitmap)
                canvas.setMatrix(scaleMatrix)
                canvas.drawBitmap(bm!!, middleX - (bm.width / 2), middleY - (bm.height / 2), Paint(Paint.FILTER_BITMAP_FLAG))
            }
            try {
                val ei = ExifInterface(realPath)
                val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                var matrix = Matrix()
                // Only the three pure rotations are handled. Any other orientation value leaves
                // the matrix as identity, so the bitmap is copied unrotated.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        matrix.postRotate(180F)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        matrix.postRotate(270F)
                    }
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        matrix.postRotate(90F)
                    }
                }
                if (newBitmap != null) {
                    rotatedBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.width, newBitmap.height, matrix, true)
                }
            } catch (e: IOException) {
                // If the EXIF data can't be read, the scaled but unrotated bitmap is saved
                // instead.
                rotatedBitmap = newBitmap
                e.printStackTrace()
            }

            val saveImagePath: String = getProfileImagePath(context)
            try {
                // The path is returned even when rotatedBitmap is null and nothing is compressed
                // into the file.
                FileOutputStream(saveImagePath).use { out ->
                    rotatedBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return saveImagePath
        }

        @DrawableRes
        fun getLanguageSwitchIcon(): Int {
            // A theme value of 1 picks the dark icon; any other value picks the default one.
            return if (AppPrefs.getTheme() == 1) R.drawable.ic_language_switch_dark else R.drawable.ic_language_switch
        }

        fun createMultipartFromPath(filePath: String): MultipartBody.Part {
            return createImagePart(filePath)
        }

        fun getProfileImagePath(context: Context): String {
            // The folder sits under filesDir as a further "files" subfolder and is created on
            // first use. Every call yields the same profile.jpg path, so each save replaces the
            // previous one.
            val storageDirectory = File(context.filesDir.path, "files/")

            if (!storageDirectory.exists()) {
                storageDirectory.mkdirs()
            }
            return storageDirectory.absolutePath + "/profile.jpg"
        }

        fun ensureHttpPrefix(url: String): String {
            return if (!url.startsWith("http")) {
                if (url.startsWith("//")) {
                    "http:$url"
                } else {
                    "http://$url"
                }
            } else {
                url
            }
        }

        /**
         * Returns a new list with every URL normalized by ensureHttpPrefix, in the input order.
         */
        fun normalizeUrls(list: List<String>): List<String> {
            val normalised = mutableListOf<String>()
            list.forEach {
                normalised.add(ensureHttpPrefix(it))
            }
            return normalised
        }

        /**
         * Gives the same result as normalizeUrls but typed as a MutableList, so callers can add to
         * it.
         */
        fun normalizeUrlList(list: List<String>): MutableList<String> {
            val normalised: MutableList<String> = ArrayList()
            list.forEach {
                normalised.add(ensureHttpPrefix(it))
            }
            return normalised
        }

        /**
         * When the resolver returns no cursor, the URI's own path is used. Otherwise the file path
         * comes from the DATA column of the first row.
         */
        fun getRealPathFromURI(contentURI: String, context: Context): String {
            val contentUri = Uri.parse(contentURI)
            val cursor = context.contentResolver.query(contentUri, null, null, null, null)
            return if (cursor == null) {
                contentUri.path!!
            } else {
                cursor.use {
                    cursor.moveToFirst()
                    val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    cursor.getString(idx)
                }
            }
        }

        /**
         * A null placeholder id falls back to a plain placeholder_gray colour drawable. An error
         * drawable is set only when its id is given.
         */
        fun buildRequestOptions(
            context: Context,
            @DrawableRes placeholderResId: Int?,
            @DrawableRes errorResId: Int? = null
        ): RequestOptions {
            return RequestOptions().apply {
                placeholderResId?.let { placeholder(it) } ?: placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_gray)))

                errorResId?.let { error(it) }
            }
        }

        /**
         * Returns null for a view that isn't laid out yet. The view must be a SurfaceView or the
         * cast throws. A fresh HandlerThread receives the copy callback and is quit once the copy
         * finishes.
         */
        fun captureSurfaceViewBitmap(view: View): Bitmap? {
            if (view.width <= 0 || view.height <= 0) return null
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val handlerThread = HandlerThread("PixelCopier")
            handlerThread.start()
            PixelCopy.request(
                view as SurfaceView,
                bitmap,
                PixelCopy.OnPixelCopyFinishedListener {
                    handlerThread.quitSafely()
                },
                Handler(handlerThread.looper)
            )
            return bitmap
        }

        /**
         * Returns true at the first img tag whose src value is in single or double quotes.
         * Example: <img class="a" src='x.png'> matches, while <img src=x.png> with no quotes and
         * an uppercase <IMG ...> don't. Group 1 is non-null on every match.
         */
        fun containsImageTag(input: String): Boolean {
            if (TextUtils.isEmpty(input)) {
                return false
            }
            val tagPattern = "<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>"
            val pattern = Pattern.compile(tagPattern)
            val matcher = pattern.matcher(input)
            while (matcher.find()) {
                val srcAttr = matcher.group(1)
                if (srcAttr != null) {
                    return true
                }
            }
            return false
        }

        /**
         * Sets the view visibility to VISIBLE and loads the image into the view
         */
        fun setImageFromFile(view: ImageView, path: String) {
            // Only a missing file is caught. If the file exists but isn't an image, decodeStream
            // yields null and the view is shown with no bitmap.
            try {
                val f = File(path)
                val b = FileInputStream(f).use { BitmapFactory.decodeStream(it) }
                view.visibility = View.VISIBLE
                view.setImageBitmap(b)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * The file name is the current time in milliseconds plus ".jpg". Two saves into the same
         * folder within one millisecond write to the same file.
         */
        fun saveBitmap(context: Context, bitmapImage: Bitmap, dirName: String, quality: Int = 100): String {
            return saveBitmapToFile(
                context,
                bitmapImage,
                dirName,
                System.currentTimeMillis().toString() + ".jpg",
                quality
            )
        }

        private fun saveBitmapToFile(
            context: Context,
            bitmapImage: Bitmap,
            directory: String,
            fileName: String,
            quality: Int
        ): String {
            val cw = ContextWrapper(context)
            // resolves to the app's private "app_<directory>" folder
            System.currentTimeMillis().toString()
            // getDir creates the folder if it doesn't exist yet.
            val dir: File = cw.getDir(directory, Context.MODE_PRIVATE)
            val mypath = File(dir, fileName)
            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(mypath)
                // Use the compress method on the BitMap object to write image to the OutputStream
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
            } catch (e: Exception) {
                // Write failures are only printed; the path is still returned, though the file may
                // be empty or missing.
                e.printStackTrace()
            } finally {
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return mypath.absolutePath
        }

        fun setDrawableResource(context: Context, imageView: ImageView, resId: Int) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, resId))
        }

        /**
         * Prefixes the colour with alpha byte 2E. Example: "#A1B2C3" becomes "#2EA1B2C3". An input
         * that already has eight hex digits, or any other unparsable value, falls through to the
         * fixed fallback colour. The second gradient stop is the colour string resolved from the
         * test_series_card_gradient theme attribute.
         */
        fun createGradientDrawable(context: Context, colourHex: String, orientation: GradientDrawable.Orientation): GradientDrawable {
            var gradientCode = colourHex
            val length = colourHex.length

            if (colourHex.indexOf('#') == 0)
                gradientCode = colourHex.substring(1, length)

            val gradedCode = "#2E$gradientCode"

            val x = IntArray(2)
            try {
                x[0] = Color.parseColor(gradedCode)
            } catch (e: Exception) {
                x[0] = Color.parseColor("#2EA610C4")
            }
            x[1] = Color.parseColor(ThemeUtils.resolveHexColor(context, R.attr.test_series_card_gradient))

            return GradientDrawable(orientation, x)
        }

        fun loadImageWithListener(
            context: Context,
            view: ImageView?,
            imageUrl: String,
            placeholderResId: Int?,
            imageRequestListener: ImageLoadListener
        ) {
            // Both callbacks return false, so Glide still puts the drawable or error image into
            // the view after the listener is told. A null resource is skipped. The view must be
            // non-null.
            val request = Glide.with(context).load(imageUrl)
                .apply(buildRequestOptions(context, placeholderResId))
                .addListener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        resource?.let { imageRequestListener.onResourceReady(it) }
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        imageRequestListener.onLoadFailed()
                        return false
                    }
                })

            request.into(view!!)
        }

        /**
         * loads image with optional custom transformations
         */
        fun loadImageWithTransformations(
            context: Context,
            imageView: ImageView,
            imageUrl: String,
            placeholderResId: Int? = null,
            vararg transformations: Transformation<Bitmap>
        ) {
            // With no transformations passed, the list stays empty and only the placeholder
            // options are applied.
            val transformationList = mutableListOf<Transformation<Bitmap>>()
            transformationList.addAll(transformations)

            val requestBuilder = Glide.with(context).load(imageUrl)
                .apply(buildRequestOptions(context, placeholderResId))

            // Only apply transformations when needed
            if (transformationList.isNotEmpty()) {
                requestBuilder.apply(RequestOptions().transform(MultiTransformation(transformationList)))
            }

            requestBuilder.into(imageView)
        }
    }

    /**
     * Callback used by loadImageWithListener. onResourceReady only ever receives a non-null
     * drawable, and onLoadFailed carries no error details.
     */
    interface ImageLoadListener {
        fun onResourceReady(drawable: Drawable)
        fun onLoadFailed()
    }
}
