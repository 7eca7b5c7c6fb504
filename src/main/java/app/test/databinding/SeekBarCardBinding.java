/*
 * Holds final references to ten views of one card layout, including a SeekBar, a LinearLayout, a
 * MaterialCardView and a TriangleView, each assigned once by the subclass constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base.ui.customViews.TriangleView;

public abstract class SeekBarCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final TextView footerText;
    public final ImageView iconView;
    public final TextView labelText;
    public final LinearLayout optionsLayout;
    public final SeekBar seekBar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public final TriangleView triangleView;
    /**
     * A subclass's super call must follow this parameter order, from titleText through footerText.
     * Swapping two TextView arguments still compiles but puts each view in the other's field,
     * since both share the TextView type.
     */
    protected SeekBarCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , LinearLayout optionsLayout
        , SeekBar seekBar
        , TextView labelText
        , MaterialCardView cardView
        , ImageView iconView
        , TextView valueText
        , TriangleView triangleView
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionsLayout = optionsLayout;
        this.seekBar = seekBar;
        this.labelText = labelText;
        this.cardView = cardView;
        this.iconView = iconView;
        this.valueText = valueText;
        this.triangleView = triangleView;
        this.footerText = footerText;
    }
}
