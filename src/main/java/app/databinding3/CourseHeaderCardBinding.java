/*
 * Holds a header card's two icons, its title and subtitle, and a nested SingleViewBinding for an
 * included layout. The nested part is stored as a binding object, not a view, so callers reach its
 * views through it. The protected constructor forwards the component, root and local field count
 * to ViewDataBinding and stores each reference once.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class CourseHeaderCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final SingleViewBinding header;
    @NonNull
    public final TextView subtitle;

    protected CourseHeaderCardBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon, @NonNull TextView title, @NonNull SingleViewBinding header,
                                      @NonNull TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.title = title;
        this.header = header;
        this.subtitle = subtitle;
    }
}
