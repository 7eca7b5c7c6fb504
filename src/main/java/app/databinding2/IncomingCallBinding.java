/*
 * Abstract binding base that exposes a root ConstraintLayout, two text views and an image view as
 * public final fields. The constructor hands the component, root view and local field count to
 * ViewDataBinding and then stores the four views in parameter order. HaveDoubtsBinding relies on
 * rootLayout being set here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncomingCallBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView haveDoubtsTv;

    public final ImageView incomingCallIv;

    public final TextView incomingCallTv;

    protected IncomingCallBinding(Object bindingComponent, View view, int localFieldCount,
                                  ConstraintLayout constraintLayout, TextView textView,
                                  ImageView imageView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.haveDoubtsTv = textView;
        this.incomingCallIv = imageView;
        this.incomingCallTv = textView2;
    }
}
