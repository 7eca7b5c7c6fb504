package q3;

public final class o1_2 {
    /**
     * Maps each l0_2 ordinal to a switch case number. Unlisted constants read as 0, the default
     * branch.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[l0_2.values().length];

    static {
        // Case numbers must match the switch reading this table.
        $SwitchMap$q3$l0_2[l0_2.REFRESH.ordinal()] = 1;
        $SwitchMap$q3$l0_2[l0_2.PREPEND.ordinal()] = 2;
        $SwitchMap$q3$l0_2[l0_2.APPEND.ordinal()] = 3;
    }
}
