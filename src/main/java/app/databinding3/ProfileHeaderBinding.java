/*
 * Keeps eleven final references to a header layout's views: two ConstraintLayouts, two
 * LinearLayouts, two image views and five text views. The protected constructor initializes
 * ViewDataBinding and then stores each reference as passed.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {


    // Bound views
    public final ConstraintLayout rootLayout;
    /**
     * The field called rootLayout holds whatever view the subclass passes; nothing here ties it to
     * the root argument given to ViewDataBinding.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final LinearLayout actionsLayout;
    public final TextView subtitleText;
    /**
     * Typed as AppCompatImageView, unlike avatarImage, so a subclass must pass that subtype.
     */
    public final AppCompatImageView badgeImage;
    public final TextView countText;
    public final TextView dateText;
    public final LinearLayout statsLayout;
    public final TextView totalText;

    // Constructor
    protected ProfileHeaderBinding(Object component, View root, int index, ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView avatarImage, TextView nameText, LinearLayout actionsLayout, TextView subtitleText, AppCompatImageView badgeImage, TextView countText, TextView dateText, LinearLayout statsLayout, TextView totalText) {
        // Must run before the assignments below; each final field is then set once, and none is
        // checked for null.
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.actionsLayout = actionsLayout;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.dateText = dateText;
        this.statsLayout = statsLayout;
        this.totalText = totalText;
    }
}
