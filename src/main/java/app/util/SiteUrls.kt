/*
 * Tests whether a URL string uses the app's own host, with plain case-sensitive prefix matching.
 */
package app.util

class SiteUrls {
    companion object Helper {
        /**
         * Matches only links whose host is exactly "app.example", with an optional port.
         */
        fun isOwnSiteUrl(url: String): Boolean {
            return (hasOwnHost(url, "http://app.example")
                || hasOwnHost(url, "https://app.example"))
        }

        private fun hasOwnHost(url: String, prefix: String): Boolean {
            if (!url.startsWith(prefix)) return false
            // The remainder up to the first '/', '?' or '#' must be empty or a colon followed by
            // digits: ":8080" passes and ".org" fails.
            val rest = url.substring(prefix.length).takeWhile { it != '/' && it != '?' && it != '#' }
            return rest.isEmpty() || (rest.startsWith(":") && rest.drop(1).all { it.isDigit() })
        }
    }
}
