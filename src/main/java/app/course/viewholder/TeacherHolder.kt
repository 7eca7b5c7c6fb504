/*
 * Binds one Instructor into a profile card in a horizontal list. bind sets the card margins from
 * its position and fills the text views. It shows the video action and divider only when a videoId
 * exists, loads the photo, and wires the action to post the instructor on the default EventBus.
 * The margins are rewritten on every bind because the same view can be recycled to another
 * position.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProfileCardBindingBase
import de.greenrobot.event.EventBus
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.Instructor
import com.dornerio.tbapp.select.R

class TeacherHolder(private val context: Context, private val binding : ProfileCardBindingBase) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.tbselect_teachers_item

        @get:LayoutRes
        val layoutId: Int
            get() = LAYOUT_ID

        fun create(context:Context,inflater: LayoutInflater, parent: ViewGroup): TeacherHolder {

            val binding = DataBindingUtil.inflate<ProfileCardBindingBase>(
                inflater,
                layoutId, parent, false
            )

            return TeacherHolder(context,binding)
        }
    }


    fun bind(instructor: Instructor) {
        // The root's layout params are cast to RecyclerView.LayoutParams, so the card must be
        // attached as a RecyclerView item. The dp values are converted to pixels with
        // dpToPxStatic.
        val params : ViewGroup.MarginLayoutParams= binding.root.layoutParams as RecyclerView.LayoutParams
        params.marginEnd = UiUtils.dpToPxStatic(5)

        // The card at position 0 gets a 20 dp start margin and every later card 10 dp. With the 5
        // dp end margin, the gap between neighbouring cards is 15 dp.
        if(layoutPosition == 0){
            params.marginStart = UiUtils.dpToPxStatic(20)
        }else{
            params.marginStart = UiUtils.dpToPxStatic(10)
        }

        binding.root.layoutParams = params
        binding.subtitleTv.setPadding(0,0,0,2)

        val photoUrl: String? = instructor.photo

        binding.titleTv.text = instructor.fullBio
        binding.subtitleTv.text = instructor.shortBio
        binding.descriptionTv.text = instructor.name
        // With no videoId, actionTv becomes INVISIBLE and still takes its space, while the divider
        // becomes GONE.
        binding.actionTv.isInvisible = instructor.videoId.isNullOrEmpty()
        binding.divider.isVisible = !instructor.videoId.isNullOrEmpty()

        // When photo is null no load starts, so the card is reset to the placeholder image.
        if (photoUrl == null) {
            binding.avatarIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark)
        }
        photoUrl?.let { url ->
            UiUtils.loadImageWithScheme(
                context,
                binding.avatarIv,
                url,
                com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark
            )
        }

        // A click posts the Instructor object itself as the event, for any EventBus subscriber
        // that handles Instructor.
        binding.actionTv.setOnClickListener {
            EventBus.getDefault().post(instructor)
        }

    }

}
