/*
 * Fills a product edit form from the extras of the intent that started this screen. onCreate binds
 * the form's views first and then copies the extras into them, and that order matters because the
 * copy writes into the fields the binding sets. The extras must be present, since every read goes
 * through getExtras() without a null check.
 */
package com.peldevia.cashboi.ui.home.product;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;

public class EditProductActivity extends AppCompatActivity {

    TextInputEditText et_product_name,et_product_pprice,et_product_sprice,et_product_stock,et_product_details;

    AutoCompleteTextView et_act_category,et_act_unit;
    Button saveetProduct;

    String productname,product_pprice,product_sprice,product_stock,product_cat,product_unit,product_id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product);
        initView();
        load_data_fromintent();



    }


    private void initView() {
        et_product_name=findViewById(R.id.et_product_name);
        et_product_pprice=findViewById(R.id.et_product_pprice);
        et_product_sprice=findViewById(R.id.et_product_sprice);
        et_product_stock=findViewById(R.id.et_product_stock);

        et_act_category=findViewById(R.id.et_act_category);
        et_act_unit=findViewById(R.id.et_act_unit);

    }
    /**
     * Every value is read as a String, so a key that is missing, or stored with another type,
     * yields null here, and setText then shows an empty field.
     */
    private void load_data_fromintent() {
        product_id= getIntent().getExtras().getString("id");
        productname= getIntent().getExtras().getString("name");
        product_pprice= getIntent().getExtras().getString("pprice");
        product_sprice= getIntent().getExtras().getString("sprice");
        product_stock= getIntent().getExtras().getString("stock");
        product_cat= getIntent().getExtras().getString("category");
        product_unit= getIntent().getExtras().getString("unit");
        et_product_name.setText(productname);
        et_product_pprice.setText(product_pprice);
        et_product_sprice.setText(product_sprice);
        et_product_stock.setText(product_stock);
    }

}
