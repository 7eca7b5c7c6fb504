/*
 * Shows a course's feature images as a horizontal list nested inside one RecyclerView row. The
 * inner adapter and layout manager are built once, on the first bind. Later binds of the same
 * holder reuse them and only submit the new image list.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.FeatureImageListAdapter
import app.databinding2.RecyclerBindingBase
import com.dornerio.tbapp.models.velviRa.FeatureImages
import com.dornerio.tbapp.select.R

/**
 * Shows the feature images of a course in a horizontal list.
 */

class VelviRaDemoViewHolder(private val binding: RecyclerBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var adapter: FeatureImageListAdapter

    fun bind(featureImages: FeatureImages) {
        // isInitialized tells whether setupRecycler has already run for this holder, so a recycled
        // holder does not create a second adapter.
        if (!(this::adapter.isInitialized)) {
            setupRecycler()
        }

        // An empty image list is never submitted, so the inner list keeps whatever images it
        // showed before.
        if (featureImages.images.isNotEmpty()) {
            adapter.submitList(featureImages.images)
        }

    }

    private fun setupRecycler() {
        adapter = FeatureImageListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }


    companion object {
        /**
         * To create the [VelviRaDemoViewHolder] by inflating the [R.layout.course_selling_demo_items]
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): VelviRaDemoViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerBindingBase>(
                inflater,
                LAYOUT_ID,
                parent,
                false
            )
            return VelviRaDemoViewHolder(binding)
        }

        private val LAYOUT_ID = R.layout.course_selling_demo_items
    }
}
