// Stands in under an obfuscated name for androidx's Fragment, handing on to it: F is onCreateView, Q onResume,
// L onPause; n and Z the context, w the resources, Y the activity.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 extends Fragment {
    /** Set by L as the framework's own pause does. */
    public boolean W;

    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void Q() {
    }

    public void L() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Q();
    }

    @Override
    public void onPause() {
        super.onPause();
        L();
    }

    public final Context n() {
        return requireContext();
    }

    public final Context Z() {
        return requireContext();
    }

    public final Resources w() {
        return getResources();
    }

    public final FragmentActivity Y() {
        return requireActivity();
    }
}
