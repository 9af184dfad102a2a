package mibevan.whatsappstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import mibevan.Statussaver.statusdownloader.R;

/**
 * What the three source screens (MainActivity, Gb_WhatsApp, BusinessWhatsApp) share: their
 * layout's pager, tab headers and drawer entries, the tab-change counters and the purchase record.
 */
final class SourceScreens {

    /**
     * All three pages stay alive, because the toggle relayouts all three fragments.
     */
    static ViewPager setupPager(Activity activity, final Fragment... pages) {
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.view_pager);
        // With three pages, a limit of 2 keeps all of them alive from any position.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances every time. FragmentPagerAdapter asks only for
                // positions that have no fragment yet.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        return viewPager;
    }

    /**
     * One tab per page, each with the txtTabName/Indicator view (and an icon when icons is not
     * null). The listeners only react to changes, so they are called here once to style the first
     * tab as selected and the others as not.
     */
    static void setupTabs(Activity activity, ViewPager viewPager, int[] icons, TabLayout.OnTabSelectedListener... listeners) {
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tab_layout);
        String[] titles = activity.getResources().getStringArray(R.array.tab_titles);
        // The tabs follow tab_titles, not pages, so both need the same length.
        for (int i = 0; i < titles.length; i++) {
            // attachToRoot is false: the tab takes the view, not tabLayout.
            View view = activity.getLayoutInflater().inflate(R.layout.tab_item, tabLayout, false);
            ((TextView) view.findViewById(R.id.txtTabName)).setText(titles[i]);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(view);
            if (icons != null) {
                // The tab listeners tint the icon; mutate() keeps the tint off the other uses of
                // the same drawable (the toggle icon, the grid cells).
                tab.setIcon(icons[i]).getIcon().mutate();
            }
            tabLayout.addTab(tab);
        }
        // Keeps the selected tab in step with pager swipes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        for (TabLayout.OnTabSelectedListener listener : listeners) {
            tabLayout.addOnTabSelectedListener(listener);
            // Each listener sees tab 0 as selected, then every other tab as unselected.
            listener.onTabSelected(tabLayout.getTabAt(0));
            for (int i = 1; i < tabLayout.getTabCount(); i++) {
                listener.onTabUnselected(tabLayout.getTabAt(i));
            }
        }
    }

    /**
     * The drawer entries are the only way into the source screens and the settings.
     */
    static DrawerLayout setupDrawer(final Activity activity) {
        final DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Parallel arrays: entries[i] opens screens[i].
        int[] entries = {R.id.entry_main, R.id.entry_gb, R.id.entry_business, R.id.entry_settings};
        Class<?>[] screens = {MainActivity.class, Gb_WhatsApp.class, BusinessWhatsApp.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            final Class<?> screen = screens[i];
            activity.findViewById(entries[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the drawer closes; the current screen stays on the back stack.
                    drawer.closeDrawer(Gravity.START);
                    activity.startActivity(new Intent(activity, screen));
                }
            });
        }
        return drawer;
    }

    /**
     * A counter kept under key "Value" in its own preference file; 0 when nothing is stored yet.
     */
    static int readCount(Context context, String file) {
        // E.g. readCount(context, "main_tab_ads") is 0 until writeCount stores a value.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt("Value", 0);
    }

    static void writeCount(Context context, String file, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putInt("Value", value);
        // apply() updates the in-memory value at once and writes the file in the background.
        editor.apply();
    }

    /**
     * BannerAdLoader skips interstitials once this is stored.
     */
    static void markPurchased(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("check_Purchased", Context.MODE_PRIVATE).edit();
        // Nothing here removes this value once it is written.
        editor.putString("Value", "Purchased");
        editor.apply();
    }
}
