package app.archive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the stored listener. Both branches are identical.
 */
public final class ListenerTask implements Runnable {
    public final int which;
    public final Function0 listener;

    public ListenerTask(Function0 listener, int i) {
        this.which = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0:
                // The constructor accepts a null listener, which fails only here, when run()
                // executes.
                Intrinsics.checkNotNullParameter(this.listener, "$modifiedListener");
                this.listener.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.listener, "$modifiedListener");
                this.listener.invoke();
                break;
        }
    }
}
