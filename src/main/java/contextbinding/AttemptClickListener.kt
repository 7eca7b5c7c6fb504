package contextbinding

import android.content.Context

/** Clicks on a test series' stages and super sections (analysis chips, stage summary and next-test cards). */
interface AttemptClickListener {
    /** A stage chip (tab) was tapped. */
    fun onStageTitleClick(examStage: String, context: Context)

    /** The next suggested full test of a stage was tapped. */
    fun onStageClick(examStage: String, context: Context)

    /** "Check analysis" of a stage summary was tapped. */
    fun onStageClicked(examStage: String, context: Context)

    fun onSuperSectionSelected(superSectionId: String)
}
