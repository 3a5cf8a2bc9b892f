package crash;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.config.StoragePaths;
import util.ApkUtil;

/**
 * Appends an uncaught exception to the log file (StoragePaths.logFile), then hands it on to the
 * handler that was set before, which ends the app as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            ApkUtil.ensureParentDir(StoragePaths.logFile);
            try (PrintWriter out = new PrintWriter(new FileWriter(StoragePaths.logFile, true))) {
                out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                        + " " + thread.getName());
                throwable.printStackTrace(out);
            }
        } catch (Throwable ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
