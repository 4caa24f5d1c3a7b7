package com.beldemex.gangqin.base.lzy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of fragments whose views come from a ViewBinding: the subclass gives the binding's inflate
 * function and sets its views up once they exist.
 */
abstract class LZYBaseFragment<VB : ViewBinding> : Fragment() {
    abstract val createBinding: (LayoutInflater, ViewGroup?, Boolean) -> VB

    lateinit var binding: VB
        private set

    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
