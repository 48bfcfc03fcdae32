/*
 * Displays the help screen; onCreate only inflates the aboutus layout and adds no behaviour.
 */
package ir.evtazo.Bikalam;

import android.app.Activity;
import android.os.Bundle;

/** The app's help text. */
public class Aboutus extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
	}
}
