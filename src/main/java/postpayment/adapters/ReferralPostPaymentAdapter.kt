/*
 * Renders the referral variant of the post payment screen from a mixed list of details, select
 * title, pass title and terms models. Each model is mapped to a holder whose layout resource
 * doubles as its view type. getItemViewType, onCreateViewHolder and onBindViewHolder must list the
 * same four types. The childFragmentManager given at construction is held only to pass to the
 * terms holder on each bind.
 */
package postpayment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.benefits.PostPaymentScreenDetailsViewHolder
import app.benefits.ReferralPassTitleViewHolder
import app.benefits.ReferralSelectTitleViewHolder
import app.benefits.ReferralTermsViewHolder
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentReferralPassTitle
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentReferralSelectTitle
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentReferralTermsAndConditions
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentScreenDetails

/**
 * Items are diffed with PostPaymentDiffCallback, which treats two items as the same item when they
 * share a class.
 */
class ReferralPostPaymentAdapter(private val childFragmentManager: FragmentManager) : ListAdapter<Any, RecyclerView.ViewHolder?>(PostPaymentDiffCallback()) {

    /**
     * Any other item class gets type 0, which has no branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            item is PostPaymentScreenDetails -> PostPaymentScreenDetailsViewHolder.getLayoutRes()
            item is PostPaymentReferralSelectTitle -> ReferralSelectTitleViewHolder.getLayoutRes()
            item is PostPaymentReferralPassTitle -> ReferralPassTitleViewHolder.getLayoutRes()
            item is PostPaymentReferralTermsAndConditions -> ReferralTermsViewHolder.getLayoutRes()
            else -> 0
        }
    }


    /**
     * Each branch casts the item to the model whose view type created this holder. Because the
     * types are distinct layout ids, the holder class identifies the model.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PostPaymentScreenDetailsViewHolder -> holder.bind(item as PostPaymentScreenDetails)
            is ReferralPassTitleViewHolder -> holder.bind(item as PostPaymentReferralPassTitle)
            is ReferralSelectTitleViewHolder -> holder.bind(item as PostPaymentReferralSelectTitle)
            is ReferralTermsViewHolder -> holder.bind(item as PostPaymentReferralTermsAndConditions, childFragmentManager)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type leaves viewHolder unset, so returning it fails.
        lateinit var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            // Reuses the same details holder as PostPaymentAdapter, so both screens share its
            // layout and bind logic.
            PostPaymentScreenDetailsViewHolder.getLayoutRes() -> viewHolder = PostPaymentScreenDetailsViewHolder.create(
                inflater,
                parent
            )
            ReferralSelectTitleViewHolder.getLayoutRes() -> viewHolder = ReferralSelectTitleViewHolder.create(
                inflater,
                parent
            )
            ReferralPassTitleViewHolder.getLayoutRes() -> viewHolder = ReferralPassTitleViewHolder.create(
                inflater,
                parent
            )
            ReferralTermsViewHolder.getLayoutRes() -> viewHolder = ReferralTermsViewHolder.create(
                inflater,
                parent
            )
        }
        return viewHolder
    }


}
