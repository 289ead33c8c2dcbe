/*
 * Displays a fixed list of fifteen player names in a ListView, one per row, through a plain
 * ArrayAdapter.
 */
package match.tip.cricketguru;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class TeamActivity extends AppCompatActivity {
    String[] indianTeam = {"Rohit Sharma","Shikhar Dhawan","Virat Kohli","Vijay Shankar","Dinesh Karthik","MS Dhoni","Kuldeep Yadav","Yuzvendra Chahal","Mohammad Shami","Bhuvneshwar Kumar","Jasprit Bumrah","Ravindra Jadeja","Lokesh Rahul","Kedhar Jadhav","Hardik Pandya"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);

        try{
            // This ArrayAdapter constructor treats the row layout as a single TextView, so the
            // root of activity_listview must be a TextView or rows fail when drawn, outside this
            // try.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.activity_listview, indianTeam);

            ListView listView = (ListView) findViewById(R.id.mobile_list);
            listView.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
