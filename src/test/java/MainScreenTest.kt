/*
 * Checks MainActivity's shell: the starting tab and status bar, tab switching with swiping turned
 * off, double-back exit and the more-menu popup with the screens it opens. It also covers
 * ContactUsActivity and NativeWebViewActivity on their own. main is built lazily, once per test
 * instance, so the agreement tests can change the default Locale before the activity is used.
 * Because Locale.setDefault is global to the JVM, the locale captured at construction is put back
 * after every test. Started activities are read one at a time from the shadow's queue.
 */
import action.ClickAction
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.webkit.WebSettings
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.miromex.archive.subwaysurf.ContactUsActivity
import com.miromex.archive.subwaysurf.MainActivity
import com.miromex.archive.subwaysurf.NativeWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import terraria.gamesave.modapk.mod.R
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private val locale = Locale.getDefault()
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @After fun restoreLocale() = Locale.setDefault(locale)

    /**
     * Each call takes the next queued intent off the queue. It gives null once the queue is empty.
     */
    private fun started(): Intent = shadowOf(main).nextStartedActivity

    /** Opens the more menu and returns its rows. */
    private fun menuItems(): List<ClickAction.Holder> {
        // Opens a fresh popup each time. A row click dismisses the popup, which is why the menu
        // test calls this again before every click.
        main.binding.ibModMore.performClick()
        val list = shadowOf(main.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Measures and lays out the list by hand, within at most 800 by 2000 px, so its rows get
        // bound. Without this, findViewHolderForAdapterPosition returns null and the cast fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as ClickAction.Holder }
    }

    private fun assertWebPage(intent: Intent, url: String, title: Int) {
        assertEquals(NativeWebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("url"))
        // The title extra must be the resolved string, not the resource id.
        assertEquals(main.getString(title), intent.getStringExtra("title"))
    }

    @Test fun startShowsLocalTabAndStatusBar() {
        assertEquals(0, main.binding.viewPager.currentItem)
        val res = main.resources
        // Looks up the platform's status_bar_height dimen by name. The statusBarFix view must be
        // exactly that tall, the status bar color must be 0 and the light-status-bar appearance
        // bit must be set.
        val height = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
        assertTrue(height > 0)
        assertEquals(height, main.binding.statusBarFix.layoutParams.height)
        assertEquals(0, main.window.statusBarColor)
        assertTrue(main.window.insetsController!!.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS != 0)
    }

    @Test fun tabsSwitchPagesAndSwipingIsOff() {
        main.findViewById<RadioButton>(R.id.rb_archive_backup)!!.isChecked = true
        assertEquals(1, main.binding.viewPager.currentItem)
        main.findViewById<RadioButton>(R.id.rb_local_archive)!!.isChecked = true
        assertEquals(0, main.binding.viewPager.currentItem)
        val pager = main.binding.viewPager
        // A drag from x 300 to 0 over 30 ms of event time. The pager still showing page 0
        // afterwards shows that swiping does not change pages.
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 0f)
            .forEachIndexed { i, (action, x) -> pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, x, 100f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
    }

    @Test fun backTwiceWithin2sExits() {
        main.onBackPressed()
        assertEquals(main.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // The second press lands well within 2 s of the first, so it finishes the activity instead
        // of showing the toast again.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test fun backAfter2sToastsAgain() {
        main.onBackPressed()
        // Clears the first toast, so the assertion can only pass if the late press shows a new
        // one.
        ShadowToast.reset()
        Thread.sleep(2001) // the code reads the wall clock (System.currentTimeMillis)
        main.onBackPressed()
        assertEquals(main.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test fun moreMenuItemsOpenTheirTargets() {
        // Expected row order. Index 0 opens ContactUsActivity and indexes 1 to 3 open web pages.
        val names = listOf(R.string.contact_us, R.string.user_agreement, R.string.privacy_policy, R.string.official_website)
        val items = menuItems()
        assertEquals(names.map { main.getString(it) }, items.map { it.binding.nameText.text.toString() })
        items[0].itemView.performClick()
        // Clicking a row must also dismiss the popup.
        assertFalse(shadowOf(main.application).latestPopupWindow.isShowing)
        assertEquals(ContactUsActivity::class.java.name, started().component!!.className)
        menuItems()[1].itemView.performClick()
        assertWebPage(started(), "https://agreement.example/subwaySurfers/yonghu-en.html", R.string.user_agreement)
        menuItems()[2].itemView.performClick()
        assertWebPage(started(), "https://agreement.example/subwaySurfers/policy-en.html", R.string.privacy_policy)
        menuItems()[3].itemView.performClick()
        assertWebPage(started(), main.getString(R.string.official_website_address), R.string.official_website)
    }

    @Test fun contactScreenBackCloses() {
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        contact.binding.backButton.performClick()
        assertTrue(contact.isFinishing)
    }

    @Test fun agreementPagesFollowChineseLocales() {
        // Each Chinese locale maps to its own page suffix. true selects the user agreement and
        // false the privacy policy.
        for ((loc, suffix) in listOf(Locale.SIMPLIFIED_CHINESE to "zh_CN", Locale("zh", "HK") to "zh_HK")) {
            Locale.setDefault(loc)
            MainActivity.openAgreementPage(main, true)
            assertWebPage(started(), "https://agreement.example/subwaySurfers/yonghu-$suffix.html", R.string.user_agreement)
            MainActivity.openAgreementPage(main, false)
            assertWebPage(started(), "https://agreement.example/subwaySurfers/policy-$suffix.html", R.string.privacy_policy)
        }
    }

    @Test fun agreementPageOpensNothingUnderOtherLanguage() {
        Locale.setDefault(Locale.FRANCE)
        // Drops any intents queued while the activity was being set up, so the null check sees
        // only what openAgreementPage started.
        shadowOf(main).clearNextStartedActivities()
        MainActivity.openAgreementPage(main, true)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test fun webPageLoadsUrlShowsTitleAndBackCloses() {
        val intent = Intent().putExtra("url", "https://example.com/a").putExtra("title", "T")
        val web = Robolectric.buildActivity(NativeWebViewActivity::class.java, intent).setup().get()
        assertEquals("https://example.com/a", shadowOf(web.binding.webView).lastLoadedUrl)
        assertEquals("T", web.binding.titleText.text.toString())
        // The web view must refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.binding.webView.settings.mixedContentMode)
        web.binding.backButton.performClick()
        assertTrue(web.isFinishing)
    }

    @Test fun webPageWithoutUrlLoadsNothing() {
        // With no url extra, nothing is loaded.
        val web = Robolectric.buildActivity(NativeWebViewActivity::class.java).setup().get()
        assertNull(shadowOf(web.binding.webView).lastLoadedUrl)
    }
}
