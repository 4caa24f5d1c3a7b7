/*
 * Minimal LZYBaseActivity subclass: createBinding inflates ExampleActivityBinding and keeps it,
 * and initViews sets up nothing.
 */
package com.beldemex.gangqin.ui.activity

import app.databinding.ExampleActivityBinding
import com.beldemex.gangqin.base.lzy.LZYBaseActivity

class LzyExampleActivity : LZYBaseActivity<ExampleActivityBinding>(){

    /**
     * Assigned only in createBinding, so reading it before that call throws.
     */
    private lateinit var binding: ExampleActivityBinding

    //这里返回你的ViewBinding
    override fun createBinding(): ExampleActivityBinding {
        binding = ExampleActivityBinding.inflate(layoutInflater)
        return binding
    }

    override fun initViews() {
    }


}
