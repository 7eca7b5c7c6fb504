/*
 * Abstract binding base for a dashboard-style layout. It exposes thirteen views as final fields
 * assigned once by the constructor: text fields, a progress bar, an empty view, three sections, a
 * footer and a RecyclerView.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DashboardBinding2 extends ViewDataBinding {

    public final TextView titleText;

    public final LinearLayout topLayout;

    public final LinearLayout bottomLayout;

    public final TextView subtitleText;

    public final ProgressBar progress;

    public final TextView countText;

    public final ConstraintLayout emptyView;

    public final ConstraintLayout contentLayout;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    public final ConstraintLayout footer;

    public final RecyclerView list;

    /**
     * Arguments are positional and several share a type. The three TextViews become title,
     * subtitle and count text. The five LinearLayouts become top, bottom and sections one to
     * three. The three ConstraintLayouts become empty view, content and footer. Reordering
     * same-typed arguments therefore compiles but swaps the fields.
     */
    protected DashboardBinding2(Object bindingComponent, View view, int localFieldCount, TextView textView,
                                LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2,
                                ProgressBar progressBar, TextView textView3, ConstraintLayout constraintLayout,
                                ConstraintLayout constraintLayout2,
                                LinearLayout linearLayout3, LinearLayout linearLayout4,
                                LinearLayout linearLayout5, ConstraintLayout constraintLayout3,
                                RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = textView;
        this.topLayout = linearLayout;
        this.bottomLayout = linearLayout2;
        this.subtitleText = textView2;
        this.progress = progressBar;
        this.countText = textView3;
        this.emptyView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.sectionOne = linearLayout3;
        this.sectionTwo = linearLayout4;
        this.sectionThree = linearLayout5;
        this.footer = constraintLayout3;
        this.list = recyclerView;
    }
}
