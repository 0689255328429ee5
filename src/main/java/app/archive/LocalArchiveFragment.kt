/*
 * Shows a fixed list of downloadable character archives in a RecyclerView and handles two taps per
 * row: importing that row's archive into the game's external data folder, and opening the row's
 * image in a full-screen viewer. onViewCreated builds the list and registers this fragment as the
 * child-click listener, and onItemChildClick then branches on the id of the tapped view. An import
 * needs the game package to be installed. On Android Q and later it goes through
 * checkImportAndroidQ, which reads the game folder through a DocumentFile tree URI and either
 * starts ImportAssetArchiveAction on a background thread or asks for folder access. Older versions
 * run ExtractAssetProfileAction on a background thread, and onActivityResult keeps read/write
 * access to a folder URI returned for request code 102.
 */
package app.archive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ArchiveAdapter
import ui.binding.RecyclerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miromex.archive.subwaysurf.bean.GameArchiveBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import dialog.ConfirmDialog
import dialog.PermissionDialog
import app.fileutil.FileUtils
import java.io.File
import kotlin.concurrent.thread
import terraria.gamesave.modapk.mod.R
import app.ui.BaseBindingFragment

class LocalArchiveFragment : BaseBindingFragment<RecyclerBinding>(), OnItemChildClickListener {
    /**
     * Stays null until onViewCreated creates the adapter over the archive list.
     */
    private var archiveAdapter: ArchiveAdapter? = null

    /**
     * Listener for the "game not installed" prompt. Only button value 3 opens the game's store
     * listing, and every other value closes the prompt without doing anything.
     */
    class InstallTipsListener(private val context: Context) : ConfirmDialog.ButtonListener {
        override fun onButtonClick(dialog: ConfirmDialog, which: Int) {
            if (which == 3) {
                FileUtils.openStoreListing("com.and.games505.TerrariaPaid", context)
            }
        }
    }

