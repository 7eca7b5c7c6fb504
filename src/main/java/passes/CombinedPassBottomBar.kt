package passes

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
import androidx.compose.ui.unit.dp
import app.passes.ui.CombinedPassViewModel
import com.dornerio.tbapp.models.passes.TBPass

/**
 * The combined pass page's bottom bar: the price of the pass picked for the shown product and a buy
 * button that hands that pass on. Nothing shows until a product's plans are loaded.
 */
@Composable
fun CombinedPassBottomBar(combinedPassViewModel: CombinedPassViewModel, onPassSelected: (TBPass) -> Unit) {
    // Read so that the bar follows the shown product.
    combinedPassViewModel.productType.observeAsState().value
    val pass = combinedPassViewModel.selectedPass() ?: return
    Surface(elevation = 8.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("₹${pass.cost}", style = MaterialTheme.typography.h6, modifier = Modifier.weight(1f))
            Button(onClick = { onPassSelected(pass) }) { Text("Buy now") }
        }
    }
}
