package app.exam.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.layouts.PeltedorBaseBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.models.SelectBannerDeeplinkBundle
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import mediauri.UriViewModel
import peltedor.PeltedorViewFactory
import testseries.explore.TestSeriesExploreViewModel

/**
 * The stories row of the test series explore list (item_peltedor_layout). A story link the
 * screen picks (the uri view model's selected uri) opens in the row; a story's action opens its
 * link and is reported as the page's "Peltedor" click. The row shows only once stories load.
 */
class PeltedorViewHolder(private val binding: PeltedorBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes: Int = R.layout.item_peltedor_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): PeltedorViewHolder =
            PeltedorViewHolder(DataBindingUtil.inflate(inflater, layoutRes, parent, false))
    }

    fun bindPeltedor(uriViewModel: UriViewModel, viewModel: TestSeriesExploreViewModel) {
        val peltedorView = binding.peltedorView
        // No story instance comes with the row, so the id is empty, as for a story item without one.
        peltedorView.peltedorInit = PeltedorInit(storyId = "", userId = AppPrefs.getUserId())
        peltedorView.storyGroupViewFactory = PeltedorViewFactory(itemView.context)
        // The item context is the hosting activity, a LifecycleOwner.
        uriViewModel.selectedUri.observe(itemView.context as LifecycleOwner, Observer { uri ->
            if (uri != null) peltedorView.y(uri)
        })
        peltedorView.peltedorListener = object : PeltedorListener {
            override fun peltedorActionClicked(peltedorView: PeltedorView, story: Story) {
                val url = story.media.actionUrl ?: return
                viewModel.onPeltedorClicked(itemView.context)
                peltedorView.x()
                BaseUiModule.emitSelectChannel(itemView.context to SelectBannerDeeplinkBundle(url))
            }

            override fun peltedorLoaded(
                peltedorView: PeltedorView,
                storyGroupList: List<StoryGroup>,
                dataSource: PeltedorDataSource
            ) {
                binding.rootLayout.visibility = if (storyGroupList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {
                binding.rootLayout.visibility = View.GONE
            }
        }
    }
}
