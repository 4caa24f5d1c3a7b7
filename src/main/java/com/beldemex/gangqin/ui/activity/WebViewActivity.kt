/*
 * Shows one web page under a toolbar: start puts the title and URL in the intent, and onCreate
 * reads them back.
 */
package com.beldemex.gangqin.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.databinding.PublicActivityWebviewBinding
import app.databinding.ToolbarBinding
import com.beldemex.gangqin.R

/** A titled in-app web page: the privacy policy, the user agreement, the member agreement. */
class WebViewActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java).putExtra("title", title).putExtra("url", url)
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PublicActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is an included layout, found by the include's id and bound on its own. bind
        // throws if its back or title view is missing.
        val toolbar = ToolbarBinding.bind(binding.root.findViewById(R.id.toolbar))
        // A missing title extra gives null, which leaves the title empty.
        toolbar.title.text = intent.getStringExtra("title")
        toolbar.back.setOnClickListener { finish() }
        // Links inside the page open here, not in a browser.
        binding.webView.webViewClient = WebViewClient()
        // Pages may run scripts; the lint warning for this is suppressed on onCreate.
        binding.webView.settings.javaScriptEnabled = true
        // With no url extra, an empty string is loaded.
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
