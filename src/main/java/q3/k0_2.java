package q3;

import androidx.paging.LoadType;

public final class k0_2 {
    /**
     * The first of two independent tables, each backing a separate switch over LoadType with its own
     * case order.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[LoadType.values().length];
    public static final int[] $SwitchMap$q3$l0_2$;

    static {
        // Each constant is read once into a local and reused to index both tables.
        LoadType append = LoadType.APPEND;
        $SwitchMap$q3$l0_2[append.ordinal()] = 1;
        LoadType prepend = LoadType.PREPEND;
        $SwitchMap$q3$l0_2[prepend.ordinal()] = 2;
        LoadType refresh = LoadType.REFRESH;
        $SwitchMap$q3$l0_2[refresh.ordinal()] = 3;
        // The second table orders REFRESH first. Its numbers are unrelated to the first table's:
        // APPEND is 1 there but 2 here.
        $SwitchMap$q3$l0_2$ = new int[LoadType.values().length];
        $SwitchMap$q3$l0_2$[refresh.ordinal()] = 1;
        $SwitchMap$q3$l0_2$[append.ordinal()] = 2;
        $SwitchMap$q3$l0_2$[prepend.ordinal()] = 3;
    }
}
