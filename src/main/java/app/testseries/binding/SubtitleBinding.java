/*
 * Holds an icon ImageView and a subtitle TextView of one layout as public final fields, stored
 * once by the constructor from whatever a subclass locates.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubtitleBinding extends ViewDataBinding {
    public final ImageView iconIv;

    public final TextView subtitleTv;

    protected SubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView iconIv, TextView subtitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.subtitleTv = subtitleTv;
    }
}
