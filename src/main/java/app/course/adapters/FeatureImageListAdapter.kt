/*
 * Binds each FeatureImages.Image into a FeatureImageViewHolder2 together with the adapter's whole
 * current list, so a row can reach the other images as well as its own. Only one view type is
 * used.
 */
package app.course.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.course.viewholder.FeatureImageViewHolder2
import app.masterclass2.MasterclassDiffCallback
import com.dornerio.tbapp.models.velviRa.FeatureImages

class FeatureImageListAdapter : ListAdapter<Any, FeatureImageViewHolder2>(MasterclassDiffCallback()) {

    override fun onBindViewHolder(holder: FeatureImageViewHolder2, position: Int) {
        val image = getItem(position) as FeatureImages.Image
        // currentList is the last list submitted, cast here to a list of images.
        holder.bind(
            image,
            currentList as MutableList<FeatureImages.Image>
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureImageViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)

        return FeatureImageViewHolder2.CREATOR.create(inflater, parent)
    }
}
