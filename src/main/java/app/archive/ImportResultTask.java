package app.archive;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import dialog.ConfirmDialog;
import intrinsics.Checks;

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
                ArchiveBackupFragment owner = this.owner;
                Activity activity = this.activity;
                Checks.checkNotNullParameter(owner, "this$0");
                Checks.checkNotNullParameter(activity, "$it");
                // Null when the progress branch never ran on this owner; the success dialog is
                // still shown.
                Dialog progressDialog = owner.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                String title = owner.getString(R.string.warm_prompt);
                String message = owner.getString(R.string.import_succeeded);
                ConfirmDialog create = ConfirmDialog.create(activity, 3);
                create.setTitle(title);
                create.setMessage(message);
                create.listener = null;
                create.show();
                return;

            case 2:
                Dialog shownProgress = this.owner.progressDialog;
                if (shownProgress != null) {
                    shownProgress.dismiss();
                }
                Toast.makeText(this.activity, R.string.import_failed, Toast.LENGTH_SHORT).show();
                return;

            default:
                ArchiveBackupFragment owner1 = this.owner;
                Activity activity1 = this.activity;
                Checks.checkNotNullParameter(owner1, "this$0");
                Checks.checkNotNullParameter(activity1, "$it");
                String title1 = owner1.getString(R.string.warm_prompt);
                String message1 = owner1.getString(R.string.archive_import_progress);
                ConfirmDialog create1 = ConfirmDialog.create(activity1, 3);
                create1.setTitle(title1);
                create1.setMessage(message1);
                create1.listener = null;
                // Stored so a later run with which 0 can dismiss it. If the success branch runs
                // first, this dialog stays open.
                owner1.progressDialog = create1;
                create1.show();
                return;
        }
    }
}
