/*
 * Abstract binding for a pass detail layout with thirteen final references, one of them a nested
 * ExpandableRowBindingBase, plus two protected data fields, a TBPass and a PassActionListener, for
 * subclass binding code to read. The constructor assigns every reference once.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.pass.PassActionListener;

import com.dornerio.tbapp.models.passes.TBPass;

import payment.databinding.ExpandableRowBindingBase;

public abstract class PassDetailBinding extends ViewDataBinding {
    
    public final TextView title;
    public final ImageView logo;
    public final AppCompatImageView closeIcon;
    public final ExpandableRowBindingBase expandableRow;
    public final TextView validityText;
    public final ConstraintLayout detailsLayout;
    public final Space spacer;
    public final TextView priceText;
    public final TextView discountText;
    public final ConstraintLayout actionLayout;
    public final Button buyButton;
    public final TextView oldPriceText;
    public final TextView footnoteText;
    /**
     * Protected with no getter or setter here; both data fields start null and only subclass code
     * can assign them.
     */
    protected PassActionListener passHandler;
    protected TBPass pass;
    
    /**
     * Several TextView and two ConstraintLayout parameters share types, so argument order alone
     * decides which field receives which view.
     */
    protected PassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView logo, AppCompatImageView closeIcon, ExpandableRowBindingBase expandableRow, TextView validityText, ConstraintLayout detailsLayout, Space spacer, TextView priceText, TextView discountText, ConstraintLayout actionLayout, Button buyButton, TextView oldPriceText, TextView footnoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.logo = logo;
        this.closeIcon = closeIcon;
        this.expandableRow = expandableRow;
        this.validityText = validityText;
        this.detailsLayout = detailsLayout;
        this.spacer = spacer;
        this.priceText = priceText;
        this.discountText = discountText;
        this.actionLayout = actionLayout;
        this.buyButton = buyButton;
        this.oldPriceText = oldPriceText;
        this.footnoteText = footnoteText;
    }
    
}
