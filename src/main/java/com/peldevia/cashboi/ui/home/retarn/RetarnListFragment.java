/*
 * Fragment for the return list screen: it holds no state and binds no data, only inflating the
 * fragment_retarn_list layout each time its view is created.
 */
package com.peldevia.cashboi.ui.home.retarn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.peldevia.cashboi.R;

public class RetarnListFragment extends Fragment {


    public RetarnListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_retarn_list, container, false);
    }
}
