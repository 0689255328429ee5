/*
 * Drives the main screen's local-archive list under Robolectric and checks that importing the
 * first row's bundled zip writes its entries into the game's external data folder. Each test first
 * calls start, which can install the game package and grant the persisted tree permission, and
 * then launches the activity. It clicks a row and inspects the resulting dialog, started intent,
 * toast or files. Imports finish on a worker thread, so await keeps running the main looper until
 * the expected dialog or toast shows. The provider registered in setUp serves the tree and
 * document URIs that the import writes through.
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
import android.widget.ImageView
import android.widget.TextView
import app.archive.LocalArchiveFragment
import com.android.externalstorage.ExternalStorageProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miromex.archive.subwaysurf.MainActivity
import dialog.ConfirmDialog
import dialog.PermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import terraria.gamesave.modapk.mod.R
import java.io.File
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class LocalArchiveTest {
    private val game = "com.and.games505.TerrariaPaid"
    /**
     * Tree URI whose encoded document id names the same folder as gameDir. It is the URI that
     * start grants and that the picker test returns.
     */
    private val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.and.games505.TerrariaPaid")
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The folder that start creates, that the import writes into and that assertImported reads
     * back.
     */
    private lateinit var gameDir: File
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Registers the external-storage provider under the authority used by tree. Without it,
        // resolver calls on tree and document URIs have no provider to reach, and writes through
        // the tree cannot succeed.
        Robolectric.setupContentProvider(ExternalStorageProvider::class.java, "com.android.externalstorage.documents")
        gameDir = File(Environment.getExternalStorageDirectory(), "Android/data/$game")
    }

    /**
     * Package install, folder creation and permission grant all happen before the activity is
     * built, so the fragment sees this state on its first import. With installed = false no folder
     * is made, which is the case the store-listing test needs.
     */
    private fun start(installed: Boolean = true, granted: Boolean = false) {
        if (installed) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = game })
            gameDir.mkdirs()
        }
        if (granted) app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * single() fails the test unless exactly one LocalArchiveFragment is attached.
     */
    private val fragment get() = activity.supportFragmentManager.fragments.filterIsInstance<LocalArchiveFragment>().single()

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the cast
     * then throws. Only rows shown on screen can be used.
     */
    private fun row(position: Int) = fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(position) as BaseViewHolder

    private fun clickImport() {
        row(0).getView<View>(R.id.btn_import_game).performClick()
        // Runs the work posted on the main thread, so the dialog or activity start caused by the
        // click exists before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    private fun clickIn(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Polls (bounded) until the worker thread's result, named by what, is done. */
    private fun await(what: String, done: () -> Boolean) {
        // Allows at most 200 rounds with a 25 ms sleep each, about 5 s of sleeping in all. Each
        // round idles the looper first, so results the worker posts back get delivered before done
        // is checked.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("no $what")
    }

    private fun awaitSuccess() = await("import-succeeded dialog") {
        val dialog = ShadowDialog.getLatestDialog()
        // All three conditions must hold. An earlier ConfirmDialog, such as the overwrite prompt,
        // fails the text check, so polling goes on until the success dialog replaces it.
        dialog is ConfirmDialog && dialog.isShowing && text(dialog, R.id.tv_content) == app.getString(R.string.import_succeeded)
    }

    /** The first row's bundled zip entries (files only) are in the game folder. */
    private fun assertImported() {
        // Uses the same asset the first row imports as the expected content. It compares only byte
        // lengths of non-directory entries with files at the same relative path under gameDir.
        val zip = ZipInputStream(app.assets.open("archive/211298/Android_1_6蠕蟲圍巾人物存檔.zip"))
        var files = 0
        while (true) {
            val entry = zip.nextEntry ?: break
            if (entry.isDirectory) continue
            assertEquals(entry.name, zip.readBytes().size.toLong(), File(gameDir, entry.name).length())
            files++
        }
        // Keeps the check from passing without comparing anything if the zip held no files.
        assertTrue(files > 0)
    }

    @Test
    fun listShows42RowsWithTitleSharerAndIcon() {
        start()
        // 42 rows in all. Row 0 must show its title string, the fixed sharer text and the icon
        // built from ic_archive_1.
        assertEquals(42, fragment.binding!!.recyclerView.adapter!!.itemCount)
        val holder = row(0)
        assertEquals(app.getString(R.string.archive_title_1), holder.getView<TextView>(R.id.tv_archive_title).text.toString())
        assertEquals("By Sample Team", holder.getView<TextView>(R.id.tv_archive_introduction).text.toString())
        assertEquals(R.drawable.ic_archive_1, shadowOf(holder.getView<ImageView>(R.id.iv_app_icon).drawable).createdFromResId)
    }

    @Test
    fun gameNotInstalledPromptsThenOpensStoreListing() {
        start(installed = false)
        clickImport()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals(app.getString(R.string.game_install_tips), text(dialog, R.id.tv_content))
        clickIn(dialog, R.id.tv_confirm)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Confirming the install prompt must start a VIEW intent whose id query parameter is the
        // game package.
        assertEquals(game, intent.data!!.getQueryParameter("id"))
    }

    @Test
    fun importWithAccessWritesZipThroughTreeAndShowsSuccess() {
        // With the tree already granted, no permission dialog appears and the import runs straight
        // through.
        start(granted = true)
        clickImport()
        awaitSuccess()
        assertImported()
    }

    @Test
    fun importWithoutAccessAsksPicksPersistsThenImports() {
        start()
        clickImport()
        val permission = ShadowDialog.getLatestDialog()
        assertTrue(permission is PermissionDialog)
        clickIn(permission, R.id.tv_confirm)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // The initial URI is the document form of the folder, not the tree form that is granted.
        assertEquals("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata%2Fcom.and.games505.TerrariaPaid",
            picker.intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString())
        // Nothing is written before the picker answers.
        assertFalse(File(gameDir, "Players").exists())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        // Returning the tree with RESULT_OK leaves exactly one persisted permission. The second
        // click then imports without asking again.
        assertEquals(tree, app.contentResolver.persistedUriPermissions.single().uri)
        clickImport()
        awaitSuccess()
        assertImported()
    }

    @Test
    fun existingPlayersAsksFirstCancelKeepsContinueImports() {
        start(granted = true)
        // An existing Players folder makes the import ask first. Cancel must leave the old file
        // untouched.
        val old = File(gameDir, "Players/old.plr").apply { parentFile!!.mkdirs(); writeText("old") }
        clickImport()
        var dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals(app.getString(R.string.continue_downloading), text(dialog, R.id.tv_confirm))
        assertEquals(app.getString(R.string.cancel_download), text(dialog, R.id.tv_cancel))
        clickIn(dialog, R.id.tv_cancel)
        assertEquals("old", old.readText())
        clickImport()
        dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        clickIn(dialog, R.id.tv_confirm)
        awaitSuccess()
        // After continuing, the old save is gone, so the Players content is replaced, not merged.
        assertFalse(old.exists())
        assertImported()
    }

    @Test
    fun importThatCannotWriteToastsFailure() {
        // Writing a file at gameDir's path makes the mkdirs call in start fail, so the game folder
        // is a plain file.
        gameDir.parentFile!!.mkdirs()
        gameDir.writeText("") // a game folder that no document can be created in
        start(granted = true)
        clickImport()
        await("import-failed toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.import_failed) }
    }

    @Test
    fun belowQExtractsByFilePathAndRemovesStagedZip() {
        start()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static field shared across tests. Setting it to P sends the import down the
        // pre-Q path, which succeeds here without any tree grant. The finally block restores it
        // even when the import fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            clickImport()
            awaitSuccess()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertImported()
        // The staged zip must be deleted after extraction.
        assertFalse(File(gameDir, "Players/profile.zip").exists())
    }

    @Test
    fun tappingIconOpensViewerOnThatPicture() {
        start()
        // Row 1's icon opens a viewer whose content view's first child shows ic_archive_2, the
        // second row's picture.
        row(1).getView<View>(R.id.iv_app_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        val image = viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        assertEquals(R.drawable.ic_archive_2, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun noContextDoesNothing() {
        start(granted = true)
        val before = ShadowDialog.getLatestDialog()
        // With a null context, no new dialog appears, checked by identity against the dialog shown
        // before, and no Players folder is created.
        fragment.checkImportAndroidQ(null, "Android_1_6蠕蟲圍巾人物存檔")
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(before, ShadowDialog.getLatestDialog())
        assertFalse(File(gameDir, "Players").exists())
    }

    @Test
    fun pickerResultPersistsOnlyA102OkTree() {
        start()
        // Only request code 102 with RESULT_OK and an intent carrying data persists a grant. A
        // wrong code, a cancel, an intent without data and a null intent each leave the persisted
        // list empty.
        fragment.onActivityResult(101, Activity.RESULT_OK, Intent().setData(tree))
        fragment.onActivityResult(102, Activity.RESULT_CANCELED, Intent().setData(tree))
        fragment.onActivityResult(102, Activity.RESULT_OK, Intent())
        fragment.onActivityResult(102, Activity.RESULT_OK, null)
        assertTrue(app.contentResolver.persistedUriPermissions.isEmpty())
    }
}
