/*
 * Builds five lookup tables in one static block. Each table is sized from LoadType.values(), so
 * every ordinal indexes in range, and any slot left unset reads 0.
 */
package q3;

import androidx.paging.LoadType;

public final class u0_2 {
    /**
     * Five independent tables, one for each switch over LoadType. Each one lists only the constants
     * its switch names.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[LoadType.values().length];
    /**
     * Like the first table, this one sets only REFRESH, to 1.
     */
    public static final int[] $SwitchMap$q3$l0_2$;
    public static final int[] $SwitchMap$q3$l0_2$$;
    public static final int[] $SwitchMap$q3$l0_2$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$;

    static {
        LoadType refresh = LoadType.REFRESH;
        $SwitchMap$q3$l0_2[refresh.ordinal()] = 1;
        $SwitchMap$q3$l0_2$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$[refresh.ordinal()] = 1;
        // The third table is the only one here that covers all three constants: PREPEND 1, APPEND
        // 2, REFRESH 3.
        $SwitchMap$q3$l0_2$$ = new int[LoadType.values().length];
        LoadType prepend = LoadType.PREPEND;
        $SwitchMap$q3$l0_2$$[prepend.ordinal()] = 1;
        LoadType append = LoadType.APPEND;
        $SwitchMap$q3$l0_2$$[append.ordinal()] = 2;
        $SwitchMap$q3$l0_2$$[refresh.ordinal()] = 3;
        // The fourth table sets PREPEND 1 and APPEND 2, so REFRESH reads 0.
        $SwitchMap$q3$l0_2$$$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$$$[prepend.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$[append.ordinal()] = 2;
        // The fifth table sets only PREPEND; APPEND and REFRESH both read 0, so they get the same
        // value.
        $SwitchMap$q3$l0_2$$$$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$$$$[prepend.ordinal()] = 1;
    }
}
