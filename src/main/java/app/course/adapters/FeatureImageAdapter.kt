/*
 * Shows FeatureImages.Image items with a single view type, creating a FeatureImageViewHolder for
 * every row and handing it the image at that position.
 */
package app.course.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.course.viewholder.FeatureImageViewHolder
import app.masterclass2.MasterclassDiffCallback
import com.dornerio.tbapp.models.velviRa.FeatureImages

class FeatureImageAdapter : ListAdapter<Any, FeatureImageViewHolder>(MasterclassDiffCallback()){

    override fun onBindViewHolder(holder: FeatureImageViewHolder, position: Int) {
        // Every item is cast to FeatureImages.Image, so the submitted list must hold only those.
        holder.bindImage(getItem(position) as FeatureImages.Image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FeatureImageViewHolder.create(inflater, parent)
    }

}
