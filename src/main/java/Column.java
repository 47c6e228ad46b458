/**
 * 列类型及长度
 *
 */
class Column {

    /**
     * The owning table, set once by the constructor and never reassigned.
     */
    final Table table;
    /**
     * The constructor sets only the table, so collation, charset and comment stay null, and
     * precision and length stay 0, until their setters run.
     */
    private String collation;
    private String charset;
    private String comment;
    private int precision;
    /**
     * Held as a long, unlike the int precision, so lengths above Integer.MAX_VALUE fit.
     */
    private long length;

    /**
     * Package-private, so only code in the same package can create columns.
     */
    Column(Table table) {
        this.table = table;
    }

    public String getCollation() {
        return collation;
    }

    public void setCollation(String collation) {
        this.collation = collation;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
