/*
 * Binds one ExternalResource into a card row. When a link exists, a click forwards the resource to
 * DrariRoAdapter.Listener; when it does not, the row is dimmed and shows its subtitle. Every bind
 * also sets a background chosen from the item. The companion inflates the binding and builds
 * holders for the adapter.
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
import com.dornerio.tbapp.models.stateHandling.course.response.ExternalResource
import app.databinding3.CourseHeaderCardBinding

class ExternalResourceViewHolder(
    private val binding: CourseHeaderCardBinding,
    private val listener: DrariRoAdapter.Listener
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(resourceObjects: ExternalResource) {
        binding.title.text = resourceObjects.linkText
        // A null link and an empty link both take the disabled branch, since the safe call yields
        // null and null is not true.
        if (resourceObjects.link?.isNotEmpty() == true) {
            // Setting a listener here replaces one set by an earlier bind; the else branch
            // clears it.
            itemView.setOnClickListener { onItemClicked(this, resourceObjects, it) }
            // Both branches set alpha and subtitle visibility because a recycled holder keeps
            // whatever the previous item left.
            binding.title.alpha = 1f
            binding.startIcon.alpha = 1f
            binding.subtitle.visibility = View.GONE
        } else {
            // No link available: show the item as disabled
            itemView.setOnClickListener(null)
            binding.title.alpha = 0.5f
            binding.startIcon.alpha = 0.5f
            binding.subtitle.visibility = View.VISIBLE
        }

        val r = resourceObjects.background
        // The item's background value goes through ThemeUtils.resolveStyleResourceId, and the
        // returned id is loaded as the row drawable.
        val resId: Int = ThemeUtils.resolveStyleResourceId(itemView.context, r)
        itemView.background = ContextCompat.getDrawable(itemView.context, resId)
    }

    companion object Factory {
        private val layoutId = R.layout.item_study_notes_external_module
        private fun onItemClicked(
            holder: ExternalResourceViewHolder,
            resourceObjects: ExternalResource,
            view: View?
        ) {
            holder.listener.onExternalResourceClicked(resourceObjects)
        }

        fun getLayoutId(): Int {
            return layoutId
        }

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: DrariRoAdapter.Listener
        ): ExternalResourceViewHolder {
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            val binding = DataBindingUtil.inflate<CourseHeaderCardBinding>(
                inflater, getLayoutId(), parent, false
            )
            ViewCompat.setElevation(binding.root, 4f)
            return ExternalResourceViewHolder(binding, listener)
        }
    }

}
