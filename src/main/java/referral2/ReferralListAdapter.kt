/*
 * Feeds a RecyclerView from one mixed list of earnings totals, referred-user conversions, an
 * empty-referrals card and an invite card, each mapped to its own integer view type, layout and
 * holder. getItemViewType picks the type from the item's class, onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder dispatches on the holder's class to a bind method
 * that casts the item back. The item at a position must therefore keep the same class between
 * these calls. Bind methods reattach click listeners on every call: remind taps go to
 * ReferralListener, while copy and share taps are handled here through the clipboard and
 * ShareHelper.
 */
package referral2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.libs.PackageUtils
import com.dornerio.tbapp.models.referral.Conversion
import com.dornerio.tbapp.models.referral.InviteMoreFriends
import com.dornerio.tbapp.models.referral.NoReferredUser
import com.dornerio.tbapp.models.referral.TotalEarning
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.NetworkCircularImageView
import referral.ShareHelper
import support.AppUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The caller's list is held as passed, so if it changes, the adapter must be told through
 * RecyclerView's notify methods before rows update. The context is cast to Activity when sharing
 * through shareOnFacebook, so it must be an Activity for that tap to work.
 */
class ReferralListAdapter(private val context: Context, private val items: ArrayList<Any>, private val referralListener: ReferralListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The four view-type ids must stay distinct, because onCreateViewHolder matches on them in
     * order and the first equal branch wins.
     */
    private var viewTypeEarning: Int = 0
    private val viewTypeConversion: Int = 1
    private val viewTypeNoReferred: Int = 2
    private val viewTypeInvite: Int = 3
    /**
     * Created once per adapter and shared by every share button on both card types.
     */
    private val shareHelper = ShareHelper(context)


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Matches on the runtime class. For example, a Conversion at position 3 yields 1 and later
     * gets a ReferredUserViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is TotalEarning -> viewTypeEarning
            is Conversion -> viewTypeConversion
            is NoReferredUser -> viewTypeNoReferred
            is InviteMoreFriends -> viewTypeInvite
            else -> viewTypeEarning
        }
    }

    /**
     * Dispatch is by holder class rather than view type, and each item cast relies on
     * getItemViewType having produced this holder for the same item's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is EarningViewHolder -> bindEarning(holder, item as TotalEarning, position)
            is ReferredUserViewHolder -> bindConversion(holder, item as Conversion, position)
            is NoReferredUserViewHolder -> bindNoReferred(holder, item as NoReferredUser, position)
            is InviteViewHolder -> bindInvite(holder, item as InviteMoreFriends, position)
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself; an unknown view
     * type throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            viewTypeEarning -> {
                val view = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_referral_earning, parent, false)
                EarningViewHolder(view)
            }
            viewTypeConversion -> {
                val view = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_referred_user, parent, false)
                ReferredUserViewHolder(view)
            }
            viewTypeNoReferred -> {
                val view = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_no_referred_user, parent, false)
                NoReferredUserViewHolder(view)
            }
            viewTypeInvite -> {
                val view = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_invite_more_friends, parent, false)
                InviteViewHolder(view)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Only the earning text is shown, set straight from the model.
     */
    private fun bindEarning(holder: EarningViewHolder, earning: TotalEarning, position: Int) {
        holder.earningView.text = earning.earning
    }

    /**
     * Each branch sets the visibility of all toggled views, because a recycled holder may still
     * show the other state from a previous row.
     */
    private fun bindConversion(holder: ReferredUserViewHolder, conversion: Conversion, position: Int) {
        holder.userName.text = conversion.name
        ImageUtils.loadImageWithOptions(context, holder.userImage, conversion.image)
        // Stage is compared ignoring case, so "SUCCESS" and "Success" both take this branch; any
        // other stage value is shown as signed up without purchase.
        if (conversion.stage.equals("success", ignoreCase = true)) {
            holder.statusText.text = context.getString(R.string.payment_success)
            holder.statusText.setTextColor(Color.parseColor("#42A458"))
            // The amount is appended directly after the string resource, so any separator must
            // come from the resource itself.
            holder.earnedText.text = context.getString(R.string.you_earned_rs_space) + conversion.paytmAmount
            holder.earnedText.visibility = View.VISIBLE
            holder.remindButton.visibility = View.GONE
            holder.tickImage.visibility = View.GONE
            holder.remindedText.visibility = View.GONE
        } else {
            holder.statusText.text = context.getString(R.string.signed_up_didnt_purchase)
            // Pending rows take their text color from the current theme attribute instead of a
            // fixed color.
            val color = ThemeUtils.resolveAttributeValue(context, R.attr.color_textSecondary)
            holder.statusText.setTextColor(color)
            // isReminded chooses between the remind button and the reminded tick and label, so
            // after a reminder the row must be rebound with the updated flag to swap them.
            if (conversion.isReminded) {
                holder.remindButton.visibility = View.GONE
                holder.tickImage.visibility = View.VISIBLE
                holder.remindedText.visibility = View.VISIBLE
            } else {
                holder.remindButton.visibility = View.VISIBLE
                holder.tickImage.visibility = View.GONE
                holder.remindedText.visibility = View.GONE
            }
            holder.earnedText.visibility = View.GONE
        }
        // Set on every bind, including success rows where the button is hidden, so the listener
        // always captures the conversion now bound to this holder.
        holder.remindButton.setOnClickListener {
            referralListener.onRemindClicked(conversion)
        }
    }

    /**
     * Fills the card shown when nobody has been referred: remote-config share text, an offer
     * image, the referral code with copy-on-tap, and four share targets.
     */
    private fun bindNoReferred(holder: NoReferredUserViewHolder, user: NoReferredUser, position: Int) {
        holder.shareText.text = AppRemoteConfig.getInstance().shareYourReferralCodeText
        // Glide shows the placeholder until the image arrives, caches both the original and
        // decoded image on disk, and loads at high priority.
        val requestOptions = RequestOptions()
                .placeholder(R.drawable.paytm_cashback_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)

        Glide.with(context)
                .load(user.referrerCashbackImage)
                .apply(requestOptions)
                .into(holder.offerImage)
        holder.referralCodeText.text = user.referralCode
        // Tapping the code row copies the raw code, not the uppercased form used in share text.
        holder.referralCodeLayout.setOnClickListener {
            copyReferralCode(user.referralCode)
        }
        holder.whatsappLayout.setOnClickListener {
            // cashbackAmount is converted with toInt before use, here and in each other share
            // target of this card.
            shareHelper.shareOnWhatsApp(buildShareText(user.referralCode, user.cashbackAmount.toInt()), user.cashbackAmount.toInt(), "")
        }
        holder.fbLayout.setOnClickListener {
            // The package check picks which store listing the shared link points to; the referral
            // code is then appended to complete the referrer parameter's value.
            val loose: Boolean = PackageUtils.isCalveDexPackage(context.applicationContext.packageName)
            var link = if (loose) "https://play.google.com/store/apps/details?id=org.calvedex.app&referrer=testbook_id%3D" else "https://play.google.com/store/apps/details?id=com.dornerio.tbapp&referrer=testbook_id%3D"
            link += user.referralCode
            // The adapter's context must be an Activity, otherwise this cast throws on tap.
            shareHelper.shareOnFacebook(context as Activity, buildShareText(user.referralCode, user.cashbackAmount.toInt()), link)
        }
        holder.messengerLayout.setOnClickListener {
            shareHelper.shareOnMessenger(buildShareText(user.referralCode, user.cashbackAmount.toInt()))
        }
        holder.moreLayout.setOnClickListener {
            shareHelper.shareViaOtherApps(buildShareText(user.referralCode, user.cashbackAmount.toInt()))
        }
    }

    /**
     * Same code, copy and share wiring as bindNoReferred, without the share text or offer image;
     * here cashbackAmount is already an Int.
     */
    private fun bindInvite(holder: InviteViewHolder, friends: InviteMoreFriends, position: Int) {
        holder.referralCodeText.text = friends.referralCode
        holder.referralCodeLayout.setOnClickListener {
            copyReferralCode(friends.referralCode)
        }
        holder.whatsappLayout.setOnClickListener {
            shareHelper.shareOnWhatsApp(buildShareText(friends.referralCode, friends.cashbackAmount), friends.cashbackAmount, "")
        }
        holder.fbLayout.setOnClickListener {
            val loose: Boolean = PackageUtils.isCalveDexPackage(context.applicationContext.packageName)
            var link = if (loose) "https://play.google.com/store/apps/details?id=org.calvedex.app&referrer=testbook_id%3D" else "https://play.google.com/store/apps/details?id=com.dornerio.tbapp&referrer=testbook_id%3D"
            link += friends.referralCode
            shareHelper.shareOnFacebook(context as Activity, buildShareText(friends.referralCode, friends.cashbackAmount), link)
        }
        holder.messengerLayout.setOnClickListener {
            shareHelper.shareOnMessenger(buildShareText(friends.referralCode, friends.cashbackAmount))
        }
        holder.moreLayout.setOnClickListener {
            shareHelper.shareViaOtherApps(buildShareText(friends.referralCode, friends.cashbackAmount))
        }
    }

    /**
     * Uppercases with the default locale, for example "ab12cd" becomes "AB12CD", then lets
     * AppUtils.referralMessage build the message from that code and the context.
     */
    private fun buildShareText(referralCode: String, cashback: Int): String {
        val referralCodeUpper = referralCode.uppercase(java.util.Locale.getDefault())
        return AppUtils.referralMessage(referralCodeUpper, context)
    }

    /**
     * Copies the code as plain text under the label referral_code, replacing the clipboard's
     * current primary clip, then confirms with a long toast.
     */
    private fun copyReferralCode(code: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("referral_code", code)
        clipboard.setPrimaryClip(clip)
        AppUtils.showLongToast(context, context.getString(R.string.transation_id_copied))
    }

    ////////////
    /// VIEW HOLDERS
    //////////
    class EarningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder looks up its views once at creation, so binds only set values.
         */
        val earningView: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.earningTV)
    }

    class ReferredUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userImage: NetworkCircularImageView = itemView.findViewById(com.dornerio.tbapp.R.id.referredUserIV)
        val userName: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.referredUserNameTV)
        val statusText: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.referredStatusTV)
        val remindButton: Button = itemView.findViewById(com.dornerio.tbapp.R.id.remindBTN)
        val tickImage: ImageView = itemView.findViewById(com.dornerio.tbapp.R.id.greenTickIV)
        val earnedText: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.youEarnedTV)
        val remindedText: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.remindedTV)
    }

    /**
     * Uses the same view ids as InviteViewHolder for the code and share rows, so both layouts must
     * define them.
     */
    class NoReferredUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shareText: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.shareTV)
        val offerImage: ImageView = itemView.findViewById(com.dornerio.tbapp.R.id.paytmOffer)
        val referralCodeText: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.referral_code)
        val referralCodeLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.referralCode)
        val whatsappLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.whatsapp_share)
        val fbLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.fb_share)
        val messengerLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.messenger_share)
        val moreLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.more_share)
    }

    class InviteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val referralCodeText: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.referral_code)
        val referralCodeLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.referralCode)
        val whatsappLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.whatsapp_share)
        val fbLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.fb_share)
        val messengerLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.messenger_share)
        val moreLayout: LinearLayout = itemView.findViewById(com.dornerio.tbapp.R.id.more_share)
    }

    /**
     * Receives remind taps from conversion rows; the adapter only forwards the bound Conversion.
     */
    interface ReferralListener {
        fun onRemindClicked(conversion: Conversion)
    }
}
