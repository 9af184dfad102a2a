// Stand-in for the support library's AppCompatTextView: the platform TextView.
package a.b.h.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class I extends TextView {

    public I(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
