/**
 * Holds a visited flag, position and size tied to a MainView parent, starting unvisited with both
 * numbers at zero.
 */
class ParseState {
    public boolean visited;
    public long position;
    public long size;

    final MainView parent;

    private ParseState(MainView parent) {
        this.parent = parent;
        this.visited = false;
        this.position = 0;
        this.size = 0;
    }
}
