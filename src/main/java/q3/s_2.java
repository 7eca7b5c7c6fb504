/*
 * Holds two lookup tables indexed by LoadType ordinal. The first gives PREPEND 1 and APPEND 2 and
 * leaves REFRESH at 0. The second numbers REFRESH, PREPEND and APPEND as 1, 2 and 3.
 */
package q3;

import androidx.paging.LoadType;

public final class s_2 {
    public static final int[] $SwitchMap$q3$l0_2 = new int[LoadType.values().length];
    public static final int[] $SwitchMap$q3$l0_2$;

    static {
        LoadType prepend = LoadType.PREPEND;
        $SwitchMap$q3$l0_2[prepend.ordinal()] = 1;
        LoadType append = LoadType.APPEND;
        $SwitchMap$q3$l0_2[append.ordinal()] = 2;
        $SwitchMap$q3$l0_2$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$[LoadType.REFRESH.ordinal()] = 1;
        $SwitchMap$q3$l0_2$[prepend.ordinal()] = 2;
        $SwitchMap$q3$l0_2$[append.ordinal()] = 3;
    }
}
