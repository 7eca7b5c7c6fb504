// Stand-in for the obfuscated library name s.x0_2 = androidx.compose.foundation.layout.RowScopeInstance
// (internal in Kotlin, so written in Java): a = INSTANCE, a(modifier, weight, fill) = weight,
// b(modifier, alignment) = align. It hands each call on to the real RowScopeInstance.
package s;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import kotlin.jvm.functions.Function1;

/**
 * Hands each RowScope call on to RowScopeInstance.INSTANCE, but a is its own x0_2 object, so
 * unlike the real singleton it is not equal or identical to RowScopeInstance.INSTANCE.
 */
public final class x0_2 implements RowScope {
    public static final x0_2 a = new x0_2();

    private x0_2() {
    }

    public Modifier a(Modifier modifier, float weight, boolean fill) {
        return weight(modifier, weight, fill);
    }

    public Modifier b(Modifier modifier, Alignment.Vertical alignment) {
        return align(modifier, alignment);
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        return RowScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine alignmentLine) {
        return RowScopeInstance.INSTANCE.alignBy(modifier, alignmentLine);
    }

    @Override
    public Modifier alignByBaseline(Modifier modifier) {
        return RowScopeInstance.INSTANCE.alignByBaseline(modifier);
    }

    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        return RowScopeInstance.INSTANCE.alignBy(modifier, alignmentLineBlock);
    }
}
