/*
 * Abstract binding that exposes a left and a right ImageView and a title TextView as public final
 * fields. A subclass resolves the three views and passes them to the constructor, which assigns
 * each once after calling the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIv;
    @NonNull
    public final ImageView rightIv;
    @NonNull
    public final TextView titleTv;

    protected TwoIconBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView leftIv
        , @NonNull ImageView rightIv
        , @NonNull TextView titleTv
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.leftIv = leftIv;
        this.rightIv = rightIv;
        this.titleTv = titleTv;
    }
}
