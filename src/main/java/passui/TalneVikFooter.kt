package passui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.passes.TalneVikViewModel
import com.dornerio.tbapp.models.passes.TBPass

/**
 * The pass pro screen's footer: the pass the view model has selected (its selectedPassId, in the
 * list of the shown product; the first pass while none is), its price and a buy button that hands
 * it on. The full page shows the pass title above the price. Nothing shows while no pass is loaded.
 */
@Composable
fun TalneVikFooter(viewModel: TalneVikViewModel, isFullPage: Boolean, uiType: String, onPassSelected: (TBPass) -> Unit) {
    val productType = viewModel.productTypeLiveData.observeAsState().value
    val passes = if (productType == "passPage") viewModel.passPageList else viewModel.talneVikList
    val pass = passes.find { it._id == viewModel.selectedPassId } ?: passes.firstOrNull() ?: return
    Surface(elevation = 8.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                if (isFullPage) {
                    Text(pass.title.orEmpty(), style = MaterialTheme.typography.body2)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("₹${pass.cost}", style = MaterialTheme.typography.h6)
                    if (pass.oldCost > pass.cost) {
                        Text(
                            "₹${pass.oldCost}",
                            modifier = Modifier.padding(start = 8.dp),
                            style = MaterialTheme.typography.body2.copy(textDecoration = TextDecoration.LineThrough),
                        )
                    }
                }
            }
            Button(onClick = { onPassSelected(pass) }) {
                Text(if (uiType == "pass_pro_ui_comp") "Get pass pro" else "Buy now")
            }
        }
    }
}
