/*
 * Declares the views of an unpurchased video module row, a bound
 * UnpurchasedCourseModuleListBundle, and a click listener field. The subclass's setBundle stores
 * into mBundle, which getBundle returns. In the subclass, a click on clickableContainer passes the
 * current bundle to listener.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;
import app.unpurchased.viewholder.UnpurchasedItemClickListener;

public abstract class UnpurchasedVideoModuleBinding extends ViewDataBinding {

    public final View bottomDivider;

    public final LinearLayout clickableContainer;

    public final ImageView imageView7;

    public final ConstraintLayout itemCl;

    public final TextView moduleTag;

    public final ConstraintLayout root;

    public final ImageView reminderIv;

    public final TextView typeText;

    public final TextView videoClassDateTv;

    public final TextView videoClassTitleTv;

    protected UnpurchasedCourseModuleListBundle mBundle;
    public UnpurchasedCourseModuleListBundle getBundle() { return mBundle; }

    /**
     * Read by the subclass's click handler; while it is null, a click does nothing.
     */
    protected UnpurchasedItemClickListener listener;

    /**
     * The root parameter goes to the base class, and root2 is stored as root. clickableContainer
     * comes before imageView7 and itemCl, and the three texts close the list.
     */
    protected UnpurchasedVideoModuleBinding(Object com2, View root, int fieldCount, ConstraintLayout root2, View bottomDivider2, LinearLayout clickableContainer2, ImageView imageView7, ConstraintLayout itemCl2, TextView moduleTag2, ImageView reminderIv, TextView typeText2, TextView videoClassDateTv2, TextView videoClassTitleTv2) {
        super(com2, root, fieldCount);
        this.root = root2;
        this.bottomDivider = bottomDivider2;
        this.clickableContainer = clickableContainer2;
        this.imageView7 = imageView7;
        this.itemCl = itemCl2;
        this.moduleTag = moduleTag2;
        this.reminderIv = reminderIv;
        this.typeText = typeText2;
        this.videoClassDateTv = videoClassDateTv2;
        this.videoClassTitleTv = videoClassTitleTv2;
    }

    public abstract void setBundle(UnpurchasedCourseModuleListBundle unpurchasedCourseModuleListBundle);
}
