/*
 * Shows a fixed list of saved news cards and lets the user unsave one after confirming.
 * onBindViewHolder fills in the title, date and image, then bindBookmark wires the bookmark icon
 * to showRemoveDialog. That dialog's Remove button calls removeBookmark. removeBookmark clears the
 * card's flag in place, updates the icon and reports to NewsCardListener. The adapter itself never
 * removes the row or notifies a change, so that is left to the listener.
 */
package app.news.data

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.ca_module.R
import com.dornerio.tbapp.ca_module.model.CACommon
import com.dornerio.tbapp.ca_module.model.MyDateUtils
import com.dornerio.tbapp.models.currentAffair.NewsCard

class SavedNewsAdapter(
    private val newsCards: List<NewsCard>,
    private val context: Context,
    private val listener: NewsCardListener,
) : RecyclerView.Adapter<SavedNewsAdapter.NewsViewHolder>() {

    override fun getItemCount() = newsCards.size

    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
        val titleText: TextView = itemView.findViewById(R.id.card_title)
        val cardImage: ImageView = itemView.findViewById(R.id.card_image)
        val backgroundImage: ImageView = itemView.findViewById(R.id.card_background_image)
        val dateText: TextView = itemView.findViewById(R.id.card_date)
        val saveDataImage: ImageView = itemView.findViewById(R.id.save_data_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_saved_news, parent, false)
        return NewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val card = newsCards[position]

        holder.titleText.text = card.title

        // With save-data on, the placeholder image is shown and no network image is loaded. Each
        // branch sets both visibilities because holders are recycled.
        if (!AppPrefs.isSaveDataEnabled()) {
            holder.saveDataImage.visibility = View.GONE
            holder.cardImage.visibility = View.VISIBLE
            // The width passed is the view's current pixel width, which is 0 if the holder has not
            // been laid out yet.
            val urlImg = CACommon.getUrlForImage(card.image, holder.cardImage.width)
            ImageUtils.loadTransformedImage(context, holder.backgroundImage, urlImg)
        } else {
            holder.saveDataImage.visibility = View.VISIBLE
            holder.cardImage.visibility = View.GONE
        }
        holder.dateText.text = MyDateUtils.getCardDisplayDate(card.servesOn)

        // The listener receives the card id and the position captured when this row was bound.
        holder.view.setOnClickListener {
            listener.onCardClicked(card._id, position)
        }

        bindBookmark(holder.itemView, card, position)
    }

    /**
     * Looks up the bookmark icon from the row view on each bind. Both isSelected and the drawable
     * follow card.isBookmarked.
     */
    private fun bindBookmark(view: View, card: NewsCard, position: Int) {
        val bookmarkImage: ImageView = view.findViewById(R.id.card_bookmark)
        bookmarkImage.isSelected = card.isBookmarked

        bookmarkImage.setImageResource(if (card.isBookmarked) com.dornerio.tbapp.resource_module.R.drawable.ic_saved_item else com.dornerio.tbapp.resource_module.R.drawable.ic_save_item)

        // Tapping always opens the dialog, even for a card that is no longer bookmarked;
        // confirming then does nothing in removeBookmark.
        bookmarkImage.setOnClickListener {
            showRemoveDialog(view, card, position, bookmarkImage)
        }
    }

    private fun showRemoveDialog(
        view: View,
        card: NewsCard,
        position: Int,
        bookmarkImage: ImageView
    ) {
        val removeDialog = AlertDialog.Builder(context).create()
        // Requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException here.
        val inflater = (context as Activity).layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_ask_bookmark, null)

        removeDialog.setView(dialogLayout)

        val messageTV: TextView = dialogLayout.findViewById(R.id.message_tv)
        val cancelTV: TextView = dialogLayout.findViewById(R.id.cancel_tv)
        val removeTV: TextView = dialogLayout.findViewById(R.id.remove_tv)

        messageTV.text = "Do you want to remove this saved News ?"
        cancelTV.setOnClickListener {
            removeDialog.dismiss()
        }

        removeTV.setOnClickListener {
            removeBookmark(view, card, position, bookmarkImage)
            removeDialog.dismiss()
        }

        removeDialog.show()
    }

    /**
     * Returns early when the card is not bookmarked, so a repeated call shows no second toast and
     * sends no second callback.
     */
    fun removeBookmark(
        view: View,
        card: NewsCard,
        position: Int,
        bookmarkImage: ImageView
    ) {
        if (!card.isBookmarked) return
        // This mutates the NewsCard object held in the caller's list, so the caller's list sees
        // isBookmarked as false too.
        card.isBookmarked = false
        ToastUtils.show(view.context, "News Removed")
        bookmarkImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_save_item)
        // The listener gets false plus the bind-time position. Removing or refreshing the row is
        // up to the listener.
        listener.onBookmarkChanged(card._id, false, position)
    }
}
