/*
 * Abstract holder for seven views of an inactive test row in an unpurchased course list and for
 * one variable, a module-list bundle. A subclass locates the views and passes them to the
 * constructor, which keeps each as a final field. The bundle sits in a protected field that
 * getBundle reads, and what setBundle does with it is left to the subclass.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

/**
 * Base class of UnpurchasedModuleItemBinding: the views its layout holds, by id, and its variables.
 */
public abstract class TestInactiveBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View bottomDivider;
    public final ImageView imageView7;
    public final androidx.constraintlayout.widget.ConstraintLayout itemCl;
    public final TextView testDateTv;
    public final TextView testTitleTv;
    public final TextView typeText;
    /**
     * Null until a subclass's setBundle stores a bundle.
     */
    protected UnpurchasedCourseModuleListBundle mBundle;
    public UnpurchasedCourseModuleListBundle getBundle() { return mBundle; }

    protected TestInactiveBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , View bottomDivider
            , ImageView imageView7
            , androidx.constraintlayout.widget.ConstraintLayout itemCl
            , TextView testDateTv
            , TextView testTitleTv
            , TextView typeText) {
        // localFieldCount is passed through unchanged to the base class.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomDivider = bottomDivider;
        this.imageView7 = imageView7;
        this.itemCl = itemCl;
        this.testDateTv = testDateTv;
        this.testTitleTv = testTitleTv;
        this.typeText = typeText;
    }

    public abstract void setBundle(UnpurchasedCourseModuleListBundle UnpurchasedCourseModuleListBundle);
}
