/*
 * Edits one stored setting: the switch loads "lighter?" from the private "Tanzimat" preferences
 * and defaults to on when the key was never written. Every toggle writes the new state back with
 * apply, which saves asynchronously.
 */
package ir.evtazo.Bikalam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

/** Settings: "lighter?" keeps the screen on in the lists, which read it from the same preferences. */
public class Tanzimat extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tanzimat);

		final SharedPreferences shapre = getSharedPreferences("Tanzimat", Context.MODE_PRIVATE);
		Switch lighter = findViewById(R.id.swlighter);
		// With the true default, a fresh install shows the screen kept on; SoundsTest expects
		// exactly that before anyone touches the switch.
		lighter.setChecked(shapre.getBoolean("lighter?", true));
		lighter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				shapre.edit().putBoolean("lighter?", isChecked).apply();
			}
		});
	}
}
