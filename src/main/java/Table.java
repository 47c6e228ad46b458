/**
 * The table that a Column belongs to.
 */
class Table {
}
