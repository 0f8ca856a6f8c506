/*
 * Checks the launch screen. Its buttons, ad slots and animated views must be present. Start must
 * open StatusSelection, and rate, more and the app links must open store pages with new-document
 * flags, while other views open nothing.
 */
package welletia.latestallstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    /**
     * Set up afresh for every test, since JUnit makes a new instance per test method.
     */
    private final FirstStart activity = Robolectric.setupActivity(FirstStart.class);

    private Intent tapAndWait(int id) {
        activity.findViewById(id).performClick();
        // Advances the paused main looper by 2 seconds so work posted with a delay up to then has
        // run before the started intent is read; taps that start at once are found too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertMarket(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
        // Only these three flags are compared, through a mask, so any other flags on the intent do
        // not fail the check.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void opensWithItsViews() {
        // Each of these must be VISIBLE right after setup, including ad views, although
        // AdView.loadAd loads nothing here.
        int[] ids = {R.id.start, R.id.rate, R.id.more, R.id.ad1, R.id.ad8, R.id.na_view, R.id.install, R.id.adView};
        for (int id : ids) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // ne1 and ne8 must already have an animation attached when setup ends.
        assertNotNull(activity.findViewById(R.id.ne1).getAnimation());
        assertNotNull(activity.findViewById(R.id.ne8).getAnimation());
    }

    @Test
    public void startOpensStatusSelectionAfterTheSpin() {
        assertEquals(StatusSelection.class.getName(), tapAndWait(R.id.start).getComponent().getClassName());
    }

    @Test
    public void rateOpensThisAppsListing() {
        assertMarket("market://details?id=welletia.latestallstatus", tapAndWait(R.id.rate));
    }

    @Test
    public void moreOpensThePublisherSearch() {
        // The search URI must keep the space in the publisher name unencoded, as getDataString
        // returns it.
        assertMarket("market://search?q=pub:Example Studio", tapAndWait(R.id.more));
    }

    @Test
    public void appLinksOpenTheirListingsAndOtherViewsNothing() {
        assertMarket("market://details?id=com.example.morningshayari", tapAndWait(R.id.ad1));
        assertMarket("market://details?id=com.example.statusvideo", tapAndWait(R.id.ad8));
        // onClick is called directly with the install view; it must start nothing, so the next
        // started intent is null.
        activity.onClick(activity.findViewById(R.id.install));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
