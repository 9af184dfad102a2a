// Stand-in for the support library's Fragment: the platform Fragment already gives everything the
// app calls or overrides (onCreateView, setUserVisibleHint, onResume, getContext, getActivity,
// getResources).
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
