// Stand-in for the obfuscated library name s.k = androidx.compose.foundation.layout.BoxScopeInstance
// (internal in Kotlin, so written in Java): a = INSTANCE, c(modifier, alignment) = align. It hands each
// call on to the real BoxScopeInstance.
package s;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class k implements BoxScope {
    public static final k a = new k();

    private k() {
    }

    public Modifier c(Modifier modifier, Alignment alignment) {
        return align(modifier, alignment);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }
}
