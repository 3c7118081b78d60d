/*
 * Shows the web page whose URL arrives in the "country" intent extra inside a JavaScript-enabled,
 * zoomable WebView. It also loads an interstitial ad and shows a progress dialog until the first
 * page finishes. Tapped links are intercepted: a URL containing "zplay" is passed, under the same
 * extra key, to the Third activity. The back button walks back through the WebView's history
 * before it leaves the activity.
 */
package testa.funnydivertisement.com.zmb;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Second extends AppCompatActivity {
    String mycountry,url;
    private ProgressDialog progressBar;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);
        final WebView brows = findViewById(R.id.web);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The ad is shown from the load callback, so it appears on top of the page as soon as
        // loading succeeds.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The page URL is read under the key "country", the same key this activity uses when it
        // starts Third.
        this.url = getIntent().getStringExtra("country");
        brows.loadUrl(this.url);
        final WebSettings webSettings = brows.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Display zoom controls are turned off again further down, and that later call wins, so
        // pinch zoom works without on-screen buttons.
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        brows.getSettings().setUseWideViewPort(true);
        brows.getSettings().setLoadWithOverviewMode(true);

        brows.getSettings().setSupportZoom(true);

        brows.getSettings().setBuiltInZoomControls(true);

        brows.getSettings().setDisplayZoomControls(false);
        // Dismissed in onPageFinished, or in onDestroy if the page never finishes.
        progressBar = ProgressDialog.show(this, "", " Loading ...");
        brows.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                progressBar.dismiss();
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Player links are opened in the Third activity; other links are not loaded here
                if (url.contains("zplay")){
                    // Started by action name, so it resolves through an intent filter declaring
                    // this action.
                    Intent intent = new Intent("testa.funnydivertisement.com.zmb.Third");

                    intent.putExtra("country",url);

                    startActivity(intent);
                }
                // Logs every intercepted URL, whether or not it opened Third.
                Log.e("URL", "URL"+ url);

                return true;
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window when the page
        // never finished loading.
        progressBar.dismiss();
        super.onDestroy();
    }
    /**
     * Back navigation stays inside the WebView while it has history.
     */
    public void onBackPressed() {
        WebView webView = findViewById(R.id.web);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
