/**
 * Holds one charset's Java name, its largest byte count per character, and a single-byte flag.
 */
class CharsetEntry {
    String javaName;
    int maxBytesPerChar = 1;
    boolean singleByte;

    CharsetEntry(String javaName, int bytesPerChar, boolean singleByte) {
        this.javaName = javaName;
        this.maxBytesPerChar = bytesPerChar;
        this.singleByte = singleByte;
    }
}
