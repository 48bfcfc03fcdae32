/*
 * Shows one sound's screen. onCreate opens dblite, reads the row named by the "id" extra for its
 * name and favourite flag, and closes the database. It then starts Neveshtservice with the raw
 * resource id resolved from the row's file column. The favourite button flips the flag, reopens
 * dblite just long enough to write it, and relabels itself through neshan.
 */
package ir.evtazo.Bikalam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

/** One sound, named by the "id" extra: shows it, plays it through Neveshtservice, marks it a favourite. */
public class Neveshte extends Activity {
	private dblite sqdb;
	private String id;
	private boolean ghalb;
	private Button btnghalb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neveshte);

		id = getIntent().getStringExtra("id");
		sqdb = new dblite(getBaseContext());
		sqdb.baze();
		HashMap<String, Object> seda = sqdb.getseda(id);
		((TextView) findViewById(R.id.txtnam)).setText(seda.get("name").toString());
		// dblite returns every column as text, so the flag is compared with the string "1"; any
		// other value, null included, means not a favourite.
		ghalb = "1".equals(seda.get("ghalb"));
		sqdb.close();

		Intent service = new Intent(getApplicationContext(), Neveshtservice.class);
		service.putExtra("seda", getResources().getIdentifier(seda.get("file").toString(), "raw", getPackageName()));
		startService(service);

		btnghalb = findViewById(R.id.btnghalb);
		neshan();
		btnghalb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ghalb = !ghalb;
				sqdb.baze();
				sqdb.setghalb(id, ghalb);
				sqdb.close();
				neshan();
			}
		});
	}

	private void neshan() {
		btnghalb.setText(ghalb ? "حذف از علاقه مندی ها" : "افزودن به علاقه مندی ها");
	}
}
