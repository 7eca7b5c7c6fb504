package q3;

public final class y0_2 {
    /**
     * Nine independent tables, one for each switch over l0_2. A table's index matches the
     * ordinal() of a constant and its value matches a case label.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[l0_2.values().length];
    public static final int[] $SwitchMap$q3$l0_2$;
    public static final int[] $SwitchMap$q3$l0_2$$;
    public static final int[] $SwitchMap$q3$l0_2$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$$$$;
    public static final int[] $SwitchMap$q3$l0_2$$$$$$$$;

    static {
        // Each constant is read once into a local and reused for every table below.
        l0_2 refresh = l0_2.REFRESH;
        $SwitchMap$q3$l0_2[refresh.ordinal()] = 1;
        l0_2 prepend = l0_2.PREPEND;
        $SwitchMap$q3$l0_2[prepend.ordinal()] = 2;
        l0_2 append = l0_2.APPEND;
        $SwitchMap$q3$l0_2[append.ordinal()] = 3;
        // The first four tables use the same full mapping (REFRESH 1, PREPEND 2, APPEND 3), but
        // each belongs to its own switch, so they are changed separately.
        $SwitchMap$q3$l0_2$ = new int[l0_2.values().length];
        $SwitchMap$q3$l0_2$[refresh.ordinal()] = 1;
        $SwitchMap$q3$l0_2$[prepend.ordinal()] = 2;
        $SwitchMap$q3$l0_2$[append.ordinal()] = 3;
        $SwitchMap$q3$l0_2$$ = new int[l0_2.values().length];
        $SwitchMap$q3$l0_2$$[refresh.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$[prepend.ordinal()] = 2;
        $SwitchMap$q3$l0_2$$[append.ordinal()] = 3;
        $SwitchMap$q3$l0_2$$$ = new int[l0_2.values().length];
        $SwitchMap$q3$l0_2$$$[refresh.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$[prepend.ordinal()] = 2;
        $SwitchMap$q3$l0_2$$$[append.ordinal()] = 3;
        // From here on REFRESH is unset and reads 0, the default branch.
        $SwitchMap$q3$l0_2$$$$ = new int[l0_2.values().length];
        $SwitchMap$q3$l0_2$$$$[prepend.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$$[append.ordinal()] = 2;
        // The last five tables set only PREPEND. APPEND and REFRESH both read 0.
        $SwitchMap$q3$l0_2$$$$$ = new int[l0_2.values().length];
        $SwitchMap$q3$l0_2$$$$$[prepend.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$$$$ = new int[l0_2.values().length];
        $SwitchMap$q3$l0_2$$$$$$[prepend.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$$$$$ = new int[l0_2.values().length];
        $SwitchMap$q3$l0_2$$$$$$$[prepend.ordinal()] = 1;
        $SwitchMap$q3$l0_2$$$$$$$$ = new int[l0_2.values().length];
        $SwitchMap$q3$l0_2$$$$$$$$[prepend.ordinal()] = 1;
    }
}
