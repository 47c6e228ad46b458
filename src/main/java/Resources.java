/**
 * Where the program's resource bundles ship: beside the logo, in res/.
 */
public final class Resources {
    /**
     * The base name under which ResourceBundle.getBundle finds the named bundle.
     */
    public static String resolve(String name) {
        return "res." + name;
    }
}
