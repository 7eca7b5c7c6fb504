/*
 * Holds one boolean outcome flag; as a data class it gets value-based equals, hashCode and copy.
 */
package videoselect

data class PaymentSuccessVideoSelect(val isSuccessful: Boolean)
