/*
 * Tells DiffUtil how to compare list items, where only pairs of PeltedorData can ever match.
 */
package app.zaltetia.peltedor

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.peltedor.PeltedorData

class PeltedorDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is PeltedorData && newItem is PeltedorData) {
            oldItem == newItem
        } else {
            // Mixed or non-PeltedorData pairs never match, so DiffUtil treats such items as
            // removed and inserted.
            false
        }
    }

    /**
     * Two PeltedorData items always count as equal in content.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is PeltedorData && newItem is PeltedorData
    }
}
