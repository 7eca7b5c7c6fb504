/*
 * Binds the landing header row. create inflates item_landing_screen_header through data binding
 * and wraps it in a holder, and bind copies the header's title into titleTv.
 */
package galvevan.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.galveVan.components.LandingScreenHeader
import study.databinding.TitleBinding2

/**
 * The study landing page's heading row: the header's title in one line.
 */
class LandingHeaderViewHolder(
    private val binding: TitleBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LandingScreenHeader) {
        binding.titleTv.text = data.title
    }

    /**
     * The companion named factory lets the list adapter get the layout id and build holders
     * without an instance.
     */
    companion object factory {
        fun getLayoutId(): Int = R.layout.item_landing_screen_header

        fun create(inflater: LayoutInflater, parent: ViewGroup): LandingHeaderViewHolder {
            val binding =
                DataBindingUtil.inflate<TitleBinding2>(inflater, getLayoutId(), parent, false)
            return LandingHeaderViewHolder(binding)
        }
    }
}
