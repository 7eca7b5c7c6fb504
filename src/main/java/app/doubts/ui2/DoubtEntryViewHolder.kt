/*
 * Builds a fixed-size image cell in code and binds it to one image of a doubt. bind loads the
 * image and replaces the click listener, so each tap reads the doubt and position from the latest
 * bind.
 */
package app.doubts.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_doubt.doubtPreview.DoubtsImagesPreviewActivity
import com.dornerio.tbapp.models.viewType.DoubtItemViewType

/**
 * One image of a doubt in the doubt's horizontal image row: shows the image, and a tap opens the
 * doubt's images in the preview screen at this image.
 */
class DoubtEntryViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {

    fun bind(imageUrl: String, doubtItem: DoubtItemViewType, position: Int) {
        ImageUtils.loadPlaceholderImage(imageView.context, imageView, ImageUtils.ensureHttpPrefix(imageUrl))
        imageView.setOnClickListener {
            // A tap does nothing when the doubt has no id or no image list.
            val doubtId = doubtItem.id ?: return@setOnClickListener
            val images = doubtItem.details?.images ?: return@setOnClickListener
            // The preview starts at activePosition, which is the position given to bind, and has
            // answering turned off.
            DoubtsImagesPreviewActivity.launch(
                imageView.context,
                DoubtsImagesPreviewActivity.ImagePreviewStartExtras(
                    activePosition = position,
                    images = ImageUtils.normalizeUrls(images),
                    doubtId = doubtId,
                    allowAnswering = false,
                    productId = doubtItem.entityId,
                    isMyDoubt = doubtItem.isMyDoubt,
                    userName = doubtItem.user?.name,
                    isFromExamScreen = doubtItem.isFromExamScreen
                )
            )
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): DoubtEntryViewHolder {
            // The cell is a 72 dp square with an 8 dp gap after it; CENTER_CROP fills the square
            // and cuts off what overflows.
            val size = UiUtils.dpToPxStatic(72)
            val imageView = ImageView(inflater.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = UiUtils.dpToPxStatic(8) }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return DoubtEntryViewHolder(imageView)
        }
    }
}
