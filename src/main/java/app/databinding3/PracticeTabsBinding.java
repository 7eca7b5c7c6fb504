/*
 * Gives typed access to twenty views of a tabbed layout and to one nested binding for an included
 * button layout. A concrete subclass maps the inflated layout and passes each object, in parameter
 * order, to the constructor. The constructor stores them in final fields after ViewDataBinding is
 * set up.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.solutions.utils.TestQuestionsTabsRecyclerView;
import com.dornerio.tbapp.test.solutions.utils.TestCustomDurationViewPager;

public abstract class PracticeTabsBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final TestQuestionsTabsRecyclerView tabsRecyclerView;
    public final TestCustomDurationViewPager viewPager;
    /**
     * A Guideline draws nothing; it is a ConstraintLayout anchor that other views position
     * against.
     */
    public final Guideline guideline;
    public final View dividerView;
    public final LinearLayout tabsContainer;
    /**
     * A nested PassButtonBinding for an included layout. Its views are reached through it, not
     * through fields of this class.
     */
    public final PassButtonBinding includedButton;
    public final LinearLayout leftContainer;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView arrowIcon;
    public final TextView titleText;
    public final ConstraintLayout emptyLayout;
    public final ImageView badgeIcon;
    public final TextView valueText;
    public final TextView countText;
    public final ConstraintLayout questionLayout;
    public final ImageView questionIcon;
    public final TextView questionText;
    public final ConstraintLayout bottomLayout;
    public final View bottomDivider;

    /**
     * Concrete subclasses must pass arguments in exactly this order. Several neighbours share a
     * type, such as the ConstraintLayout and TextView parameters, so reordering here alone would
     * swap views without any compile error.
     */
    protected PracticeTabsBinding(Object _bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , TestQuestionsTabsRecyclerView tabsRecyclerView
        , TestCustomDurationViewPager viewPager
        , Guideline guideline
        , View dividerView
        , LinearLayout tabsContainer
        , PassButtonBinding includedButton
        , LinearLayout leftContainer
        , ConstraintLayout headerLayout
        , ConstraintLayout footerLayout
        , ImageView arrowIcon
        , TextView titleText
        , ConstraintLayout emptyLayout
        , ImageView badgeIcon
        , TextView valueText
        , TextView countText
        , ConstraintLayout questionLayout
        , ImageView questionIcon
        , TextView questionText
        , ConstraintLayout bottomLayout
        , View bottomDivider
        ) {
        // ViewDataBinding is initialized first; each field is then assigned exactly once.
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
        this.tabsRecyclerView = tabsRecyclerView;
        this.viewPager = viewPager;
        this.guideline = guideline;
        this.dividerView = dividerView;
        this.tabsContainer = tabsContainer;
        this.includedButton = includedButton;
        this.leftContainer = leftContainer;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
        this.badgeIcon = badgeIcon;
        this.valueText = valueText;
        this.countText = countText;
        this.questionLayout = questionLayout;
        this.questionIcon = questionIcon;
        this.questionText = questionText;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
    }
}
