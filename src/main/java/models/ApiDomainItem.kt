package models

/**
 * One backend environment the runtime flavor sheet lists: its name and its base URL.
 */
data class ApiDomainItem(
    val flavorName: String,
    val domain: String
)
