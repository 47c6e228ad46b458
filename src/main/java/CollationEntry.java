/**
 * One row of the collation table: the charset name and the collation name of an id.
 */
class CollationEntry {
    final String charset;
    final String collation;

    CollationEntry(String charset, String collation) {
        this.charset = charset;
        this.collation = collation;
    }
}
