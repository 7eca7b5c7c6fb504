package config

/**
 * Whether offline video downloads are offered (the vault's downloads tile, the download
 * actions). This build ships the download service and its screens, so they are on.
 */
object DownloadConfig {
    fun isDownloadEnabled(): Boolean = true
}
