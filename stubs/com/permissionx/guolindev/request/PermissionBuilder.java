// Stand-in for PermissionX's PermissionBuilder.
package com.permissionx.guolindev.request;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Set;

/**
 * What a permission request asks for and, once run, what came back.
 */
public class PermissionBuilder {
    public Activity activity;
    public Fragment fragment;
    public int requestedOrientation;
    public Set normalPermissions;
    public Set specialPermissions;
    public Set grantedPermissions;
    public Set deniedPermissions;
    public Set permanentDeniedPermissions;
    public Set permissionsWontRequest;
    public Set tempPermanentDeniedPermissions;
    public Set forwardPermissions;
}
