/*
 * Shows a list of doubt categories in a RecyclerView, picking a view holder for each item by its
 * type and passing taps to the given listener as positions. DoubtCategory items use the category
 * layout id as their view type. Any other item gets -1 and an empty holder, which onBindViewHolder
 * leaves unbound.
 */
package app.doubt.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.doubt.addDoubtCategory.model.DoubtCategory

class DoubtCategoryAdapter(
	private var clickListener: OnCategoryClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(DoubtCategoryDiffCallback()) {

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is DoubtCategoryViewHolder) holder.bind(getItem(position) as DoubtCategory, clickListener)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return when (viewType) {
			R.layout.item_doubt_category -> DoubtCategoryViewHolder(
				DataBindingUtil.inflate(
					inflater,
					R.layout.item_doubt_category,
					parent,
					false
				)
			)
			else -> EmptyItemViewHolder.create(parent)
		}
	}

	override fun getItemViewType(position: Int): Int {
		super.getItemViewType(position)
		return when (getItem(position)) {
			is DoubtCategory -> R.layout.item_doubt_category
			else -> -1
		}
	}

	/**
	 * Receives the holder's adapter position at the moment of the tap, not the category itself.
	 */
	interface OnCategoryClickListener {
		fun onPositionClick(position: Int)
	}
}
