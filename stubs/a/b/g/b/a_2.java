// Stand-in for the support library's ContextCompat: a(context, id) = getColor.
package a.b.g.b;

import android.content.Context;

public class a_2 {

    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
