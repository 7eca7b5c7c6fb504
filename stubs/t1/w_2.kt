// Stand-in for the obfuscated library name t1.w_2 = androidx.compose.ui.semantics.SemanticsPropertiesKt, as
// compiled code calls it: O(receiver, role) sets the role (the Role as its int, see t1.h_2).
package t1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

object w_2 {
    @JvmStatic
    fun O(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = h_2.role(role)
    }
}
