// Stand-in for the support library's FragmentPagerAdapter: each page is a fragment added into the
// pager at once; the current page's fragment is told it is visible, the previous one that it is not.
package android.support.v4.app;

import android.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager manager;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        manager.beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the fragment, unlike the library's adapter, which only detaches it.
        manager.beginTransaction().remove((Fragment) object).commitNow();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != primary) {
            if (primary != null)
                primary.setUserVisibleHint(false);
            primary = (Fragment) object;
            primary.setUserVisibleHint(true);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
