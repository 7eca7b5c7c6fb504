/*
 * Exposes the nine views of a buy-pass layout as public final fields. They are a button, the root
 * constraint layout, five text views for the title, current users and counts, an icon image and a
 * StudentsImgsCircleView. The protected constructor stores each reference once, after the
 * ViewDataBinding base is set up.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of BuyPassBinding: the views its layout holds, by id, and its variables.
 */
public abstract class BuyPassBaseBinding extends ViewDataBinding {
    public final android.widget.Button buyPassBtn;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView buyPassTitleTv;
    public final android.widget.TextView currentUsersTv;
    public final android.widget.TextView mockExamCountsTv;
    public final android.widget.TextView mockPypCountTv;
    public final android.widget.TextView mockTestCountTv;
    public final android.widget.ImageView passIconIv;
    public final com.dornerio.tbapp.customviews.StudentsImgsCircleView studentsCircles;

    /**
     * Five parameters in a row are TextViews. A subclass that swaps two of them still compiles but
     * shows text in the wrong place.
     */
    protected BuyPassBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button buyPassBtn
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView buyPassTitleTv
            , android.widget.TextView currentUsersTv
            , android.widget.TextView mockExamCountsTv
            , android.widget.TextView mockPypCountTv
            , android.widget.TextView mockTestCountTv
            , android.widget.ImageView passIconIv
            , com.dornerio.tbapp.customviews.StudentsImgsCircleView studentsCircles) {
        super(bindingComponent, root, localFieldCount);
        this.buyPassBtn = buyPassBtn;
        this.rootLayout = rootLayout;
        this.buyPassTitleTv = buyPassTitleTv;
        this.currentUsersTv = currentUsersTv;
        this.mockExamCountsTv = mockExamCountsTv;
        this.mockPypCountTv = mockPypCountTv;
        this.mockTestCountTv = mockTestCountTv;
        this.passIconIv = passIconIv;
        this.studentsCircles = studentsCircles;
    }
}
