package com.peldevia.cashboi.ui.webBrowser;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;

/**
 * Shows the web panel, the server's own site, inside the app: Const.BASE_URL, or the server that the system
 * property "cashboi.base_url" names (as for RetrofitInstanse). Links open in the
 * same view, and Back steps back through its pages before it closes the screen.
 */
public class WebBrowserActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(System.getProperty("cashboi.base_url", Const.BASE_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
