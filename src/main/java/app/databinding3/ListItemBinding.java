/*
 * Holds thirteen final references to a list item's views, among them a RecyclerView, a
 * MaterialCardView, two RelativeLayouts and several image and text views. A subclass supplies each
 * one to the protected constructor, which initializes ViewDataBinding first and then stores them.
 * Nothing here reads or changes them afterwards.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ListItemBinding extends ViewDataBinding {


    // Bound views
    public final ImageView iconImage;
    /**
     * No field has a nullness annotation and no argument is checked, so a null passed by a
     * subclass remains null in that field.
     */
    public final RelativeLayout headerLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final RelativeLayout containerLayout;
    public final TextView subtitleText;
    public final ImageView arrowImage;
    public final MaterialCardView cardView;
    public final TextView priceText;
    public final TextView durationText;
    public final ImageView thumbnailImage;
    public final TextView statusText;
    public final TextView footerText;

    // Constructor
    protected ListItemBinding(Object component, View root, int index, ImageView iconImage, RelativeLayout headerLayout, RecyclerView recyclerView, TextView titleText, RelativeLayout containerLayout, TextView subtitleText, ImageView arrowImage, MaterialCardView cardView, TextView priceText, TextView durationText, ImageView thumbnailImage, TextView statusText, TextView footerText) {
        // Arguments must arrive in exactly the parameter order: several parameters share a type,
        // so a swapped pair would still compile but store the wrong views.
        super(component, root, index);
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
        this.arrowImage = arrowImage;
        this.cardView = cardView;
        this.priceText = priceText;
        this.durationText = durationText;
        this.thumbnailImage = thumbnailImage;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
