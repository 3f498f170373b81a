/*
 * Holds static builders for the user-list screen: a permission helper and a grid layout manager
 * tied to the view's activity, an empty list of UserTemp, and an adapter over a given list.
 */
package com.solberen.carlifeuser.di.module;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.mvp.contract.PermissionContract;
import com.solberen.carlifeuser.mvp.model.entity.UserTemp;
import com.solberen.carlifeuser.mvp.ui.adapter.UserTempAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public abstract class UserListModule {
    static RxPermissions provideRxPermissions(PermissionContract.View2 view) {
        // The cast means getActivity() must return a FragmentActivity, or this throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    static RecyclerView.LayoutManager provideLayoutManager(PermissionContract.View2 view) {
        // A span count of 2 lays items out in two columns.
        return new GridLayoutManager(view.getActivity(), 2);
    }

    static List<UserTemp> provideUserList() {
        // Each call returns a fresh, empty, mutable list, so no two calls hand back the same list.
        return new ArrayList<UserTemp>();
    }

    static RecyclerView.Adapter provideAdapter(List<UserTemp> list) {
        return new UserTempAdapter(list);
    }

}
