// Stand-in for the obfuscated library name t1.h_2 = androidx.compose.ui.semantics.Role, as compiled code uses
// it: Role's int values (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList),
// b = the Companion, b.a() = Button (the getters in name order; probable).
package t1

import androidx.compose.ui.semantics.Role

class h_2 private constructor() {
    class a_3 internal constructor() {
        fun a(): Int = 0
    }

    companion object {
        @JvmField
        val b = a_3()

        /** The Role for its int value. */
        internal fun role(value: Int): Role = when (value) {
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            else -> Role.Button
        }
    }
}
