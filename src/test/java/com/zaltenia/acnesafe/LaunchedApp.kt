/*
 * Before each test, starts a local HTTP server on a free port that answers /data.json with the
 * bytes of stubs/data.json, and points the app's data URL at it through a system property. After
 * the test, it stops the server. launch spins the main looper until the main fragment has a view,
 * so tests begin on the main screen. The other helpers select a tab and return its page, find
 * views and calendar cells, and collect nested texts.
 */
package com.zaltenia.acnesafe

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Serves stubs/data.json on 127.0.0.1 as the data server, and starts the app as a launch does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class LaunchedApp {
    private lateinit var server: HttpServer

    @Before
    fun serveData() {
        // Port 0 lets the system pick a free port, which pointClientAt reads back from
        // server.address. A backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/data.json") { exchange ->
            val body = File("stubs/data.json").readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Each test starts pointed at the served data. A test may repoint before launching, as the
        // failed-request test does with a missing path.
        pointClientAt("/data.json")
    }

    @After
    fun stopServer() = server.stop(0)

    /** Points Client at path on the test server; unknown paths answer 404. */
    fun pointClientAt(path: String) {
        // The property is global to the JVM and is read by the app, so it must be set before
        // launch to take effect.
        System.setProperty("acnesafe.data.url", "http://127.0.0.1:${server.address.port}$path")
    }

    companion object {
        /** Creates MainActivity and waits until the splash has given way to the main screen. */
        fun launch(): ActivityController<MainActivity> {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The splash gives way only after the data request, so the looper must keep being
            // idled until the main fragment's view exists.
            waitFor { mainFragment(controller.get())?.view != null }
            return controller
        }

        fun mainFragment(activity: MainActivity) =
            activity.supportFragmentManager.findFragmentByTag(MainActivity.FRAGMENT_MAIN) as MainFragment?

        fun waitFor(condition: () -> Boolean) {
            // waitFor gives up with "timed out" after 20 seconds. Each round sleeps 10 ms so other
            // threads can progress, then runs the tasks due on the main looper.
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(10)
                idle()
            }
        }

        /**
         * Runs the tasks due on the main looper. Tests call it after taps whose effects are posted
         * rather than run at once.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        fun tabTitles(activity: MainActivity): List<String> {
            val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
            return (0 until tabs.tabCount).map {
                tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvItemTab).text.toString()
            }
        }
    }

    /** Selects the tab of the page of type T and returns that page. */
    inline fun <reified T : Fragment> showPage(activity: MainActivity, tab: Int): T {
        // Pages are found by type among the main fragment's children, so single fails if the pager
        // holds no page of type T, or two.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        idle()
        return mainFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /** The day cell or arrow of the calendar that shows text and can be tapped, if there is one. */
    fun MaterialCalendarView.cell(text: String): TextView? =
        touchables.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** The texts of the TextViews under view, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
