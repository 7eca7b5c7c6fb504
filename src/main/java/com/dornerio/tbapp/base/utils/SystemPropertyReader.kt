package com.dornerio.tbapp.base.utils

/**
 * Reads an Android system property (android.os.SystemProperties is hidden API, so it is reached
 * by reflection). A missing property, or one that cannot be read, gives "".
 */
object SystemPropertyReader {
    fun get(key: String): String = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String ?: ""
    } catch (e: Exception) {
        ""
    }
}
