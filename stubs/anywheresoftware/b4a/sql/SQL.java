// Stand-in for the SQL library: a SQLite database file.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}

	public boolean IsInitialized() {
		return db != null;
	}

	public void Close() {
		db.close();
	}

	/** The first column of the first row, or null when there is no row. */
	public String ExecQuerySingleResult2(String query, String[] args) {
		try (Cursor c = db.rawQuery(query, args)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}
}
