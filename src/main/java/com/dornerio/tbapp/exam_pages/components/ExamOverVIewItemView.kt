package com.dornerio.tbapp.exam_pages.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import examui.ExamOverviewItemData

/** Taps on a row of the exam overview: the child page mapped to that row (if any) and the row's label. */
interface SectionClickListener {
    fun onSectionClick(childSlug: String?, clickText: String)
}

/**
 * The exam overview card of the "Updates & Info" page: one row per fact of the target (vacancies,
 * dates, salary, ...). A row whose key the target maps to a child page (infoChildPageMapping)
 * reports the tap with that page's slug.
 */
class ExamOverVIewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    val data = mutableStateOf<ExamOverviewItemData?>(null)
    private var sectionClickListener: SectionClickListener? = null

    fun setSectionClickListener(listener: SectionClickListener) {
        sectionClickListener = listener
    }

    @Composable
    override fun Content() {
        val item = data.value ?: return
        val info = item.targetInfo
        val mapping: Map<String, String>? = item.targetProperty.pageProperties.infoChildPageMapping
        val rows = listOf(
            "organisation" to ("Organisation" to info.organisation),
            "postName" to ("Post Name" to info.postName),
            "noOfVacancies" to ("Vacancies" to info.noOfVacancies?.toString()),
            "registrationStart" to ("Registration Starts" to info.registrationStart),
            "lastDateToApply" to ("Last Date to Apply" to info.lastDateToApply),
            "qualification" to ("Qualification" to info.qualification),
            "age" to ("Age" to info.age),
            "salary" to ("Salary" to info.salary),
            "location" to ("Location" to info.location)
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            rows.forEach { (key, row) ->
                val (label, value) = row
                if (!value.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { sectionClickListener?.onSectionClick(mapping?.get(key), label) }
                            .padding(vertical = 8.dp)
                    ) {
                        Text(text = label, style = MaterialTheme.typography.body2, modifier = Modifier.weight(1f))
                        Text(text = value, style = MaterialTheme.typography.body1, modifier = Modifier.weight(1f))
                    }
                }
            }
            info.stages?.forEach { stage ->
                stage.dateToShow?.let { dates ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { sectionClickListener?.onSectionClick(mapping?.get(stage.value), stage.value) }
                            .padding(vertical = 8.dp)
                    ) {
                        Text(text = stage.value, style = MaterialTheme.typography.body2, modifier = Modifier.weight(1f))
                        Text(text = dates, style = MaterialTheme.typography.body1, modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
