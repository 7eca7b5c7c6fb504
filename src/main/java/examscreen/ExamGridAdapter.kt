/*
 * Shows a list in which GridHeaderModel entries are drawn as grid headers: getItemViewType maps
 * such an item to GridHeaderViewHolder.layoutId, onCreateViewHolder turns that id back into a
 * header holder, and onBindViewHolder fills it with the model. Item comparison is left to
 * MasterclassDiffCallback.
 */
package examscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.masterclass2.MasterclassDiffCallback
import app.viewall.GridHeaderViewHolder
import com.dornerio.tbapp.models.exam.examScreen.GridHeaderModel

class ExamGridAdapter: ListAdapter<
	Any,
	RecyclerView.ViewHolder>(MasterclassDiffCallback()) {

	override fun getItemViewType(position: Int): Int {
		val item = getItem(position)
		return when {
			item is GridHeaderModel -> GridHeaderViewHolder.layoutId
			else -> super.getItemViewType(position)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when {
			// Holders of any other class are left unbound.
			holder is GridHeaderViewHolder -> {
				val item = getItem(position)
				holder.bind(item as GridHeaderModel)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return when {
			// The view type is the header's layout id, so it must equal what getItemViewType
			// returned for the item.
			viewType == GridHeaderViewHolder.layoutId -> GridHeaderViewHolder.create(inflater, parent)
			else -> null
		} as RecyclerView.ViewHolder
	}
}
