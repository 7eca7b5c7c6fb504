/*
 * Holds the eleven views of a practice item layout as public final fields, set once by the
 * protected constructor. They are text views for type, name and question count, an ignore view and
 * an okay button, card views and constraint layouts for the item and its logo, a logo image and
 * the root layout. A subclass finds these by id and passes them in this exact parameter order.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base class of PracticeItemBinding: the views its layout holds, by id, and its variables.
 */
public abstract class BasePracticeItemBinding extends ViewDataBinding {
    public final TextView entityTypeTv;
    public final TextView ignoreBtn;
    public final TextView nameHeaderTv;
    public final MaterialButton okayBtn;
    public final ConstraintLayout practiceItemCl;
    public final MaterialCardView practiceItemCv;
    public final ConstraintLayout practiceLogoCl;
    public final MaterialCardView practiceLogoCv;
    public final ImageView practiceLogoIv;
    public final TextView questionsCountTv;
    public final ConstraintLayout rootLayout;

    /**
     * Several parameters share a type: four TextViews and three ConstraintLayouts. A subclass call
     * that swaps two of them still compiles but binds the wrong view to a field.
     */
    protected BasePracticeItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView entityTypeTv
            , TextView ignoreBtn
            , TextView nameHeaderTv
            , MaterialButton okayBtn
            , ConstraintLayout practiceItemCl
            , MaterialCardView practiceItemCv
            , ConstraintLayout practiceLogoCl
            , MaterialCardView practiceLogoCv
            , ImageView practiceLogoIv
            , TextView questionsCountTv
            , ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.entityTypeTv = entityTypeTv;
        this.ignoreBtn = ignoreBtn;
        this.nameHeaderTv = nameHeaderTv;
        this.okayBtn = okayBtn;
        this.practiceItemCl = practiceItemCl;
        this.practiceItemCv = practiceItemCv;
        this.practiceLogoCl = practiceLogoCl;
        this.practiceLogoCv = practiceLogoCv;
        this.practiceLogoIv = practiceLogoIv;
        this.questionsCountTv = questionsCountTv;
        this.rootLayout = rootLayout;
    }
}
