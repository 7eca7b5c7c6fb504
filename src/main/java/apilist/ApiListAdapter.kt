/*
 * Lists backend environments through a ListAdapter. Each row binds its flavor name and domain, and
 * shows the tick on the row whose domain matches the base URL stored in AppPrefs. DiffUtil matches
 * rows by domain.
 */
package apilist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.login.binding.AbstractFlavorBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.login.R
import models.ApiDomainItem

/** The backend environments of the runtime flavor sheet; the one in use is ticked. */
class ApiListAdapter : ListAdapter<ApiDomainItem, ApiListAdapter.DomainViewHolder>(DomainDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainViewHolder =
        DomainViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_api_domain, parent, false)
        )

    override fun onBindViewHolder(holder: DomainViewHolder, position: Int) = holder.bind(getItem(position))

    class DomainViewHolder(private val binding: AbstractFlavorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ApiDomainItem) {
            binding.flavorTv.text = item.flavorName
            binding.domainTv.text = item.domain
            // trimEnd removes every trailing slash, so a domain listed with one still matches a
            // stored URL without it. INVISIBLE keeps the tick's space, so the rows stay aligned.
            binding.checkIv.visibility =
                if (item.domain.trimEnd('/') == AppPrefs.getApiBaseUrl()) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Rows with the same domain count as the same item. The tick is read from AppPrefs during
     * bind, not from the item, so a change of the stored URL alone does not make DiffUtil rebind
     * any row.
     */
    private class DomainDiffCallback : DiffUtil.ItemCallback<ApiDomainItem>() {
        override fun areItemsTheSame(oldItem: ApiDomainItem, newItem: ApiDomainItem) = oldItem.domain == newItem.domain
        override fun areContentsTheSame(oldItem: ApiDomainItem, newItem: ApiDomainItem) = oldItem == newItem
    }
}
