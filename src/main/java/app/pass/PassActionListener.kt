/*
 * Callback for when a TBPass is selected, passing the view that was acted on.
 */
package app.pass

import android.view.View
import com.dornerio.tbapp.models.passes.TBPass

interface PassActionListener {
    fun onPassSelected(view: View, pass: TBPass)
}
