package intrinsics;

import java.util.Arrays;

public class Checks {
    // Throws a NullPointerException naming the parameter and the calling method, as Kotlin's Intrinsics does
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw sanitizeStackTrace(new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName), Checks.class.getName());
        }
    }

    // Drops the frames up to and including the last one of the named class
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) last = i;
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
