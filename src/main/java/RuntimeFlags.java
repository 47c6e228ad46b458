/**
 * Process-wide switch, false until set.
 */
public class RuntimeFlags {
    public static boolean disabled = false;
}
