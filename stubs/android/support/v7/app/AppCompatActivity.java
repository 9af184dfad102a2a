// Stand-in for the support library's AppCompatActivity: the platform Activity, whose action bar
// setSupportActionBar sets from the support Toolbar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
