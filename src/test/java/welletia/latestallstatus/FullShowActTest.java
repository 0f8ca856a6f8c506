/*
 * Drives the full view along the app's own path: fill the database, open SecondList for Love and
 * Romantic, tap a row, then set up FullShowAct, which relies on the AppData and static list that
 * tap left. Checks stepping with wrap-around, sharing, copying, and that each tap swaps the banner
 * while the ad container stays hidden until the handler gets the loaded message.
 */
package welletia.latestallstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullShowActTest {
    /**
     * The Love/Romantic rows in script order; array indexes equal AppData.currentIndex values.
     */
    private static final String[] LOVE_ROMANTIC = {
            "Every love story is beautiful, but ours is my favourite.",
            "You are my today and all of my tomorrows.",
            "In a sea of people, my eyes will always search for you."};

    /** Category Love, item Romantic, row index tapped in SecondList, as the app chooses them. */
    private static FullShowAct open(int index) throws Exception {
        // Category 1 item 1 is Love and Romantic, the first entry of category1Items.
        AppData.categoryId = 1;
        AppData.selectedItemId = 1;
        // Must run before SecondList is set up, since its onCreate queries the table.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
        ((ListView) Robolectric.setupActivity(SecondList.class).findViewById(R.id.lView))
                .performItemClick(null, index, index);
        // Started directly, not from the recorded intent, so it depends only on the state the tap
        // left behind.
        return Robolectric.setupActivity(FullShowAct.class);
    }

    private static String shown(FullShowAct activity) {
        return ((TextView) activity.findViewById(R.id.txtStatus)).getText().toString();
    }

    private static String tap(FullShowAct activity, int id) {
        activity.findViewById(id).performClick();
        return shown(activity);
    }

    @Test
    public void showsTheChosenStatusAndSteps() throws Exception {
        FullShowAct activity = open(1);
        assertEquals(LOVE_ROMANTIC[1], shown(activity));
        assertEquals(LOVE_ROMANTIC[2], tap(activity, R.id.btn_next));
        assertEquals(LOVE_ROMANTIC[1], tap(activity, R.id.btn_previous));
    }

    @Test
    public void nextWrapsFromTheLastToTheFirst() throws Exception {
        // From index 2, the last of three, next goes to 0 and updates AppData.currentIndex as
        // well.
        assertEquals(LOVE_ROMANTIC[0], tap(open(2), R.id.btn_next));
        assertEquals(0, AppData.currentIndex);
    }

    @Test
    public void previousWrapsFromTheFirstToTheLast() throws Exception {
        // From index 0, previous wraps to index 2.
        assertEquals(LOVE_ROMANTIC[2], tap(open(0), R.id.btn_previous));
        assertEquals(2, AppData.currentIndex);
    }

    @Test
    public void shareSendsTheStoreLinkAndTheStatus() throws Exception {
        FullShowAct activity = open(0);
        // Shares after a step, so the shared text must be the status now shown, not the one first
        // opened.
        String status = tap(activity, R.id.btn_next);
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The store link comes first, joined to the status by a single newline.
        assertEquals("https://play.google.com/store/apps/details?id=welletia.latestallstatus\n" + status,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheStatusOnTheClipboard() throws Exception {
        FullShowAct activity = open(2);
        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The status goes in the clip's first item, and a toast confirms the copy.
        assertEquals(LOVE_ROMANTIC[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status copied successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTapReplacesTheBannerAndALoadedOneShowsTheAdContainer() throws Exception {
        FullShowAct activity = open(0);
        ViewGroup container = activity.findViewById(R.id.addbar);
        activity.findViewById(R.id.btn_next).performClick();
        activity.findViewById(R.id.btn_previous).performClick();
        // After two taps the container still holds one child, so each tap replaces the banner
        // rather than adding another.
        assertEquals(1, container.getChildCount());
        // AdView.loadAd loads nothing here, so the container stays GONE.
        assertEquals(View.GONE, container.getVisibility());
        // Sends the loaded event by hand through the activity's adHandler. Idling the looper
        // delivers message 121, after which the container must be VISIBLE.
        new BannerAdListener(activity, activity.adHandler).onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
    }
}
