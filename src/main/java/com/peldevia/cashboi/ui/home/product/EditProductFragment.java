/*
 * An edit-product form as a fragment that fills its fields from the extras of its host activity's
 * intent, not from its own arguments. newInstance stores two strings as arguments, and onCreate
 * copies them into mParam1 and mParam2. onCreateView inflates the layout, binds the views and then
 * loads the extras. The host must have been started with extras, because each read goes through
 * getExtras() without a check.
 */
package com.peldevia.cashboi.ui.home.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;

public class EditProductFragment extends Fragment {

    TextInputEditText et_product_name, et_product_pprice, et_product_sprice, et_product_details;
    AutoCompleteTextView et_act_category, et_act_unit;
    Button saveetProduct;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    String product_id;

    private String mParam1;
    private String mParam2;

    public EditProductFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EditProductFragment.
     */
    public static EditProductFragment newInstance(String param1, String param2) {
        EditProductFragment fragment = new EditProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_edit_product, container, false);

        // Binding has to come first because load_data_fromintent writes straight into the fields
        // that initView sets.
        initView(v);
        load_data_fromintent();
        return v;
    }

    private void initView(View v) {
        et_product_name = v.findViewById(R.id.et_product_name);
        et_product_pprice = v.findViewById(R.id.et_product_pprice);
        et_product_sprice = v.findViewById(R.id.et_product_sprice);
        et_product_details = v.findViewById(R.id.et_product_details);
        et_act_category = v.findViewById(R.id.et_act_category);
        et_act_unit = v.findViewById(R.id.et_act_unit);

    }

    /**
     * Each key missing from the host's extras gives null, and setText shows that as empty text.
     */
    private void load_data_fromintent() {
        product_id = getActivity().getIntent().getExtras().getString("id");
        // The empty-string prefix turns the id into text, so a missing id shows as the word "null"
        // instead of failing.
        Toast.makeText(getActivity(), "" + product_id, Toast.LENGTH_SHORT).show();
        et_product_name.setText(getActivity().getIntent().getExtras().getString("name"));
        et_product_pprice.setText(getActivity().getIntent().getExtras().getString("pprice"));
        et_product_sprice.setText(getActivity().getIntent().getExtras().getString("sprice"));
        et_product_details.setText(getActivity().getIntent().getExtras().getString("details"));
        // Category and unit go in as plain text; no adapter is attached here, so these boxes show
        // the text without offering choices.
        et_act_category.setText(getActivity().getIntent().getExtras().getString("category"));
        et_act_unit.setText(getActivity().getIntent().getExtras().getString("unit"));
    }
}
