/*
 * Factory function object that builds a CouponCodeViewModel around a newly created CouponRepo on
 * every invocation.
 */
package com.dornerio.tbapp.android.ui.activities.pdfViewer

import app.coupon3.CouponCodeViewModel
import com.dornerio.tbapp.repo.repositories.CouponRepo

object PDFViewerActivityRepoProvider : () -> CouponCodeViewModel {
    override fun invoke(): CouponCodeViewModel {
        val repo = CouponRepo()
        return CouponCodeViewModel(repo)
    }
}
