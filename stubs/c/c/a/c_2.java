// Stand-in for the minified pinch-zoom touch handler: a pinch on the ImageView scales its image
// through the image matrix (around the pinch's focus), and keeps the parent from taking the pinch.
package c.c.a;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class c_2 extends ScaleGestureDetector.SimpleOnScaleGestureListener implements View.OnTouchListener {

    private final ScaleGestureDetector detector;
    private ImageView view;

    public c_2(Context context) {
        detector = new ScaleGestureDetector(context, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view = (ImageView) v;
        if (event.getPointerCount() > 1)
            v.getParent().requestDisallowInterceptTouchEvent(true);
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Matrix matrix = new Matrix(view.getImageMatrix());
        matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageMatrix(matrix);
        return true;
    }
}
