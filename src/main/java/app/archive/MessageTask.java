package app.archive;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.ui.BaseBindingFragment;
import dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

import terraria.gamesave.modapk.mod.R;

/**
 * Runnable whose two Object fields change meaning with which.
 */
public final class MessageTask implements Runnable {
    public final int which;
    public final Object context;
    public final Object fragment;

    public MessageTask(Context context, BaseBindingFragment baseBindingFragment, int i) {
        this.which = i;
        this.context = context;
        this.fragment = baseBindingFragment;
    }


    @Override
    public final void run() {
        // With 0, context must be a Context and fragment an ArchiveBackupFragment; 2 toasts a failed
        // import on context. Otherwise they must be an Activity and a LocalArchiveFragment. Other
        // types throw ClassCastException at the casts. Null passes the cast and is caught by the
        // checks after it.
        switch (this.which) {
            case 0:
                Context context = (Context) this.context;
                ArchiveBackupFragment fragment = (ArchiveBackupFragment) this.fragment;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Toast.makeText(context, fragment.getString(R.string.the_game_not_archived), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText((Context) this.context, R.string.import_failed, Toast.LENGTH_SHORT).show();
                break;
            default:
                // The constructor accepts any Context, so a non-Activity context fails only at
                // this cast.
                Activity activity = (Activity) this.context;
                LocalArchiveFragment localArchiveFragment = (LocalArchiveFragment) this.fragment;
                Intrinsics.checkNotNullParameter(activity, "$it");
                Intrinsics.checkNotNullParameter(localArchiveFragment, "this$0");
                String title = localArchiveFragment.getString(R.string.warm_prompt);
                String message = localArchiveFragment.getString(R.string.import_succeeded);
                ConfirmDialog dialog = ConfirmDialog.create(activity, 3);
                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.listener = null;
                dialog.show();
                break;
        }
    }
}
