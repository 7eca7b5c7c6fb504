/*
 * Mutable goal record: currUrl may be null, and every other field is non-null.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class GoalRequestCallback (var goalId: String , var goalName : String , var currUrl : List<CurrPdf>? ,
                                var currName : String , var goalLogoUrl : String , var pdfId : String)
