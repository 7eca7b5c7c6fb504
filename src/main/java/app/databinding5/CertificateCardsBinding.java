/*
 * Holds final references to the views of a layout with three image cards and two dividers, so
 * callers reach them without looking them up. The concrete subclass finds the views in the
 * inflated tree and passes them in through the protected constructor. This class binds no data,
 * and the references never change for the life of the binding.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CertificateCardsBinding extends ViewDataBinding {

    public final MaterialCardView completionCertiCv;
    public final ImageView completionCertiIv;
    public final View firstDivider;
    public final MaterialCardView industryLevelCv;
    public final ImageView indLevelIv;
    public final MaterialCardView practicalAssCv;
    public final ImageView practicalAssIv;
    public final View secondDivider;

    /**
     * The parameter order differs from the field order: indLevelIv comes before industryLevelCv,
     * and both dividers are split around them. Subclasses must pass their arguments in exactly
     * this order.
     */
    protected CertificateCardsBinding(Object com2, View root, int fieldCount, MaterialCardView completionCertiCv2, ImageView completionCertiIv2, View firstDivider2, ImageView indLevelIv2, MaterialCardView industryLevelCv2, MaterialCardView practicalAssCv2, ImageView practicalAssIv2, View secondDivider2) {
        super(com2, root, fieldCount);
        this.completionCertiCv = completionCertiCv2;
        this.completionCertiIv = completionCertiIv2;
        this.firstDivider = firstDivider2;
        this.industryLevelCv = industryLevelCv2;
        this.indLevelIv = indLevelIv2;
        this.practicalAssCv = practicalAssCv2;
        this.practicalAssIv = practicalAssIv2;
        this.secondDivider = secondDivider2;
    }
}
