/*
 * Shows one notification Result as a list row, using its first activity for the icon, title,
 * relative time, HTML body and up to two call-to-action labels, and sends analytics through
 * AnalyticsRouter. Tapping the row or a call-to-action logs a "notification_opened" event and
 * starts an ACTION_VIEW intent for that action's URI. The delete icon joins the activity ids and
 * passes them, with the row's adapter position, to the shared NotificationViewModel, and shows the
 * progress frame. Because holders are recycled, bind resets visibility and replaces click
 * listeners each time it runs.
 */
package notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NotificationContent
import app.analytics.NotificationEventAttributes
import app.databinding3.ProgressFrameBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.notification.Activity_
import com.dornerio.tbapp.models.notification.Result
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.resource_module.R
import app.analytics.events.NotificationEvent
import app.analytics.events.NotificationViewedEvent
import app.util2.TimeUtils
import app.paging.resolveImageUrl
import com.bumptech.glide.load.engine.DiskCacheStrategy

class NotificationViewHolder(private val context: Context, private val binding: ProgressFrameBinding, private val viewModel: NotificationViewModel) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(context: Context,inflater: LayoutInflater, viewGroup: ViewGroup,viewModel: NotificationViewModel): NotificationViewHolder {
            // attachToRoot is false because RecyclerView adds the row view itself; the
            // item_notification layout is inflated as ProgressFrameBinding.
            val binding = DataBindingUtil.inflate<ProgressFrameBinding>(inflater, com.dornerio.tbapp.R.layout.item_notification, viewGroup, false)
            return NotificationViewHolder(context,binding,viewModel)
        }
    }

    /**
     * A null url becomes an empty string. Any exception from parsing the URI or starting the
     * activity is caught and ignored, so a link that cannot be opened does nothing.
     */
    private fun openUrl(url: String?, activity: Activity_) {
        trackOpened(activity)
        var url = url ?: ""
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets startActivity run from the view's context even when that context is
            // not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            binding.root.context.startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Logs the open, then views activity.action as a URI through an ACTION_VIEW intent.
     */
    private fun openDeepLink(activity: Activity_,notificationRepo: NotificationRepo) {
        trackOpened(activity)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.action))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        binding.root.context.startActivity(intent)
    }

    /**
     * Category and entityId are set only when verb is non-empty, and label is always "inApp". For
     * example, verb "comment" gives category "comment" and entityId objectX.toString(). Any
     * exception is swallowed, so analytics never interrupts binding or a click.
     */
    private fun trackEvent(activity: Activity_, eventName: String) {
        val attributes = NotificationEventAttributes()
        try {
            val verb = activity.verb
            if (!verb.isNullOrEmpty()) {
                attributes.category = verb.toString()
                attributes.entityId = activity.objectX.toString()
            }
            attributes.label = "inApp"
            val event = NotificationEvent(attributes, eventName)
            AnalyticsRouter.trackEvent(event, context)
        } catch (e: Exception) {

        }

    }

    fun bind(result: Result,notificationRepo: NotificationRepo) {
        binding.root.setOnClickListener {
            for (activity in result.activities!!) {
                // An activity with neither an action nor ctas has nothing to open.
                if (activity?.action == null && activity?.ctas == null)
                    continue
                // Only notifications explicitly marked as unread are opened
                if (result.isRead == null || result.isRead!! == true)
                    continue
                openDeepLink(activity,notificationRepo)
            }
        }
        // Only an explicit false counts, so null isSeen logs nothing. Setting isSeen to true on
        // the model stops a rebind of the same Result from logging again. get(0) on an empty list
        // throws, and the catch leaves isSeen unchanged.
        if (result.isSeen == false) {
            try {
                val activity = result.activities?.get(0);
                activity?.let { this.trackEvent(it, "notification_viewed") }
                result.isSeen = true
            } catch (e: Exception) {

            }
        }

        // A recycled holder may still show the progress frame from an earlier delete.
        binding.frame.visibility = View.GONE
        binding.icon.setOnClickListener {
            val ids = StringBuilder()

            result.activities?.let { activities ->
                for ((index,activity) in activities.withIndex()) {
                    if (activity != null) {
                        val idStr = activity.id
                        idStr?.let {
                            ids.append(it)
                            // The comma goes after every entry except the last index, so ids a, b,
                            // c become "a,b,c".
                            if (index != activities.size - 1)
                                ids.append(",")
                        }
                    }
                }
            }

            binding.frame.visibility = View.VISIBLE
            binding.progress.visibility = View.VISIBLE
            // adapterPosition is read at click time, so it reflects the row's current position.
            viewModel.deleteNotification(ids.toString(),adapterPosition)
        }
        // Only the first activity supplies the visible content; an empty or null list leaves the
        // previous views untouched.
        result.activities?.let {
            if (!it.isEmpty()) {
                val activity = it[0]
                activity?.let {
                    loadIcon(activity)
                    bindTitle(it)
                    bindTimeAndBody(it)
                    bindCtas(it)
                    trackViewed(it, result)
                }
            }
        }
    }

    /**
     * One CTA fills detailLabel. Two or more fill subtitle and countLabel from the first two, and
     * later CTAs are ignored. A null or empty list hides all three. A CTA with a null action makes
     * its click do nothing.
     */
    private fun bindCtas(activity: Activity_) {
        binding.detailLabel.visibility = View.GONE
        binding.subtitle.visibility = View.GONE
        binding.countLabel.visibility = View.GONE
        val ctas = activity.ctas
        ctas?.let {
            val size = it.size
            if (size == 1) {
                binding.detailLabel.visibility = View.VISIBLE
                binding.detailLabel.text = it[0]?.name
                binding.detailLabel.setOnClickListener {
                    ctas[0]?.action?.let { openUrl(it, activity) }
                }
            } else {
                if (!it.isEmpty()) {
                    binding.subtitle.visibility = View.VISIBLE
                    binding.subtitle.text = it[0]?.name
                    binding.subtitle.setOnClickListener {
                        ctas[0]?.action?.let { openUrl(it, activity) }
                    }
                }
                if (it.size > 1) {
                    binding.countLabel.visibility = View.VISIBLE
                    binding.countLabel.text = it[1]?.name
                    binding.countLabel.setOnClickListener {
                        ctas[1]?.action?.let { openUrl(it, activity) }
                    }
                }
            }
        }
        // Replaces the row click listener set earlier in bind, so a row tap opens activity.action
        // through openUrl.
        binding.root.setOnClickListener {
            openUrl(activity.action, activity)
        }
    }

    private fun bindTimeAndBody(activity: Activity_) {
        // "1 d" is shown when the activity has no timestamp.
        var time = "1 d"
        if (activity.on != null) {
            time = TimeUtils.timeSince(activity.on) + " ago"
        }
        binding.actionLabel.text = time
        val text = activity.text;

        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.label.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.label.setText(Html.fromHtml(text))
        }
    }

    private fun bindTitle(activity: Activity_) {
        // A null title renders as empty text.
        val title = activity.title ?: ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.caption.text = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.caption.setText(Html.fromHtml(title))
        }
    }


    /**
     * One drawable serves as both placeholder and error image. The circle crop is applied after
     * the centerCrop options. A null icon passes an empty string to resolveImageUrl.
     */
    private fun loadIcon(activity: Activity_) {
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_exam_updates_home_svg)
                .error(R.drawable.ic_exam_updates_home_svg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
        val icon = activity.icon
        var url = resolveImageUrl(icon ?: "")
        Glide.with(context)
                .load(Uri.parse(url))
                .apply(options)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.badge)
    }

    private fun trackOpened(activity: Activity_) {
        this.trackEvent(activity, "notification_opened")
    }


    /**
     * Sends only while isSeen is false. Body is fixed to "Notifications", footer, tag and subtitle
     * are empty, and label and title are filled only when verb is non-empty.
     */
    private fun trackViewed(activity: Activity_, result: Result) {
        if (result.isSeen == false) {
            val content = NotificationContent()
            val verb = activity.verb

            if (!verb.isNullOrEmpty()) {
                content.label = verb.toString()
                content.title = activity.objectX.toString()
            }

            content.body = "Notifications"
            content.footer = ""
            content.tag = ""
            content.subtitle = ""
            val event = NotificationViewedEvent(content)
            AnalyticsRouter.trackEvent(event, context)
        }
    }
}
