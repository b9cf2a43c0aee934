package greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Opens the app's database; on a schema change it drops and recreates every table. */
public class DevOpenHelper extends DaoMaster.OpenHelper {
    public DevOpenHelper(Context context, String name) {
        super(context, name, null);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all stored rows. Tables are dropped if present, then
        // recreated through onCreate.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