    /**
     * One list reused for every image-viewer tap. It is cleared and refilled with exactly one
     * image id, so the viewer always opens on index 0 and shows only the tapped row's image.
     */
    private val imgIds = mutableListOf<Any>()
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.btn_import_game) {
            val context = context ?: return
            // Nothing is imported unless the game package is present; otherwise the install prompt
            // is shown.
            if (FileUtils.isPackageInstalled("com.and.games505.TerrariaPaid", context)) {
                val gameArchiveBean = adapter.getItem(position) as GameArchiveBean
                // Builds <external storage root>/Android/data/<game package>/Players. For example,
                // a root of /storage/emulated/0 gives /storage/emulated/0/Android/data/<game
                // package>/Players.
                val androidFolderPath = android.os.Environment.getExternalStorageDirectory().absolutePath +
                        File.separator + "Android" + File.separator + "data" + File.separator +
                        "com.and.games505.TerrariaPaid" + File.separator + "Players"
                val playersFolder = java.io.File(androidFolderPath)
                // With no Players folder there is nothing to overwrite, so the import starts at
                // once. An existing folder sends the user through the confirmation dialog below
                // first.
                if (!playersFolder.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        checkImportAndroidQ(context, gameArchiveBean.archiveTag)
                    } else {
                        // Kotlin's thread() starts the new thread immediately, so the extraction
                        // runs off the main thread and this click handler returns right away.
                        thread(
                            block = ExtractAssetProfileAction(this, gameArchiveBean.archiveTag)
                        )
                    }
                } else {
                    val title = getString(R.string.download_reminder_archive)
                    val message = getString(R.string.archive_download_confirmation)
                    val cancelButtonStr = getString(R.string.cancel_download)
                    val confirmButtonStr = getString(R.string.continue_downloading)
                    // Only button value 3 continues. On Q and later the folder is not deleted
                    // here, and the DocumentFile route in checkImportAndroidQ takes over. Before Q
                    // the old Players folder is removed first.
                    val listener = object : ConfirmDialog.ButtonListener {
                        override fun onButtonClick(dialog: ConfirmDialog, which: Int) {
                            if (which == 3) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    checkImportAndroidQ(context, gameArchiveBean.archiveTag)
                                } else {
                                    // The delete runs on the calling thread and finishes before
                                    // the extraction thread is created, so the extraction never
                                    // works in a folder that is still being removed.
                                    FileUtils.deleteRecursively(playersFolder)
                                    thread(
                                        block = ExtractAssetProfileAction(
                                            this@LocalArchiveFragment,
                                            gameArchiveBean.archiveTag
                                        )
                                    )
                                }
                            }
                        }
                    }
                    val dialog = ConfirmDialog.create(context, 1)
                    dialog.setTitle(title)
                    dialog.setMessage(message)
                    if (confirmButtonStr != null) {
                        dialog.confirmButton?.text = confirmButtonStr
                    }
                    if (cancelButtonStr != null) {
                        dialog.cancelButton?.text = cancelButtonStr
                    }
                    // The listener must be attached before show(), or a button press would reach
                    // no handler.
                    dialog.buttonListener = listener
                    dialog.show()
                }
            } else {
                // showWarmPrompt returns the dialog, so show() has to be called on the result for
                // anything to appear.
                FileUtils.showWarmPrompt(
                    context,
                    getString(R.string.game_install_tips),
                    InstallTipsListener(context)
                ).show()
            }
        } else if (view.id == R.id.iv_app_icon) {
            val context = context ?: return
            // binding can be null, and findViewHolderForAdapterPosition returns null for a row
            // that is not currently laid out, so imageView may be null here.
            val recyclerView = binding?.recyclerView
            val holder = recyclerView?.findViewHolderForAdapterPosition(position)
            val imageView: ImageView? = (holder as BaseViewHolder?)?.getViewOrNull(R.id.iv_app_icon)
            imgIds.clear()
            val gameArchiveBean = adapter.getItem(position) as GameArchiveBean
            imgIds.add(gameArchiveBean.imgId)
            // The tapped row's icon is the source view, with start position 0 within the one-item
            // imgIds list. FileUtils is passed in as the image loader. The update listener points
            // the viewer back at the same imageView, because the list never holds a second image
            // to switch to.
            XPopup.Builder(context)
                .asImageViewer(
                    imageView,
                    0,
                    imgIds,
                    false,
                    false,
                    -1,
                    -1,
                    -1,
                    true,
                    OnSrcViewUpdateListener { popupView: ImageViewerPopupView, _: Int ->
                        popupView.updateSrcView(imageView)
                    },
                    FileUtils
                )
                .show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_local_archive
    }

    /**
     * Imports through the Storage Access Framework instead of java.io.File. A null context is
     * logged and the method returns without doing anything.
     */
    fun checkImportAndroidQ(context: Context?, archiveTag: String?) {
        if (context == null) {
            Log.e("Sample.Dev", "checkImportAndroidQ context == null")
            return
        }
        // Tree URI for the game's folder under Android/data on primary external storage. Both
        // callers shown are Q-and-later branches, where fromTreeUri returns a non-null
        // DocumentFile, and the !! below depends on that.
        val documentFile = DocumentFile.fromTreeUri(
            context,
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.and.games505.TerrariaPaid")
        )
        // Both actions are only defined here, and exactly one of them runs, chosen by the
        // readability check below.
        val permissionAction = {
            val pickRestoreFolderLauncher = PickRestoreFolderLauncher(this)
            PermissionDialog.create(context, true, pickRestoreFolderLauncher).show()
        }
        // The background import gets this fragment, the context, the archive tag and the
        // DocumentFile for the game folder.
        val importAction = {
            thread(
                block = ImportAssetArchiveAction(
                    this,
                    context,
                    archiveTag,
                    documentFile
                )
            )
        }
        // Import directly when the game's data folder is already readable, otherwise ask for access first
        if (documentFile!!.canRead()) {
            importAction()
        } else {
            permissionAction()
        }
    }

    /**
     * Only request code 102 with RESULT_OK and a non-null Intent is handled. Cancelled or
     * unrelated results fall through after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && intent != null) {
            val pickedFolderUri = intent.data
            if (pickedFolderUri != null) {
                // 获取持久化访问权限
                hostContext?.applicationContext?.contentResolver?.takePersistableUriPermission(
                    pickedFolderUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                Log.i("Sample.Dev", "picked path : ${pickedFolderUri.path}")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of this list is the order of the rows on screen. Titles come from
        // context?.getString, so a title becomes null if the fragment has no context at this
        // point.
        val gameArchiveBeans = mutableListOf<GameArchiveBean>()
        gameArchiveBeans.add(
            GameArchiveBean(
                R.drawable.ic_archive_1,
                context?.getString(R.string.archive_title_1),
                "By Sample Team",
                "Android_1_6蠕蟲圍巾人物存檔"
            )
        )
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_2,context?.getString(R.string.archive_title_2),"By Sample Team","Android_2_518防禦戰士"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_3,context?.getString(R.string.archive_title_3),"By Sample Team","Android_3_1238攻擊狙擊射手"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_4,context?.getString(R.string.archive_title_4),"By Sample Team","Android_4_極品法師人物存檔1"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_5,context?.getString(R.string.archive_title_5),"By Sample Team","Android_5_極品法師人物存檔2"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_6,context?.getString(R.string.archive_title_6),"By Sample Team","Android_6_極品法師人物存檔3"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_7,context?.getString(R.string.archive_title_7),"By Sample Team","Android_7_極品法師人物存檔4"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_8,context?.getString(R.string.archive_title_8),"By Sample Team","Android_8_極品射手人物存檔1"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_9,context?.getString(R.string.archive_title_9),"By Sample Team","Android_9_極品射手人物存檔2"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_10,context?.getString(R.string.archive_title_10),"By Sample Team","Android_10_極品射手人物存檔3"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_11,context?.getString(R.string.archive_title_11),"By Sample Team","Android_11_極品召喚師人物存檔1"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_12,context?.getString(R.string.archive_title_12),"By Sample Team","Android_12_極品召喚師人物存檔2"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_13,context?.getString(R.string.archive_title_13),"By Sample Team","Android_13_極品召喚師人物存檔3"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_14,context?.getString(R.string.archive_title_14),"By Sample Team","Android_14_極品召喚師人物存檔4"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_15,context?.getString(R.string.archive_title_15),"By Sample Team","Android_15_極品召喚師人物存檔5"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_16,context?.getString(R.string.archive_title_16),"By Sample Team","Android_16_極品召喚師人物存檔6"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_17,context?.getString(R.string.archive_title_17),"By Sample Team","Android_17_極品戰士人物存檔1"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_18,context?.getString(R.string.archive_title_18),"By Sample Team","Android_18_極品戰士人物存檔2"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_19,context?.getString(R.string.archive_title_19),"By Sample Team","Android_19_極品戰士人物存檔3"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_20,context?.getString(R.string.archive_title_20),"By Sample Team","Android_20_極品戰士人物存檔4"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_21,context?.getString(R.string.archive_title_21),"By Sample Team","Android_21_極品戰士人物存檔5"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_22,context?.getString(R.string.archive_title_22),"By Sample Team","Android_22_速度與激情"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_23,context?.getString(R.string.archive_title_23),"By Sample Team","Android_23_第一分形"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_24,context?.getString(R.string.archive_title_24),"By Sample Team","Android_24_幽靈套裝\u6781致法術傷害"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_25,context?.getString(R.string.archive_title_25),"By Sample Team","Android_25_超高防超高伤战士人物存檔"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_26,context?.getString(R.string.archive_title_26),"By Sample Team","Android_26_無敵吞噬星龍族"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_27,context?.getString(R.string.archive_title_27),"By Sample Team","Android_27_巫妖王"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_28,context?.getString(R.string.archive_title_28),"By Sample Team","Android_28_極限攻擊速度"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_29,context?.getString(R.string.archive_title_29),"By Sample Team","Android_29_極限HP回復"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_30,context?.getString(R.string.archive_title_30),"By Sample Team","Android_30_極限長龍1"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_31,context?.getString(R.string.archive_title_31),"By Sample Team","Android_31_極限長龍2"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_32,context?.getString(R.string.archive_title_32),"By Sample Team","Android_32_極限長龍3"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_33,context?.getString(R.string.archive_title_33),"By Sample Team","Android_33_星云套裝\u6781致法術傷害"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_34,context?.getString(R.string.archive_title_34),"By Sample Team","Android_34_大量資源1"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_35,context?.getString(R.string.archive_title_35),"By Sample Team","Android_35_大量資源2"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_36,context?.getString(R.string.archive_title_36),"By Sample Team","Android_36_大量資源3"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_37,context?.getString(R.string.archive_title_37),"By Sample Team","Android_37_日耀套裝無敵"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_38,context?.getString(R.string.archive_title_38),"By Sample Team","Android_38_星辰套裝超级长龙"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_39,context?.getString(R.string.archive_title_39),"By Sample Team","Android_39_星\u7487套裝\u6781致物理傷害"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_40,context?.getString(R.string.archive_title_40),"By Sample Team","Android_40_星\u7487套裝無敵"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_41,context?.getString(R.string.archive_title_41),"By Sample Team","Android_41_日耀套裝\u6781致攻擊速度"))
        gameArchiveBeans.add(GameArchiveBean(R.drawable.ic_archive_42,context?.getString(R.string.archive_title_42),"By Sample Team","Android_42_失蹤的蓋歐卡"))


        // The adapter is kept in the field so the listener wiring below and later code use the
        // same instance.
        archiveAdapter = ArchiveAdapter(gameArchiveBeans, 1)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = archiveAdapter
        // BaseQuickAdapter reports child clicks only for ids registered here. These two ids are
        // exactly the ones onItemChildClick branches on, so dropping either one would make that
        // tap do nothing.
        archiveAdapter?.addChildClickViewIds(R.id.btn_import_game,R.id.iv_app_icon)
        archiveAdapter?.setOnItemChildClickListener(this)
    }


}
