/**
 * Process-wide switch, false until set.
 */
public class ToggleState {
    public static boolean flag = false;
}
