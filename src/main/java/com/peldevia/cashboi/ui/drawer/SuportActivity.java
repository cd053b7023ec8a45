/*
 * Shows a support screen with three tappable text views for phone, email and web contact. All
 * three go to one click handler, which picks an external intent by view id. The dialer intent only
 * opens the dialer with the number filled in. The email intent is started only when some app can
 * handle it, and the web intent opens the site in a browsable app.
 */
package com.peldevia.cashboi.ui.drawer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevia.cashboi.R;

public class SuportActivity extends AppCompatActivity implements View.OnClickListener {

    TextView callsup,mailsup,websup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suport);


        callsup=findViewById(R.id.callsupport);
        mailsup=findViewById(R.id.mailsupport);
        websup=findViewById(R.id.websupport);

        // The activity itself is the listener, so each view's id decides the action in onClick.
        callsup.setOnClickListener(this);
        mailsup.setOnClickListener(this);
        websup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.callsupport) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only pre-fills the number and the user still places the call, so no call
            // permission is needed.
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            callIntent.setData(Uri.parse("tel://+15550100001"));
            startActivity(callIntent);
        } else if (id == R.id.mailsupport) {
            String[] recipient = new String[1];
            recipient[0] = "info@store-one.example";
            String subject = "For Support";
            String body = "";

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, recipient);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if (id == R.id.websupport) {
            Intent web = new Intent();
            web.setAction(Intent.ACTION_VIEW);
            web.addCategory(Intent.CATEGORY_BROWSABLE);
            web.setData(Uri.parse("https://store-one.example"));
            startActivity(web);
        }
    }
}
