package app.archive;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

import terraria.gamesave.modapk.mod.R;

/**
 * Runnable that either shows the import-progress dialog or replaces it with the import-succeeded
 * dialog or the import-failed toast, depending on which.
 */
public final class ImportResultTask implements Runnable {
    // Selects which task run() performs: 0 shows the result, 2 the failure, anything else shows the
    // progress dialog
    public final int which;
    public final ArchiveBackupFragment owner;
    public final Activity activity;

    public ImportResultTask(ArchiveBackupFragment archiveBackupFragment, Activity activity, int i) {
        this.which = i;
        this.owner = archiveBackupFragment;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.activity, "$it");
                // Null when the progress branch never ran on this owner; the success dialog is
                // still shown.
                Dialog progressDialog = this.owner.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                String title = this.owner.getString(R.string.warm_prompt);
                String message = this.owner.getString(R.string.import_succeeded);
                ConfirmDialog dialog = ConfirmDialog.create(this.activity, 3);
                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.listener = null;
                dialog.show();
                return;

            case 2:
                Dialog shownProgress = this.owner.progressDialog;
                if (shownProgress != null) {
                    shownProgress.dismiss();
                }
                Toast.makeText(this.activity, R.string.import_failed, Toast.LENGTH_SHORT).show();
                return;

            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.activity, "$it");
                String progressTitle = this.owner.getString(R.string.warm_prompt);
                String progressMessage = this.owner.getString(R.string.archive_import_progress);
                ConfirmDialog progress = ConfirmDialog.create(this.activity, 3);
                progress.setTitle(progressTitle);
                progress.setMessage(progressMessage);
                progress.listener = null;
                // Stored so a later run with which 0 can dismiss it. If the success branch runs
                // first, this dialog stays open.
                this.owner.progressDialog = progress;
                progress.show();
                return;
        }
    }
}
