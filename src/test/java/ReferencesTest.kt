/*
 * Checks under Robolectric that the app's helper classes behave as these tests pin down. Random
 * sources stay in bounds, and IntRange acts as an inclusive range. The reflection, arity and
 * listener helpers give the expected values and error texts. The binding mapper resolves root
 * tags, and the tab adapter and view model work with real fragment and view model machinery. Each
 * test builds its own objects.
 */
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewpager.widget.ViewPager
import app.archive.ListenerTask
import app.fileutil.FragmentTabAdapter
import app.reflect.Reflection
import app.reflect.TypeCastChecker
import com.miromex.archive.subwaysurf.DataBinderMapperImpl
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import random.RandomProvider
import random.base.ThreadLocalStorageRandom
import random.threadlocal.ThreadLocalRandomSource
import ranges.IntRange
import terraria.gamesave.modapk.mod.R
import ui.binding.MorePopBindingImpl
import viewmodel.DataViewModel

// The whole class runs under Robolectric: the mapper and the tab adapter use Android classes.
@RunWith(RobolectricTestRunner::class)
class ReferencesTest {
    /**
     * A getter rather than a stored value, so the application is read only once a test runs and
     * Robolectric has set it up.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test
    fun randomSourcesDrawInRange() {
        val provided = RandomProvider().defaultPlatformRandom()
        assertTrue(provided is ThreadLocalRandomSource && provided.nextInt(5) in 0..4)
        // Each source is drawn 20 times; 3 bits give 2^3 = 8 values, 0..7, and the bound 13 is
        // exclusive, so only 10, 11 and 12 may come.
        for (source in listOf(ThreadLocalStorageRandom(), ThreadLocalRandomSource())) repeat(20) {
            assertTrue(source.nextBits(3) in 0..7)
            assertTrue(source.nextInt(10, 13) in 10..12)
        }
    }

    @Test
    fun intRangeIterates() {
        assertEquals(listOf(1, 2, 3), IntRange(1, 3).toList())
        // A start above the end makes IntRange(1, 0) empty, and it must still compare equal to
        // EMPTY.
        assertTrue(IntRange(1, 0).isEmpty() && IntRange(1, 0).none())
        assertEquals(IntRange.EMPTY, IntRange(1, 0))
        assertEquals("1..3", IntRange(1, 3).toString())
    }

    @Test
    fun intRangeIteratorThrowsAtEnd() {
        // A one-element range gives its only value, 1, and the next nextInt must throw.
        val it = IntRange(1, 1).iterator()
        assertEquals(1, it.nextInt())
        assertThrows(NoSuchElementException::class.java) { it.nextInt() }
    }

    @Test
    fun toKotlinClassGivesKClass() {
        val kClass = Reflection.toKotlinClass(String::class.java)
        assertEquals(String::class, kClass)
        assertEquals("String", kClass.simpleName)
    }

    @Test
    fun checkFunctionArityKeepsMatchingLambda() {
        // With the matching arity 2 the lambda comes back callable, so 2 and 3 give 5.
        val sum: (Int, Int) -> Int = { a, b -> a + b }
        @Suppress("UNCHECKED_CAST")
        assertEquals(5, (TypeCastChecker.checkFunctionArity(sum, 2) as (Int, Int) -> Int)(2, 3))
    }

    @Test
    fun arityMismatchThrowsClassCast() {
        val sum: (Int, Int) -> Int = { a, b -> a + b }
        val e = assertThrows(ClassCastException::class.java) { TypeCastChecker.checkFunctionArity(sum, 3) }
        // The message copies the JVM's own cast failure text, and no stack frame may belong to
        // TypeCastChecker, so the failure reads as if the cast happened in the caller.
        assertEquals("${sum.javaClass.name} cannot be cast to kotlin.jvm.functions.Function3", e.message)
        assertTrue(e.stackTrace.none { it.className == TypeCastChecker::class.java.name })
    }

    @Test
    fun listenerTaskRunsKotlinLambda() {
        var runs = 0
        val onDone: () -> Unit = { runs++ }
        ListenerTask(onDone, 0).run()
        assertEquals(1, runs)
    }

    @Test
    fun listenerTaskWithoutListenerThrowsNamingIt() {
        val e = assertThrows(NullPointerException::class.java) { ListenerTask(null, 1).run() }
        // The text is the one Kotlin's parameter null check produces, and the top frame must be
        // run itself.
        assertEquals("Parameter specified as non-null is null: method app.archive.ListenerTask.run, " +
                "parameter \$modifiedListener", e.message)
        assertEquals("run", e.stackTrace[0].methodName)
    }

    @Test
    fun mapperBindsLayoutsByTag() {
        val mapper = DataBinderMapperImpl()
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_pop_more_info, null)
        // For this layout the view-array overload gives null while the single-view one gives the
        // binding; getLayoutId maps a root tag to its layout id and an unknown tag to 0.
        assertNull(mapper.getDataBinder(null, arrayOf(view), R.layout.item_pop_more_info))
        assertTrue(mapper.getDataBinder(null, view, R.layout.item_pop_more_info) is MorePopBindingImpl)
        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
    }

    @Test
    fun mapperRejectsWrongLayoutTag() {
        // The view carries another layout's root tag, so binding it as activity_main must fail
        // naming both.
        val view = View(ctx).apply { tag = "layout/item_local_archive_0" }
        val e = assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_main)
        }
        assertEquals("The tag for activity_main is invalid. Received: layout/item_local_archive_0", e.message)
    }

    @Test
    fun mapperRejectsMissingTag() {
        val mapper = DataBinderMapperImpl()
        val view = View(ctx)
        for (call in listOf({ mapper.getDataBinder(null, view, R.layout.activity_main) }, { mapper.getDataBinder(null, arrayOf(view), R.layout.activity_main) }))
            assertEquals("view must have a tag", assertThrows(RuntimeException::class.java) { call() }.message)
    }

    @Test
    fun tabAdapterServesBothFragments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = listOf(Fragment(), Fragment())
        // Fragment transactions find their container by view id, so the pager gets a fresh one.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        pager.adapter = FragmentTabAdapter(activity.supportFragmentManager, tabs)
        // Draining the main looper lets the fragment transactions commit; the first page is then
        // resumed, the second added but not resumed.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        assertTrue(tabs[0].isResumed && tabs[1].isAdded && !tabs[1].isResumed)
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        assertTrue(tabs[1].isResumed && !tabs[0].isResumed)
    }

    @Test
    fun dataViewModelIsKeptByItsStore() {
        // NewInstanceFactory needs a no-argument DataViewModel constructor, and the store keeps
        // the first instance, so both lookups return the same object.
        val provider = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())
        assertSame(provider[DataViewModel::class.java], provider[DataViewModel::class.java])
    }
}
