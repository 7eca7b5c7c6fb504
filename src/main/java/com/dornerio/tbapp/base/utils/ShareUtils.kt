package com.dornerio.tbapp.base.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Sharing through the system share sheet (text, links, screenshots of cards) and opening the app's
 * store page.
 */
object ShareUtils {

    /** Matches the FileProvider that the manifest declares as packageName + this suffix. */
    private const val PROVIDER_SUFFIX = ".provider"

    /** Opens the share sheet, titled title, for the text. */
    @JvmStatic
    fun shareText(context: Context?, title: String, text: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        startChooser(context, Intent.createChooser(intent, title))
    }

    /** Shares the text followed by the link. */
    @JvmStatic
    fun shareLink(context: Context?, text: String, link: String) =
        shareText(context, "Share", if (text.isEmpty()) link else "$text\n$link")

    @JvmStatic
    fun captureViewBitmap(view: View): Bitmap = ImageUtils.captureViewBitmap(view)

    /**
     * Shares the image with the text. A non-empty packageName sends it straight to that app; the
     * share sheet is started for a result with requestCode.
     */
    @JvmStatic
    fun shareImage(
        context: Context,
        bitmap: Bitmap,
        text: String?,
        packageName: String,
        chooserTitle: String,
        requestCode: Int,
        activity: Activity
    ) {
        val file = File(context.cacheDir, "shared_image.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + PROVIDER_SUFFIX, file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (packageName.isNotEmpty()) intent.setPackage(packageName)
        try {
            activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), requestCode)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShortToast(context, "No app found to share with")
        }
    }

    /** Opens this app's page in the store app, or in the browser when there is no store app. */
    @JvmStatic
    fun openPlayStore(context: Context?) {
        context ?: return
        val pkg = context.packageName
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            startChooser(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
            )
        }
    }

    private fun startChooser(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShortToast(context, "No app found to open this")
        }
    }
}
