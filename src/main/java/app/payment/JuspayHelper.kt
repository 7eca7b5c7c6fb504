/*
 * Builds JSON requests for the HyperServices payment SDK and switches two named activity
 * components on or off. Every request builder wraps an action-specific payload in the same
 * envelope of requestId, service and payload. The request id comes fresh from generateRequestId,
 * and the service name comes from remote config. Client id, merchant id and service name are lazy,
 * so remote config is read on first use and then cached for the process. preFetchHyperServices
 * uses a companion-level flag so that, once a prefetch call has completed, later calls do nothing.
 */
package app.payment

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.text.TextUtils
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.payment.card.NewCardDetails
import `in`.juspay.services.HyperServices
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

class JuspayHelper {
    companion object {
        /**
         * Lazy, so AppRemoteConfig is not queried when the class loads. The first .value read
         * fixes the value for the rest of the process, so later remote config changes are not
         * picked up.
         */
        private val clientId = lazy {
            AppRemoteConfig.getInstance().juspayClientId
        }
        private val merchantId = lazy {
            AppRemoteConfig.getInstance().juspayMerchantId
        }
        private val serviceName = lazy {
            AppRemoteConfig.getInstance().juspayService
        }
        /**
         * Fixed environment value sent in every initiate payload.
         */
        private val environment = "prod"
        /**
         * Set only after HyperServices.preFetch returns, so a prefetch that throws leaves it false
         * and a later call tries again.
         */
        private var preFetched = false

        // "tb_" followed by a random UUID whose odd-positioned groups are upper-cased
        private fun generateRequestId(): String {
            // A random UUID string has five hyphen-separated groups. Indices 1 and 3, the second
            // and fourth groups, are the odd ones, so only those two are upper-cased before the
            // groups are joined again with hyphens.
            val json = UUID.randomUUID().toString()
            val requestId = json.split(Regex("-")).toTypedArray()
            for (i in requestId.indices) {
                if (i % 2 != 0) {
                    requestId[i] = requestId[i].uppercase(Locale.ROOT)
                }
            }
            return "tb_" + TextUtils.join("-", requestId)
        }

        /**
         * DONT_KILL_APP keeps the running app alive when the component state changes. The class
         * name is passed as given and is not resolved against packageName.
         * enableAmazonPayRedirectActivity reverses this call.
         */
        fun disableAmazonPayRedirectActivity(pm: PackageManager, packageName: String) {
            pm.setComponentEnabledSetting(
                ComponentName(
                    packageName, "amazonpay.silentpay.RedirectUriReceiverActivity"
                ),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        /**
         * Same pattern for the second activity component; enableRalbelixActivity restores it.
         */
        fun disableRalbelixActivity(pm: PackageManager, packageName: String) {
            pm.setComponentEnabledSetting(
                ComponentName(
                    packageName, "com.amazon.ralbelix.sdk.RALBELIXActivity"
                ),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

        }
        /**
         * Setting ENABLED explicitly overrides whatever the manifest declares for the component
         * until the state is changed again.
         */
        fun enableRalbelixActivity(pm: PackageManager, packageName: String) {
            pm.setComponentEnabledSetting(
                ComponentName(
                    packageName, "com.amazon.ralbelix.sdk.RALBELIXActivity"
                ),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        /**
         * Re-enables the component that disableAmazonPayRedirectActivity turns off.
         */
        fun enableAmazonPayRedirectActivity(pm: PackageManager, packageName: String) {
            pm.setComponentEnabledSetting(
                ComponentName(
                    packageName, "amazonpay.silentpay.RedirectUriReceiverActivity"
                ),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        /**
         * Builds a createWallet request. As in every builder here, a JSONException is only
         * printed, and the object is returned with whatever fields were already put.
         */
        fun createWalletRequest(
            walletNameValue: String,
            clientAuthToken: String
        ): JSONObject {
            val finalJsonWalletCreateObj = JSONObject()
            try {
                val walletCreatePayload = JSONObject()
                walletCreatePayload.put("action", "createWallet")
                walletCreatePayload.put("walletName", walletNameValue)
                walletCreatePayload.put("clientAuthToken", clientAuthToken)
                // The comparison is exact and case-sensitive. Only this wallet name adds the
                // authenticate command with otpPage off.
                if ("AMAZONPAY" == walletNameValue) {
                    walletCreatePayload.put("command", "authenticate")
                    walletCreatePayload.put("otpPage", false)
                }
                finalJsonWalletCreateObj.put("requestId", generateRequestId())
                // Each envelope uses the same lazily cached service name.
                finalJsonWalletCreateObj.put("service", serviceName.value)
                finalJsonWalletCreateObj.put("payload", walletCreatePayload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return finalJsonWalletCreateObj
        }

        /**
         * Initiate request carrying the merchant and client ids from remote config plus the fixed
         * environment. Reading merchantId and clientId here triggers their lazy lookup if nothing
         * has read them before.
         */
        fun createInitiateRequest(
            customerId: String
        ): JSONObject {
            val finalJsonInitiateObj = JSONObject()
            try {
                val initiatePayload = JSONObject()
                initiatePayload.put("action", "initiate")
                initiatePayload.put("merchantId", merchantId.value)
                initiatePayload.put("clientId", clientId.value)
                initiatePayload.put("customerId", customerId)
                initiatePayload.put("environment", environment)
                finalJsonInitiateObj.put("requestId", generateRequestId())
                finalJsonInitiateObj.put("service", serviceName.value)
                finalJsonInitiateObj.put("payload", initiatePayload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return finalJsonInitiateObj
        }

        /**
         * Net banking transaction for an existing order. paymentMethodValue and clientAuthToken
         * are passed through unchanged.
         */
        fun createNetBankingRequest(
            paymentMethodValue: String,
            orderId: String,
            clientAuthToken: String
        ): JSONObject {
            // One-element array holding the end-URL pattern string. The card, UPI collect and both
            // wallet builders use the same string.
            val endUrls = JSONArray()
            endUrls.put("https:\\/\\/payments\\.example.*")

            val finalJsonObj = JSONObject()
            try {
                val payload = JSONObject()
                payload.put("action", "nbTxn")
                payload.put("orderId", orderId)
                payload.put("paymentMethod", paymentMethodValue)
                payload.put("endUrls", endUrls)
                payload.put("clientAuthToken", clientAuthToken)
                finalJsonObj.put("requestId", generateRequestId())
                finalJsonObj.put("service", serviceName.value)
                finalJsonObj.put("payload", payload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return finalJsonObj
        }

        /**
         * Card transaction. Each NewCardDetails field is copied into the payload as is, with no
         * formatting or checks here, along with the order id, payment method and end URLs.
         */
        fun createCardRequest(newCard: NewCardDetails,
            orderId: String,
            clientAuthToken: String,
            paymentMethodValue: String
        ): JSONObject {
            val endUrls = JSONArray()
            endUrls.put("https:\\/\\/payments\\.example.*")

            val finalJsonObj = JSONObject()
            try {
                val payload = JSONObject()
                payload.put("action", "cardTxn")
                payload.put("orderId", orderId)
                payload.put("endUrls", endUrls)
                payload.put("paymentMethod", paymentMethodValue)
                payload.put("cardNumber", newCard.cardNumber)
                payload.put("cardExpMonth", newCard.cardExpMonth)
                payload.put("cardExpYear", newCard.cardExpYear)
                payload.put("cardSecurityCode", newCard.cardSecurityCode)
                payload.put("saveToLocker", newCard.saveToLocker)
                payload.put("clientAuthToken", clientAuthToken)
                finalJsonObj.put("requestId", generateRequestId())
                finalJsonObj.put("service", serviceName.value)
                finalJsonObj.put("payload", payload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return finalJsonObj
        }

        /**
         * The smallest envelope: the payload holds only the action and the auth token.
         */
        fun createRefreshWalletBalancesRequest(clientAuthToken: String): JSONObject {
            val jsonRefreshBalancesObj = JSONObject()
            try {
                val payload = JSONObject()
                payload.put("action", "refreshWalletBalances")
                payload.put("clientAuthToken", clientAuthToken)
                jsonRefreshBalancesObj.put("requestId", generateRequestId())
                jsonRefreshBalancesObj.put("service", serviceName.value)
                jsonRefreshBalancesObj.put("payload", payload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonRefreshBalancesObj
        }


        /**
         * Takes no order id. A second call to generateRequestId fills orderId, so orderId and
         * requestId are two different random ids. getAvailableApps is set true and showLoader
         * false.
         */
        fun createUpiAppsRequest(): JSONObject {
            val jsonGetAppsObj = JSONObject()
            try {
                val payload = JSONObject()
                payload.put("action", "upiTxn")
                payload.put("orderId", generateRequestId())
                payload.put("getAvailableApps", true)
                payload.put("showLoader", false)
                jsonGetAppsObj.put("requestId", generateRequestId())
                jsonGetAppsObj.put("service", serviceName.value)
                jsonGetAppsObj.put("payload", payload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonGetAppsObj
        }


        /**
         * UPI collect against a customer VPA, with upiSdkPresent fixed to false. Unlike the
         * pay-with-app builder, this one includes endUrls and does not set showLoader.
         */
        fun createUpiCollectRequest(
            orderId: String,
            clientAuthToken: String,
            custVpaValue: String,
            displayNoteValue: String
        ): JSONObject {
            val endUrls = JSONArray()
            endUrls.put("https:\\/\\/payments\\.example.*")
            val jsonCollectObj = JSONObject()
            try {
                val payload = JSONObject()
                payload.put("action", "upiTxn")
                payload.put("orderId", orderId)
                payload.put("custVpa", custVpaValue)
                payload.put("upiSdkPresent", false)
                payload.put("endUrls", endUrls)
                payload.put("displayNote", displayNoteValue)
                payload.put("clientAuthToken", clientAuthToken)
                jsonCollectObj.put("requestId", generateRequestId())
                jsonCollectObj.put("service", serviceName.value)
                jsonCollectObj.put("payload", payload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonCollectObj
        }

        /**
         * Pay-with-app variant: payWithAppValue takes the place of the VPA, showLoader is false,
         * and no endUrls are sent.
         */
        fun createUpiPayWithAppRequest(
            orderId: String,
            clientAuthToken: String,
            payWithAppValue: String,
            displayNoteValue: String
        ): JSONObject {
            val jsonPayWithAppObj = JSONObject()
            try {
                val payWithApppayload = JSONObject()
                payWithApppayload.put("action", "upiTxn")
                payWithApppayload.put("orderId", orderId)
                payWithApppayload.put("upiSdkPresent", false)
                payWithApppayload.put("showLoader", false)
                payWithApppayload.put("payWithApp", payWithAppValue)
                payWithApppayload.put("displayNote", displayNoteValue)
                payWithApppayload.put("clientAuthToken", clientAuthToken)
                jsonPayWithAppObj.put("requestId", generateRequestId())
                jsonPayWithAppObj.put("service", serviceName.value)
                jsonPayWithAppObj.put("payload", payWithApppayload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonPayWithAppObj
        }

        /**
         * Unlike the boolean flags in the UPI builders, sdkPresent is passed through as a string.
         * directWalletToken is added alongside the usual order, method, end URLs and token.
         */
        fun createDirectWalletRequest(
            orderId: String,
            clientAuthToken: String,
            paymentMethodValue: String,
            sdkPresent: String,
            directWalletToken: String
        ): JSONObject {
            val jsonDirectWalletObj = JSONObject()
            val endUrls = JSONArray()
            endUrls.put("https:\\/\\/payments\\.example.*")

            try {
                val directWalletPayload = JSONObject()
                directWalletPayload.put("action", "walletTxn")
                directWalletPayload.put("orderId", orderId)
                directWalletPayload.put("paymentMethod", paymentMethodValue)
                directWalletPayload.put("sdkPresent", sdkPresent)
                directWalletPayload.put("directWalletToken", directWalletToken)
                directWalletPayload.put("endUrls", endUrls)
                directWalletPayload.put("clientAuthToken", clientAuthToken)
                jsonDirectWalletObj.put("requestId", generateRequestId())
                jsonDirectWalletObj.put("service", serviceName.value)
                jsonDirectWalletObj.put("payload", directWalletPayload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonDirectWalletObj
        }

        /**
         * Wallet transaction with the same fields as createDirectWalletRequest, minus the direct
         * wallet token and the sdkPresent flag.
         */
        fun createWalletPaymentRequest(
            paymentMethodValue: String,
            orderId: String,
            clientAuthToken: String
        ): JSONObject {
            val endUrls = JSONArray()
            endUrls.put("https:\\/\\/payments\\.example.*")

            val jsonToPayObj = JSONObject()
            try {
                val topayPayload = JSONObject()
                topayPayload.put("action", "walletTxn")
                topayPayload.put("orderId", orderId)
                topayPayload.put("paymentMethod", paymentMethodValue)
                topayPayload.put("endUrls", endUrls)
                topayPayload.put("clientAuthToken", clientAuthToken)
                jsonToPayObj.put("requestId", generateRequestId())
                jsonToPayObj.put("service", serviceName.value)
                jsonToPayObj.put("payload", topayPayload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonToPayObj
        }

        /**
         * Returns at once after the first completed prefetch. The request is sent even if building
         * it threw, in which case it may lack fields. Its payload carries only the client id.
         */
        fun preFetchHyperServices(application: Application)  {
            if(preFetched) {
                return
            }

            val preFetchRequest = JSONObject()
            val preFetchPayload = JSONObject()
            try {
                preFetchPayload.put("clientId", clientId.value)

                preFetchRequest.put("payload", preFetchPayload)
                preFetchRequest.put("service", serviceName.value)
                preFetchRequest.put("requestId", generateRequestId())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            HyperServices.preFetch(application, preFetchRequest)
            preFetched = true

        }

    }

}
