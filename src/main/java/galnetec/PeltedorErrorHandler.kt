/*
 * Function object that forwards a load error message to the view's listener, if one is set.
 */
package galnetec

import com.fentavio.peltedor.PeltedorView

class PeltedorErrorHandler(
    @JvmField val view: PeltedorView
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        view.peltedorListener?.peltedorLoadFailed(view, errorMessage)
    }
}
