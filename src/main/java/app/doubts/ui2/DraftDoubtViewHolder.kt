/*
 * Binds one draft doubt row: its date, its description and one preview image, with a "+N" badge
 * for extra images. Tapping the row dispatches draft-activity params for the doubt. Tapping the
 * image opens the image preview at the first image. Tapping the edit button opens a
 * DoubtActionMenu. Recycled holders are bound again, so for a non-null item every bound view and
 * listener is set or cleared on each pass. source goes into the draft bundle as its entity type.
 */
package app.doubts.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.doubt.binding.ResourceMapper
import com.dornerio.tbapp.base.utils.BorderTransformation
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_doubt.R
import com.dornerio.tbapp.base_doubt.doubtPreview.DoubtsImagesPreviewActivity
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import com.dornerio.tbapp.models.params.DraftDoubtActivityParams
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import dispatcher.AnalyticsDispatcher

class DraftDoubtViewHolder(
    private val binding: ResourceMapper,
    private val fragmentManager: FragmentManager, private val source: String?
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        @LayoutRes
        private val layoutId = R.layout.draft_doubt_item

        /**
         * source defaults to an empty string, not null. attachToParent is false because the
         * RecyclerView adds the row itself.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager,
            source: String? = ""
        ): DraftDoubtViewHolder {
            val binding = DataBindingUtil.inflate<ResourceMapper>(
                inflater,
                R.layout.draft_doubt_item,
                viewGroup,
                false
            )
            return DraftDoubtViewHolder(binding, fragmentManager, source)

        }
    }

    fun bind(doubtItemViewType: DoubtItemViewType?) {
        bindItem(doubtItemViewType)
    }

    /**
     * A new menu is built on each tap. attachTo shows it at once and then takes over the edit
     * button's listener, so later taps reopen that menu with this tap's bundle until bind sets the
     * listener again.
     */
    private fun onEditClick(doubtItem: DoubtItemViewType, view: View) {
        val doubtActionMenu = DoubtActionMenu(toDeleteBundle(doubtItem), fragmentManager)
        doubtActionMenu.attachTo(view)
    }

    private fun toDeleteBundle(item: DoubtItemViewType): DeleteDoubtBundle {
        // A missing user gives an empty id and name rather than null.
        return DeleteDoubtBundle(
            productId = item.entityId,
            doubtId = item.id,
            answerId = item.answerId,
            commentId = item.commentId,
            type = item.type,
            userId = item.user?.id ?: "",
            userName = item.user?.name ?: "",
            canBeDeleted = item.canBeDeleted,
            canBeReported = item.canBeReported
        )
    }

    /**
     * With a null item only the description is hidden; images, date and listeners keep what the
     * holder showed before.
     */
    private fun bindItem(item: DoubtItemViewType?) {
        // Blank or whitespace-only text also hides the description.
        if (item?.details != null && !item.details?.text.isNullOrBlank()) {
            binding.doubtMetadata.description.visibility = View.VISIBLE
            binding.doubtMetadata.description.text = item.details?.text

        } else {
            binding.doubtMetadata.description.visibility = View.GONE
        }
        if (item != null) {
            bindImages(
                item.details?.images,
                computeAspectRatio(
                    item.details?.imageConfig?.height,
                    item.details?.imageConfig?.width
                )
            )
            bindTitle(item)
            bindDraftClick(item)
            bindImageClick(item)
            bindEditButton(item)
            applyBackground()
        }
    }

    private fun bindEditButton(item: DoubtItemViewType) {
        binding.draftHeader.editButton.setOnClickListener {
            onEditClick(item, it)
        }
    }

    private fun applyBackground() {
        val context = binding.root.context

        // Resolved from the holder's context on every bind.
        val backgroundColor = UiUtils.getThemeAttributeValue(
            context,
            com.dornerio.tbapp.resource_module.R.attr.color_appSecondaryBackground
        )
        binding.doubtMetadata.root.setBackgroundColor(backgroundColor)
    }

    private fun bindImageClick(item: DoubtItemViewType) {
        binding.doubtMetadata.firstIv.setOnClickListener {
            onImageClick(item, it)
        }
    }

    private fun onImageClick(
        item: DoubtItemViewType,
        it: View,
    ) {
        // Opens at index 0, the image shown in firstIv.
        openImages(item, 0)
    }

    private fun bindDraftClick(item: DoubtItemViewType) {
        // Without an id there is no bundle, and the listener is cleared so a recycled row can't
        // open the previous item's draft.
        val doubtBundle = toDoubtBundle(item)
        doubtBundle?.let {
            binding.draftContainer.setOnClickListener { view ->
                onDraftClick(doubtBundle, view)
            }
        } ?: binding.draftContainer.setOnClickListener(null)
    }

    private fun onDraftClick(doubtBundle: DoubtBundle, view: View) {
        AnalyticsDispatcher.dispatch(Pair(itemView.context, DraftDoubtActivityParams(doubtBundle)))
    }

    private fun toDoubtBundle(item: DoubtItemViewType): DoubtBundle? {
        val doubtId = item.id ?: return null
        return DoubtBundle(
            productId = item.entityId,
            doubtId = doubtId,
            userId = item.user?.id ?: "",
            entityType = source
        )
    }

    private fun bindTitle(item: DoubtItemViewType) {
        binding.draftHeader.dateText.text = item.on
    }

    private fun bindImages(images: List<String>?, aspectRatio: Float?) {
        if (images == null) {
            showPlaceholder()
            return
        }

        // Only the first image is shown: for three images this shows images[0] and the badge "+2".
        when (images.size) {
            0 -> showPlaceholder()

            1 -> showSingleImage(images[0], aspectRatio)

            else -> {
                showSingleImage(images[0], aspectRatio)
                // The badge is made visible only after showSingleImage, because that call hides
                // it.
                binding.doubtMetadata.moreImagesCount.visibility = View.VISIBLE
                binding.doubtMetadata.moreImagesCount.text = "+${images.size - 1}"
            }

        }
    }

    /**
     * Width over height, e.g. 1200 wide by 800 high gives 1.5. A width of 0 gives 0f, which
     * loadImage ends up treating as its cap height.
     */
    private fun computeAspectRatio(height: Int?, width: Int?): Float? {
        if (height == null || width == null || height <= 0) return null
        return width.toFloat() / height.toFloat()
    }

    private fun loadImage(imageView: ImageView, url: String?, aspectRatio: Float?) {
        val screenWidth = UiUtils.getScreenWidth(itemView.context)

        // The cap is 5/4 of the screen width in integer math: 1080 px gives 1350.
        val maxHeight = (screenWidth * 5 / 4)

        // Without a ratio the view takes the full cap height.
        if (aspectRatio == null) {
            imageView.layoutParams.height = maxHeight
            ImageUtils.loadImageWithTransformations(
                itemView.context,
                imageView,
                url.orEmpty(),
                transformations = *arrayOf(BorderTransformation(
                    imageView.context.applicationContext
                ))
            )
        } else {
            // The height is the smaller of screenWidth / aspectRatio and the cap. At 1080 px,
            // ratio 1.5 gives 720, and ratio 0.5 gives 2160, which is capped to 1350.
            val estimatedHeight = (screenWidth / aspectRatio).toInt()

            if (maxHeight > estimatedHeight) {
                imageView.layoutParams.height = (screenWidth / aspectRatio).toInt()
            } else {
                imageView.layoutParams.height = maxHeight
            }

            ImageUtils.loadImageWithTransformations(
                itemView.context,
                imageView,
                url.orEmpty(),
                transformations = *arrayOf(BorderTransformation(
                    imageView.context.applicationContext
                ))
            )
        }

    }

    private fun showPlaceholder() {
        binding.doubtMetadata.firstIv.visibility = View.GONE
        binding.doubtMetadata.secondImage.visibility = View.GONE
        binding.doubtMetadata.thirdImage.visibility = View.GONE
        binding.doubtMetadata.moreImagesCount.visibility = View.GONE

        binding.doubtMetadata.imagePlaceholder.visibility = View.VISIBLE
    }

    /**
     * No method in this holder makes secondImage or thirdImage visible; they are reset here and in
     * showPlaceholder.
     */
    private fun showSingleImage(url: String?, aspectRatio: Float?) {
        binding.doubtMetadata.secondImage.visibility = View.GONE
        binding.doubtMetadata.thirdImage.visibility = View.GONE
        binding.doubtMetadata.moreImagesCount.visibility = View.GONE

        binding.doubtMetadata.firstIv.visibility = View.VISIBLE
        binding.doubtMetadata.imagePlaceholder.visibility = View.GONE

        loadImage(binding.doubtMetadata.firstIv, url, aspectRatio)
    }

    /**
     * The URLs are normalized first. The item's id goes in as orientation, which openImagePreview
     * passes on as doubtId.
     */
    private fun openImages(
        item: DoubtItemViewType?,
        selectedIndex: Int
    ) {
        // With no images or no id nothing opens.
        item?.details?.images?.let { images ->
            openImagePreview(
                images = ImageUtils.normalizeUrls(images),
                selectedIndex = selectedIndex,
                orientation = item.id ?: return@let,
                isGallery = false,
                entityId = item.entityId
            )
        }
    }

    private fun openImagePreview(
        images: List<String>?,
        selectedIndex: Int,
        orientation: String,
        isGallery: Boolean,
        entityId: String?
    ) {
        // isGallery feeds allowAnswering, so a preview opened from this row passes false.
        val extras = DoubtsImagesPreviewActivity.ImagePreviewStartExtras(
            activePosition = selectedIndex,
            images = images.orEmpty(),
            doubtId = orientation,
            allowAnswering = isGallery,
            productId = entityId
        )

        DoubtsImagesPreviewActivity.launch(itemView.context, extras)
    }
}
