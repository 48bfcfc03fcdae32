/*
 * Hands a user-written message to an email app: the send button builds a mailto URI from the two
 * text fields and fires ACTION_SENDTO, and the back image closes the screen.
 */
package ir.evtazo.Bikalam;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class Contactus extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);

		Button btnSend = findViewById(R.id.dokmeersal);
		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText zaminetxt = findViewById(R.id.edtzamine);
				EditText onvantxt = findViewById(R.id.edtonvan);
				// edtzamine supplies the subject and edtonvan the body, both read at click time.
				String zamine = zaminetxt.getText().toString();
				String onvan = onvantxt.getText().toString();

				// Uri.encode percent-escapes the text so spaces or '&' cannot split the query; "a
				// b" becomes "a%20b".
				String uriString = "mailto:support@mail.example?&subject="
						+ Uri.encode(zamine) + "&body=" + Uri.encode(onvan);
				// SENDTO with a mailto URI targets mail apps only; without one the failure is
				// silently ignored.
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse(uriString));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException exception) {
					// No email client found
				}
			}
		});
		ImageView menubacc = findViewById(R.id.menubag);
		menubacc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
