package app.archive;

import kotlin.jvm.functions.Function0;
import intrinsics.Checks;

/**
 * Runs the stored listener. Both branches are identical.
 */
public final class ListenerTask implements Runnable {
    public final int which;
    public final Function0 listener;

    public ListenerTask(Function0 zeroArgFunction, int i) {
        this.which = i;
        this.listener = zeroArgFunction;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0:
                Function0 zeroArgFunction = this.listener;
                // The constructor accepts a null listener, which fails only here, when run()
                // executes.
                Checks.checkNotNullParameter(zeroArgFunction, "$modifiedListener");
                zeroArgFunction.invoke();
                break;
            default:
                zeroArgFunction = this.listener;
                Checks.checkNotNullParameter(zeroArgFunction, "$modifiedListener");
                zeroArgFunction.invoke();
                break;
        }
    }
}
