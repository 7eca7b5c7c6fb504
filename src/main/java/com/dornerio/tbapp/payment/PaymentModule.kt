/*
 * Passes payment data through a rendezvous channel: each initPaymentChannel call starts a
 * main-thread coroutine that waits until a receiver takes the pair.
 */
package com.dornerio.tbapp.payment

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object PaymentModule {
    val paymentChannel = Channel<Pair<Any, Any?>>()

    lateinit var application: Application

    fun initPaymentChannel(paymentChannelData: Pair<Any, Any?>) {
        CoroutineScope(Dispatchers.Main).launch {
            paymentChannel.send(paymentChannelData)
        }
    }
}
