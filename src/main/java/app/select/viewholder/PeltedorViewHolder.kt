/*
 * Wires a PeltedorView in a RecyclerView row to the user, the link picked in UriViewModel and the
 * select channel. bindStories sets the init settings and view factory, observes selectedUri with
 * the hosting activity as owner, then installs a listener that handles action taps, finished loads
 * and failed loads.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import bindings.ItemSelectStorylyLayoutBinding
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.models.SelectBannerDeeplinkBundle
import com.dornerio.tbapp.select.R
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorSegmentation
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import mediauri.UriViewModel
import peltedor.PeltedorViewFactory

/**
 * The stories row of the select dashboard (item_select_peltedor_layout), as the test series
 * explore row (app.exam.holders.PeltedorViewHolder): a story link the screen picks opens in the
 * row, a story's action opens its link, and the row shows only once stories load. Select users
 * get the "select" story segment.
 */
class PeltedorViewHolder(private val binding: ItemSelectStorylyLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes: Int = R.layout.item_select_peltedor_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): PeltedorViewHolder =
            PeltedorViewHolder(DataBindingUtil.inflate(inflater, layoutRes, parent, false))
    }

    fun bindStories(uriViewModel: UriViewModel, isSelectMode: Boolean) {
        val peltedorView = binding.peltedorView
        // isSelectMode picks the segmentation: true passes the one-tag set containing "select",
        // and false passes null instead of a set.
        peltedorView.peltedorInit = PeltedorInit(
            storyId = "",
            segmentation = PeltedorSegmentation(if (isSelectMode) setOf("select") else null),
            userId = AppPrefs.getUserId()
        )
        peltedorView.storyGroupViewFactory = PeltedorViewFactory(itemView.context)
        // The item context is the hosting activity, a LifecycleOwner.
        uriViewModel.selectedUri.observe(itemView.context as LifecycleOwner, Observer { uri ->
            if (uri != null) peltedorView.y(uri)
        })
        // Each bind assigns a new listener and replaces the earlier one, so only the latest object
        // gets callbacks.
        peltedorView.peltedorListener = object : PeltedorListener {
            override fun peltedorActionClicked(peltedorView: PeltedorView, story: Story) {
                // If the story's media has no actionUrl, the method returns here: x() is not
                // called and nothing is emitted.
                val url = story.media.actionUrl ?: return
                peltedorView.x()
                // Emits a pair of the row's context and a SelectBannerDeeplinkBundle wrapping the
                // URL on the select channel.
                BaseUiModule.emitSelectChannel(itemView.context to SelectBannerDeeplinkBundle(url))
            }

            override fun peltedorLoaded(
                peltedorView: PeltedorView,
                storyGroupList: List<StoryGroup>,
                dataSource: PeltedorDataSource
            ) {
                // An empty storyGroupList hides the row and one group or more shows it, so each
                // load result sets the visibility again.
                itemView.visibility = if (storyGroupList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {
                // A failed load hides the row, whatever an earlier load showed.
                itemView.visibility = View.GONE
            }
        }
    }
}
