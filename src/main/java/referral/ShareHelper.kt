package referral

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shares a message through the system share sheet or a given app.
 *
 * Built with a layout, the message goes out with a picture of that layout; built with an image URL
 * and withImage, with that image once it has loaded. Otherwise the message is shared as text.
 */
class ShareHelper private constructor(
    private val context: Context?,
    private val layoutRes: Int,
    private val imageUrl: String?,
    private val withImage: Boolean
) {

    constructor(context: Context?) : this(context, 0, null, false)

    constructor(context: Context?, layoutRes: Int) : this(context, layoutRes, null, false)

    constructor(context: Context?, imageUrl: String?, withImage: Boolean) :
        this(context, 0, imageUrl, withImage)

    fun share(message: String) {
        val context = context ?: return
        if (withImage && !imageUrl.isNullOrEmpty()) {
            // The text goes out alone when the image can't be loaded.
            Glide.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    shareImage(context, resource, message)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    shareText(context, message)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        } else {
            shareText(context, message)
        }
    }

    /** Shares [message] with a picture of the layout given at construction, if any. */
    fun shareMessage(message: String) {
        val context = context ?: return
        if (layoutRes == 0) {
            share(message)
            return
        }
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        shareImage(context, viewToBitmap(view), message)
    }

    /** [amount] and [extra] are not part of the shared text; the text already names the amount. */
    fun shareOnWhatsApp(message: String, amount: Int, extra: String) {
        shareToPackage(message, context?.getString(com.dornerio.tbapp.resource_module.R.string.whatsapp_uri))
    }

    fun shareWhatsApp(message: String) = shareOnWhatsApp(message, 0, "")

    /** Facebook shares the [link]; the message can't be prefilled there. */
    fun shareOnFacebook(activity: Activity, message: String, link: String) {
        val facebook = activity.getString(com.dornerio.tbapp.resource_module.R.string.facebook_uri)
        if (isPackageInstalled(activity, facebook)) {
            ShareDialog.show(activity, ShareLinkContent.Builder().setContentUrl(Uri.parse(link)).build())
        } else {
            shareViaOtherApps("$message\n\n$link")
        }
    }

    fun shareFacebook(message: String) {
        shareToPackage(message, context?.getString(com.dornerio.tbapp.resource_module.R.string.facebook_uri))
    }

    fun shareOnMessenger(message: String) = shareToPackage(message, MESSENGER_PACKAGE)

    fun shareViaOtherApps(message: String) = share(message)

    fun shareMore(message: String, rank: Int, extra: String) = shareViaOtherApps(message)

    fun shareLink(activity: Activity?, message: String, link: String) {
        val context = activity ?: context ?: return
        shareText(context, "$message\n\n$link")
    }

    /** Falls back to the share sheet when the app isn't installed. */
    private fun shareToPackage(message: String, packageName: String?) {
        val context = context ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
        if (packageName != null && isPackageInstalled(context, packageName)) {
            try {
                context.startActivity(intent.setPackage(packageName))
                return
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        share(message)
    }

    private fun shareText(context: Context, message: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
        context.startActivity(Intent.createChooser(intent, CHOOSER_TITLE))
    }

    /**
     * Writes the picture to the cache's images/image.png, served by the app's FileProvider
     * (authority: package name + ".provider"); the text goes out alone if it can't be written.
     */
    private fun shareImage(context: Context, bitmap: Bitmap, message: String) {
        val file = File(File(context.cacheDir, "images").apply { mkdirs() }, "image.png")
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            shareText(context, message)
            return
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_TEXT, message)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, CHOOSER_TITLE))
    }

    private fun viewToBitmap(view: View): Bitmap {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(maxOf(view.measuredWidth, 1), maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    private fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private companion object {
        const val CHOOSER_TITLE = "Share"
        const val MESSENGER_PACKAGE = "com.facebook.orca"
    }
}
