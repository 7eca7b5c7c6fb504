package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ConstraintCardBinding3
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.UnenrolledClasses

class UnenrolledClassViewHolder(private val binding: ConstraintCardBinding3) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): UnenrolledClassViewHolder {
            val binding: ConstraintCardBinding3 = DataBindingUtil.inflate(
                inflater,
                R.layout.unenrolled_course_item,
                viewGroup, false
            )
            return UnenrolledClassViewHolder(binding)
        }
    }

    fun bind(unenrolledClasses: UnenrolledClasses) {

        // The demo and live labels are set on every bind, so a reused holder shows only this
        // item's labels.
        binding.primaryText.setText(unenrolledClasses.classX?.titles)
        // The logo value is given no scheme, so "https:" is prefixed. A null class gives
        // "https:null".
        Glide.with(itemView.context).load("https:" + unenrolledClasses.classX?.courseLogo).into(binding.icon)
        // The demo label is shown only when a demo module is available and hidden otherwise.
        if(unenrolledClasses.classX?.isDemoModuleAvail == true){
            binding.secondaryText.visibility = View.VISIBLE
        } else {
            binding.secondaryText.visibility = View.GONE
        }
        // equals on a nullable receiver gives false for null, so a missing type hides the live
        // label.
        if (unenrolledClasses.classX?.classProperties?.classType?.type.equals("Live Class")){
            binding.tertiaryText.visibility = View.VISIBLE
        } else {
            binding.tertiaryText.visibility = View.GONE
        }

        // A debounced click guards against repeated taps opening the course twice.
        binding.bottomLayout.setOnDebouncedClickListener {
            val id = unenrolledClasses.classX?.id
            val name = unenrolledClasses.classX?.titles

            // The course opens only when both id and title are present; otherwise the tap does
            // nothing.
            if (id != null && name != null) {
                CourseActivity.startWithOptions(itemView.context, name, id, true, 0, "")
            }
        }
    }
}
