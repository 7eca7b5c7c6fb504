/*
 * Exposes eleven members of one layout as final fields: three RecyclerViews, two
 * NestedScrollableHost views, two ConstraintLayouts, an ImageView, a TextView and a plain View.
 * The eleventh, speedIndicatorLayout, is an IconTextBaseBinding for an included layout rather than
 * a view. The subclass constructor sets every field once from its view array.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PdfAttemptsBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout attemptsChipsParent;
    public final com.dornerio.tbapp.libs.utils.NestedScrollableHost attemptsHostView;
    public final androidx.recyclerview.widget.RecyclerView attemptsChipsRecycler;
    public final androidx.recyclerview.widget.RecyclerView bottomQuestionsRecycler;
    public final androidx.constraintlayout.widget.ConstraintLayout viewPdfCtaContainer;

    /**
     * Because this is a binding and not a view, it keeps its own dirty state. The subclass drives
     * it from its own invalidate, pending-check and execute methods.
     */
    public final IconTextBaseBinding speedIndicatorLayout;

    public final com.dornerio.tbapp.libs.utils.NestedScrollableHost hostView;

    public final android.widget.TextView ctaLabel;
    public final android.widget.ImageView pdfImage;
    public final androidx.recyclerview.widget.RecyclerView topFilterRecycler;
    public final View viewPdfCta;
    /**
     * The subclass passes arguments in this parameter order, which differs from the order in which
     * the fields are declared above.
     */
    protected PdfAttemptsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dornerio.tbapp.libs.utils.NestedScrollableHost attemptsHostView
        , androidx.recyclerview.widget.RecyclerView attemptsChipsRecycler
        , androidx.recyclerview.widget.RecyclerView bottomQuestionsRecycler
        , com.dornerio.tbapp.libs.utils.NestedScrollableHost hostView
        , View viewPdfCta
        , android.widget.ImageView pdfImage
        , android.widget.TextView ctaLabel
        , IconTextBaseBinding speedIndicatorLayout
        , androidx.recyclerview.widget.RecyclerView topFilterRecycler
        , androidx.constraintlayout.widget.ConstraintLayout attemptsChipsParent
        , androidx.constraintlayout.widget.ConstraintLayout viewPdfCtaContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attemptsHostView = attemptsHostView;
        this.attemptsChipsRecycler = attemptsChipsRecycler;
        this.bottomQuestionsRecycler = bottomQuestionsRecycler;
        this.hostView = hostView;
        this.viewPdfCta = viewPdfCta;
        this.pdfImage = pdfImage;
        this.ctaLabel = ctaLabel;
        this.speedIndicatorLayout = speedIndicatorLayout;
        this.topFilterRecycler = topFilterRecycler;
        this.attemptsChipsParent = attemptsChipsParent;
        this.viewPdfCtaContainer = viewPdfCtaContainer;
    }
}
