/*
 * Abstract binding base for a card item layout. It holds a Material card and button, a
 * FrameLayout, an icon, two TextViews and a root ConstraintLayout as final public fields, each set
 * once by a subclass.
 */
package app.test.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    public final ConstraintLayout root;

    /**
     * Views are passed as root, icon, button, frame, title, subtitle, card. Title and subtitle
     * share a type, so swapping them in a caller still compiles but binds them the wrong way
     * round.
     */
    protected ItemCardBaseBinding(
            Object dataBindingComponent,
            View view,
            int variableCount,
            ConstraintLayout root,
            ImageView icon,
            MaterialButton button,
            FrameLayout frame,
            TextView title,
            TextView subtitle,
            MaterialCardView card) {
        super(dataBindingComponent, view, variableCount);

        this.root = root;
        this.icon = icon;
        this.button = button;
        this.frame = frame;
        this.title = title;
        this.subtitle = subtitle;
        this.card = card;
    }
}
