/*
 * Shows five rating icons. Tapping the icon for rating n tints the first n icons yellow, in the
 * order trailingIcon, secondIcon, firstIcon, rightIcon, leftIcon, and clears the rest. It then
 * passes n to the view model's setIntData through submitRating. 1.5 seconds later the row swaps
 * its visible views. bind ignores the item and only installs the listeners.
 */
package analysis.adapters2

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.StatusBinding
import analysis2.viewmodel.TestAnalysis2ViewModel
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RatingItem
import com.dornerio.tbapp.test.R

class RatingViewHolder(private val binding: StatusBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.item_analysis2_rating_item

        fun create(inflater: LayoutInflater, parent: ViewGroup): RatingViewHolder {
            val binding = DataBindingUtil.inflate<StatusBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return RatingViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(item: TestAnalysis2RatingItem, viewModel: TestAnalysis2ViewModel) {
        bindRatingClicks(viewModel)
    }

    private fun bindRatingClicks(viewModel: TestAnalysis2ViewModel) {
        // The color is resolved once per bind and captured by all five listeners.
        val yellow = ContextCompat.getColor(
            itemView.context,
            com.dornerio.tbapp.resource_module.R.color.yellow
        )
        // Each listener sets the filter on all five icons, so only the chosen prefix stays tinted
        // whatever was tapped before. Example: tapping firstIcon after leftIcon clears rightIcon
        // and leftIcon and leaves three yellow.
        binding.trailingIcon.setOnClickListener {
            binding.trailingIcon.setColorFilter(yellow)
            binding.secondIcon.colorFilter = null
            binding.firstIcon.colorFilter = null
            binding.rightIcon.colorFilter = null
            binding.leftIcon.colorFilter = null

            submitRating(1, viewModel)
        }

        binding.secondIcon.setOnClickListener {
            binding.trailingIcon.setColorFilter(yellow)
            binding.secondIcon.setColorFilter(yellow)
            binding.firstIcon.colorFilter = null
            binding.rightIcon.colorFilter = null
            binding.leftIcon.colorFilter = null

            submitRating(2, viewModel)
        }

        binding.firstIcon.setOnClickListener {
            binding.trailingIcon.setColorFilter(yellow)
            binding.secondIcon.setColorFilter(yellow)
            binding.firstIcon.setColorFilter(yellow)
            binding.rightIcon.colorFilter = null
            binding.leftIcon.colorFilter = null

            submitRating(3, viewModel)
        }

        binding.rightIcon.setOnClickListener {
            binding.trailingIcon.setColorFilter(yellow)
            binding.secondIcon.setColorFilter(yellow)
            binding.firstIcon.setColorFilter(yellow)
            binding.rightIcon.setColorFilter(yellow)
            binding.leftIcon.colorFilter = null

            submitRating(4, viewModel)
        }

        binding.leftIcon.setOnClickListener {
            binding.trailingIcon.setColorFilter(yellow)
            binding.secondIcon.setColorFilter(yellow)
            binding.firstIcon.setColorFilter(yellow)
            binding.rightIcon.setColorFilter(yellow)
            binding.leftIcon.setColorFilter(yellow)

            submitRating(5, viewModel)
        }
    }

    /**
     * The rating reaches the view model at once, and only the view change waits. Handler() posts
     * to the Looper of the thread running the click listener.
     */
    private fun submitRating(rating: Int, viewModel: TestAnalysis2ViewModel) {
        val handler = Handler()

        viewModel.setIntData(rating)

        // After 1,500 ms, detailText, innerLayout and countText are hidden and valueText is shown.
        // Several taps each post this runnable, but every run sets the same visibilities.
        handler.postDelayed({
            binding.detailText.isVisible = false
            binding.innerLayout.isVisible = false
            binding.valueText.isVisible = true
            binding.countText.isVisible = false
        }, 1_500)
    }
}
