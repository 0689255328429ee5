/*
 * Rewrites a throwable's stack trace in place and returns the same throwable, so it can be thrown
 * in one expression.
 */
package intrinsics;

import java.util.Arrays;

// The stack-trace trimming of Kotlin's Intrinsics, which keeps its own package-private.
public class Checks {
    // Drops the frames up to and including the last one of the named class
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) last = i;
        }
        // Example: frames [X, C, C, Y] with C named give last 2 and keep [Y]; with no C, last
        // stays -1 and every frame is kept.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
