/*
 * Holds typed references to the eight views of a live-class row so subclasses and callers can
 * reach them without looking them up by id. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each view exactly as given, one final field per
 * view.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LiveClassBaseBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView classDateTv;
    @NonNull
    public final TextView classTitleTv;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView liveClassDotIv;
    @NonNull
    public final ImageView moduleIv;
    @NonNull
    public final ImageView nextCtaIv;
    @NonNull
    public final TextView typeTv;

    protected LiveClassBaseBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView classDateTv, TextView classTitleTv, ConstraintLayout rootLayout, ImageView liveClassDotIv, ImageView moduleIv, ImageView nextCtaIv, TextView typeTv) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.classDateTv = classDateTv;
        this.classTitleTv = classTitleTv;
        this.rootLayout = rootLayout;
        this.liveClassDotIv = liveClassDotIv;
        this.moduleIv = moduleIv;
        this.nextCtaIv = nextCtaIv;
        this.typeTv = typeTv;
    }
}
