/*
 * Stateless helpers for blog post screens: a confirmation dialog that un-saves a post, date and
 * HTML text formatting, and building a share message. showRemoveConfirmation wires the dialog's
 * yes button to unsaveBlogPost, which updates the local store, the vault, the repository, the post
 * object and the bookmark view, then closes the dialog. shareBlogPost passes the title through
 * stripHtml before putting it in the message.
 */
package app.blog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.repo.repositories.BlogRepository
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus
import app.analytics.events.ClickEvent
import app.prefs.AppPrefs
import app.prefs.BlogPostStore
import app.api2.BlogVaultRepository
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BlogPostActions {

    fun showRemoveConfirmation(
        context: Context,
        screenName: String?,
        blogPost: BlogPost,
        bsp: BlogPostStore,
        saveImage: ImageView,
        article_source: String?,
        showBookmarkIcon: Boolean = true,
    ) {
        val dialog = Dialog(context)
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(com.dornerio.tbapp.ui.R.layout.dialog_alert)

        (dialog.findViewById(com.dornerio.tbapp.ui.R.id.text_view_primary) as TextView).text = context.getString(
            R.string.are_you_sure_you_want_to_submit
        )

        (dialog.findViewById(com.dornerio.tbapp.ui.R.id.button_yes) as Button).text = context.getString(R.string.remove)
        (dialog.findViewById(com.dornerio.tbapp.ui.R.id.button_no) as Button).text = context.getString(R.string.no)

        // Yes runs the full un-save, while no only dismisses the dialog and leaves the post saved.
        dialog.findViewById<View>(com.dornerio.tbapp.ui.R.id.button_yes)
            .setOnClickListener { v: View? ->
                unsaveBlogPost(
                    bsp, blogPost, context,
                    showBookmarkIcon, saveImage, screenName, dialog, v
                )
            }
        dialog.findViewById<View>(com.dornerio.tbapp.base_course.R.id.button_no)
            .setOnClickListener { v ->
                dismissDialog(dialog, v)
            }

        dialog.show()
    }

    private fun unsaveBlogPost(
        bsp: BlogPostStore,
        blogPost: BlogPost,
        context: Context,
        showBookmarkIcon: Boolean,
        saveImage: ImageView,
        screenName: String?,
        dialog: Dialog,
        v: View?,
    ) {
        // The vault is updated only when the local store reports that it removed the id; every
        // later step runs either way.
        if (bsp.removePost(blogPost.id)) {
            // Save on vault
            val vr: BlogVaultRepository = BlogVaultRepository()
            // Sends a one-element array holding just this post.
            vr.pushVaultPosts(context, AppPrefs.getUserId(), arrayOf(blogPost), false, false)
        }

        if (showBookmarkIcon) {
            saveImage.setImageResource(R.drawable.ic_blog_bookmark)
        }

        saveImage.setVisibility(View.VISIBLE)
        // Posts a plain String on the default bus, so any subscriber for String events receives
        // it.
        EventBus.getDefault().post("blogPostDeleted")
        AnalyticsRouter.trackEvent(
            ClickEvent(screenName, "", "Article UnSave Offline", blogPost.title), context
        )
        ToastUtils.showLongToast(context, context.resources.getString(R.string.article_removed))
        BlogRepository.getInstance().removeArticle(blogPost)
        // Clearing saved and the selected state keeps the model and the bookmark view in step; the
        // dialog closes last, after all updates are done.
        blogPost.saved = false
        saveImage.setSelected(false)
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: Dialog, v: View?) {
        dialog.dismiss()
    }

    /**
     * unixTime is in seconds, and multiplying by 1000 gives milliseconds; for example 86400
     * becomes 86,400,000 ms, which prints as 02 Jan, 1970 in a UTC time zone, with the month name
     * in the default locale.
     */
    fun formatDate(unixTime: Long): String {
        val simpleDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
        val netDate = Date(unixTime * 1000)
        return simpleDateFormat.format(netDate)
    }

    /**
     * The text is re-encoded as ISO-8859-1 bytes and decoded as UTF-8, which turns UTF-8 that was
     * read as Latin-1 back into the right characters, for example Ã© into é; Html.fromHtml then
     * removes tags and resolves entities. Null or empty input gives an empty string.
     */
    fun stripHtml(s: String?): String {
        var s1 = ""
        try {
            if (s == null || s.length == 0)
                s1 = ""
            else
                s1 = String(s.toByteArray(Charset.forName("ISO-8859-1")), StandardCharsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return Html.fromHtml(s1).toString()
    }

    fun shareBlogPost(context: Context, blogPost: BlogPost, shareProgress: ProgressBar, shareImage: ImageView) {
        // Share the Blog
        val slug = blogPost.slug
        val postId = blogPost.id
        val blogUrlTemplate = "https://exampleapp.example/blog/%s?id=%s&utm_source=ExampleApp&utm_campaign=ArticleSharing&utm_medium=SocialShare&utm_content=%s"
        // postId fills both the id slot and the utm_content slot.
        val url = String.format(blogUrlTemplate, slug, postId, postId)
        val shareMsgTemplate = "[ExampleApp] %s. Read Here %s"
        val shareMsg = String.format(shareMsgTemplate, stripHtml(blogPost.title), url)
        // Both visibility swaps happen within this one call, so the icon ends visible and the
        // progress bar hidden.
        shareImage.visibility = View.GONE
        shareProgress.visibility = View.VISIBLE

        AppUtils.shareText(context, context.getString(R.string.share), shareMsg)

        shareImage.visibility = View.VISIBLE
        shareProgress.visibility = View.GONE
    }
}
