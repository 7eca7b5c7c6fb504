/*
 * Shows one selectable API domain row with its flavor name, its domain and a check mark when that
 * domain equals the one stored in AppPrefs. Tapping the row calls
 * RetrofitProvider.neutralizeInstance. It then either announces the chosen item on the default
 * EventBus or shows an error toast. Holders are built through the companion factory, which
 * inflates the data-bound layout.
 */
package apidomain

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.login.binding.AbstractFlavorBinding
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.login.R
import com.dornerio.tbapp.network.RetrofitProvider
import models.ApiDomainItem
import de.greenrobot.event.EventBus
import app.prefs.AppPrefs

class DomainViewHolder constructor(
    private val binding: AbstractFlavorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item : ApiDomainItem?){
        if(item != null){
            with(binding){
                flavorTv.text = item.flavorName
                domainTv.text = item.domain
                // Read once per bind, so the toast reports the selection as it stood when the row
                // was bound, not at click time.
                val current = AppPrefs.selectedApiEndPoints
                checkIv.visibility = if (item.domain == current) View.VISIBLE else View.GONE
                if(AppUtils.alwaysTrue()){
                    root.setOnClickListener {
                        // The domain is posted through EventBus only when neutralizeInstance returns
                        // true; otherwise a toast names the current domain.
                        val result = RetrofitProvider.neutralizeInstance()
                        if(result){
                            EventBus.getDefault().post(item)
                        }else{
                            ToastUtils.showShortToast(
                                itemView.context, "Error switching domain, current is $current"
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val ITEM_SPAN = 8
        private val LAYOUT_RES = R.layout.item_api_domain

        fun create(inflater: LayoutInflater, parent: ViewGroup): DomainViewHolder =
            DataBindingUtil.inflate<AbstractFlavorBinding>(inflater, getLayoutRes(), parent, false).run {
                DomainViewHolder(this)
            }

        fun getLayoutRes() : Int {
            return LAYOUT_RES
        }

    }
}
