package com.dornerio.tbapp.payment

import android.content.Context
import app.valtara.AppDialogLauncher

/** Opens a deep link (an invoice, an order) through the app's deep-link screen. */
object AppLinksManager {

    fun openDeeplink(context: Context, deeplink: String) {
        context.startActivity(AppDialogLauncher.buildBranchIntent(deeplink, context))
    }
}
