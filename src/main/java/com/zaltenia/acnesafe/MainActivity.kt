/*
 * Hosts the app's fragments, placing a SplashFragment into the root content container on first
 * launch only.
 */
package com.zaltenia.acnesafe

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, SplashFragment(), FRAGMENT_SPLASH)
                    .commit()
        }
    }

    companion object {
        const val FRAGMENT_SPLASH = "FRAGMENT_SPLASH"
        const val FRAGMENT_MAIN = "FRAGMENT_MAIN"
    }
}
