/*
 * Shows a menu of three cards and turns each tap into a move to another screen through the
 * Navigation component. onCreateView inflates the layout and passes it to initView, which finds
 * the cards and registers this fragment as the one click listener for all three; onClick then
 * picks the destination from the id of the tapped view.
 */
package com.peldevia.cashboi.ui.home.more_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.peldevia.cashboi.R;

public class MoreFragment extends Fragment  implements View.OnClickListener {

    private CardView btn_vaucher,btn_retarn,btn_quoat;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View v =inflater.inflate(R.layout.fragment_more,container,false);
        initView(v);
        return v;
    }

    private void initView(View v) {

        btn_vaucher=v.findViewById(R.id.btn_vaucher);
        btn_retarn=v.findViewById(R.id.btn_return);
        btn_quoat=v.findViewById(R.id.btn_quat);

        // Sharing one listener means onClick must tell the cards apart by view id, so each card's
        // id has to match one of the switch cases.
        btn_vaucher.setOnClickListener(this);
        btn_retarn.setOnClickListener(this);
        btn_quoat.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // A view id matching none of the three cases falls through and nothing happens.
        switch (v.getId()){

            case R.id.btn_vaucher:
                Navigation.findNavController(v).navigate(R.id.navigation_voucher);
                break;
            case R.id.btn_return:
                Navigation.findNavController(v).navigate(R.id.goto_moreTo_return);
                break;
            case R.id.btn_quat:
                Navigation.findNavController(v).navigate(R.id.navigation_quoat);
                break;
        }
    }
}
