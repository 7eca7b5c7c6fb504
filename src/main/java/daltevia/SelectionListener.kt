/*
 * Callback that reports one chosen string value to its listener.
 */
package daltevia

interface SelectionListener {
   fun onSelected(value:String)
}
