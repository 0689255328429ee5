/*
 * Robolectric tests of the backup tab from the app's own start. Each test seeds files under the
 * emulated external storage, optionally installs the game package and persists the tree grant,
 * opens MainActivity's backup tab, then clicks through real buttons, popups and dialogs and checks
 * the rows, toasts, dialogs and files left behind. Work the fragment sends to background threads
 * is waited for with await, which keeps idling the main looper so posted results can reach the UI.
 */
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.archive.ArchiveBackupFragment
import app.archive.Constants
import com.android.externalstorage.ExternalStorageProvider
import com.miromex.archive.subwaysurf.MainActivity
import dialog.ConfirmDialog
import dialog.PermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import terraria.gamesave.modapk.mod.R
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** Issue 7: the backup tab, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ArchiveBackupTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Must match the game package the fragment hard-codes, since install() and the folder paths
     * use it.
     */
    private val pkg = "com.and.games505.TerrariaPaid"
    private val game = File(Environment.getExternalStorageDirectory(), "Android/data/$pkg")
    private val players = File(game, "Players")
    /**
     * Lazy so it is resolved inside a test; it is the same folder as the fragment's archiveDir.
     */
    private val archive by lazy { app.getExternalFilesDir("archive")!! }
    private val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F$pkg")
    private lateinit var activity: MainActivity
    private lateinit var fragment: ArchiveBackupFragment

    @Before
    fun setUp() {
        // Registered before each test so DocumentFile calls on the tree URI reach a provider.
        Robolectric.setupContentProvider(ExternalStorageProvider::class.java, "com.android.externalstorage.documents")
    }

    private fun install() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
    /**
     * A read grant on the tree, which the fragment's canRead checks accept.
     */
    private fun grant() = app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    private fun profile(text: String) = File(players, "a.plr").apply { parentFile!!.mkdirs() }.writeText(text)
    /**
     * Same layout the tree route produces, one entry Players/a.plr; time 0 keeps the file's
     * current modification time.
     */
    private fun backup(name: String, text: String, time: Long = 0) = File(archive, "$name.zip").apply {
        ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("Players/a.plr")); it.write(text.toByteArray()) }
        if (time > 0) setLastModified(time)
    }
    private fun entries(zip: File) = ZipFile(zip).use { z -> z.entries().toList().map { it.name } }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Up to 200 rounds of idle, check and a 25 ms sleep, about 5000 ms of waiting, before failing
     * with timed out.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) { idle(); if (done()) return; Thread.sleep(25) }
        fail("timed out")
    }
    private fun text(id: Int) = app.getString(id)
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * Text of a view in the latest dialog, or null when there is no dialog or no such view.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()
    private fun confirm() = dialog().findViewById<View>(R.id.tv_confirm).performClick()
    /**
     * Lowers SDK_INT to P so the fragment takes its pre-Android-10 routes, and sets 35 back in
     * finally even when block throws.
     */
    private fun legacy(block: () -> Unit) {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try { block() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
    }

    /**
     * Opens the app, switches to the backup tab and idles so the fragment attaches; single()
     * throws unless exactly one backup fragment exists.
     */
    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.rb_archive_backup).performClick()
        idle()
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<ArchiveBackupFragment>().single()
    }
    /**
     * Idles first so adapter changes are laid out; rows are read from the list's attached
     * children.
     */
    private fun row(i: Int): View { idle(); return fragment.binding!!.recyclerView.getChildAt(i) }
    private fun rows(): List<String> {
        idle()
        val list = fragment.binding!!.recyclerView
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_archive_filename).text.toString() }
    }
    private fun clickBackup() = fragment.binding!!.backupButton.performClick()
    /**
     * Opens a row's edit popup and clicks one of its items through the latest popup window.
     */
    private fun menu(row: Int, item: Int) {
        row(row).findViewById<View>(R.id.iv_archive_edit).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
    }
    /**
     * Checks that the last activity started for a result is the tree picker opened at the game's
     * data folder, and returns its intent for receiveResult.
     */
    private fun pickedTree() = shadowOf(activity).nextStartedActivityForResult.intent.also {
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, it.action)
        assertEquals(Uri.parse(Constants.OPEN_URI_GAME_PKG_NAME_DIR), it.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI))
    }

    @Test
    fun listShowsZipsNewestFirstWithTime() {
        // Two zips with set times and one file that is not a zip: only the zips show, newest
        // first, each with a yyyy-MM-dd HH:mm time.
        backup("old", "1", 1_000_000_000_000)
        backup("new", "2", 1_700_000_000_000)
        File(archive, "note.txt").writeText("x")
        start()
        assertEquals(listOf("new", "old"), rows())
        // The time text is the second child of the name's parent in the row layout.
        val time = (row(0).findViewById<View>(R.id.tv_archive_filename).parent as ViewGroup).getChildAt(1) as TextView
        assertTrue(time.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
    }

    @Test
    fun backupThroughTreeZipsPlayers() {
        install(); grant(); profile("v1")
        start()
        assertEquals(emptyList<String>(), rows())
        clickBackup()
        assertEquals(text(R.string.waiting), ShadowToast.getTextOfLatestToast())
        await { rows().size == 1 }
        assertTrue(rows()[0].matches(Regex("profile_\\d{14}")))
        // The tree route keeps Players as the top folder of the entries, and only the zip is left
        // in archive afterwards.
        assertEquals(listOf("Players/a.plr"), entries(File(archive, rows()[0] + ".zip")))
        assertEquals(listOf(rows()[0] + ".zip"), archive.list()!!.toList())
    }

    @Test
    fun backupWithoutAccessAsksForFolderThenKeepsGrant() {
        install(); profile("v1")
        start()
        clickBackup()
        // Without a grant, backup asks for access first, and confirming starts the picker.
        assertTrue(dialog() is PermissionDialog)
        confirm()
        val picker = pickedTree()
        // A successful picker result must leave exactly the tree persisted, after which a second
        // backup goes through.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree))
        assertEquals(listOf(tree), app.contentResolver.persistedUriPermissions.map { it.uri })
        clickBackup()
        await { rows().size == 1 }
    }

    @Test
    fun otherResultsKeepNoGrant() {
        start()
        // Each call misses one condition: wrong request code, cancelled result, no URI.
        fragment.onActivityResult(101, Activity.RESULT_OK, Intent().setData(tree))
        fragment.onActivityResult(102, Activity.RESULT_CANCELED, Intent().setData(tree))
        fragment.onActivityResult(102, Activity.RESULT_OK, Intent())
        assertTrue(app.contentResolver.persistedUriPermissions.isEmpty())
    }

    @Test
    fun gameWithoutPlayersToasts() {
        // A readable game folder with no Players gives only the toast, and archive stays empty.
        install(); grant(); game.mkdirs()
        start()
        clickBackup()
        assertEquals(text(R.string.the_game_not_archived), ShadowToast.getTextOfLatestToast())
        assertEquals(0, archive.list()!!.size)
    }

    @Test
    fun twentyBackupsShowLimitAndWriteNothing() {
        install(); grant(); profile("v1")
        // With twenty backups present, the sleep and idle after the limit dialog give any
        // background work time to run before the count is checked.
        repeat(20) { backup("b$it", "x") }
        start()
        clickBackup()
        assertEquals(text(R.string.backup_archive_upper_limit), dialogText(R.id.tv_title))
        Thread.sleep(200); idle()
        assertEquals(20, archive.list()!!.size)
    }

    @Test
    fun gameMissingPromptsThenOpensStore() {
        backup("s", "x")
        start()
        // Both the backup button and a row's import button show the install tip first; confirming
        // opens a VIEW intent whose id parameter is the package, true of both the market and web
        // forms.
        for (button in listOf(fragment.binding!!.backupButton, row(0).findViewById<View>(R.id.btn_import_game))) {
            button.performClick()
            assertEquals(text(R.string.game_install_tips), dialogText(R.id.tv_content))
            confirm()
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals(pkg, store.data!!.getQueryParameter("id"))
        }
    }

    @Test
    fun legacyBackupZipsPlayersByPath() {
        install(); profile("v1")
        start()
        // No grant is set up: the pre-Android-10 backup reads Players by path, and its zip holds
        // Players' files at top level.
        legacy { clickBackup() }
        await { rows().size == 1 }
        assertTrue(rows()[0].matches(Regex("profile_\\d{14}")))
        assertEquals(listOf("a.plr"), entries(File(archive, rows()[0] + ".zip")))
    }

    @Test
    fun renameRejectsBlankThenRenamesFilesAndRowThenRestores() {
        install(); grant(); profile("now"); backup("save1", "x")
        start()
        menu(0, R.id.tv_edit_archive_name)
        // Confirming with an empty name only shows the toast.
        confirm()
        assertEquals("请输入存档名称", ShadowToast.getTextOfLatestToast())
        menu(0, R.id.tv_edit_archive_name)
        (dialog() as ConfirmDialog).input!!.setText(" mine ")
        // The spaces around mine are trimmed: both the file and the row's bean take the name mine.
        confirm()
        await { rows() == listOf("mine") }
        assertEquals("mine", fragment.archiveList[0].archiveFilename)
        assertEquals(listOf("mine.zip"), archive.list()!!.toList())
        // Restoring the renamed backup on the tree route writes its a.plr into Players.
        row(0).findViewById<View>(R.id.btn_import_game).performClick()
        await { dialogText(R.id.tv_content) == text(R.string.import_succeeded) }
        assertEquals("x", File(players, "a.plr").readText())
        legacy { row(0).findViewById<View>(R.id.btn_import_game).performClick() }
        assertEquals("x", File(players, "Players/a.plr").readText()) // the legacy route unzips into Players
    }

    @Test
    fun deleteRemovesFilesAndRow() {
        backup("a", "x", 1_700_000_000_000)
        backup("b", "x", 1_000_000_000_000)
        start()
        // Row 0 is a, the newer zip; deleting it must remove both its row and its file.
        menu(0, R.id.tv_delete_archive)
        confirm()
        await { rows() == listOf("b") }
        assertEquals(listOf("b.zip"), archive.list()!!.toList())
    }

    @Test
    fun restoreThroughTreeReplacesPlayers() {
        install(); grant(); profile("now")
        // extra.plr is not in the backup, so its removal shows Players is replaced, not merged.
        File(players, "extra.plr").writeText("y")
        backup("s", "saved")
        start()
        row(0).findViewById<View>(R.id.btn_import_game).performClick()
        await { dialogText(R.id.tv_content) == text(R.string.import_succeeded) }
        // The progress dialog shows the import text and is dismissed by the time success is
        // reported.
        val progress = fragment.progressDialog!!
        assertEquals(text(R.string.archive_import_progress), progress.findViewById<TextView>(R.id.tv_content).text.toString())
        assertFalse(progress.isShowing)
        assertEquals(listOf("a.plr"), players.list()!!.toList())
        assertEquals("saved", File(players, "a.plr").readText())
    }

    @Test
    fun restoreOfCutZipDismissesProgressAndToastsFailure() {
        install(); grant(); profile("now")
        // 2000 joined numbers make the zip far larger than 100 bytes, so cutting it to 100 leaves
        // a broken archive.
        val zip = backup("s", (1..2000).joinToString())
        zip.writeBytes(zip.readBytes().copyOf(100))
        start()
        row(0).findViewById<View>(R.id.btn_import_game).performClick()
        await { ShadowToast.getTextOfLatestToast() == text(R.string.import_failed) }
        // After the failure toast the progress dialog is no longer showing.
        assertFalse(fragment.progressDialog!!.isShowing)
        assertEquals(text(R.string.archive_import_progress), dialogText(R.id.tv_content))
    }

    @Test
    fun restoreWithoutAccessAsksForFolder() {
        install(); backup("s", "x")
        start()
        // Restore without a grant asks for access and starts the same picker as backup.
        row(0).findViewById<View>(R.id.btn_import_game).performClick()
        assertTrue(dialog() is PermissionDialog)
        confirm()
        pickedTree()
    }

    @Test
    fun roundTripOnEachRoute() {
        install(); grant()
        start()
        // The first route runs the block as is, the second under legacy's lowered SDK; each backs
        // up orig, changes Players, restores the newest row and expects exactly the original a.plr
        // back.
        for (route in listOf<(() -> Unit) -> Unit>({ it() }, ::legacy)) {
            profile("orig")
            Thread.sleep(1000) // backups are named by the second
            val before = rows().size
            route { clickBackup() }
            await { rows().size == before + 1 }
            profile("changed")
            File(players, "extra.plr").writeText("y")
            // Row 0 is the backup just made, since rows are newest first.
            route { row(0).findViewById<View>(R.id.btn_import_game).performClick() }
            await { dialogText(R.id.tv_content) == text(R.string.import_succeeded) }
            assertEquals(listOf("a.plr"), players.list()!!.toList())
            assertEquals("orig", File(players, "a.plr").readText())
        }
    }
}
