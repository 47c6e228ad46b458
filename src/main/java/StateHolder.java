/**
 * Process-wide switch, false until set.
 */
public class StateHolder {
    public static boolean flag = false;
}
