/*
 * Full-screen pager over a list of media file paths, with forward, save and back controls, a
 * banner ad and an ad counter kept in shared preferences. startViewer stores the list and start
 * index in static fields and in the launch intent. onCreate reads them to build the pager adapter,
 * selects the start page and hands the activity to listener objects for clicks and page changes.
 * openMedia passes the current path to PlayerActivity and otherwise opens it in an external viewer
 * through a FileProvider URI. All four counter methods use one int under the same preferences file
 * and key.
 */
package mibevan.whatsappstatus;

import android.support.v7.app.AppCompatActivity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import app.touch.HideViewRunnable;
import app.touch.ViewActivityActionClickListener;
import app.touch.BackPressClickListener;
import app.touch.ViewActivityClickListener;
import app.touch.ViewActivityPageListener;
import app.status.gallery.ViewerPagerAdapter;
import app.statussaver2.BannerAdLoader;
import app.statussaver2.AdManager;

import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

public class ViewActivity extends AppCompatActivity
{

    /**
     * Static fields are shared by every instance, and each onCreate reassigns the ones it finds.
     */
    public static AdView bannerAd;
    public RelativeLayout adContainer;
    public ViewPager pager;
    /**
     * openMedia reads paths.get(position), so position must index into paths when it runs.
     */
    public static int position;
    public static ArrayList<String> paths;
    public static RelativeLayout hiddenLayout;
    public RelativeLayout forwardButton, backButton, saveButton;
    public BannerAdLoader bannerLoader;

    public ViewerPagerAdapter adapter;
    public AdManager adManager;

    /**
     * Read and write are separate steps: a stored 2 becomes 3, and a count never stored reads as
     * 0, so the first call stores 1; apply saves in the background.
     */
    public static void incrementAdCount(ViewActivity viewActivity) {
        int previousAdCount = viewActivity.getAdCount();
        SharedPreferences.Editor editor = viewActivity.getSharedPreferences("first_ad_main",Context.MODE_PRIVATE).edit();
        editor.putInt("Value", previousAdCount + 1);
        editor.apply();
    }

    /**
     * Same value as getAdCount, but reachable without calling through an instance method.
     */
    public static int readAdCount(ViewActivity viewActivity) {
        SharedPreferences sharedPreferences = viewActivity.getSharedPreferences("first_ad_main",Context.MODE_PRIVATE);
        int value = sharedPreferences.getInt("Value", 0);
        return value;
    }

    public static void resetAdCount(ViewActivity viewActivity) {
        SharedPreferences.Editor editor = viewActivity.getSharedPreferences("first_ad_main",Context.MODE_PRIVATE).edit();
        editor.putInt("Value", 0);
        editor.apply();
    }

    /**
     * The list and index go into static fields, which onCreate reads, and into the intent, from
     * which onCreate takes them when the process was killed meanwhile. Each call overwrites the
     * fields for every instance. With a null context only the fields change, and a failed launch
     * is silently ignored.
     */
    public static void startViewer(Context context, ArrayList<String> mediaPaths, int i) {
        paths = mediaPaths;
        position = i;
        if (context != null) {
            try {
                context.startActivity(new Intent(context, ViewActivity.class).putStringArrayListExtra("paths", mediaPaths).putExtra("position", i));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Any exception from startPlayer switches to an ACTION_VIEW intent; the fallback's
     * paths.get(position) is outside a try, so paths must be non-null and position in range.
     */
    public void openMedia(Context context) {
        try {
            PlayerActivity.startPlayer(context, paths, position);
        } catch (Exception ignored) {
            File file = new File(paths.get(position));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // getUriForFile needs the authority to match a declared provider whose configured
            // paths include the file, otherwise it throws here.
            Uri uri = android.support.v4.content.FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", file);
            // The flag lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The fallback always declares a video type, whatever kind of file the path holds.
            intent.setDataAndType(uri, "video/*");
            try {
                context.startActivity(intent);
            } catch (Exception startError) {
                Toast.makeText(context, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final int getAdCount() {
        SharedPreferences sharedPreferences = getSharedPreferences("first_ad_main",Context.MODE_PRIVATE);
        int value = sharedPreferences.getInt("Value", 0);
        return value;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view);

        this.adManager = new AdManager(getApplicationContext());
        pager = (ViewPager) findViewById(R.id.view_pagerI);

        // The handler belongs to the main thread, and onCreate finishes before this runs one
        // second later, so every view found below is assigned by then.
        new Handler().postDelayed(new HideViewRunnable(this), 1000);
        hiddenLayout = (RelativeLayout) findViewById(R.id.hidethis);
        this.forwardButton = (RelativeLayout) findViewById(R.id.img_farword);
        this.saveButton = (RelativeLayout) findViewById(R.id.img_save);
        this.backButton = (RelativeLayout) findViewById(R.id.img_back);
        bannerAd = (AdView) findViewById(R.id.banner);
        adContainer = (RelativeLayout) findViewById(R.id.rl_adview);

        this.bannerLoader = new BannerAdLoader(getApplicationContext());
        // The loader gets both the AdView and the container that holds it.
        this.bannerLoader.loadBannerAd(bannerAd, adContainer);

        // Both getStatusBarColor and ObjectAnimator.ofArgb need API 21, so older devices keep
        // their status bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            int statusBarColor = getWindow().getStatusBarColor();
            int black = android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.colorblack);
            // Animates the status bar from its current color to colorblack.
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", new int[]{statusBarColor, black}).start();
        }
        this.forwardButton.setOnClickListener(new ViewActivityActionClickListener(this));
        this.backButton.setOnClickListener(new BackPressClickListener(this));
        this.saveButton.setOnClickListener(new ViewActivityClickListener(this));
        // The adapter is built from the static paths set by startViewer, or from the intent once
        // the process was killed. The current item is set afterwards so the index exists in the
        // adapter.
        if (paths == null) {
            paths = getIntent().getStringArrayListExtra("paths");
            position = getIntent().getIntExtra("position", 0);
        }
        this.adapter = new ViewerPagerAdapter(this, paths);
        pager.setAdapter(this.adapter);
        ImageView actualImage = (ImageView) findViewById(R.id.full_image_view);
        pager.setCurrentItem(position);
        // Added after setCurrentItem, so this listener does not hear the initial page selection.
        pager.addOnPageChangeListener(new ViewActivityPageListener(this));
    }
}
