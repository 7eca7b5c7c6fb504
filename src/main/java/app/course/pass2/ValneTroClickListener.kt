/*
 * Callback that receives the tapped view along with its ValneTro item.
 */
package app.course.pass2

import android.view.View
import com.dornerio.tbapp.models.course.ValneTro

interface ValneTroClickListener {
    fun onValneTroClick(view : View, valneTro: ValneTro)
}
