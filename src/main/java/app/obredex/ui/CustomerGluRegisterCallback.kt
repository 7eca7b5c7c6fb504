/*
 * Reports the SDK registration result into CustomerGluManager.sdkRegistered: success sets it true,
 * error sets it false.
 */
package app.obredex.ui

import com.customerglu.sdk.Modal.RegisterModal

class CustomerGluRegisterCallback : hb.a_2 {

    override fun a(registerModal: RegisterModal) {
        CustomerGluManager.sdkRegistered = true
    }

    override fun b(error: String) {
        CustomerGluManager.sdkRegistered = false
    }
}
