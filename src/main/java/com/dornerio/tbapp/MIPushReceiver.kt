/*
 * Connects Xiaomi push to WebEngage. When the register command succeeds, WebEngage receives the
 * Xiaomi registration id and app region. Pass-through messages are turned into a map and given to
 * WebEngage to process; command results other than register are ignored.
 */
package com.dornerio.tbapp

import android.content.Context
import android.util.Log
import com.webengage.sdk.android.PushUtils
import com.webengage.sdk.android.WebEngage
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MIPushReceiver : PushMessageReceiver() {
    override fun onCommandResult(context: Context?, miPushCommandMessage: MiPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage)
        val command = miPushCommandMessage.command
        val cmdArg1 = if (miPushCommandMessage.commandArguments != null &&
            miPushCommandMessage.commandArguments.size > 0
        )
            miPushCommandMessage.commandArguments[0]
        else
            null
        val cmdArg2 = if (miPushCommandMessage.commandArguments != null &&
            miPushCommandMessage.commandArguments.size > 1
        )
            miPushCommandMessage.commandArguments[1]
        else
            null

        if ("register" == command) {
            try {
                // Result code 0 marks a successful registration; other codes are ignored. Any
                // exception from the id or region lookup is logged, not rethrown.
                if (miPushCommandMessage.resultCode.toInt() == 0) {
                    val model = MiPushClient.getAppRegion(context)
                    WebEngage.get().setXiaomiRegistrationID(
                        MiPushClient.getRegId(context),
                        model
                    )
                }
            } catch (e: Exception) {
                Log.e("MIPushReceiver", "Failed to register Xiaomi push token", e)
            }
        }
    }

    override fun onReceivePassThroughMessage(context: Context?, miPushMessage: MiPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage)
        // PushUtils converts the message content string into a map before WebEngage receives it.
        WebEngage.get().receive(
            PushUtils.prepareMap(
                miPushMessage.content
            )
        )
    }
}
