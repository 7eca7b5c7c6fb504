/*
 * Binds one ReplayMessage to a chat row: a circle-cropped avatar through ImageLoader, the display
 * name and text as one spannable, an admin badge and a throttled click on the row. bind stores the
 * message in a field first, because every click path ends in notifyUserClicked, which reads that
 * field and not its own arguments. The text is styled in one of three ways: admin rows get a grey
 * name and linkified text; reported or blocked rows become one grey clickable span; other rows get
 * a grey clickable name and a clickable text in the theme's primary colour. create inflates the
 * chat_item layout through data binding.
 */
package chat.replay.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.livechat.binding.ChatItemBinding
import app.livechat.events.ChatTextClickEvent
import app.livechat.ui.ChatItemClickListener
import app.paging.ImageLoader
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import com.dornerio.tbapp.resource_module.R

class ReplayChatViewHolder(
    val binding: ChatItemBinding,
    val liveChatItemClickListener: ChatItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; notifyUserClicked does nothing while it is null.
     */
    private var message: ReplayMessage? = null

    fun bind(_chat: ReplayMessage) {
        // Set before the listeners are attached, so clicks report this message; rebinding a
        // recycled holder replaces it.
        message = _chat
        // With no member info the url is null, so the placeholder is shown instead of a picture.
        loadProfileImage(_chat.memberInfo?.image)
        bindMessageText(_chat)
        bindAdminBadge(_chat)
        // setThrottledClickListener is reached through UiUtils, hence the with block; a click on
        // an admin row is ignored.
        with(UiUtils) {
            binding.root.setThrottledClickListener {
                if (_chat.role != "admin") {
                    notifyUserClicked(liveChatItemClickListener)
                }
            }
        }
    }

    private fun loadProfileImage(url: String?) {
        val requestOptions = RequestOptions().apply {
            placeholder(R.drawable.ic_group_pass_added_user)
            error(R.drawable.ic_group_pass_added_user)
            circleCrop()
        }
        // A null url is loaded too: it fails, so the error drawable replaces an earlier picture.
        binding?.profileIV?.let { imageView ->
            ImageLoader.loadImage(
                imageView = imageView,
                src = url,
                requestOptions = requestOptions
            )
        }
    }

    private fun bindMessageText(message: ReplayMessage) {
        // The user name is used only for messages without member info; otherwise the member's name
        val baseName = if (!message.userName.isNullOrEmpty() && message.memberInfo == null) {
            message.userName
        } else if (message.memberInfo != null && !message.memberInfo?.name.isNullOrEmpty()) {
            message.memberInfo?.name
        } else {
            null
        }
        // "Admin" is used whenever neither name applies, whatever the role.
        val displayName = baseName ?: "Admin"
        // The name fills [0, displayName.length). Example: "Admin" and "hi" give "Admin hi", with
        // the name at 0..5 and the rest, space included, at 5..8.
        val messageText = "$displayName ${message.text}"
        val spannable = SpannableStringBuilder(messageText)

        // The role must equal exactly "admin" here, as in bind and bindAdminBadge.
        if (message.role == "admin") {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.gray_600)),
                0,
                displayName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The text is set before Linkify.addLinks, which scans the TextView's current text for
            // links.
            binding.message.text = spannable
            binding.message.isClickable = true
            // Without LinkMovementMethod, taps would not reach the URL or clickable spans.
            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.message.setLinkTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    com.dornerio.tbapp.analytics.R.color.testbook_blue
                )
            )
            // Linkify.ALL turns web addresses, email addresses and phone numbers into links in the
            // admin text.
            Linkify.addLinks(binding.message, Linkify.ALL)
        } else if (message.isReported || message.isBlocked) {
            // One span covers the whole line, so a tap anywhere calls notifyUserClicked; blocked
            // messages stop there, but reported ones can still send an event.
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        notifyUserClicked(liveChatItemClickListener)
                    }

                    // Overrides the link colour and underline that ClickableSpan applies by
                    // default.
                    override fun updateDrawState(tp: TextPaint) {
                        super.updateDrawState(tp)
                        tp.color =
                            ContextCompat.getColor(binding.root.context, R.color.gray_600)
                        tp.isUnderlineText = false
                    }
                },
                0,
                messageText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.message.text = spannable
            binding.message.isClickable = true
            binding.message.movementMethod = LinkMovementMethod.getInstance()
        } else {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        notifyUserClicked(liveChatItemClickListener)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(binding.root.context, R.color.gray_600)
                        ds.isUnderlineText = false
                    }
                },
                0,
                displayName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // This span starts at the end of the name, so it also covers the separating space; its
            // colour comes from a theme attribute, so it follows the current theme.
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        notifyUserClicked(liveChatItemClickListener)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ThemeUtils.resolveAttributeValue(
                            binding.root.context,
                            R.attr.color_textPrimary
                        )
                        ds.isUnderlineText = false
                    }
                },
                displayName.length,
                messageText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.message.text = spannable
            binding.message.isClickable = true
            binding.message.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun bindAdminBadge(message: ReplayMessage) {
        if (message.role == "admin") {
            binding.adminIcon.visibility = View.VISIBLE
        } else {
            binding.adminIcon.visibility = View.GONE
        }
    }

    /**
     * Sends an event only if the message is not the user's own and is not blocked, and only if
     * both userId and id are non-null; otherwise it does nothing.
     */
    private fun notifyUserClicked(clickListener: ChatItemClickListener) {
        message?.let { message ->
            if (!message.selfUser && !message.isBlocked) {
                val userId = message.userId
                val messageId = message.id

                val clickEvent = if (userId != null && messageId != null) {
                    ChatTextClickEvent(
                        userId = userId,
                        chatId = messageId,
                    )
                } else {
                    null
                }

                if (clickEvent != null) {
                    clickListener.onChatTextClick(clickEvent)
                }
            }
        }
    }

    companion object {

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            liveChatItemClickListener: ChatItemClickListener
        ): ReplayChatViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself; the parent is
            // still passed so the layout parameters get inflated.
            val binding: ChatItemBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.livechat_module.R.layout.chat_item,
                viewGroup,
                false
            )
            return ReplayChatViewHolder(binding, liveChatItemClickListener)
        }
    }
}
