/*
 * Holds the six views of the improvement card as public final fields, so callers reach them
 * without looking up ids. ImprovementBinding finds the views in the inflated layout and passes
 * them in through the constructor; this class only stores them.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_norvera_mocktest: the goal's improvement card: heading, price, know-more link, the courses list and its view-all row.
 */
public abstract class AbstractImprovementBinding extends ViewDataBinding {
    public final TextView aboutGoalHeading;
    public final TextView aboutGoalPrice;
    public final TextView knowMore;
    public final RecyclerView coursesRecyclerView;
    public final LinearLayout viewAllContainer;
    public final TextView viewAllCoursesText;

    /**
     * The arguments after localFieldCount must arrive in this order: heading, price, know-more,
     * courses list, view-all container, view-all text. Each one is stored in the field at the same
     * position.
     */
    protected AbstractImprovementBinding(Object bindingComponent, View root, int localFieldCount, TextView aboutGoalHeading, TextView aboutGoalPrice, TextView knowMore, RecyclerView coursesRecyclerView, LinearLayout viewAllContainer, TextView viewAllCoursesText) {
        super(bindingComponent, root, localFieldCount);
        this.aboutGoalHeading = aboutGoalHeading;
        this.aboutGoalPrice = aboutGoalPrice;
        this.knowMore = knowMore;
        this.coursesRecyclerView = coursesRecyclerView;
        this.viewAllContainer = viewAllContainer;
        this.viewAllCoursesText = viewAllCoursesText;
    }
}
