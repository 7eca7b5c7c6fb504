/*
 * Wraps an ImageRelativeBinding as a RecyclerView item and exposes its container RelativeLayout as
 * viewAllContainer.
 */
package app.coursestatus

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ImageRelativeBinding

class ViewAllViewHolder(private val binding: ImageRelativeBinding): RecyclerView.ViewHolder(binding.root) {

    val viewAllContainer: RelativeLayout = binding.container

}
