/*
 * Pager viewer for a list of paths, sharing the ad counter preferences file and key with
 * ViewActivity and adding a broadcast receiver. startViewer stores the list and index statically
 * and in the intent. onCreate registers ViewBusinessReceiver on the application, adds two
 * page-change listeners, builds BusinessPagerAdapter from the static or intent-supplied paths and
 * selects the start page. onDestroy unregisters the receiver. openMedia tries PlayerActivity and
 * otherwise opens the file through a FileProvider URI in an external video viewer.
 */
package mibevan.whatsappstatus;

import android.support.v7.app.AppCompatActivity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.Toast;

import app.touch.ViewBusinessReceiver;
import app.touch.ViewBusinessPageListener;
import app.touch.ViewBusinessPositionListener;
import app.status.gallery.BusinessPagerAdapter;
import app.statussaver2.BannerAdLoader;

import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("Registered")
public class ViewActivityBusiness extends AppCompatActivity
{
    /**
     * Static, so it is reachable without an instance; each onCreate replaces it with its own
     * pager.
     */
    public static ViewPager pager;
    public BannerAdLoader bannerLoader;
    public BusinessPagerAdapter adapter;
    public ViewBusinessReceiver receiver;


  /**
   * Shared with startViewer, onCreate and openMedia; position must be a valid index into paths
   * when openMedia runs.
   */
  public static ArrayList<String> paths;
  public static int position;

  /**
   * Same preferences file and key as ViewActivity's counter, so both activities add to one count:
   * a stored 4 becomes 5.
   */
  public static void incrementAdCount(ViewActivityBusiness viewActivity)
  {
      int previousAdCount = viewActivity.getAdCount();
      SharedPreferences.Editor editor = viewActivity.getSharedPreferences("first_ad_main",Context.MODE_PRIVATE).edit();
      editor.putInt("Value",previousAdCount + 1);
      editor.apply();
  }

  public static int readAdCount(ViewActivityBusiness viewActivity)
  {
      SharedPreferences sharedPreferences = viewActivity.getSharedPreferences("first_ad_main",Context.MODE_PRIVATE);
      int value = sharedPreferences.getInt("Value", 0);
      return value;
  }

  /**
   * Clears the count shared with ViewActivity.
   */
  public static void resetAdCount(ViewActivityBusiness viewActivity)
  {
      SharedPreferences.Editor editor = viewActivity.getSharedPreferences("first_ad_main",Context.MODE_PRIVATE).edit();
      editor.putInt("Value", 0);
      editor.apply();
  }

  /**
   * The paths and index are stored statically before launch because onCreate reads them from here;
   * the intent carries them too, for a process killed meanwhile. A later call replaces them, and
   * launch failures are swallowed.
   */
  public static void startViewer(Context context, ArrayList<String> paths, int position)
  {
    ViewActivityBusiness.paths = paths;
    ViewActivityBusiness.position = position;
    if (context != null) {
      try
      {
        context.startActivity(new Intent(context, ViewActivityBusiness.class).putStringArrayListExtra("paths", paths).putExtra("position", position));
      }
      catch (Exception ignored) {}
    }
  }

  /**
   * Exceptions from startPlayer lead to an ACTION_VIEW intent on the same path; a failure to start
   * that intent shows a toast instead.
   */
  public void openMedia(Context context)
  {
    try
    {
      PlayerActivity.startPlayer(context, paths, position);
    }
    catch (Exception ignored) {
      File localFile = new File(paths.get(position));
      Intent startIntent = new Intent();
      startIntent.setAction("android.intent.action.VIEW");
      // The authority is the package name plus a fixed suffix and must match a declared provider,
      // or getUriForFile throws outside the inner try.
      Uri uri = android.support.v4.content.FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", localFile);
      startIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      startIntent.setDataAndType(uri, "video/*");
      try
      {
        context.startActivity(startIntent);
      }
      catch (Exception ignored2)
      {
        Toast.makeText(context, "Something went wrong.", Toast.LENGTH_SHORT).show();
      }
    }

  }

    public final int getAdCount(){
        SharedPreferences sharedPreferences = getSharedPreferences("first_ad_main", Context.MODE_PRIVATE);
        int Value = sharedPreferences.getInt("Value",0);
        return Value;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        setContentView(R.layout.view_activity_business);


        this.bannerLoader = new BannerAdLoader(getApplicationContext());


        if (Build.VERSION.SDK_INT >= 21)
        {
            int statusBarColor = getWindow().getStatusBarColor();
            int black = android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.colorblack);
            // Animates the status bar from its current color to colorblack; NewApi is suppressed
            // because the version check guards these calls.
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", statusBarColor, black).start();

        }

        // The receiver is registered on the application context for the
        // "mibevan.whatsappstatus.USER_ACTION" action, until onDestroy.
        if(getApplication() != null) {
            (getApplication()).registerReceiver(receiver = new ViewBusinessReceiver(this), new IntentFilter("mibevan.whatsappstatus.USER_ACTION"));
        }
        pager = (ViewPager)findViewById(R.id.view_pagerI);
        // Registered before setCurrentItem, so it hears the selection made when the start index is
        // not 0; the listener added at the end does not.
        pager.addOnPageChangeListener(new ViewBusinessPageListener(this));
        // Once the process was killed the static list is gone, and the intent's copy is used.
        if (paths == null) {
            paths = getIntent().getStringArrayListExtra("paths");
            position = getIntent().getIntExtra("position", 0);
        }
        adapter = new BusinessPagerAdapter(this, paths);

        pager.setAdapter(adapter);
        ImageView actualImage = (ImageView)findViewById(R.id.full_image_view);
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewBusinessPositionListener(this));
    }

    @Override
    public void onDestroy() {
        // The receiver stays null if getApplication returned null in onCreate; it is unregistered
        // on the application, the same context it was registered on.
        if (receiver != null) {
            getApplication().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
