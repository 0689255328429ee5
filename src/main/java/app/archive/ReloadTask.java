package app.archive;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads the owner's archive list when run.
 */
public final class ReloadTask implements Runnable {
    public final int which;
    public final ArchiveBackupFragment owner;

    public ReloadTask(ArchiveBackupFragment archiveBackupFragment, int i) {
        this.which = i;
        this.owner = archiveBackupFragment;
    }

    @Override
    public final void run() {
        // Every branch does the same thing, so the value of which does not change behaviour.
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // archiveDir is read when run() executes, not when the task is built.
                this.owner.loadArchiveList(this.owner.archiveDir);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.loadArchiveList(this.owner.archiveDir);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.loadArchiveList(this.owner.archiveDir);
                return;
        }
    }
}
