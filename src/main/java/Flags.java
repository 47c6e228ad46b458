/**
 * Process-wide switch, false until set.
 */
public class Flags {
    public static boolean preload = false;
}
