/*
 * Shows the settings screen as five cards, each of which opens another screen through the
 * Navigation component. onCreateView inflates the layout and hands it to initView, which finds the
 * cards and registers the fragment itself as their shared click listener. onClick then picks the
 * navigation action from the id of the clicked card.
 */
package com.peldevia.cashboi.ui.home.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.peldevia.cashboi.R;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * The fields hold the cards only so initView can attach the listener; nothing else reads them
     * after that.
     */
    private CardView Sstore,Scategory, Sunit, Sdepartment, Sexpense;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       View v = inflater.inflate(R.layout.fragment_settings, container, false);
       initView(v);
       return v;
    }

    /**
     * This must run on the freshly inflated view, because findViewById searches only inside v. If
     * one of these ids is absent from the layout, the lookup yields null and setOnClickListener
     * throws.
     */
    private void initView(View v){
        Sstore = v.findViewById(R.id.btn_store);
        Scategory = v.findViewById(R.id.btn_category);
        Sunit = v.findViewById(R.id.btn_unit);
        Sdepartment = v.findViewById(R.id.btn_department);
        Sexpense = v.findViewById(R.id.btn_expense);

        Sstore.setOnClickListener(this);
        Scategory.setOnClickListener(this);
        Sunit.setOnClickListener(this);
        Sdepartment.setOnClickListener(this);
        Sexpense.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all five cards, so the view id decides the action. An id that
        // matches none of the branches does nothing.
        int id = v.getId();
        if (id == R.id.btn_store) {
            // findNavController walks up from the clicked view to its navigation host. If the
            // action id is not valid from the current destination in the graph, navigate throws
            // IllegalArgumentException.
            Navigation.findNavController(v).navigate(R.id.goto_settingsTo_store);
        } else if (id == R.id.btn_category) {
            Navigation.findNavController(v).navigate(R.id.goto_settingsTo_category);
        } else if (id == R.id.btn_unit) {
            Navigation.findNavController(v).navigate(R.id.goto_settingsTo_unit);
        } else if (id == R.id.btn_department) {
            Navigation.findNavController(v).navigate(R.id.goto_settingsTo_department);
        } else if (id == R.id.btn_expense) {
            Navigation.findNavController(v).navigate(R.id.goto_settingsTo_expense);
        }
    }
}
