package q3;

public final class b1_2 {
    /**
     * Maps each l0_2 ordinal to a switch case number, indexed by ordinal() so that enum reordering
     * cannot shift cases.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[l0_2.values().length];

    static {
        // Numbers 1 to 3 must line up with the switch that reads this table. 0 means no case
        // matched.
        $SwitchMap$q3$l0_2[l0_2.REFRESH.ordinal()] = 1;
        $SwitchMap$q3$l0_2[l0_2.PREPEND.ordinal()] = 2;
        $SwitchMap$q3$l0_2[l0_2.APPEND.ordinal()] = 3;
    }
}
