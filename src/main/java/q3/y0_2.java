/*
 * Builds nine lookup tables over LoadType ordinals in one static block. The first table is
 * allocated with its field and the other eight inside the block, because each final field is
 * assigned exactly once. The locals refresh, prepend and append are read once and reused for every
 * later table.
 */
package q3;

import androidx.paging.LoadType;

public final class y0_2 {
    /**
     * Nine independent tables, one for each switch over LoadType. A table's index matches the
     * ordinal() of a constant and its value matches a case label.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[LoadType.values().length];
    public static final int[] $SwitchMap$q3$l0_2$;
    public static final int[] $SwitchMap$q3$l0_2$$;
    public static final int[] $SwitchMap$q3$l0_2$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$$$$$;

    static {
        // The first four tables are identical (REFRESH 1, PREPEND 2, APPEND 3), so each gives the
        // same number for every constant.
        LoadType refresh = LoadType.REFRESH;
        $SwitchMap$q3$l0_2[refresh.ordinal()] = 1;
        LoadType prepend = LoadType.PREPEND;
        $SwitchMap$q3$l0_2[prepend.ordinal()] = 2;
        LoadType append = LoadType.APPEND;
        $SwitchMap$q3$l0_2[append.ordinal()] = 3;
        $SwitchMap$q3$l0_2$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$[refresh.ordinal()] = 1;
        $SwitchMap$q3$l0_2$[prepend.ordinal()] = 2;
        $SwitchMap$q3$l0_2$[append.ordinal()] = 3;
        $SwitchMap$q3$l0_2$$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$$[refresh.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$[prepend.ordinal()] = 2;
        $SwitchMap$q3$l0_2$$[append.ordinal()] = 3;
        $SwitchMap$q3$l0_2$$$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$$$[refresh.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$[prepend.ordinal()] = 2;
        $SwitchMap$q3$l0_2$$$[append.ordinal()] = 3;
        // The fifth table leaves out REFRESH, which stays 0, and maps APPEND to 2.
        $SwitchMap$q3$l0_2$$$$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$$$$[prepend.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$$[append.ordinal()] = 2;
        // Tables six to nine set only PREPEND to 1, so APPEND and REFRESH both read 0. For
        // example, looking up APPEND gives 0 here, 2 in the fifth table and 3 in the first.
        $SwitchMap$q3$l0_2$$$$$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$$$$$[prepend.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$$$$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$$$$$$[prepend.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$$$$$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$$$$$$$[prepend.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$$$$$$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$$$$$$$$[prepend.ordinal()] = 1;
    }
}
