/*
 * A list row for a Doubt item whose icon and text both open a request-a-callback dialog for the
 * item's course. create inflates the row layout and keeps the fragment manager that later shows
 * the dialog. bind attaches one listener to each view. Each listener goes through a companion
 * helper to the holder's private showRequestCallDialog, which builds the dialog fragment and shows
 * it.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IncomingCallBinding
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.Doubt
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.viewHolders.RequestACallBack2Fragment

class DoubtViewHolder(
	private val fragmentManager : FragmentManager,
	private val binding: IncomingCallBinding
) :
	RecyclerView.ViewHolder(binding.root) {

	companion object {

		fun create(fragmentManager: FragmentManager,
				   inflater: LayoutInflater,
				   viewGroup: ViewGroup): DoubtViewHolder {

			val binding: IncomingCallBinding =
				DataBindingUtil.inflate(
					inflater, R.layout.course_selling_dialog_doubt, viewGroup, false
				)

			return DoubtViewHolder(fragmentManager,
				binding
			)
		}

		/**
		 * Passes the item's course id, course name and curriculum to the holder; the clicked view
		 * is not read.
		 */
		private fun onCallButtonClick(viewHolder: DoubtViewHolder,
									  item: Doubt, view: View) {
			viewHolder.showRequestCallDialog(
				item.courseId,
				item.courseName, item.curriculum
			)
		}

		/**
		 * Does the same as onCallButtonClick, so the icon and the text open the same dialog.
		 */
		private fun onDoubtButtonClick(viewHolder: DoubtViewHolder,
									   item: Doubt, view: View) {
			viewHolder.showRequestCallDialog(
				item.courseId,
				item.courseName, item.curriculum
			)
		}
	}

	/**
	 * A null course id or name reaches the dialog as an empty string; the curriculum is passed as
	 * given, null included.
	 */
	private fun showRequestCallDialog(
		courseId: String?,
		courseName: String?,
		curriculum: Curriculum?
	){
		val requestCallDialog = RequestACallBack2Fragment.newInstance(
			curriculum,
			courseId.orEmpty(),
			courseName.orEmpty()
		)
		requestCallDialog.show(fragmentManager,
              "RequestACallBack2DialogFragment")
	}


	fun bind(item: Doubt) {
		// The holder is captured so that the click lambdas can hand it to the companion helpers.
		val viewHolder = this
		binding.incomingCallIv.setOnClickListener {
			onCallButtonClick(
				viewHolder, item, it
			) }

		binding.incomingCallTv.setOnClickListener {
			onDoubtButtonClick(
				viewHolder, item, it
			) }

	}
}
