/*
 * Shows a RecyclerView row whose only content is a Compose download button, hosted in a data-bound
 * layout. create inflates the binding, and bind fills its composeView with the button. When
 * tapped, the button first reports an analytics click through the shared view model. It then
 * stamps the item's type and posts the item back to the same view model as a curriculum download
 * request.
 */
package app.lorsarix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.FilledBadgedButton
import app.ui.typography.AppTheme
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import databinding.DownloadCurriculumBinding
import app.syrilin.SyriLinSharedViewModel

class CurriculumDownloadViewHolder(
    val binding: DownloadCurriculumBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes = R.layout.layout_download_curriculum

        /**
         * attachToRoot is false because RecyclerView attaches the row view itself; attaching here
         * would add it to the parent twice.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): CurriculumDownloadViewHolder {
            val binding = DataBindingUtil.inflate<DownloadCurriculumBinding>(
                inflater,
                layoutRes,
                parent,
                false
            )

            return CurriculumDownloadViewHolder(binding)
        }
    }

    /**
     * The item is changed in place: isSimilarCourse true writes type 2 and false writes type 1, so
     * the caller's object carries that type after a click. The view model serves as both the
     * analytics and the download receiver, despite being named as a click listener.
     */
    fun bind(
        syriLinDownloadCurriculumItem: SuperCurriculumItem,
        clickListener: SyriLinSharedViewModel,
        isSimilarCourse: Boolean = false
    ) {
        // setContent replaces any earlier composition, so a recycled holder's button always acts
        // on the item from the latest bind.
        binding.composeView.setContent {
            AppTheme {
                // The label comes from remote config each time the button composes, and the same
                // string is passed to analytics on click, so the label and the logged text match.
                FilledBadgedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    textModifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 8.dp, bottom = 8.dp),
                    text = AppRemoteConfig.getInstance().superDownloadBrochureString,
                    icon = R.drawable.ic_download_super,
                    textColor = MaterialTheme.colors.primary,
                    onClick = {
                        clickListener.trackGoalCategoryClicked(
                            clickListener.getGoalTitle(),
                            "DownloadFullCurriculum",
                            AppRemoteConfig.getInstance().superDownloadBrochureString,
                            "14",
                            binding.root.context
                        )
                        syriLinDownloadCurriculumItem.type = if (isSimilarCourse) 2 else 1
                        clickListener.postCurriculumDownload(syriLinDownloadCurriculumItem, "download_curriculum")
                    }
                )
            }
        }
    }
}
