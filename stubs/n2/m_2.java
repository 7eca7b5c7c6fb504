// Stand-in for the obfuscated library name n2.m_2 = androidx.constraintlayout.compose.ConstraintLayoutScope, as
// compiled code uses it (written in Java: helpersHashCode and reset are published-internal): m_2() creates the
// scope, k() = helpersHashCode, m() = reset(), q() = createRefs() (b_2: a()..g() = component1..7),
// o(modifier, ref, block) = constrainAs. Each call hands on to a real ConstraintLayoutScope: a new one, or the one
// that ConstraintLayout {} hands its content (see n2.k).
package n2;

import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class m_2 {
    private final ConstraintLayoutScope scope;

    public m_2() {
        this(new ConstraintLayoutScope());
    }

    public m_2(ConstraintLayoutScope scope) {
        this.scope = scope;
    }

    public int k() {
        return scope.getHelpersHashCode();
    }

    public void m() {
        scope.reset();
    }

    public b_2 q() {
        return new b_2(scope.createRefs());
    }

    public Modifier o(Modifier modifier, ConstrainedLayoutReference ref, Function1<? super ConstrainScope, Unit> constrainBlock) {
        return scope.constrainAs(modifier, ref, constrainBlock);
    }

    public static final class b_2 {
        private final ConstraintLayoutScope.ConstrainedLayoutReferences refs;

        b_2(ConstraintLayoutScope.ConstrainedLayoutReferences refs) {
            this.refs = refs;
        }

        public ConstrainedLayoutReference a() {
            return refs.component1();
        }

        public ConstrainedLayoutReference b() {
            return refs.component2();
        }

        public ConstrainedLayoutReference c() {
            return refs.component3();
        }

        public ConstrainedLayoutReference d() {
            return refs.component4();
        }

        public ConstrainedLayoutReference e() {
            return refs.component5();
        }

        public ConstrainedLayoutReference f() {
            return refs.component6();
        }

        public ConstrainedLayoutReference g() {
            return refs.component7();
        }
    }
}
