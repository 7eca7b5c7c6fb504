/*
 * Hosts a Compose unlock section inside a RecyclerView row. Factory.create inflates
 * layout_all_practice_unlock_item through data binding as a ComposeHostBinding, and bindUnlockItem
 * sets the binding's compose view content to RenderUnlockProSection inside AppTheme, filled from
 * the item's main heading, three heading items and CTA text.
 */
package valnovex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.galveVan.allPracticePage.UnlockWithTalneVikComponentDataItem
import com.dornerio.tbapp.ui.R
import app.forms.RenderUnlockProSection
import app.layouts.ComposeHostBinding
import app.practice.PracticeClickListener
import app.ui.typography.AppTheme

class ValnoVexViewHolder(private val binding: ComposeHostBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        private val LAYOUT_ID = R.layout.layout_all_practice_unlock_item

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ValnoVexViewHolder {
            // The row is inflated with the parent only for layout params and not attached, since
            // RecyclerView adds the row itself and a second parent would throw.
            val binding = DataBindingUtil.inflate<ComposeHostBinding>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )
            return ValnoVexViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }

    fun bindUnlockItem(
        valnoVexFromTalneVikItem: UnlockWithTalneVikComponentDataItem,
        listener: PracticeClickListener?,
        isStarred: Boolean = false
    ) {

        // Each bind replaces the whole composition, so a recycled holder shows only its latest
        // item; a view-all click reports the fixed key pitchComponent to the listener, and does
        // nothing further when listener is null.
        binding.composeView.setContent {
            AppTheme.ThemeContent {
                RenderUnlockProSection(
                    onViewAllClick = {
                        if (isStarred) onUnlock()
                        listener?.onPracticeClicked("pitchComponent")
                    },
                    valnoVexFromTalneVikItem.mainHeading,
                    valnoVexFromTalneVikItem.headingItem1,
                    valnoVexFromTalneVikItem.headingItem2,
                    valnoVexFromTalneVikItem.headingItem3,
                    valnoVexFromTalneVikItem.ctaText
                )
            }
        }
    }

    private fun onUnlock() {
    }
}
