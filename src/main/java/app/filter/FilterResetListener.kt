/*
 * Callback interface with a single onReset notification that carries no data.
 */
package app.filter

interface FilterResetListener {
    fun onReset()
}
