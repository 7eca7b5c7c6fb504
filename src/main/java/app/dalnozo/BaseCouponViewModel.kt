/*
 * Base ViewModel giving subclasses a nullable string state flow, starting at null, and an abstract
 * setCategory.
 */
package app.dalnozo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseCouponViewModel:ViewModel() {
    abstract fun setCategory(category: String)
    val categoryState: MutableStateFlow<String?> = MutableStateFlow(null)
}
