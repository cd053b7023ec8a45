/*
 * Shows one product read-only from the extras of the intent that started it. The product list's
 * onItemClick sends the id, name, prices, category and unit, with category and unit already turned
 * into names when their lists were known. Views are bound before the extras are copied, and the
 * extras must exist because each read goes through getExtras() without a check.
 */
package com.peldevia.cashboi.ui.home.product;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevia.cashboi.R;

public class ProductViewActivity extends AppCompatActivity {

    TextView show_product_name,show_product_code,show_product_pprice,show_product_sprice,show_product_details
            ,show_product_category,show_product_unit;

String product_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_view);
         getSupportActionBar();
        initView();
        load_data_fromintent();



    }


    private void initView() {
        show_product_name =findViewById(R.id.show_product_name);
        show_product_code =findViewById(R.id.show_product_code);

        show_product_sprice =findViewById(R.id.show_product_sprice);
        show_product_pprice =findViewById(R.id.show_product_pprice);
        show_product_details=findViewById(R.id.show_product_details);
        show_product_unit=findViewById(R.id.show_product_unit);
        show_product_category=findViewById(R.id.show_product_category);


    }

    /**
     * Keys the intent lacks, such as "details" when opened from the product list, yield null and
     * leave that view empty.
     */
    private void load_data_fromintent() {
product_id= getIntent().getExtras().getString("id");
        show_product_name.setText(getIntent().getExtras().getString("name"));
        show_product_pprice.setText(getIntent().getExtras().getString("pprice"));
        show_product_sprice.setText(getIntent().getExtras().getString("sprice"));
         show_product_details.setText(getIntent().getExtras().getString("details"));
        show_product_category.setText(getIntent().getExtras().getString("category"));
        show_product_unit.setText(getIntent().getExtras().getString("unit"));

    }

}
