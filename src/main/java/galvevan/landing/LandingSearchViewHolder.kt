/*
 * Binds the landing search bar and handles its tap. bind sets the hint, loads the icon when one is
 * given and wires the click. openSearch first checks the action, then either starts
 * GalveVanSearchActivity with a fade transition or shows a no-internet toast. The activity passed
 * to create is used to start the screen, set the transition and show the toast.
 */
package galvevan.landing

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.study_module.R
import com.dornerio.study_module.ui.searchScreen.GalveVanSearchActivity
import com.dornerio.tbapp.models.galveVan.components.LandingScreenSearch
import com.dornerio.tbapp.network.NetworkUtils2
import study.databinding.LandingScreenSearchBinding

/**
 * The study landing page's search bar: shows the hint, and a tap opens the study tab search page
 * (the search a subject page opens from its search icon) while the device is online.
 */
class LandingSearchViewHolder(
    private val binding: LandingScreenSearchBinding,
    private val activity: Activity
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LandingScreenSearch) {
        binding.hintText.text = data.hint
        if (data.icon.isNotEmpty()) Glide.with(binding.searchIv).load(data.icon).into(binding.searchIv)
        binding.root.setOnClickListener { openSearch(data) }
    }

    private fun openSearch(data: LandingScreenSearch) {
        // For any other action the tap does nothing.
        if (data.action != LandingScreenSearch.ACTION_STUDY_TAB_SEARCH_PAGE) return
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            // Every launch from here passes the same string, "study_tab_page".
            GalveVanSearchActivity.start(activity, "study_tab_page")
            // This call must come right after the start call so the fades replace this launch's
            // default animation.
            activity.overridePendingTransition(
                com.dornerio.tbapp.resource_module.R.anim.fade_in,
                com.dornerio.tbapp.resource_module.R.anim.fade_out
            )
        } else {
            // Offline, the tap only shows a short toast and the search page is not opened.
            Toast.makeText(
                activity,
                activity.getString(com.dornerio.tbapp.resource_module.R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object factory {
        fun getLayoutId(): Int = R.layout.item_landing_screen_search

        fun create(inflater: LayoutInflater, parent: ViewGroup, activity: Activity): LandingSearchViewHolder {
            val binding = DataBindingUtil.inflate<LandingScreenSearchBinding>(
                inflater, getLayoutId(), parent, false
            )
            return LandingSearchViewHolder(binding, activity)
        }
    }
}
