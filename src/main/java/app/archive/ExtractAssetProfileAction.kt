package app.archive

import android.os.Environment
import app.fileutil.FileUtils
import java.io.File
import java.io.InputStream

/**
 * Writes a bundled zip into the game's Players folder, unzips it there, then removes the zip.
 */
class ExtractAssetProfileAction (
    private val restoreFragment: LocalArchiveFragment,
    private val archiveName: String?
) : () -> Unit {

    override fun invoke() {

        val context = restoreFragment.context
        val assetManager = context?.assets
        var inputStream: InputStream? = null
        if (context != null && assetManager != null) {
            inputStream = assetManager.open("archive/211298/" + archiveName + ".zip")
        }

        val separator = File.separator
        val profilePath = "${Environment.getExternalStorageDirectory().absolutePath}$separator" +
                "Android${separator}data${separator}com.and.games505.TerrariaPaid" +
                "${separator}Players"
        // The zip is staged inside Players itself and extracted into the game folder (its entries
        // are "Players/..."), so it must be deleted afterwards to leave only profile files.
        val profileFile =  profilePath+separator+"profile.zip"
        FileUtils.writeFileFromStream(inputStream, FileUtils.getFileByPath(profileFile), false, null)

        FileUtils.unzip(profileFile,File(profilePath).parent)
        FileUtils.deleteFile(profileFile)

        val activity = restoreFragment.mActivity
        // The message is posted only while the fragment still has an activity.
        activity?.runOnUiThread(MessageTask(activity,restoreFragment,1))
    }
}
