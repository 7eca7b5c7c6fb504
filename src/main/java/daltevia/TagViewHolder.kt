/*
 * Binds one filter row in a bottom sheet: a title and a radio button checked from the filter saved
 * in AppPrefs. Tapping the row opens the tag's details through the view model, saves the tag's id
 * and title as the new filter, then sets the bottom sheet state to true.
 */
package daltevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.LayoutGoalsBottomSheetItemBinding
import app.decoration2.SuperSelvoLiaViewModel
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.tb_super.R

class TagViewHolder(private val binding: LayoutGoalsBottomSheetItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.layout_goals_bottom_sheet_item

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }

        fun create(inflater: LayoutInflater, parent: ViewGroup): TagViewHolder{

            val binding = DataBindingUtil.inflate<LayoutGoalsBottomSheetItemBinding>(inflater,
                getLayoutId(), parent, false)
            return TagViewHolder(binding)
        }
    }

    /**
     * Checks the stored filter id, or "All" when no filter is saved. Every other row is
     * unchecked.
     */
    fun bind(
        responseData: TagStats,
        model: SuperSelvoLiaViewModel,
        position: Int
    ) {
        // Set Checked previous selections
        if( AppPrefs.getFilterInSuper() == responseData.id)binding.selectRadioButton.isChecked = true
        else if( AppPrefs.getFilterInSuper() == "" && responseData.titles == "All")binding.selectRadioButton.isChecked = true
        else binding.selectRadioButton.isChecked = false


        binding.titleTv.text = responseData.titles

        // Only this row's action runs here; other rows' radio buttons are not changed and show the
        // new filter only after they are bound again.
        binding.itemLayout.setOnClickListener {

            // Called before the new filter is saved; position is the value captured when this row
            // was bound.
            model.openTagDetails(responseData, "classes", position)

            // update the selected filter
            AppPrefs.setFilterInSuper(responseData.id)
            AppPrefs.setSelectedFilterInSuper(responseData.titles)

            model.setBottomSheetState(true)

        }
    }

}
