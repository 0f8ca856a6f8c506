/*
 * Shows the category names from the categories string-array resource. The row order decides each
 * category's number, so it must match the category values in the database and the categoryNItems
 * arrays in AppData.
 */
package welletia.latestallstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The six categories; choosing the n-th sets AppData.categoryId to n and opens its items.
 */
public class StatusSelection extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout, list view and row layout as SecondList.
        setContentView(R.layout.activity_main);
        ListView listView = (ListView) findViewById(R.id.lView);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.custom, R.id.txtCustom,
                getResources().getStringArray(R.array.categories)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are zero-based and categories start at 1: tapping the third row,
                // Motivation, stores 3.
                AppData.categoryId = position + 1;
                startActivity(new Intent(getApplicationContext(), FirstListActivity.class));
            }
        });
    }
}
