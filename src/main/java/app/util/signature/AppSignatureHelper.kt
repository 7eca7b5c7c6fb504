/*
 * Builds a string from the app's signing certificates by SHA1-hashing each one, Base64-encoding it
 * and joining the results with colons; a missing package or an unavailable algorithm yields an
 * empty string.
 */
package app.util.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHelper {
    @JvmStatic
    fun getAppSignature(ctx :Context) : String {
        try {
            val packageInfo = ctx.packageManager
                    .getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)

            val appCodes = StringBuilder()
            val messageDigest = MessageDigest.getInstance("SHA1")
            for (signature in packageInfo.signatures) {
                // digest() resets the MessageDigest, so each signature is hashed on its own rather
                // than chained onto the previous one.
                messageDigest.update(signature.toByteArray())
                appCodes.append(
                    Base64.encodeToString(
                        messageDigest.digest(),
                        Base64.DEFAULT
                    )
                )
                    .append(":")
            }
            // Drops the colon left after the last entry.
            if (appCodes.isNotEmpty()) appCodes.setLength(appCodes.length - 1)

            return appCodes.toString()
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        return ""
    }
}
