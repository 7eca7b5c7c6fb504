package talnevik.ui

import com.dornerio.tbapp.R

/** The loading list's step art: the round step icon and the line that joins it to the next step. */
object TalneVikIntroImages {
    val stepIcon: Int = R.drawable.ic_pass_icon
    val stepConnector: Int = R.drawable.drawable_divider_dce9f3
}
