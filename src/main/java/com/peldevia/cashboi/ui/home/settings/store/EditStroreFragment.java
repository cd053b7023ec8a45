/*
 * Inflates the store-editing layout and returns it, binding no views and loading or saving no
 * data.
 */
package com.peldevia.cashboi.ui.home.settings.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.peldevia.cashboi.R;

public class EditStroreFragment extends Fragment {
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v=inflater.inflate(R.layout.fragment_edit_strore, container,false);
    return v;
    }
}
