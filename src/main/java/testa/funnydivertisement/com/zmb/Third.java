/*
 * Plays the page or video whose URL arrives in the "country" extra, inside a full-screen WebView
 * that lets media start without a user gesture. Like Second, it loads an interstitial ad and shows
 * it from the load callback. A progress dialog stays up until the WebChromeClient reports 100
 * percent page progress. On destroy it dismisses the dialog and destroys the WebView.
 */
package testa.funnydivertisement.com.zmb;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Third extends AppCompatActivity {
    String mycountry,url;
    private ProgressDialog progressBar;
    private InterstitialAd mInterstitialAd;
            ProgressBar pb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title removal and fullscreen flags are set before setContentView, because window
        // features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third);
        final WebView brows = findViewById(R.id.we);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });

        this.url = getIntent().getStringExtra("country");
        brows.loadUrl(this.url);
        WebSettings webSettings = brows.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        brows.getSettings().setUseWideViewPort(true);
        brows.getSettings().setLoadWithOverviewMode(true);

        brows.getSettings().setSupportZoom(true);

        brows.getSettings().setBuiltInZoomControls(true);

        brows.getSettings().setDisplayZoomControls(false);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        brows.setWebViewClient(new WebViewClient());
        // This client is replaced further down by the one that tracks progress, so only that later
        // client is active.
        brows.setWebChromeClient(new WebChromeClient());
        // Lets video in the page start playing without a tap.
        brows.getSettings().setMediaPlaybackRequiresUserGesture(false);
        progressBar = ProgressDialog.show(this, "", "Video Loading ...");

        brows.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // Progress runs from 0 to 100, so the dialog closes only once loading completes.
                if (progress == 100) {
                    progressBar.dismiss();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Looked up again here because the WebView reference from onCreate was a local variable.
        WebView webView = findViewById(R.id.we);
        progressBar.dismiss();
        super.onDestroy();
        // Destroying the WebView releases its page and media resources once the activity is gone.
        webView.destroy();
    }

}
