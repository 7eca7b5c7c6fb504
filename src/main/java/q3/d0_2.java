package q3;

public final class d0_2 {
    /**
     * Maps each n.e_2 ordinal to a case number. The array is sized from values(), so every
     * constant has a slot.
     */
    public static final int[] $SwitchMap$q3$n$e_2 = new int[n.e_2.values().length];

    static {
        // Any n.e_2 constant not listed here keeps 0 and takes the default branch of the reading
        // switch.
        $SwitchMap$q3$n$e_2[n.e_2.POSITIONAL.ordinal()] = 1;
        $SwitchMap$q3$n$e_2[n.e_2.PAGE_KEYED.ordinal()] = 2;
        $SwitchMap$q3$n$e_2[n.e_2.ITEM_KEYED.ordinal()] = 3;
    }
}
