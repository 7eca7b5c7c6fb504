/*
 * Binds a row whose whole root, on a debounced click, hands the item's url to
 * TestAnalysis2ViewModel.setUrlData. create inflates the layout through data binding and bind
 * installs the listener. What happens to the url after that is up to the view model.
 */
package analysis.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.DownloadBinding
import analysis2.viewmodel.TestAnalysis2ViewModel
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.analysis2.DownloadTestAnalysisData
import com.dornerio.tbapp.test.R

class DownloadViewHolder(private val binding: DownloadBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.item_download_test_analysis

        fun create(inflater: LayoutInflater, parent: ViewGroup): DownloadViewHolder {
            val binding = DataBindingUtil.inflate<DownloadBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return DownloadViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(item: DownloadTestAnalysisData, viewModel: TestAnalysis2ViewModel) {
        // The listener is replaced on every bind, so a recycled holder forwards the url of the
        // item it was bound to most recently.
        binding.root.setOnDebouncedClickListener {
            viewModel.setUrlData(item.url)
        }
    }

}
