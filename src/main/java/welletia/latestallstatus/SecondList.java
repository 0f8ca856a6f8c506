/*
 * Queries the statuses for the category and item in AppData, keeps them in a static list, and
 * shows their texts. On a tap it stores the row in AppData before opening the full view. The
 * status table must already exist, since onCreate queries it directly.
 */
package welletia.latestallstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The chosen item's statuses, queried as FullShowAct queries them, so that both index the same
 * list; tapping one opens it in FullShowAct.
 */
public class SecondList extends Activity {
    /**
     * Static, so it outlives this screen; every onCreate replaces it, and its order matches the
     * rows shown.
     */
    public static ArrayList<StatusItem> statusList = new ArrayList<StatusItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        statusList = dbHelper.getStatuses(AppData.categoryId, AppData.selectedItemId);
        // The helper is closed right after the query; the list holds only copied strings, so it
        // does not need the open database.
        dbHelper.close();
        ArrayList<String> texts = new ArrayList<String>();
        for (StatusItem status : statusList) {
            texts.add(status.getText());
        }
        ListView listView = (ListView) findViewById(R.id.lView);
        // Rows are the texts in statusList order, so row n shows statusList.get(n).
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.custom, R.id.txtCustom, texts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before startActivity so the next screen finds the tapped index, for example
                // 2 for the third row.
                AppData.currentIndex = position;
                startActivity(new Intent(getApplicationContext(), FullShowAct.class));
            }
        });
    }
}
