/*
 * Callback for an action on a TBPass, passing the related view.
 */
package app.pass

import android.view.View
import com.dornerio.tbapp.models.passes.TBPass

interface PassViewListener {
    fun onPassAction(view: View, pass: TBPass)
}
