/*
 * Shows one pass heading row that contains two alternative cards: a test-pass-start banner in
 * actionsMenu and a test-pass card in info. Each bind shows only one of them. Both nested holders
 * are built once per row from the binding's included layouts and are rebound on every bind. Clicks
 * are debounced and forwarded to PassesViewModel; when the view model is null, taps do nothing.
 */
package pass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ToolbarContentBinding
import app.home.holders.PassesViewModel
import app.testcard.TestPassViewHolder
import app.ui.viewholders.TestPassViewHolder as TestPassStartsFromViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.setDebouncedClickListener as onDebouncedClick
import com.dornerio.tbapp.models.dashboard.PassHeading

class PassHeadingViewHolder (
    private val context: Context,
    binding: ToolbarContentBinding,
    private val fragmentManager: FragmentManager,
    private val compact:Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    private var viewBinding: ToolbarContentBinding = binding
    val binding
        get() = viewBinding

    /**
     * The nested holders are created once in the constructor and reused across binds, so each one
     * always draws into the same included layout of this row.
     */
    private val topBannerHolder = TestPassStartsFromViewHolder(context, viewBinding.actionsMenu,fragmentManager,compact)

    private val testPassCardHolder = TestPassViewHolder(context, viewBinding.info)

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager,
            compact: Boolean = false
        ): PassHeadingViewHolder {
            return PassHeadingViewHolder(
                context, DataBindingUtil.inflate(
                    inflater, R.layout.passes_heading,
                    viewGroup, false
                ),fragmentManager,compact
            )
        }
    }

    /**
     * testPassStartsFrom takes priority over testPass. When both are null, nothing changes, so the
     * row keeps the visibility and click handlers set by an earlier bind.
     */
    fun bind(PassesViewModel: PassesViewModel?,passHeading: PassHeading, index: Int) {

        if(passHeading.passesTestPassStart.testPassStartsFrom !=null){
            // tbPass is captured at bind time, so a tap acts on the pass from the most recent bind
            // that took this branch.
            val tbPass =  passHeading.passesTestPassStart.testPassStartsFrom!!.tbPass

            viewBinding.actionsMenu.root.onDebouncedClick {
                if (PassesViewModel != null) {
                    PassesViewModel.onPassAction(viewBinding.actionsMenu.root,tbPass)
                }
            }
            // Rows at index 8 or later are tagged BottomBanner and earlier rows TopBanner. For
            // example, index 3 gives TopBanner and index 8 gives BottomBanner.
            val position = if(index >= 8)"BottomBanner" else "TopBanner"

            topBannerHolder.bind(
                PassesViewModel,
                passHeading.passesTestPassStart.testPassStartsFrom!!,
                position
            )
            // Only the banner stays visible. This hides the card that an earlier bind in the other
            // branch may have shown.
            viewBinding.info.root.visibility = View.GONE
            viewBinding.actionsMenu.root.visibility = View.VISIBLE
        }
        else if(passHeading.passesTestPassStart.testPass!=null){
            viewBinding.actionsMenu.root.visibility = View.GONE
            viewBinding.info.root.visibility = View.VISIBLE
            val testPass = passHeading.passesTestPassStart.testPass
            // This tap passes the whole row root to onPassSelected, while the banner branch passes
            // only the actionsMenu root to onPassAction.
            viewBinding.info.root.onDebouncedClick {
                if (testPass != null) {
                    PassesViewModel?.onPassSelected(viewBinding.root,testPass)
                }
            }
            // Uses the same index threshold as the banner branch, so both cards report the same
            // position tag for a given row.
            val position = if(index >= 8)"BottomBanner" else "TopBanner"

            testPassCardHolder.bind(
                PassesViewModel,
                passHeading.passesTestPassStart.testPass!!,
                position
            )
        }
    }
}
