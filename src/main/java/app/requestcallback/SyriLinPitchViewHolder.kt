package app.requestcallback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.animation2.RequestCallbackViewModel
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem

/**
 * The goal page's pitch card: the goal's name and price with the request-callback action. A tap
 * hands the goal's curriculum to the callback view model and opens its popup; once a callback was
 * booked for the goal, the card offers the brochure instead.
 */
class SyriLinPitchViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    /** showBrochure: offer the brochure whether or not a callback was booked (the course pages pass false). */
    fun bindPitch(item: SyriLinCardPitchItem, requestCallbackViewModel: RequestCallbackViewModel, showBrochure: Boolean = false) {
        val requested = showBrochure || requestCallbackViewModel.isGoalRequested(item.goalId)
        composeView.setContent {
            Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = item.goalName.ifEmpty { item.goalPrimaryName })
                    if (item.price.isNotEmpty()) Text(text = item.price)
                    Button(onClick = {
                        requestCallbackViewModel.setCurrPdfList(item.curriculum ?: emptyList())
                        if (requested) requestCallbackViewModel.handleGoalClick(item.goalId)
                        else requestCallbackViewModel.showPopup()
                    }) {
                        Text(text = if (requested) stringResource(R.string.download_Brochure) else item.curriculumTitle.ifEmpty { item.goalPrimaryName })
                    }
                }
            }
        }
    }

    companion object {
        val layoutId: Int = R.layout.pass_super_pitch_item

        fun create(inflater: LayoutInflater, parent: ViewGroup): SyriLinPitchViewHolder =
            SyriLinPitchViewHolder(inflater.inflate(layoutId, parent, false) as ComposeView)
    }
}
