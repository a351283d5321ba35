package org.velmefen.irananime.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.velmefen.irananime.R;

/**
 * Plays an embedded stream by loading the page given in the "url" extra in a WebView.
 */
public class WebPlayActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_play_view);

        String url = getIntent().getStringExtra("url");

        webView = findViewById(R.id.webView);
        // The embedded player page needs JavaScript; enabling it before loadUrl makes it apply to
        // the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        // links open inside this WebView instead of a browser
        webView.setWebViewClient(new WebViewClient());
        // Loaded last, so the first page already uses the JavaScript setting and the in-app
        // client.
        webView.loadUrl(url);
    }
}
