/*
 * Stores the sound catalogue in one SQLite table, seda, which is created and filled from SEDAHA
 * the first time the database file is opened. Callers must call baze to open the writable database
 * before any query or update, and close it afterwards. Every read goes through satrha, which turns
 * each row into a map of column name to string value.
 */
package ir.evtazo.Bikalam;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's sounds, one table created with its rows on the first open; baze() opens it. */
public class dblite extends SQLiteOpenHelper {
	// name, category (the "qari" that Season passes), sound in res/raw
	private static final String[][] SEDAHA = {
			{ "گربه", "heyvan", "gorbe" }, { "سگ", "heyvan", "sag" }, { "گاو", "heyvan", "gav" },
			{ "گنجشک", "parande", "gonjeshk" }, { "کلاغ", "parande", "kalagh" }, { "خروس", "parande", "khoroos" } };
	/**
	 * Set only by baze; until then every query or update hits a null handle.
	 */
	private SQLiteDatabase db;

	public dblite(Context context) {
		super(context, "bikalam.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ghalb defaults to 0, so each seeded sound starts outside the favourites; id takes 1, 2,
		// 3 and so on in SEDAHA order, and that value is what the "id" extra carries.
		db.execSQL("CREATE TABLE seda (id INTEGER PRIMARY KEY, name TEXT, qari TEXT, file TEXT, ghalb INTEGER DEFAULT 0)");
		for (String[] row : SEDAHA) {
			db.execSQL("INSERT INTO seda (name, qari, file) VALUES (?, ?, ?)", row);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void baze() {
		db = getWritableDatabase();
	}

	public List<HashMap<String, Object>> getTableOfjozha(String qari) {
		return satrha("SELECT * FROM seda WHERE qari = ?", qari);
	}

	public List<HashMap<String, Object>> gettblghalb() {
		return satrha("SELECT * FROM seda WHERE ghalb = 1");
	}

	public HashMap<String, Object> getseda(String id) {
		// get(0) throws IndexOutOfBoundsException when no row has that id.
		return satrha("SELECT * FROM seda WHERE id = ?", id).get(0);
	}

	public void setghalb(String id, boolean ghalb) {
		// The favourite is stored as 1 or 0, matching the "ghalb = 1" filter in gettblghalb.
		db.execSQL("UPDATE seda SET ghalb = ? WHERE id = ?", new Object[] { ghalb ? 1 : 0, id });
	}

	private List<HashMap<String, Object>> satrha(String sql, String... args) {
		List<HashMap<String, Object>> satrha = new ArrayList<HashMap<String, Object>>();
		Cursor c = db.rawQuery(sql, args);
		while (c.moveToNext()) {
			HashMap<String, Object> satr = new HashMap<String, Object>();
			for (int i = 0; i < c.getColumnCount(); i++) {
				// getString is used for every column, so integers such as ghalb arrive as "0" or
				// "1" text and a NULL column as null.
				satr.put(c.getColumnName(i), c.getString(i));
			}
			satrha.add(satr);
		}
		c.close();
		return satrha;
	}
}
