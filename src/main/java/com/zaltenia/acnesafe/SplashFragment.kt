/*
 * Once the splash view exists, loads fresh lists and stores them, then replaces itself with
 * MainFragment in the activity's content area, whether or not the load worked.
 */
package com.zaltenia.acnesafe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This scope is tied to the view's lifecycle, so leaving the screen cancels the load and
        // skips the transaction.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                Storage.saveData(requireContext(), Client.getData())
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops here, instead of being swallowed
                // by the catch below and going on to the transaction.
                throw e
            } catch (e: Exception) {
                // The lists stored before stay as they are, and the app goes on without new ones.
            }
            parentFragmentManager.beginTransaction()
                .replace(android.R.id.content, MainFragment(), MainActivity.FRAGMENT_MAIN)
                .commit()
        }
    }
}
