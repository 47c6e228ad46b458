/**
 * Logs one closing line, in the interface's language, when the process ends.
 */
class ShutdownHook extends Thread {
    private final DbRecoverApp app;

    ShutdownHook(DbRecoverApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        if (DbRecoverApp.isEnglishUi(app)) {
            DbRecoverApp.log.info("The program has exited.");
        } else {
            DbRecoverApp.log.info("程序已退出。");
        }
    }
}
