/*
 * Abstract binding base for a card layout that nests two RecyclerViews. It keeps ten view
 * references as final public fields: TextViews, ImageViews, the MaterialCardView, a
 * NestedScrollableHost and the root ConstraintLayout. A subclass constructor supplies them all in
 * one call after passing the component, root view and count to ViewDataBinding.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class NestedListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final NestedScrollableHost scrollHost;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    public final ConstraintLayout root;

    /**
     * Parameter order is title, root, icon, card, arrowIcon, subtitle, primaryList, scrollHost,
     * secondaryList, footer, which differs from field order. Three TextViews, two ImageViews and
     * two RecyclerViews share types, so only position tells them apart.
     */
    protected NestedListBaseBinding(
            Object dataBindingComponent,
            View view,
            int variableCount,
            TextView title,
            ConstraintLayout root,
            ImageView icon,
            MaterialCardView card,
            ImageView arrowIcon,
            TextView subtitle,
            RecyclerView primaryList,
            NestedScrollableHost scrollHost,
            RecyclerView secondaryList,
            TextView footer) {
        super(dataBindingComponent, view, variableCount);

        this.title = title;
        this.root = root;
        this.icon = icon;
        this.card = card;
        this.arrowIcon = arrowIcon;
        this.subtitle = subtitle;
        this.primaryList = primaryList;
        this.scrollHost = scrollHost;
        this.secondaryList = secondaryList;
        this.footer = footer;
    }
}
