/**
 * Mutable holder of recovery settings and run state, each instance owning its own ProgressTracker.
 */
public class RecoveryConfig {
    public String serverAddress;
    public int threadCount;
    public String databaseName;
    public String outputPath;
    public int pageSize;
    public int mode;
    public long startOffset;
    public long endOffset;
    public int retryCount = 0;
    public boolean verbose;
    public boolean running = false;
    public int status = 0;
    public boolean recoverDeleted = false;
    public ProgressTracker tracker = new ProgressTracker();
    
    public RecoveryConfig() {
         if(Flags.preload) {
             // Each construction flips the shared flag, so its value depends on how many instances
             // were created.
             StateHolder.flag = !StateHolder.flag;
         }
    }
}
