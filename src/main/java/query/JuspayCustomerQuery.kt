/*
 * Returns a constant JSON string marking sid, juspayCustId and the two token fields under juspay
 * with 1.
 */
package query

class JuspayCustomerQuery {
    companion object {
        fun query(): String {
            return "{\"sid\":1,\"juspayCustId\":1,\"juspay\":{\"client_auth_token_expiry\":1,\"client_auth_token\":1}}"
        }
    }
}
