/*
 * Offers the two sound categories: each button starts its own list activity, ListAnim or ListBird,
 * passing in the "qari" extra the same key that fills the category column of dblite's rows.
 */
package ir.evtazo.Bikalam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The sound categories; "qari" names the chosen one in dblite. */
public class Season extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.season);

		findViewById(R.id.btnheyvan).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Season.this, ListAnim.class).putExtra("qari", "heyvan"));
			}
		});
		findViewById(R.id.btnparande).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Season.this, ListBird.class).putExtra("qari", "parande"));
			}
		});
	}
}
