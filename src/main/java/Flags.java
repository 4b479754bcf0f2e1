/**
 * The flow guard that the obfuscated tasks test. Nothing assigns it, so it is null on the normal path.
 */
public class Flags {

    private static int[] flags;

    public static int[] get() {
        return flags;
    }
}
