package q3;

public final class k0_2 {
    /**
     * The first of two independent tables, each backing a separate switch over l0_2 with its own
     * case order.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[l0_2.values().length];
    public static final int[] $SwitchMap$q3$l0_2$;

    static {
        // Each constant is read once into a local and reused to index both tables.
        l0_2 append = l0_2.APPEND;
        $SwitchMap$q3$l0_2[append.ordinal()] = 1;
        l0_2 prepend = l0_2.PREPEND;
        $SwitchMap$q3$l0_2[prepend.ordinal()] = 2;
        l0_2 refresh = l0_2.REFRESH;
        $SwitchMap$q3$l0_2[refresh.ordinal()] = 3;
        // The second table orders REFRESH first. Its numbers are unrelated to the first table's:
        // APPEND is 1 there but 2 here.
        $SwitchMap$q3$l0_2$ = new int[l0_2.values().length];
        $SwitchMap$q3$l0_2$[refresh.ordinal()] = 1;
        $SwitchMap$q3$l0_2$[append.ordinal()] = 2;
        $SwitchMap$q3$l0_2$[prepend.ordinal()] = 3;
    }
}
