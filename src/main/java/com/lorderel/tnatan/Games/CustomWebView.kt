/*
 * Shows a game page in a WebView with JavaScript enabled. It reads the page address and an
 * orientation string from the launching intent's extras. The screen orientation is locked before
 * the view is set up and the page is loaded.
 */
package com.lorderel.tnatan.Games

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.lorderel.tnatan.R

class CustomWebView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_web_view)
        val url = getURLfromBundle()
        // The comparison ignores case, so "portrait" or "PORTRAIT" also lock portrait, and every
        // other string locks landscape.
        if(getOrientationfromBundle().equals("Portrait",ignoreCase = true)){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }else{
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val webView = findViewById<WebView>(R.id.wb)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient= WebViewClient()
        val settings: WebSettings = webView.settings
        settings.javaScriptEnabled = true
        webView.loadUrl(url)

    }

    private fun getURLfromBundle(): String {
        if (intent != null) {
            return intent.getStringExtra("URL")!!
        }
        return "www.gamesportal.example"
    }

    private fun getOrientationfromBundle(): String {
        if (intent != null) {
            return intent.getStringExtra("UI_MODE")!!
        }
        return "PORT"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
