/*
 * Holds a single string LiveData and exposes the mutable instance, so callers can both observe it
 * and set it.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StringViewModel : ViewModel() {
    private val liveText: MutableLiveData<String> = MutableLiveData()

    fun getLiveText() = liveText
}
