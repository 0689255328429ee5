/*
 * Handles the backup button click. With fewer than 20 backups and the game package installed, it
 * shows a centred waiting toast and starts a backup: through the fragment's own method on Android
 * Q (API 29) and newer, or through ZipProfilesAction on a new thread on older versions. If the
 * game is not installed, a prompt using GameInstallDialogCallback offers its store listing. At the
 * limit, a ConfirmDialog with no listener shows the limit message instead. Nothing happens while
 * the fragment has no context.
 */
package app.archive

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.fileutil.FileUtils
import dialog.ConfirmDialog
import kotlin.concurrent.thread
import terraria.gamesave.modapk.mod.R

class ArchiveButtonClickHandler (
    private val owner: ArchiveBackupFragment
) :  (View) -> Unit {

    override fun invoke(v: View) {

        // archiveList.size()>=20直接弹窗: 只能备份20个存档
        val context = owner.context
        if (context != null) {
            // The limit is checked against the list the fragment already holds, so 19 existing
            // backups still allow one more and 20 block it.
            if (owner.archiveList.size < 20) {
                //先检查游戏是否安装
                if (FileUtils.isPackageInstalled(
                        "com.and.games505.TerrariaPaid",
                        context
                    )
                ) {

                    //toast提示稍等片刻
                    val toast: Toast =
                        Toast.makeText(
                            owner.mContext, R.string.waiting,
                            Toast.LENGTH_LONG
                        )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        owner.backUpOnAndroidQ(context)
                    } else {
                        // On older versions the zip runs off the main thread, and
                        // ZipProfilesAction posts its own result back to the UI.
                        thread(block = ZipProfilesAction(owner, context))
                    }
                } else {
                    FileUtils.showWarmPrompt(
                        context,
                        owner.getString(R.string.game_install_tips),
                        GameInstallDialogCallback(
                            context
                        )
                    ).show()
                }
            } else {

                val title: String = owner.getString(R.string.backup_archive_upper_limit)
                val message: String = owner.getString(R.string.well)
                val dialog: ConfirmDialog = ConfirmDialog.create(context, 3)
                dialog.setTitle(title)
                dialog.setMessage(message)
                dialog.listener = null
                dialog.show()
            }
        }
    }
    class GameInstallDialogCallback(
        private val context: Context
    ) :
        ConfirmDialog.ButtonListener {
        override fun onButtonClick(dialog: ConfirmDialog, which: Int) {
            // Only a click reported as 3 opens the store listing for the game package; any other
            // value does nothing here.
            if (which == 3)
                FileUtils.openStoreListing("com.and.games505.TerrariaPaid", context)
        }
    }
}
