/*
 * Robolectric tests that launch the browse screen (Second) and the player screen (Third) with a
 * "country" URL extra. They check, through shadows, the URL each WebView loads and its settings,
 * the progress dialog each screen shows, and how links, back presses and interstitial ads are
 * handled. The helpers build every screen through setup(), so each assertion sees the activity
 * after create, start and resume. Interstitial checks count the "InterstitialAd" log lines that
 * the ad stub's show() writes.
 */
package testa.funnydivertisement.com.zmb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String PAGE = "https://example.com/list";
    private static final String PLAYER = "https://example.com/zplay/1";

    /**
     * Returns only the activity, for tests that never drive its lifecycle further.
     */
    private static Second browse() {
        return Robolectric.buildActivity(Second.class, new Intent().putExtra("country", PAGE)).setup().get();
    }

    /**
     * Returns the controller rather than the activity, so one test can later call destroy().
     */
    private static ActivityController<Third> player() {
        return Robolectric.buildActivity(Third.class, new Intent().putExtra("country", PLAYER)).setup();
    }

    /**
     * Takes the most recently shown dialog, which is the one the screen built during setup(), and
     * asserts its text and that it is visible before returning it.
     */
    private static ProgressDialog dialog(String message) {
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void browseScreenLoadsTheCountryUrl() {
        Second second = browse();
        WebView web = second.findViewById(R.id.web);
        WebSettings s = web.getSettings();
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(s.getJavaScriptEnabled() && s.getUseWideViewPort() && s.getLoadWithOverviewMode());
        assertTrue(s.getBuiltInZoomControls() && !s.getDisplayZoomControls());
        assertNotEquals(0, second.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        ProgressDialog dialog = dialog(" Loading ...");
        // Invoking the client's callback directly stands in for a finished page load; the test
        // expects the dialog to be dismissed.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void playerLinksOpenThirdAndNoLinkLoadsHere() {
        Second second = browse();
        WebView web = second.findViewById(R.id.web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The PAGE link is consumed (true) yet queues no activity, so a non-player URL stays in
        // this screen.
        assertTrue(client.shouldOverrideUrlLoading(web, PAGE));
        assertNull(shadowOf(second).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(web, PLAYER));
        // Two entries means one "URL" log line per shouldOverrideUrlLoading call, for both the
        // PAGE and the PLAYER link.
        assertEquals(2, ShadowLog.getLogsForTag("URL").size());
        Intent intent = shadowOf(second).getNextStartedActivity();
        // Resolving the queued intent shows that it targets Third, not just that some activity was
        // started.
        assertEquals(Third.class.getName(), second.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Third third = Robolectric.buildActivity(Third.class, intent).setup().get();
        assertEquals(PLAYER, shadowOf((WebView) third.findViewById(R.id.we)).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInHistoryElseCloses() {
        Second second = browse();
        WebView web = second.findViewById(R.id.web);
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory(PLAYER);
        second.onBackPressed();
        // With two history entries the first press goes back once and must not finish the screen.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(second.isFinishing());
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }

    @Test
    public void bothScreensShowTheirInterstitial() {
        browse();
        player();
        // The ad stub's loadAd posts onAdLoaded to the main looper, so without idling no show()
        // runs and the count would be 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void playerScreenIsFullScreenAndFollowsProgress() {
        Third third = player().get();
        WebView we = third.findViewById(R.id.we);
        WebSettings s = we.getSettings();
        assertEquals(PLAYER, shadowOf(we).getLastLoadedUrl());
        assertTrue(s.getJavaScriptEnabled() && s.supportZoom() && !s.getMediaPlaybackRequiresUserGesture());
        assertNull(third.getSupportActionBar());
        assertNotEquals(0, third.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ProgressDialog dialog = dialog("Video Loading ...");
        // Progress 99 keeps the dialog open and 100 closes it, so dismissal happens only at full
        // progress.
        shadowOf(we).getWebChromeClient().onProgressChanged(we, 99);
        assertTrue(dialog.isShowing());
        shadowOf(we).getWebChromeClient().onProgressChanged(we, 100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingThePlayerDestroysItsWebView() {
        ActivityController<Third> controller = player();
        WebView we = controller.get().findViewById(R.id.we);
        controller.destroy();
        // destroy() runs onDestroy, and the test expects that to call destroy() on the player
        // WebView.
        assertTrue(shadowOf(we).wasDestroyCalled());
    }
}
