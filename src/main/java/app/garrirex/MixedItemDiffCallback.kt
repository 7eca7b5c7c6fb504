/*
 * Compares the mixed items shown in the SyriLin list for DiffUtil. Identity is plain equals(), and
 * DiffUtil asks about contents only for pairs judged the same item. Contents are then checked per
 * type: headings by title, the three card types by id, and no-data components by type. Any other
 * pairing counts as unchanged.
 */
package app.garrirex

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.galveVan.NoDataComponent
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithProgress
import com.dornerio.tbapp.models.galveVan.components.StudyNoteCard
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading

class MixedItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Each branch needs both items to be of the same type; the first matching branch wins.
        return when {
            oldItem is SyriLinScreenHeading &&
                    newItem is SyriLinScreenHeading -> oldItem.title == newItem.title

            oldItem is SimpleCard &&
                    newItem is SimpleCard -> oldItem.id == newItem.id

            oldItem is StudyNoteCard &&
                    newItem is StudyNoteCard -> oldItem.id == newItem.id

            oldItem is SimpleCardWithProgress &&
                    newItem is SimpleCardWithProgress -> oldItem.id == newItem.id

            oldItem is NoDataComponent && newItem is NoDataComponent -> oldItem.type == newItem.type
            else -> true
        }
    }
}
