package app.pyp.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.CardActionBinding
import com.dornerio.tbapp.models.viewType.RalbeDorUploadViewType
import com.dornerio.tbapp.test.R
import ralbedor.RalbeDorViewModel

/**
 * The "share your papers" card at the end of a target's papers: its button asks the view model for
 * the upload form's link, which the screen opens (getPdfLinkLiveData). isLoading keeps the button
 * off while a link is on its way.
 */
class PypUploadViewHolder(
    private val binding: CardActionBinding,
    private val viewModel: RalbeDorViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RalbeDorUploadViewType, isLoading: Boolean) {
        binding.title.text = "Have previous year papers?"
        binding.description.text = "Upload them and help other students prepare."
        binding.actionButton.text = "Upload"
        binding.actionButton.isEnabled = !isLoading
        binding.actionButton.setOnClickListener { viewModel.loadPdfGoogleFormLink() }
    }

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: RalbeDorViewModel
        ): PypUploadViewHolder = PypUploadViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.pyp_upload_pyp_card, parent, false),
            viewModel
        )
    }
}
