/*
 * Abstract binding for a SelvoLia card layout: a card, thumbnail, divider and title, subtitle,
 * price and rating texts, plus two data variables, a SelvoLiaSectionListener and a
 * SelvoLiaSectionBundle, held in protected fields with public getters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.purchase.SelvoLiaSectionListener;

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle;

public abstract class SelvoLiaBinding2 extends ViewDataBinding {
    
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CardView cardView;
    public final TextView priceText;
    public final TextView ratingText;
    public final ImageView thumbnail;
    protected SelvoLiaSectionListener mCourseCard;
    /**
     * Getters read the protected fields directly and return null until a value is assigned.
     */
    public SelvoLiaSectionListener getCourseCard() { return mCourseCard; }
    protected SelvoLiaSectionBundle mSectionBundle;
    public SelvoLiaSectionBundle getSectionBundle() { return mSectionBundle; }
    
    protected SelvoLiaBinding2(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView titleText, TextView subtitleText, CardView cardView, TextView priceText, TextView ratingText, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.thumbnail = thumbnail;
    }
    
    /**
     * Both setters are abstract; the subclass decides how a new value is stored and whether it
     * schedules a rebind.
     */
    public abstract void setCourseCard(SelvoLiaSectionListener selvoLiaSectionListener);
    public abstract void setSectionBundle(SelvoLiaSectionBundle selvoLiaSectionBundle);
}
