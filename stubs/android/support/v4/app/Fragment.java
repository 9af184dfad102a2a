// Stand-in for the support library's Fragment: the platform Fragment, plus the minified names the
// app calls or overrides (a = onCreateView, e(boolean) = setUserVisibleHint, x = onResume,
// h = getContext, e = getActivity, o = getResources).
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** Set by x(), the part of onResume the minified fragments override. */
    public boolean I;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        e(isVisibleToUser);
    }

    public void e(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        x();
    }

    public void x() {
        I = true;
    }

    public Context h() {
        return getContext();
    }

    public Activity e() {
        return getActivity();
    }

    public Resources o() {
        return getResources();
    }
}
