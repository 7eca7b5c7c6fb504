/*
 * Declares three callbacks: a pass id chosen, a pass clicked, and refresh.
 */
package app.passes

import com.dornerio.tbapp.models.passes.TBPass

interface PassCallback {
    fun onPassIdSelected(passId:String)
    fun onPassClicked(tbPass: TBPass)
    fun onRefresh()
}
