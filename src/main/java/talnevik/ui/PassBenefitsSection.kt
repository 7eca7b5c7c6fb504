/*
 * Renders the page's non-null benefits as a vertical lazy list. Each benefit is shown as an intro
 * item followed by a 16dp gap. If the data or its benefits list is null, nothing is drawn.
 */
package talnevik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.talnevik.intro.talneVikIntroItem
import com.dornerio.tbapp.models.pageScreen.PassBenefit
import com.dornerio.tbapp.models.pageScreen.PassesPageData

@Composable
fun showBenefits(data: PassesPageData?, isMissionCTDesignExperimentEnabled: Boolean) {
    val benefits = data?.benefits?.filterNotNull()
    val firstBenefit = benefits?.firstOrNull()
    benefits?.run {
        LazyColumn(
            verticalArrangement = Arrangement.Top,
        ) {
            // The key joins the index with the title and subtitle. Two identical benefits
            // therefore still get distinct keys, for example "0.Fast.Entry" and "1.Fast.Entry".
            itemsIndexed(
                items = this@run,
                key = { index: Int, item: PassBenefit ->
                    "$index." + item.title + "." + item.subtitle
                },
            ) { index: Int, item: PassBenefit ->
                talneVikIntroItem(
                    item,
                    isMissionCTDesignExperimentEnabled,
                    false,
                )
                // The spacer follows every item, including the last one.
                Spacer(
                    modifier =
                        Modifier.height(16.dp),
                )
            }
        }
    }
}
