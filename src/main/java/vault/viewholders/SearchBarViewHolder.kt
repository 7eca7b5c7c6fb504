/*
 * Shows a search bar row whose text is the hint from LandingScreenSearch. On a tap it checks
 * connectivity. If the device is online, it posts an OnSearchBarClick event carrying that search
 * object on the default EventBus for a subscriber to handle. If not, it shows a short
 * no-connection toast.
 */
package vault.viewholders

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.events.vault.EventVaultItem
import com.dornerio.tbapp.models.galveVan.components.LandingScreenSearch
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.saved_module.R
import de.greenrobot.event.EventBus
import app.databinding6.SearchBarBinding

class SearchBarViewHolder(
    private val binding: SearchBarBinding,
    private val fragmentManager: FragmentManager,
    private val activity: Activity
) : RecyclerView.ViewHolder(binding.getRoot()) {
    companion object Factory {
        fun create(
            inflater: LayoutInflater, viewGroup: ViewGroup,
            fragmentManager: FragmentManager,
            activity: Activity
        ): SearchBarViewHolder {
            val binding =
                DataBindingUtil.inflate<SearchBarBinding>(inflater, layoutRes, viewGroup, false)
            return SearchBarViewHolder(binding, fragmentManager, activity)
        }

        val layoutRes: Int = R.layout.item_search_bar
    }

    fun bind(
        data: LandingScreenSearch
    ) {
        binding.searchTv.text = data.hint
        // The lambda captures this bind's data, so after recycling a tap sends the search object
        // of the item now shown.
        binding.searchBar.setOnClickListener { v -> openSearch(data) }
    }

    private fun openSearch(search: LandingScreenSearch) {
        val context = binding.root.context
        // Connectivity is checked at tap time, not at bind time, so the decision reflects the
        // network state at the moment the user acts.
        if (NetworkUtils.isNetworkAvailable(context)) {
            EventBus.getDefault().post(EventVaultItem.OnSearchBarClick(search))
        } else {
            Toast.makeText(
                context,
                context
                    .getString(com.dornerio.tbapp.resource_module.R.string.no_internet_connection), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
