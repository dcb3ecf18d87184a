/*
 * Drives the app from start to end under Robolectric. launch() builds the launcher activity, and
 * next() takes the following intent the app started and builds that activity, so a test walks from
 * screen to screen the way Android would. Helpers open the map list, tap rows, cut the network,
 * count ad events logged under tag GAD, and check the intent extras and the app's adcounterGlobal.
 * Each test gets a fresh application, which @Before writes into Constants.myApp. Image loads are
 * awaited by polling while the main looper is advanced.
 */
package com.dalroVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalroVo.Activity.CategoryMapDetailActivity;
import com.dalroVo.Activity.CategoryMapListActivity;
import com.dalroVo.Activity.HomeActivity;
import com.dalroVo.Constants.Constants;
import com.dalroVo.Constants.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as Android would: from the launcher intent, starting each activity it asks for. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MyApp app;
    RecyclerView rows;

    @Before
    public void pointConstantsAtThisApp() {
        // Robolectric keeps one class loader across tests, so Constants.myApp would still hold an
        // earlier test's application; a new process reads this one.
        app = (MyApp) RuntimeEnvironment.getApplication();
        Constants.myApp = app;
    }

    static Activity start(Intent intent) throws Exception {
        // The class is resolved from the component name, so only explicit intents work here.
        // setup() takes the activity through create, start and resume and makes it visible before
        // returning it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity launch() throws Exception {
        // The package's launcher entry decides which activity comes first; it is not named in this
        // test.
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalroVo"));
    }

    /** Starts the activity that the app asked for last, or returns null when it asked for none. */
    static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Image loads finish on background threads and are handed over on the main looper. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times. Each round sleeps 20 ms so background work can progress, then
        // advances the main looper 100 ms so posted handovers run. The final assertion fails if
        // the condition is still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    // The ic_loader placeholder is 48 px wide.
    static void waitForImage(ImageView view, int width) throws InterruptedException {
        // Compares widths, so a 48 px placeholder never satisfies a wait for 80 or 96; the check
        // passes only once the loaded bitmap replaces it.
        waitFor(() -> ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width);
    }

    Activity openMapList() throws Exception {
        launch();
        // The first next() builds the Home screen that the splash started, and the click then
        // queues the list screen for the second next().
        next().findViewById(R.id.btn_maps).performClick();
        Activity list = next();
        rows = list.findViewById(R.id.rv_main);
        return list;
    }

    View tap(int row) {
        // Assumes the row is already laid out; the list was set up and made visible by start.
        View item = rows.findViewHolderForAdapterPosition(row).itemView;
        item.performClick();
        return item;
    }

    void noNetwork() {
        // With no active network, the interstitial's posted load sees null and reports
        // onAdFailedToLoad with a network error.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    long adLogs(String event) {
        // Counts only messages equal to the event name, so each ad callback must log exactly that
        // text.
        return ShadowLog.getLogsForTag("GAD").stream().filter(log -> log.msg.equals(event)).count();
    }

    Intent nextIntent(Class<?> type) {
        // Consumes the intent, so the next call sees the one started after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    void assertSplashEndsOnHome(String adEvent) throws Exception {
        Activity splash = launch();
        assertFalse(((AppCompatActivity) splash).getSupportActionBar().isShowing());
        assertEquals(1, adLogs(adEvent));
        assertTrue(splash.isFinishing());
        // One ad showing passed through the splash leaves the counter at 1 in both the success and
        // the failure case.
        assertEquals(1, app.adcounterGlobal);
        nextIntent(HomeActivity.class);
    }

    @Test
    public void splashShowsTheAdThenOpensHome() throws Exception {
        assertSplashEndsOnHome("onAdOpened");
    }

    @Test
    public void splashOpensHomeWhenTheAdFailsToLoad() throws Exception {
        // Cut before launch, so the splash's own ad load already fails.
        noNetwork();
        assertSplashEndsOnHome("onAdFailedToLoad");
    }

    void assertList(String firstImage, String... names) {
        Intent intent = nextIntent(CategoryMapListActivity.class);
        assertEquals(Arrays.asList(names), intent.getStringArrayListExtra("MapName"));
        List<String> urls = intent.getStringArrayListExtra("MapUrl");
        assertEquals(names.length, urls.size());
        assertEquals("file:///android_asset/" + firstImage + ".png", urls.get(0));
    }

    @Test
    public void eachHomeButtonOpensTheListOfItsCategory() throws Exception {
        launch();
        next();
        // Created again, Home must not add the maps twice.
        Activity home = start(new Intent(app, HomeActivity.class));
        home.findViewById(R.id.btn_maps).performClick();
        assertList("north_valley", "North Valley", "River Delta", "Old Harbour");
        home.findViewById(R.id.btn_flare_maps).performClick();
        assertList("canyon_flare", "Canyon Flare", "Ridge Flare");
    }

    void assertDetailOpened(String title, String image, int counter) {
        Intent intent = nextIntent(CategoryMapDetailActivity.class);
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals("file:///android_asset/" + image + ".png", intent.getStringExtra("mapURL"));
        assertEquals(counter, app.adcounterGlobal);
    }

    @Test
    public void listShowsEachMapAndItsFirstTapOpensTheDetail() throws Exception {
        Activity list = openMapList();
        // One row per name in the map_names array: three here.
        assertEquals(3, rows.getChildCount());
        View item = tap(1);
        assertEquals("River Delta", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        // Glide crops the map to the row's 80 px image view.
        waitForImage(item.findViewById(R.id.iv_map_img), 80);
        assertNull(ShadowDialog.getLatestDialog());
        // After the splash, the first tap shows no dialog and opens the detail at once, and the
        // counter goes from 1 to 2.
        assertDetailOpened("River Delta", "river_delta", 2);
        // android.R.id.home is the Up item; handling it finishes the list.
        list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(list.isFinishing());
    }

    void assertSecondTapOpensTheDetail() throws Exception {
        tap(0);
        // Drops the first tap's detail intent so that only the second tap's is checked.
        shadowOf(app).getNextStartedActivity();
        tap(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog shows, the detail is held back; nothing has started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The ad's load is posted to the main looper, so idling it lets the load finish and the
        // dialog close.
        waitFor(() -> !dialog.isShowing());
        assertDetailOpened("Old Harbour", "old_harbour", 3);
    }

    @Test
    public void secondTapShowsAnAdThenOpensTheDetail() throws Exception {
        openMapList();
        assertSecondTapOpensTheDetail();
        // One ad opened for the splash and one for the second tap.
        assertEquals(2, adLogs("onAdOpened"));
    }

    @Test
    public void secondTapShowsAnAdThatIsAlreadyLoaded() throws Exception {
        openMapList();
        app.loadGoogleAd();
        // Runs the posted load now, so the ad is already loaded when the second tap comes.
        shadowOf(Looper.getMainLooper()).idle();
        tap(1);
        tap(2);
        // A dialog was created, but it is not left showing because the loaded ad is shown straight
        // away.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertDetailOpened("Old Harbour", "old_harbour", 3);
        assertEquals(2, adLogs("onAdOpened"));
    }

    @Test
    public void secondTapOpensTheDetailWhenTheAdFailsToLoad() throws Exception {
        openMapList();
        noNetwork();
        assertSecondTapOpensTheDetail();
    }

    @Test
    public void detailShowsTheTappedMapAndUpFinishes() throws Exception {
        openMapList();
        tap(0);
        // The first tap after the splash starts the detail directly, so next() builds it.
        CategoryMapDetailActivity detail = (CategoryMapDetailActivity) next();
        assertEquals("North Valley", detail.getSupportActionBar().getTitle());
        // Picasso shows the 96 px wide asset whole.
        waitForImage(detail.findViewById(R.id.iv_full), 96);
        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
    }
}
