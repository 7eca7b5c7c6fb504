/*
 * Exposes one fixed configuration string through a static companion accessor.
 */
package app.api2

class ConfigConstants {

    companion object {
        fun getConfigValue(): String? {
            return CONFIG_VALUE
        }

        private val CONFIG_VALUE = "000000000000000000000000,sample_user"
    }
}
