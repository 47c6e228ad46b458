/**
 * Progress of a recovery run, one per RecoveryConfig.
 */
public class ProgressTracker {
}
