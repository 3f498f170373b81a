package com.solberen.carlifeuser.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.c;

public class EmptyFragment extends c {
    @Override
    public void a(com.jess.arms.a.a.a_2 appComponent) {

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fragment has no view, and its other hooks do nothing.
        return null;
    }

    @Override
    public void a(Bundle savedInstanceState) {

    }
}
