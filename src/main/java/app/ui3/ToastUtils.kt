package app.ui3

import android.content.Context
import com.dornerio.tbapp.base.utils.ToastUtils as BaseToastUtils

/** The toasts of [BaseToastUtils], under the name these screens call. */
typealias ToastHelper = BaseToastUtils

/** Toasts for the screens that import them from here; each call is handed to [BaseToastUtils]. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context?, message: String?) = BaseToastUtils.showToast(context, message)

    @JvmStatic
    fun showToastMessage(context: Context?, message: String?) = BaseToastUtils.showToast(context, message)

    @JvmStatic
    fun showShortToast(context: Context?, message: String?) = BaseToastUtils.showShortToast(context, message)

    @JvmStatic
    fun showLongToast(context: Context?, message: String?) = BaseToastUtils.showLongToast(context, message)

    @JvmStatic
    fun show(context: Context?, message: String?) = BaseToastUtils.show(context, message)

    @JvmStatic
    fun showErrorToast(context: Context?, message: String?) = BaseToastUtils.showErrorToast(context, message)

    @JvmStatic
    fun showWarning(context: Context?, message: String?) = BaseToastUtils.showLongToast(context, message)
}
