/*
 * Shows an enroll button row whose tap is broadcast rather than handled here. onEnrollClick posts
 * a new EnrollNowEvent on the default EventBus, so whatever subscriber is registered on that bus
 * decides what enrolling does. The event carries no data taken from the row.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.velviRa.EnrollCourseItem
import com.dornerio.tbapp.models.velviRa.EnrollNowEvent
import com.dornerio.tbapp.ui.R
import de.greenrobot.event.EventBus
import app.layouts.EnrollButtonsBindingBase

class EnrollNowViewHolder(
    private val binding: EnrollButtonsBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(enrollCourseItem: EnrollCourseItem) {

        bindPlaceholder()
        bindEnrollClick()
    }

    private fun bindEnrollClick() {
        // The listener is set again on each bind and holds no reference to the bound item.
        binding.startButton.setOnClickListener { onEnrollClick(it) }
    }

    companion object {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): EnrollNowViewHolder {
            val binding = DataBindingUtil.inflate<EnrollButtonsBindingBase>(
                inflater, R.layout.course_selling_enroll_now_item,
                viewGroup, false
            )
            return EnrollNowViewHolder(binding)
        }

        //region event handlers

        private fun onEnrollClick(view: View) {
            EventBus.getDefault().post(EnrollNowEvent())
        }

        //endregion
    }

    private fun bindPlaceholder() {}
}
