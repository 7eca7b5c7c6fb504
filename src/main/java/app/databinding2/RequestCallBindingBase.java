/*
 * Stores final references to the request-call sheet's thirteen views: two constraint layouts, the
 * coordinator, the card, the close icon, three radio buttons and their group, the request button
 * and three text views. The constructor forwards the binding plumbing to ViewDataBinding and
 * assigns fields strictly by parameter position, so a subclass's argument order fixes which view
 * each field holds.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class RequestCallBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialCardView cardView;
    public final ImageView iconIv;
    public final TextView titleTv;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioGroup radioGroup;
    public final ConstraintLayout bottomSheetCl;
    public final CoordinatorLayout bottomSheetCoordinator;
    public final MaterialButton requestButton;
    public final TextView headingTv;
    public final TextView subheadingTv;

    /**
     * Each field is final and assigned once here; no argument is checked, so a null passed in
     * stays null in its field.
     */
    protected RequestCallBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, MaterialCardView cardView, ImageView iconIv, TextView titleTv, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup, ConstraintLayout bottomSheetCl, CoordinatorLayout bottomSheetCoordinator, MaterialButton requestButton, TextView headingTv, TextView subheadingTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioGroup = radioGroup;
        this.bottomSheetCl = bottomSheetCl;
        this.bottomSheetCoordinator = bottomSheetCoordinator;
        this.requestButton = requestButton;
        this.headingTv = headingTv;
        this.subheadingTv = subheadingTv;
    }

}
