/*
 * Abstract holder for a card layout's views: a container, an icon, a title, a badge image, a
 * subtitle, a footer and the card itself. A subclass finds the views and hands them to the
 * protected constructor. That constructor forwards the component, root and local field count to
 * ViewDataBinding and keeps each view in a public final field for direct access by callers.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class CardSummaryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;
    @NonNull
    public final MaterialCardView card;

    protected CardSummaryBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                 @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView title, @NonNull ImageView badge,
                                 @NonNull TextView subtitle, @NonNull TextView footer, @NonNull MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.badge = badge;
        this.subtitle = subtitle;
        this.footer = footer;
        this.card = card;
    }
}
