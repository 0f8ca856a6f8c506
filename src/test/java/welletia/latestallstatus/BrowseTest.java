/*
 * Walks the browse screens in order, from categories to items to statuses. For each it checks the
 * rows shown, the AppData fields a tap sets and the activity it starts, and it checks the database
 * queries against fixed rows from the bundled script. AppData is static and shared across tests,
 * so each test sets the fields it needs rather than relying on test order.
 */
package welletia.latestallstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Reads every adapter row through String.valueOf, so any item type works as long as its
     * toString is the shown text.
     */
    private static List<String> rows(Activity activity) {
        ListView listView = (ListView) activity.findViewById(R.id.lView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(listView.getAdapter().getItem(i)));
        }
        return rows;
    }

    /**
     * performItemClick calls the listener directly with a null view. Robolectric records the
     * started intent instead of launching it, and a tap that starts nothing makes the next line
     * throw.
     */
    private static String tapRow(Activity activity, int position) {
        ((ListView) activity.findViewById(R.id.lView)).performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static List<String> texts(List<StatusItem> statuses) {
        List<String> texts = new ArrayList<>();
        for (StatusItem status : statuses) {
            texts.add(status.getText());
        }
        return texts;
    }

    /**
     * A helper on the test application with the script already run, so queries work without any
     * screen.
     */
    private static DatabaseHelper filledDatabase() throws Exception {
        DatabaseHelper dbHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        dbHelper.createDatabase();
        return dbHelper;
    }

    @Test
    public void choosingACategoryOpensItsItems() {
        StatusSelection activity = Robolectric.setupActivity(StatusSelection.class);
        assertEquals(List.of("Love", "Friendship", "Motivation", "Funny", "Sad", "Attitude"), rows(activity));
        // Row 2 is Motivation, so categoryId must become 3.
        assertEquals(FirstListActivity.class.getName(), tapRow(activity, 2));
        assertEquals(3, AppData.categoryId);
    }

    @Test
    public void itemListFillsTheDatabaseAndOpensTheChosenItem() throws Exception {
        AppData.categoryId = 3;
        FirstListActivity activity = Robolectric.setupActivity(FirstListActivity.class);
        // Rows must equal category3Items in order, so AppData must hold the item names for
        // category 3.
        assertEquals(List.of(AppData.category3Items), rows(activity));
        DatabaseHelper dbHelper = new DatabaseHelper(activity);
        // Polls up to 200 times, 50 ms apart, roughly 10 seconds, running main-looper tasks in
        // between, until the status table exists. If it never appears, the query below fails.
        for (int i = 0; i < 200 && DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(),
                "sqlite_master", "name = ?", new String[]{"status"}) == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Item 2 of category 3 is Hard Work, the second entry of category3Items.
        assertEquals(List.of("Hard work beats talent when talent does not work hard.",
                "Sweat today, shine tomorrow.", "There is no elevator to success, take the stairs."),
                texts(dbHelper.getCategory3Statuses(2)));
        assertEquals(SecondList.class.getName(), tapRow(activity, 1));
        assertEquals(1, AppData.selectedPosition);
        // Row 1 gives item id 2, one more than the row.
        assertEquals(2, AppData.selectedItemId);
    }

    @Test
    public void statusListShowsTheItemsStatusesAndOpensTheChosenOne() throws Exception {
        // SecondList queries in onCreate, so the table must exist before setupActivity.
        filledDatabase();
        AppData.categoryId = 5;
        AppData.selectedItemId = 2;
        SecondList activity = Robolectric.setupActivity(SecondList.class);
        assertEquals(List.of("Alone, but learning to like my own company.",
                "A crowded room can be the loneliest place.", "Silence is my best friend tonight."), rows(activity));
        // The static list and the visible rows must agree in order, since the tapped row is later
        // used as an index into the list.
        assertEquals(rows(activity), texts(SecondList.statusList));
        assertEquals(FullShowAct.class.getName(), tapRow(activity, 2));
        assertEquals(2, AppData.currentIndex);
    }

    @Test
    public void queriesKeepToTheirCategoryAndItem() throws Exception {
        DatabaseHelper dbHelper = filledDatabase();
        // A second fill on a filled database must leave exactly the three rows below.
        dbHelper.createDatabase();
        assertEquals(List.of("Some hearts break quietly.", "I smiled so nobody would ask why I was hurting.",
                "You said forever, but forever ended early."), texts(dbHelper.getCategory5Statuses(1)));
        // Category 1 has only items 1 and 2, so item 3 must give an empty list rather than an
        // error.
        assertTrue(dbHelper.getCategory1Statuses(3).isEmpty());
    }
}
