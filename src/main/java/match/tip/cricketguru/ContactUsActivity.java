/*
 * Shows contact details parsed from the stored dashboard JSON: the exchange and premium service
 * numbers, plus WhatsApp and Telegram links made by appending stored codes to fixed prefixes.
 */
package match.tip.cricketguru;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile_view);
        TextView details = (TextView) findViewById(R.id.details);
        try {
            JSONObject obj = new JSONObject(SharedPreferencesClass.getStoredDashData(this));
            // getString throws on a missing key, so any absent field skips the whole text and
            // leaves the view as the layout defines it.
            details.setText("ID Exchange: " + obj.getString("exchange_no")
                    + "\nPremium Service: " + obj.getString("premium_ser_no")
                    + "\nWhatsApp group: https://chat.whatsapp.com/" + obj.getString("whats_grp_link")
                    + "\nTelegram: https://t.me/joinchat/" + obj.getString("teleg_link"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
