/*
 * Declares the views of an unpurchased module row: four assignment texts, an image, a seen
 * indicator, an inner ConstraintLayout and the root. It also declares an
 * UnpurchasedCourseModuleListBundle variable. The subclass's setBundle stores into mBundle, which
 * getBundle returns.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class UnpurchasedModuleBinding extends ViewDataBinding {

    public final TextView assignemnDeadlineStatus;

    public final TextView assignemntStatus;

    public final TextView assignemntType;

    public final TextView assignmentNameTv;

    public final ConstraintLayout itemCl;

    public final ImageView imageView7;

    public final ConstraintLayout root;

    public final ImageView seenIv;

    protected UnpurchasedCourseModuleListBundle mBundle;
    public UnpurchasedCourseModuleListBundle getBundle() { return mBundle; }

    /**
     * The root parameter is the inflated view for the base class, while root2 is the
     * ConstraintLayout kept in the root field. The views follow the root2 parameter in constructor
     * order, with itemCl after imageView72.
     */
    protected UnpurchasedModuleBinding(Object com2, View root, int fieldCount, ConstraintLayout root2, TextView assignemnDeadlineStatus2, TextView assignemntStatus2, TextView assignemntType2, TextView assignmentNameTv2, ImageView imageView72, ConstraintLayout itemCl2, ImageView seenIv2) {
        super(com2, root, fieldCount);
        this.assignemnDeadlineStatus = assignemnDeadlineStatus2;
        this.assignemntStatus = assignemntStatus2;
        this.assignemntType = assignemntType2;
        this.assignmentNameTv = assignmentNameTv2;
        this.itemCl = itemCl2;
        this.imageView7 = imageView72;
        this.root = root2;
        this.seenIv = seenIv2;
    }

    public abstract void setBundle(UnpurchasedCourseModuleListBundle unpurchasedCourseModuleListBundle);
}
