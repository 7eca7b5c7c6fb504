/*
 * Binds one announcement row: the date goes to the third text view and the message to the first. A
 * tap on the second text view reports the item to the listener. create inflates the row layout
 * through data binding and wraps it in a holder, and bind must be called for each item shown.
 */
package app.announcements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.ThreeTextBindingBase
import app.textutils.setContentText
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import com.dornerio.tbapp.tb_super.R
import dashboard.callbacks.AnnouncementListener

class AnnouncementViewHolder(
    private val context: Context,
    private val binding: ThreeTextBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindContent(item: AnnouncementItem) {
        binding.thirdText.text = item.date
        binding.firstText.setContentText(context, item.msg)
    }

    private fun bindReadMore(item: AnnouncementItem, clickListener: AnnouncementListener) {
        // setOnClickListener replaces any listener left from an earlier item, so after the view is
        // recycled a tap reports only the item bound last.
        binding.secondText.setOnClickListener {
            clickListener.onReadMoreClicked(
                item
            )
        }
    }

    private fun bindItem(item: AnnouncementItem) {
        bindContent(item)
    }

    fun bind(item: AnnouncementItem, clickListener: AnnouncementListener) {
        bindItem(item)
        bindReadMore(item, clickListener)
    }

    companion object {
        @LayoutRes
        private val layoutRes = R.layout.super_announcements_item

        fun getLayoutRes() = layoutRes

        fun create(context: Context,
                   inflater: LayoutInflater,
                   viewGroup: ViewGroup): AnnouncementViewHolder {
            // attachToRoot is false because the RecyclerView adds the row view itself; the parent
            // is passed only for its layout params.
            val binding: ThreeTextBindingBase = DataBindingUtil
                .inflate(inflater, getLayoutRes(), viewGroup, false)
            return AnnouncementViewHolder(
                context,
                binding
            )
        }
    }
}
