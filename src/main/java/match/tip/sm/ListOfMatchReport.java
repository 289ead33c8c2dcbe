package match.tip.sm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import match.tip.cricketguru.fragment.ImageTips;

/* The match reports, listed as the tips are but without images; a tap opens the report. */
public class ListOfMatchReport extends ImageTips {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageName = "match_report.php";
        showImage = false;
        super.onCreate(savedInstanceState);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uploads.get(position).getUrl())));
            }
        });
    }
}
