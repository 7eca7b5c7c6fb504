/*
 * Shows one attachment thumbnail in a horizontal list, with a cross that removes it and a tap that
 * previews the images. bind switches between a loading state and an image loaded by Glide, and
 * sets up both clicks. A delete reports the current adapter position to the AttachmentListener,
 * then posts an analytics event on EventBus. A tap on the image normalises the image list given at
 * creation and opens DoubtsImagesPreviewActivity at this item's position.
 */
package doubt.ui

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_doubt.doubtPreview.DoubtsImagesPreviewActivity
import com.dornerio.tbapp.doubt.addDoubt.AddDoubtFragment
import com.dornerio.tbapp.resource_module.R
import analytics.AddCommentEvent
import app.doubt.databinding.CrossImageBaseBinding
import de.greenrobot.event.EventBus
import com.bumptech.glide.request.RequestOptions

/**
 * imgList holds every image to preview, not only this item's image; only the preview path reads
 * it.
 */
class AttachmentViewHolder(
    private val context: Context,
    private val binding: CrossImageBaseBinding,
    private val imgList: ArrayList<String>
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageUri: String, position: Int, attachmentListener: AttachmentListener) {
        // An entry equal to AddDoubtFragment.getLoadingKey() marks an upload still in progress: it
        // shows a spinner and no image, with a black cross where a loaded image gets a white one.
        if (imageUri == AddDoubtFragment.getLoadingKey()) {
            binding.progressBar.visibility = View.VISIBLE
            binding.imageIv.visibility = View.GONE
            binding.crossIv.visibility = View.VISIBLE
            binding.crossIv.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.black
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.progressBar.visibility = View.GONE
            binding.imageIv.visibility = View.VISIBLE
            binding.crossIv.visibility = View.VISIBLE
            binding.crossIv.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )

            // The URI goes through ImageUtils.ensureHttpPrefix before parsing, and Glide decodes
            // it at 150 by 110 pixels as a thumbnail.
            val imageUrl: String = ImageUtils.ensureHttpPrefix(imageUri)
            Glide.with(context)
                .load(Uri.parse(imageUrl))
                .apply(RequestOptions().override(150, 110))
                .into(binding.imageIv)
        }

        // Both listeners are set again on every bind, so a recycled holder reports to the listener
        // from its latest bind.
        binding.crossIv.setOnClickListener { onDeleteClicked(attachmentListener, this, it) }
        binding.imageIv.setOnClickListener { onPreviewClicked(this, it) }
    }

    private fun onDeleteClicked(
        attachmentListener: AttachmentListener,
        holder: AttachmentViewHolder,
        view: View
    ) {
        with(holder) {
            // adapterPosition is read when the click happens, not the position passed to bind,
            // which is stale after a removal shifts later items. It is read before the removal,
            // which leaves this holder without a position.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            attachmentListener.onAttachmentRemoved(position)
            // The event goes out after the listener has removed the item and carries the position
            // the item had before removal.
            EventBus.getDefault().post(AddCommentEvent("on_img_delete", position))
        }
    }

    private fun onPreviewClicked(holder: AttachmentViewHolder, view: View?) {
        // The list is normalised again on each tap, and the preview opens at adapterPosition as
        // read at tap time.
        val list = ImageUtils.normalizeUrls(holder.imgList)
        holder.openPreview(
            list,
            holder.adapterPosition
        )
    }

    private fun openPreview(list: List<String>, position: Int) {
        // The preview opens with answering turned off and is launched from the item view's context
        // rather than the constructor's.
        DoubtsImagesPreviewActivity.ImagePreviewStartExtras(
            activePosition = position,
            images = list,
            doubtId = "",
            allowAnswering = false,
            productId = ""
        ).let { startExtras ->
            DoubtsImagesPreviewActivity.launch(
                context = binding.root.context,
                extras = startExtras
            )
        }
    }

    companion object Factory {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            imgList: ArrayList<String>
        ): AttachmentViewHolder {

            // attachToParent is false because RecyclerView adds the item view to the list itself.
            val binding = DataBindingUtil.inflate<CrossImageBaseBinding>(
                inflater,
                com.dornerio.tbapp.doubt.R.layout.item_attachment,
                viewGroup,
                false
            )
            return AttachmentViewHolder(context, binding, imgList)

        }
    }
}
