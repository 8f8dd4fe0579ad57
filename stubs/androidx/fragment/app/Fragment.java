// Stand-in for androidx.fragment's Fragment: its id, attach state, its view and the calls the app makes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.UUID;

public class Fragment implements LifecycleOwner {
    public String mWho = UUID.randomUUID().toString();
    public View mView;
    /**
     * The manager it is added to.
     */
    public FragmentManager mFragmentManager;
    public String mTag;
    public int mContainerId;
    public boolean mHidden;

    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return mView;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The manager it is added to.
     */
    public FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    public Activity requireActivity() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        // A manager with a null activity gives null here without throwing; androidx throws
        // instead.
        return mFragmentManager.activity;
    }

    public Context requireContext() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        // Reads the manager's activity, so a null activity passes through where androidx throws.
        return mFragmentManager.activity;
    }

    /**
     * A hook for subclasses.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
