/*
 * Abstract data binding for a profile card inside two constraint layouts. It shows an image, name,
 * email and two status texts, plus an edit text view, and a concrete subclass supplies the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding extends ViewDataBinding {
    /**
     * The four TextViews (status2, edit, name and status) and the two ConstraintLayouts are
     * matched by position only. Every subclass call must keep this order.
     */
    protected ProfileCardBinding(Object bindingComponent, View root, int localFieldCount, TextView status2, TextView edit, ImageView image, ConstraintLayout constraintLayout6, TextView name, TextView email, TextView status, ConstraintLayout constraintLayout5) {
        super(bindingComponent, root, localFieldCount);
        this.status2 = status2;
        this.edit = edit;
        this.image = image;
        this.constraintLayout6 = constraintLayout6;
        this.name = name;
        this.email = email;
        this.status = status;
        this.constraintLayout5 = constraintLayout5;
    }
  @NonNull
    public final TextView status2;
  @NonNull
    public final TextView edit;
  @NonNull
    public final ImageView image;
  @NonNull
    public final ConstraintLayout constraintLayout6;
  @NonNull
    public final TextView name;
  @NonNull
    public final TextView email;
  @NonNull
    public final TextView status;
  @NonNull
    public final ConstraintLayout constraintLayout5;
}
