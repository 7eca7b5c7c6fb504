/*
 * Lets a target row report a toggle with its id and name.
 */
package app.enroll.targets

interface TargetClickListener {

    fun onTargetToggled(
        isChecked: Boolean,
        targetId: String,
        targetName: String
    )

}
