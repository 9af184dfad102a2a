// Stand-in for the support library's AppCompatActivity: the platform Activity, with
// a(Toolbar) = setSupportActionBar.
package a.b.h.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class o extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
