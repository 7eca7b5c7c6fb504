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

        // Views are not reset on rebind, so a reused holder can keep labels shown for an earlier
        // item.
        binding.primaryText.setText(unenrolledClasses.classX?.titles)
        // The logo value is given no scheme, so "https:" is prefixed. A null class gives
        // "https:null".
        Glide.with(itemView.context).load("https:" + unenrolledClasses.classX?.courseLogo).into(binding.icon)
        // The demo label is only ever made visible here and is never hidden again.
        if(unenrolledClasses.classX?.isDemoModuleAvail == true){
            binding.secondaryText.visibility = View.VISIBLE
        }
        // equals on a nullable receiver gives false for null, so a missing type leaves the live
        // label unchanged.
        if (unenrolledClasses.classX?.classProperties?.classType?.type.equals("Live Class")){
            binding.tertiaryText.visibility = View.VISIBLE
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
