/*
 * Renders the post payment screen as one RecyclerView built from a mixed list of model objects.
 * getItemViewType maps each model class to a view type, which is the layout resource of its
 * holder, or the PASS_PRO_BENEFITS constant for benefit items. onCreateViewHolder maps that type
 * back to a holder, and onBindViewHolder picks the bind call by holder class and casts the item to
 * the matching model. Adding a model means adding it to all three mappings. List updates go
 * through submitList and are diffed with PostPaymentDiffCallback.
 */
package postpayment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.benefits.TalneVikBenefitViewHolder
import app.benefits.PostPaymentAnimationViewHolder
import app.benefits.PostPaymentPassTitleViewHolder
import app.benefits.PostPaymentScreenDetailsViewHolder
import app.benefits.PostPaymentStartLearningViewHolder
import app.benefits.PostPaymentSelectTitleViewHolder
import app.benefits.PostPaymentSubTextViewHolder
import com.dornerio.tbapp.models.postPaymentSelectScreen.TalneVikBenefitsItemType
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentAnnimation
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentPassTitle
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentScreenDetails
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentScreenSubText
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentSelectTitle
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentStartLearning

class PostPaymentAdapter() : ListAdapter<Any, RecyclerView.ViewHolder?>(PostPaymentDiffCallback()) {

    /**
     * Any model class not listed here gets type 0, which onCreateViewHolder does not handle.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            item is PostPaymentScreenDetails -> PostPaymentScreenDetailsViewHolder.getLayoutRes()
            item is PostPaymentScreenSubText -> PostPaymentSubTextViewHolder.getLayoutRes()
            item is PostPaymentAnnimation -> PostPaymentAnimationViewHolder.getLayoutRes()
            item is PostPaymentSelectTitle -> PostPaymentSelectTitleViewHolder.getLayoutRes()
            item is PostPaymentPassTitle -> PostPaymentPassTitleViewHolder.getLayoutRes()
            item is PostPaymentStartLearning -> PostPaymentStartLearningViewHolder.getLayoutRes()
            item is TalneVikBenefitsItemType -> PASS_PRO_BENEFITS
            else -> 0
        }
    }


    /**
     * Each cast trusts that the holder was created from this position's view type; a holder paired
     * with a different model class throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The animation holder's bind takes no argument, so its PostPaymentAnnimation item is
        // never passed to it. Holder classes not listed here are left unbound.
        when (holder) {
            is PostPaymentScreenDetailsViewHolder -> holder.bind(item as PostPaymentScreenDetails)
            is PostPaymentSubTextViewHolder -> holder.bind(item as PostPaymentScreenSubText)
            is PostPaymentSelectTitleViewHolder -> holder.bind(item as PostPaymentSelectTitle)
            is PostPaymentPassTitleViewHolder -> holder.bind(item as PostPaymentPassTitle)
            is PostPaymentAnimationViewHolder -> holder.bind()
            is PostPaymentStartLearningViewHolder -> holder.bind(item as PostPaymentStartLearning)
            is TalneVikBenefitViewHolder -> holder.bind(item as TalneVikBenefitsItemType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type leaves viewHolder unset, so returning it fails.
        lateinit var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            PostPaymentScreenDetailsViewHolder.getLayoutRes() -> viewHolder = PostPaymentScreenDetailsViewHolder.create(
                inflater, parent
            )
            PostPaymentSubTextViewHolder.getLayoutRes() -> viewHolder = PostPaymentSubTextViewHolder.create(
                inflater, parent
            )
            PostPaymentAnimationViewHolder.getLayoutRes() -> viewHolder = PostPaymentAnimationViewHolder.create(
                inflater, parent
            )
            PostPaymentSelectTitleViewHolder.getLayoutRes() -> viewHolder = PostPaymentSelectTitleViewHolder.create(
                inflater, parent
            )
            PostPaymentPassTitleViewHolder.getLayoutRes() -> viewHolder = PostPaymentPassTitleViewHolder.create(
                inflater, parent
            )
            PostPaymentStartLearningViewHolder.getLayoutRes() -> viewHolder = PostPaymentStartLearningViewHolder.create(
                inflater, parent
            )
            // Benefit holders are built with from rather than create and have no layout-based
            // type, so they use the fixed PASS_PRO_BENEFITS value.
            PASS_PRO_BENEFITS -> {
                viewHolder = TalneVikBenefitViewHolder.from(inflater, parent)
            }
        }
        return viewHolder
    }

    companion object {
        /**
         * Must not equal any holder's getLayoutRes value, because every view type is matched in
         * the same when blocks in getItemViewType and onCreateViewHolder.
         */
        const val PASS_PRO_BENEFITS = 1001
    }

}
