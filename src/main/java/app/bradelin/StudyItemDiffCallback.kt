/*
 * Tells a ListAdapter's DiffUtil how to match mixed Any items. PagingData pairs and GenericModel
 * pairs count as the same item with changed contents, so they update in place and rebind. Any
 * other pair is compared by hashCode alone.
 */
package app.bradelin

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagingData
import com.dornerio.tbapp.models.masterclassmodule.GenericModel

class StudyItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // PagingData and GenericModel are never treated as the same contents, so they are always
        // rebound and the kept holders refresh.
        return if (oldItem is PagingData<*> && newItem is PagingData<*>) {
            false
        } else {
            if (oldItem is GenericModel<*> && newItem is GenericModel<*>) {
                false
            } else {
                oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    /**
     * A PagingData paired with a GenericModel matches neither branch and falls to the hashCode
     * test.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is PagingData<*> && newItem is PagingData<*>) {
            true
        } else {
            if (oldItem is GenericModel<*> && newItem is GenericModel<*>) {
                true
            } else {
                oldItem.hashCode() == newItem.hashCode()
            }
        }
    }
}
