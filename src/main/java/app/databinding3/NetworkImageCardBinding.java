/*
 * Abstract data binding for a card with a NetworkCircularImageView avatar, a name, a description,
 * three further text views, an icon, and nested constraint and linear layouts. It only holds views
 * passed in by a concrete subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class NetworkImageCardBinding extends ViewDataBinding {
    /**
     * container and content are both ConstraintLayouts and five arguments are TextViews, so only
     * the positional order tells them apart. A subclass passing them in another order would
     * compile but bind the wrong views.
     */
    protected NetworkImageCardBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText, ImageView icon, ConstraintLayout container, LinearLayout footer, ConstraintLayout content, NetworkCircularImageView avatar, TextView name, TextView description) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.icon = icon;
        this.container = container;
        this.footer = footer;
        this.content = content;
        this.avatar = avatar;
        this.name = name;
        this.description = description;
    }
  @NonNull
    public final TextView firstText;
  @NonNull
    public final TextView secondText;
  @NonNull
    public final TextView thirdText;
  @NonNull
    public final ImageView icon;
  @NonNull
    public final ConstraintLayout container;
  @NonNull
    public final LinearLayout footer;
  @NonNull
    public final ConstraintLayout content;
  @NonNull
    public final NetworkCircularImageView avatar;
  @NonNull
    public final TextView name;
  @NonNull
    public final TextView description;
}
