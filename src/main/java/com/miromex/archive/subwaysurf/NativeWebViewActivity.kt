/*
 * Shows one web page in a WebView with a title and a back button; MainActivity.openWebPage passes
 * the address and title as the url and title extras. initView stores the url and sets the title,
 * then initData configures the WebView and loads that url, so initView must run first. A missing
 * url extra leaves the page blank.
 */
package com.miromex.archive.subwaysurf

import android.webkit.CookieManager
import android.webkit.WebSettings
import app.fileutil.setClickListener
import com.miromex.archive.subwaysurf.base.BaseActivity
import terraria.gamesave.modapk.mod.R
import ui.binding.WebViewBinding

class NativeWebViewActivity : BaseActivity<WebViewBinding>() {

    private var url: String? = null

    override fun initView() {

        url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")

        binding?.titleText?.text = title

    }

    override fun initData() {

        //配置webView
        binding?.webView?.let {

            val cookieManager = CookieManager.getInstance()
            // Third-party cookies are accepted for this view; JavaScript, DOM storage and
            // script-opened windows are on, mixed content is refused and responses are not cached.
            cookieManager.setAcceptThirdPartyCookies(it, true)
            it.settings.setJavaScriptCanOpenWindowsAutomatically(true)
            it.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            it.settings.setPluginState(WebSettings.PluginState.ON)
            it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            it.getSettings().javaScriptEnabled = true
            it.getSettings().domStorageEnabled = true
            it.getSettings().cacheMode = WebSettings.LOAD_NO_CACHE
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.settings.setSupportZoom(false)
            it.isHorizontalScrollBarEnabled = false
            it.isVerticalScrollBarEnabled = false
        }

        url?.let {
            binding?.webView?.loadUrl(it)
        }

        binding?.backButton?.let {
            it.setClickListener {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_native_webview
    }


}
