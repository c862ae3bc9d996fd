/*
 * Does not extend LaunchedApp, so no local server is started and acnesafe.data.url must already be
 * set by whoever runs it. It reuses only the companion's launch and tab helpers.
 */
package com.zaltenia.acnesafe

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.viewpager.widget.ViewPager
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command runs this under Robolectric, the app's host here: it launches
 * MainActivity against the data server that acnesafe.data.url names, waits for the main screen,
 * prints its tabs and the page in view, and writes target/main-screen.png. Its name matches no
 * test pattern, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val activity = LaunchedApp.launch().get()
        val titles = LaunchedApp.tabTitles(activity)
        println("Tabs: " + titles.joinToString(" | "))
        println("Page in view: " + titles[activity.findViewById<ViewPager>(R.id.viewPager).currentItem])
        // The decor view covers the whole window. NATIVE graphics mode makes draw put real pixels
        // into the bitmap.
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The target folder must already exist, or outputStream throws. PNG is lossless, so the
        // quality of 100 is ignored.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/main-screen.png")
    }
}
