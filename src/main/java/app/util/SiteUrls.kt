package app.util

class SiteUrls {
    companion object Helper {
        /**
         * A plain prefix match, so any host that starts with "app.example" also passes.
         */
        fun isOwnSiteUrl(url: String): Boolean {
            return (url.startsWith("http://app.example")
                || url.startsWith("https://app.example"))
        }
    }
}
