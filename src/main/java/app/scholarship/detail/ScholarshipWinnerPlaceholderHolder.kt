/*
 * Shows one image, loaded from the string passed to bindImage, with a grey placeholder. create
 * inflates the item layout from the scholarship module. bindImage passes the string, the image
 * view and the resource module's placeholder drawable to UiUtils.loadImageWithScheme.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.resource_module.R
import scholarship.adapters.ScholarshipWinPlaceholderAdapter
import scholarship.databinding.WinnerImageBinding

class ScholarshipWinnerPlaceholderHolder(private val binding: WinnerImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val adapter = ScholarshipWinPlaceholderAdapter()

    fun bindImage(s: String) {
        UiUtils.loadImageWithScheme(
            itemView.context,
            binding.imageView,
            s,
            R.drawable.bg_grey_placeholder
        )
    }

    companion object ScholarshipWinnerPlaceholderHolderFactory {

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ScholarshipWinnerPlaceholderHolder {
            // attachToParent is false because the RecyclerView adds the item view to the parent
            // itself.
            val binding = DataBindingUtil.inflate<WinnerImageBinding>(
                inflater,
                com.dornerio.tbapp.scholarship_module.R.layout.scholarship_test_win_placeholder_item,
                viewGroup,
                false
            )
            return ScholarshipWinnerPlaceholderHolder(binding)
        }
    }
}
