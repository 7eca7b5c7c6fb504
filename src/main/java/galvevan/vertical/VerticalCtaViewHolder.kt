/*
 * Binds a call-to-action row of the landing list. bind sets the title, and a tap dispatches a pair
 * of the tapped view's context and a bundle through AnalyticsDispatcher. Which bundle is sent
 * depends on the row's action. create inflates item_vertical_cta and hands fragmentManager to the
 * holder.
 */
package galvevan.vertical

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBaseBinding
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.bundles.UserLibraryBundle
import com.dornerio.tbapp.models.galveVan.bundle.LessonBundle
import com.dornerio.tbapp.models.galveVan.components.VerticalCTA
import dispatcher.AnalyticsDispatcher

/**
 * A call-to-action row of the study landing page: its title, and a tap opens the screen its action
 * names through the study channel (saved items: the user library; lessons list: the lesson list).
 */
class VerticalCtaViewHolder(
    private val binding: TextBaseBinding,
    private val fragmentManager: FragmentManager?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: VerticalCTA) {
        binding.ctaTv.text = data.title
        // The context is taken from the tapped view when the tap happens, not when the row is
        // bound.
        binding.root.setOnClickListener { view ->
            when (data.action) {
                VerticalCTA.ACTION_SAVED_ACTIVITIES ->
                    AnalyticsDispatcher.dispatch(Pair(view.context, UserLibraryBundle("")))
                VerticalCTA.ACTION_LESSONS_LIST ->
                    AnalyticsDispatcher.dispatch(Pair(view.context, LessonBundle()))
            }
        }
    }

    companion object factory {
        fun getLayoutId(): Int = R.layout.item_vertical_cta

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager?
        ): VerticalCtaViewHolder {
            val binding =
                DataBindingUtil.inflate<TextBaseBinding>(inflater, getLayoutId(), parent, false)
            return VerticalCtaViewHolder(binding, fragmentManager)
        }
    }
}
