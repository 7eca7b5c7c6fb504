/*
 * Plain data for a goal pitch card: identity, names, logo URL and PDF id are required, while
 * price, curriculum title and curriculum default to empty or null.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf

data class SyriLinCardPitchItem(
        val goalId: String,
        val goalName: String,
        val goalPrimaryName: String,
        val price: String = "",
        val curriculum: List<CurrPdf>?= null,
        val curriculumTitle: String = "",
        val goalLogoUrl: String,
        val pdfId: String
)
