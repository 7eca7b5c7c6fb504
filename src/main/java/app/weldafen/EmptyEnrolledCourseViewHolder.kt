/*
 * Row whose action button gets its click handler from one of two bind methods, chosen by the
 * caller's type string. One shows a dialog through the view model. The other opens the purchased
 * screen with the pitch details, or sets the shared course tab count to 1.
 */
package app.weldafen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.SuperSelvoLiaViewModel
import app.lorvelin.EmptyEnrolledCourseBinding
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.postPurchase.SuperPurchasedActivity
import garrirex.SuperPurchasedSharedViewModel

class EmptyEnrolledCourseViewHolder(
    private val context: Context,
    private val binding: EmptyEnrolledCourseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTabClick(
        viewModel: SuperSelvoLiaViewModel?,
        type: String?
    ) {
        // Other types leave any listener set by an earlier bind of a reused holder in place.
        if (type == "super course tab") {
            binding.actionButton.setOnClickListener { viewModel?.showDialog() }
        }
    }

    fun bindPitchClick(
        sharedViewModel: SuperPurchasedSharedViewModel?,
        type: String?,
        pitchTitle: String?,
        pitchImageUrl: String?
    ) {
        val context = binding.root.context
        // The conditions are checked on tap, not at bind time; a null or blank title or URL sends
        // the tap to the tab count branch.
        binding.actionButton.setOnClickListener {
            if (type == "ZalteTia Pitch" &&
                pitchTitle?.isNotBlank() == true &&
                pitchImageUrl?.isNotBlank() == true) {
                SuperPurchasedActivity.start(context, pitchTitle, pitchImageUrl, context.getString(com.dornerio.tbapp.resource_module.R.string.courses))
            } else {
                sharedViewModel?.setCourseTabCount(1)
            }
        }
    }

    companion object {
        @LayoutRes
        val LAYOUT_RES = R.layout.item_empty_enrolled_course

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): EmptyEnrolledCourseViewHolder {
            // The parent is passed only for layout params, since RecyclerView attaches the view
            // itself.
            val binding: EmptyEnrolledCourseBinding = DataBindingUtil.inflate(inflater, LAYOUT_RES, parent, false)
            return EmptyEnrolledCourseViewHolder(context, binding)
        }
    }
}
