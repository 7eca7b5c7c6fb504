/*
 * Shows the drawer's mixed list of filter and analysis items in one RecyclerView. The item's class
 * picks a layout ID, which is reused as the view type. onCreateViewHolder switches on that ID to
 * inflate the matching binding and holder. onBindViewHolder then hands the item to the holder,
 * passing the shared view model to filter rows so their checkboxes read and change its filter map.
 */
package cytano

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.FilterCheckboxBaseBinding
import app.databinding3.ProgressBinding2
import app.cytano.ui.CytaNoSharedViewModel
import app.xitems.XItemDiffCallback
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.practice.models.AnalysisData
import com.dornerio.tbapp.models.practice.models.FilterData
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil

class CytaNoDrawerAdapter(
	private val context: Context,
	private val sharedViewModel: CytaNoSharedViewModel
) :
	ListAdapter<Any, RecyclerView.ViewHolder>(XItemDiffCallback()) {

	private val questionUtil = CytaNoQuestionUtil()

	/**
	 * Items that are neither FilterData nor AnalysisData also get the filter layout.
	 */
	override fun getItemViewType(position: Int): Int {
		super.getItemViewType(position)
		val xItem = getItem(position)
		return when (xItem) {
			is FilterData -> R.layout.item_practice_drawer_filter
			is AnalysisData -> R.layout.item_practice_drawer_analysis
			else -> R.layout.item_practice_drawer_filter
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val current = getItem(position)

		// The holder's class comes from the view type, so each item must be of the class its
		// layout was chosen for, or the cast throws.
		when (holder) {
			is FilterViewHolder -> {
				holder.bind(sharedViewModel, current as FilterData)
			}
			is AnalysisViewHolder -> holder.bind(current as AnalysisData)
		}
	}

	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(viewGroup.context)

		// Any other view type yields null, and the !! below turns that into a
		// NullPointerException.
		return when (viewType) {
			R.layout.item_practice_drawer_filter -> {
				// attachToParent is false because RecyclerView attaches the row to its parent
				// itself.
				val binding: FilterCheckboxBaseBinding = DataBindingUtil.inflate(
					inflater,
					R.layout.item_practice_drawer_filter,
					viewGroup,
					false
				)

				FilterViewHolder(context, binding)
			}
			R.layout.item_practice_drawer_analysis -> {
				val binding: ProgressBinding2 = DataBindingUtil.inflate(
					inflater,
					R.layout.item_practice_drawer_analysis,
					viewGroup,
					false
				)

				AnalysisViewHolder(context, binding)
			}
			else -> null
		}!!
	}
}
