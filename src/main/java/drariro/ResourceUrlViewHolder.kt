/*
 * Binds one ResourceUrl into a row with a label and images. With a URL, tapping forwards the item
 * to DrariRoAdapter.Listener. Without one, the row is dimmed, relabelled by language and shows an
 * unavailable note. Every bind also sets the background, caps the first image's size, picks its
 * icon by theme and shows the third image.
 */
package drariro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import app.databinding3.TripleImageBinding
import app.prefs.AppPrefs

class ResourceUrlViewHolder(
    private val binding: TripleImageBinding,
    private val listener: DrariRoAdapter.Listener,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(resourceObjects: ResourceUrl, isHighlighted: Boolean) {
        binding.label.text = resourceObjects.name
        // A null url and an empty url both fall to the disabled branch.
        if (resourceObjects.url?.isNotEmpty() == true) {
            itemView.setOnClickListener { onItemClicked(this, resourceObjects, it) }
            binding.label.alpha = 1f
            binding.firstImage.alpha = 1f
            binding.note.visibility = View.GONE
        } else {
            // No URL available: show the item as disabled
            itemView.setOnClickListener(null)

            // The label built here replaces the name set above, joining the language and the notes
            // string with a space.
            binding.label.text = "${resourceObjects.language} ${itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.notes)}"
            binding.label.alpha = 0.5f
            binding.firstImage.alpha = 0.5f
            with(binding.note) {
                visibility = View.VISIBLE
                // A null language becomes an empty string when it is substituted for {lang} in the
                // unavailable message.
                text = itemView.resources.getString(com.dornerio.tbapp.resource_module.R.string.notes_unavailable).replace("{lang}", resourceObjects.language ?: "")
            }
        }

        val r = resourceObjects.background
        val resId: Int = ThemeUtils.resolveStyleResourceId(itemView.context, r)
        itemView.background = ContextCompat.getDrawable(itemView.context, resId)

        // The size cap comes from UiUtils.dpToPxStatic(32) on every bind, so recycled rows get the
        // same cap.
        binding.firstImage.maxWidth = UiUtils.dpToPxStatic(32)
        binding.firstImage.maxHeight = UiUtils.dpToPxStatic(32)

        // Theme value 1 selects ic_notes_dark; any other value selects ic_notes_light.
        if (AppPrefs.getTheme() == 1){
            binding.firstImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notes_dark)
        } else {
            binding.firstImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notes_light)
        }
        binding.thirdImage.visibility = View.VISIBLE
    }

    companion object Factory {
        private val layoutId = R.layout.item_study_notes_module_pdf_download
        private fun onItemClicked(
            holder: ResourceUrlViewHolder,
            resourceUrl: ResourceUrl,
            view: View?
        ) {
            holder.listener.onResourceClicked(resourceUrl)
        }

        fun getLayoutId(): Int {
            return layoutId
        }

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: DrariRoAdapter.Listener
        ): ResourceUrlViewHolder {
            val binding = DataBindingUtil.inflate<TripleImageBinding>(
                inflater, getLayoutId(), parent, false
            )
            // ViewCompat.setElevation takes pixels, so the row gets an elevation of 4 px.
            ViewCompat.setElevation(binding.root, 4f)
            return ResourceUrlViewHolder(binding, listener)
        }
    }

}
