package app.permission.factory

import android.os.Build

import v4.g_2
import v4.p_2
import v4.r_2
import v4.x_2

class SdkAdapterFactory {

    /**
     * Devices at API 28 (Android P) or newer get r_2.a_2; older ones get p_2.b_2.
     */
    fun createPlatformStrategy(): g_2.a_2 {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            r_2.a_2()
        } else {
            p_2.b_2()
        }
    }

    /**
     * Ignores the SDK level and always returns x_2.b_2.
     */
    fun createLegacyStrategy(): g_2.a_2 {
        return x_2.b_2()
    }
}
