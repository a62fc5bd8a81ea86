/* Stand-in for LitePal (not served by the registry): only the members this project calls. */
package org.litepal;

import android.content.Context;

public class LitePal {

    /** Call once from Application.onCreate(); opens the app's SQLite database. */
    public static void initialize(Context context) {
        Operator.initialize(context);
    }
}
