/*
 * Holds typed references to a course detail layout built from text labels separated by plain View
 * dividers, with a RecyclerView inside a ConstraintLayout. A concrete subclass resolves the
 * fifteen views and passes them to the protected constructor. Each view is kept in a final field
 * for the life of the binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CourseDetailBaseBinding extends ViewDataBinding {

    /**
     * Dividers are typed as plain View, so only View members such as visibility are reachable
     * through them without a cast.
     */
    public final View topDivider;


    public final TextView titleText;


    public final View titleDivider;


    public final TextView subtitleText;


    public final ConstraintLayout contentLayout;


    public final RecyclerView courseRecycler;


    public final View firstDivider;


    public final TextView firstLabel;


    public final View secondDivider;


    public final TextView secondLabel;


    public final View thirdDivider;


    public final TextView thirdLabel;


    public final View fourthDivider;


    public final View bottomDivider;


    public final TextView bottomLabel;

    /**
     * Seven parameters are View and six are TextView, so the order of the subclass's arguments
     * decides which divider or label each field gets. A swapped pair compiles without complaint.
     */
    protected CourseDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View topDivider
            , TextView titleText
            , View titleDivider
            , TextView subtitleText
            , ConstraintLayout contentLayout
            , RecyclerView courseRecycler
            , View firstDivider
            , TextView firstLabel
            , View secondDivider
            , TextView secondLabel
            , View thirdDivider
            , TextView thirdLabel
            , View fourthDivider
            , View bottomDivider
            , TextView bottomLabel
    ) {
        // ViewDataBinding is built first because Java requires super() as the first statement. The
        // field assignments follow it.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.titleDivider = titleDivider;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.courseRecycler = courseRecycler;
        this.firstDivider = firstDivider;
        this.firstLabel = firstLabel;
        this.secondDivider = secondDivider;
        this.secondLabel = secondLabel;
        this.thirdDivider = thirdDivider;
        this.thirdLabel = thirdLabel;
        this.fourthDivider = fourthDivider;
        this.bottomDivider = bottomDivider;
        this.bottomLabel = bottomLabel;
    }

}
