/*
 * Recycler view holder whose item is drawn with Compose. create inflates the layout, and bind
 * replaces the compose view's content with SectionHost, built from the view model, the list and
 * this holder.
 */
package testseries.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import com.dornerio.tbapp.tb_super.R
import app.lorvelin.ComposeFooterBaseBinding
import app.syrilin.SyriLinSharedViewModel

class TestSeriesViewHolder(val binding: ComposeFooterBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(testSeriesList: TestSeriesList, clickListener: SyriLinSharedViewModel) {
        // Passing the holder lets the click actions read binding.root.context. Each bind call
        // replaces the previous content.
        binding.composeView.setContent(
            content = { SectionHost(clickListener, testSeriesList, this)() },
        )
    }

    companion object {
        val layoutId: Int = R.layout.layout_super_landing_test_series

        fun create(inflater: LayoutInflater, parent: ViewGroup): TestSeriesViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = DataBindingUtil.inflate<ComposeFooterBaseBinding>(
                inflater, layoutId, parent, false,
            )
            return TestSeriesViewHolder(binding)
        }
    }
}
