/*
 * Backs up the game's Players folder on external storage by zipping it into the fragment's archive
 * directory as profile_ plus a timestamp plus .zip. It then posts ReloadTask(backup, 1) to the UI
 * thread. When the Players folder does not exist, it posts MessageTask with 0 instead and writes
 * nothing.
 */
package app.archive

import android.content.Context
import android.os.Environment
import android.util.Log
import app.fileutil.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ZipProfilesAction(
    private val backup: ArchiveBackupFragment,
    private val context: Context
) : () -> Unit {

    override fun invoke() {

        val separator = File.separator
        val profilePath = "${Environment.getExternalStorageDirectory().absolutePath}$separator" +
                "Android${separator}data${separator}com.and.games505.TerrariaPaid" +
                "${separator}Players"
        val profileFile = File(profilePath)

        if (profileFile.exists()) {

            Log.i("Sam.Reed","FileCompressUtil zip: $profilePath")
            val archiveDir : String = backup.archiveDir
            val timestamp = System.currentTimeMillis()
            val date = Date(timestamp)
            // The fixed 14-digit pattern gives names of equal length, so sorting archives by file
            // name also orders them by time.
            val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
            val dateTime = format.format(date)
            val archiveTarget = "${archiveDir}/profile_${dateTime}.zip"

            FileUtils.zip(profilePath, archiveTarget)

            backup.mActivity?.runOnUiThread(ReloadTask(backup, 1))

        }else{
            backup.mActivity?.runOnUiThread(MessageTask(context, backup, 0))
        }
    }
}
