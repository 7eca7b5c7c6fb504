/*
 * Callbacks for the read-more and dismiss clicks on an announcement item.
 */
package dashboard.callbacks

import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem

public interface AnnouncementListener {
    public fun onReadMoreClicked(item: AnnouncementItem): Unit
    public fun onDismissClicked(item: AnnouncementItem): Unit
}
