/**
 * Lists 19 object kinds. Several come in pairs, such as TABLE and DELETED_TABLE, or FRM and
 * FRM_LITERAL.
 */
public enum ObjectType {
    ROOT,
    PROJECT,
    SCHEMA,
    DELETED_TABLES_LITERAL,
    DELETED_TABLE,
    TABLE,
    DELETED_SCHEMA_LITERAL,
    DELETED_SCHEMA,
    FRM_LITERAL,
    FRM,
    IBD_LITERAL,
    IBD,
    IBD_INDEX,
    PAGE_LITERAL,
    PAGE_FILE,
    DUMMY,
    PAGE_UUID_LITERAL,
    PAGE_UUID_INDEX_LITERAL,
    PAGE_UUID_DICT_PAGE_LITERAL;
}
