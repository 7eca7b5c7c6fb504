package dialog

import android.app.ProgressDialog
import android.content.Context
import com.dornerio.tbapp.models.misc.LoadingInterface

/**
 * Progress dialog shown while a sign-on request runs; the requests report to it as their
 * LoadingInterface (startLoading shows it with a message, endLoading hides it).
 */
class ActivityCallback(context: Context) : ProgressDialog(context), LoadingInterface {

    override fun setMessage(message: String) {
        super.setMessage(message)
    }

    override fun startLoading(message: String) {
        setMessage(message)
        if (!isShowing) show()
    }

    override fun endLoading() {
        if (isShowing) dismiss()
    }
}
