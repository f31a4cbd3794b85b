/*
 * A fragment that lists the stored trend texts for the type given to newInstance. It builds a
 * plain ListView backed by an ArrayAdapter, and refills the adapter from TrendsPublisher on every
 * onResume. Text published on another screen therefore shows when the user comes back.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.TrendsPublisher;

public class NewTrendsListFragment extends Fragment {

    private static final String TYPE = "type";

    private ArrayAdapter<String> adapter;

    /**
     * The type travels in the arguments Bundle, so a fragment the system recreates still knows its
     * type.
     */
    public static NewTrendsListFragment newInstance(String type) {
        NewTrendsListFragment fragment = new NewTrendsListFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first stops each resume from appending a second copy of the same texts.
        adapter.clear();
        // getArguments is null for an instance not made through newInstance, and that case fails
        // here.
        adapter.addAll(TrendsPublisher.getTrends(getArguments().getString(TYPE)));
    }
}
