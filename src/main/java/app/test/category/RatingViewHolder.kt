/*
 * A RecyclerView row with five tappable icons that act as a 1 to 5 rating. A tap tints that icon
 * and every icon before it in a fixed order, clears the rest and reports the rating to the
 * listener. After 1.5 seconds the row is hidden. The title is drawn from a string resource. bind
 * must run before any tap can be handled.
 */
package app.test.category

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.resource_module.R
import listener.ItemClickListener
import app.test.databinding.ListItemTestAnalysisRatingBinding

class RatingViewHolder(private val binding: ListItemTestAnalysisRatingBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bind. A tap that arrives before bind would throw
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var itemClickListener: ItemClickListener

    /**
     * Each call replaces the listener, rewrites the title and reattaches all five click handlers,
     * so a recycled holder reports to the latest listener.
     */
    fun bind(clickListener: ItemClickListener, titleResource: Int) {
        itemClickListener = clickListener
        showTitle(titleResource)
        bindClickListeners()
    }

    /**
     * The listener hears the rating first. resetPanels is then posted 1500 ms later on a Handler
     * bound to the calling thread's looper, which is the UI thread for these click callbacks.
     */
    private fun notifySelection(position: Int) {
        itemClickListener.onItemClick(position)

        Handler()
            .postDelayed({ resetPanels(this) }, 1500)
    }

    /**
     * Hides the title text and the whole row root, and shows valueTv. It acts on the holder passed
     * in, which notifySelection passes as this.
     */
    private fun resetPanels(newData: RatingViewHolder) {
        newData.apply {
            if (itemView != null) {
                binding.dateTv.visibility = View.GONE
                binding.root.visibility = View.GONE
                binding.valueTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The resource is resolved through the item view's context, and the text goes into dateTv,
     * which serves as the title here.
     */
    private fun showTitle(titleResource: Int) {
        val title = itemView.context.getString(titleResource)
        binding.dateTv.text = title
    }

    private fun bindClickListeners() {
        // The yellow is resolved once per bind and shared by all five handlers.
        val colorToApply = ContextCompat.getColor(itemView.context, R.color.yellow)

        // The scale runs iconThreeIv, bookmarkIv, shareIv, iconTwoIv, iconIv. Tapping the n-th
        // icon tints the first n and clears the rest. For example, tapping shareIv tints three
        // icons and reports 3.
        binding.iconThreeIv.setOnClickListener {
            binding.iconThreeIv.setColorFilter(colorToApply)
            binding.bookmarkIv.colorFilter = null
            binding.shareIv.colorFilter = null
            binding.iconTwoIv.colorFilter = null
            binding.iconIv.colorFilter = null

            notifySelection(1)
        }

        binding.bookmarkIv.setOnClickListener {
            binding.iconThreeIv.setColorFilter(colorToApply)
            binding.bookmarkIv.setColorFilter(colorToApply)
            binding.shareIv.colorFilter = null
            binding.iconTwoIv.colorFilter = null
            binding.iconIv.colorFilter = null

            notifySelection(2)
        }

        binding.shareIv.setOnClickListener {
            binding.iconThreeIv.setColorFilter(colorToApply)
            binding.bookmarkIv.setColorFilter(colorToApply)
            binding.shareIv.setColorFilter(colorToApply)
            binding.iconTwoIv.colorFilter = null
            binding.iconIv.colorFilter = null

            notifySelection(3)
        }

        binding.iconTwoIv.setOnClickListener {
            binding.iconThreeIv.setColorFilter(colorToApply)
            binding.bookmarkIv.setColorFilter(colorToApply)
            binding.shareIv.setColorFilter(colorToApply)
            binding.iconTwoIv.setColorFilter(colorToApply)
            binding.iconIv.colorFilter = null

            notifySelection(4)
        }

        // The last icon tints all five and reports 5, the top of the range.
        binding.iconIv.setOnClickListener {
            binding.iconThreeIv.setColorFilter(colorToApply)
            binding.bookmarkIv.setColorFilter(colorToApply)
            binding.shareIv.setColorFilter(colorToApply)
            binding.iconTwoIv.setColorFilter(colorToApply)
            binding.iconIv.setColorFilter(colorToApply)

            notifySelection(5)
        }
    }
}
