package app.archive;

import intrinsics.Checks;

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
                ArchiveBackupFragment owner = this.owner;
                Checks.checkNotNullParameter(owner, "this$0");
                // archiveDir is read when run() executes, not when the task is built.
                owner.loadArchiveList(owner.archiveDir);
                return;
            case 1:
                ArchiveBackupFragment owner1 = this.owner;
                Checks.checkNotNullParameter(owner1, "this$0");
                owner1.loadArchiveList(owner1.archiveDir);
                return;
            default:
                ArchiveBackupFragment owner2 = this.owner;
                Checks.checkNotNullParameter(owner2, "this$0");
                owner2.loadArchiveList(owner2.archiveDir);
                return;
        }
    }
}
