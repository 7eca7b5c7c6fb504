/*
 * Holds final references to nine views of a simpler class card: two image views, three linear
 * layouts and four text views. A concrete subclass finds them in the inflated layout and passes
 * them to the protected constructor; no data is bound here.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseSimpleClassCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.ImageView ivTeacher;
    @NonNull
    public final android.widget.LinearLayout linear;
    @NonNull
    public final android.widget.LinearLayout linearAllClass;
    @NonNull
    public final android.widget.LinearLayout linearReminder;
    @NonNull
    public final android.widget.TextView tvDateMonth;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected BaseSimpleClassCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSelect
        , android.widget.ImageView ivTeacher
        , android.widget.LinearLayout linear
        , android.widget.LinearLayout linearAllClass
        , android.widget.LinearLayout linearReminder
        , android.widget.TextView tvDateMonth
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.ivTeacher = ivTeacher;
        this.linear = linear;
        this.linearAllClass = linearAllClass;
        this.linearReminder = linearReminder;
        this.tvDateMonth = tvDateMonth;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

}
