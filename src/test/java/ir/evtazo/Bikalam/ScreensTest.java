/*
 * Follows the grid to the help and contact screens. send fills the contact form's two fields,
 * presses send and returns the intent that was started, so each call checks one mailto URI. Once
 * activity checking is on, no handler resolves that intent; the screen then starts nothing and
 * send returns null.
 */
package ir.evtazo.Bikalam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

public class ScreensTest extends AppTest {
	@Test
	public void helpShowsTheHelpText() throws Exception {
		Aboutus help = fromGrid(1, Aboutus.class);
		// The help layout's root under the content frame is a container whose first child is the
		// text view.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(help.getString(R.string.rahnama), ((TextView) scroll.getChildAt(0)).getText().toString());
	}

	static Intent send(Contactus contact, String subject, String body) {
		((EditText) contact.findViewById(R.id.edtzamine)).setText(subject);
		((EditText) contact.findViewById(R.id.edtonvan)).setText(body);
		contact.findViewById(R.id.dokmeersal).performClick();
		return shadowOf(app()).getNextStartedActivity();
	}

	@Test
	public void contactComposesAnEmail() throws Exception {
		Contactus contact = fromGrid(5, Contactus.class);
		Intent email = send(contact, "صدا & آهنگ", "سلام");
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:support@mail.example?&subject=%D8%B5%D8%AF%D8%A7%20%26%20%D8%A2%D9%87%D9%86%DA%AF&body=%D8%B3%D9%84%D8%A7%D9%85",
				email.getDataString());
		// Empty fields still produce both query keys, each with an empty value.
		assertEquals("mailto:support@mail.example?&subject=&body=", send(contact, "", "").getDataString());

		shadowOf(app()).checkActivities(true);
		// checkActivities(true) makes Robolectric refuse starts that no installed activity can
		// resolve.
		assertNull(send(contact, "a", "b"));
		contact.findViewById(R.id.menubag).performClick();
		assertTrue(contact.isFinishing());
	}
}
