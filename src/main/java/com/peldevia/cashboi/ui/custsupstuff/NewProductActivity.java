/*
 * Shows a form for adding a product, with dropdowns for unit and category that are filled from
 * UnitListVM and CategoryListVM, and a dialog for creating a new category. onCreate reads session
 * values (user id, company id, company name, token) that every request uses. It then binds the
 * views, which also starts the unit fetch, and registers observers that rebuild each dropdown
 * adapter whenever a new list arrives. Picking an item stores its id in selectedUnitId or
 * selectedCatId, which saveAddProduct later puts in the product map. When a category is saved, an
 * "addcategory" result triggers a refetch, so the new category appears in the dropdown.
 */
package com.peldevia.cashboi.ui.custsupstuff;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CategoryListVM;
import com.peldevia.cashboi.database_setup.viewmodel.ProductListVM;
import com.peldevia.cashboi.database_setup.viewmodel.UnitListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCategory;
import com.peldevia.cashboi.model.AllUnit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The activity is the click listener only for the add-category icon, as handled in onClick below.
 */
public class NewProductActivity extends AppCompatActivity implements View.OnClickListener {

    String status = "Active";
    SessionM sm;
    CategoryListVM addCatVM;
    UnitListVM unitListVM;
    ProductListVM productListVM;
    HashMap<String, String> getuserInfo;
    String uid,Authorization, companyName, companyid, catName;
    Dialog popAddNewCat;
    /**
     * Stays null until the user picks a category, and saveAddProduct sends whatever it holds at
     * that moment, null included; selectedUnitId behaves the same way.
     */
    String selectedCatId;
    ImageView addnewcatBtn;
    Button addcatbtn;
    AutoCompleteTextView add_productact_category,add_productact_unit;
    ArrayAdapter<AllUnit> allunitAdapter;
    ArrayAdapter<AddCategory> catAdapter;
    Button productSave;
    TextInputEditText popupItemName, add_productName, add_productPP, add_productSP, add_productStock;
    String selectedUnitId;
    ArrayList<AddCategory> categoryList;
    String Today;
    TextView date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product);

        sm = new SessionM(this);
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        Authorization = getuserInfo.get("token");
        addCatVM = new ViewModelProvider(this).get(CategoryListVM.class);
        unitListVM = new ViewModelProvider(this).get(UnitListVM.class);
        productListVM = new ViewModelProvider(this).get(ProductListVM.class);

        // Runs before the observers are registered, since they set adapters on views bound here.
        // The unit request it starts is still delivered, because LiveData hands its latest value
        // to an observer when it subscribes.
        initview();

        unitListVM.getallUnitsListObserver().observe(this, new Observer<List<AllUnit>>() {
            @Override
            public void onChanged(List<AllUnit> allUnits) {
                // A new adapter is built on each emission, so the dropdown always shows the latest
                // list. ArrayAdapter displays each item's toString(). The click listener reads
                // from the current adapter, so position i refers to the list now shown.
                allunitAdapter = new ArrayAdapter<>(NewProductActivity.this, R.layout.layout_spinner_user_item, allUnits);
                add_productact_unit.setAdapter(allunitAdapter);
                add_productact_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedUnitId = allunitAdapter.getItem(i).getId();
                        Toast.makeText(NewProductActivity.this, "unit id : "+selectedUnitId, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        // The fetch is started before observing; the resulting list still reaches the observer
        // below because LiveData keeps the latest value.
        addCatVM.getAllCategoryApiCall(Authorization, companyid);
        addCatVM.getallCategoryListObserver().observe(this, new Observer<List<AddCategory>>() {
            @Override
            public void onChanged(List<AddCategory> addCategories) {
                catAdapter = new ArrayAdapter<>(NewProductActivity.this, R.layout.layout_spinner_user_item, addCategories);
                add_productact_category.setAdapter(catAdapter);
                add_productact_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedCatId = catAdapter.getItem(i).getCategoryID();
                        Toast.makeText(NewProductActivity.this, "category id : "+selectedCatId, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        // A successful category save refetches all categories. That emission reaches the list
        // observer above, which rebuilds catAdapter with the new entry.
        addCatVM.addCategoryListObserver().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("addcategory")){

                    addCatVM.getAllCategoryApiCall(Authorization, companyid);
                }
            }
        });

        productSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAddProduct();
            }
        });

    }

    private void initview(){
        productSave = findViewById(R.id.gadd_productSave);

        add_productName = findViewById(R.id.gadd_productName);
        add_productPP = findViewById(R.id.gadd_productPP);
        add_productSP = findViewById(R.id.gadd_productSP);
        add_productStock = findViewById(R.id.gadd_productStock);
        add_productact_category = findViewById(R.id.gadd_productact_category);
        addnewcatBtn = findViewById(R.id.addnewcatBtn);
        addnewcatBtn.setOnClickListener(this);
        add_productact_unit = findViewById(R.id.gadd_productact_unit);
        // Formats the current date as two-digit day, two-digit month and four-digit year joined by
        // hyphens. It is only shown on screen and is not part of the product map.
        Today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        date = findViewById(R.id.date);
        date.setText(Today);

        // Starts the unit request; the result comes back through the getallUnitsListObserver
        // observer registered in onCreate.
        unitListVM.AllUnitsApiCall(Authorization);


    }

    /**
     * Unlike the observer in onCreate, this copies each category's id and name into a list it owns
     * and keeps one adapter over that list. Each emission appends to the list without clearing it,
     * and every call registers one more observer on the same LiveData.
     */
    public void getCategoryList() {
        categoryList = new ArrayList<>();
        catAdapter = new ArrayAdapter<>(NewProductActivity.this, R.layout.layout_spinner_user_item, categoryList);
        addCatVM.getallCategoryListObserver().observe(this, new Observer<List<AddCategory>>() {
            @Override
            public void onChanged(List<AddCategory> addCategories) {
                for (AddCategory ad : addCategories) {
                    categoryList.add(new AddCategory(ad.getCategoryID(), ad.getCategoryName()));
                    add_productact_category.setAdapter(catAdapter);
                }
                add_productact_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedCatId = catAdapter.getItem(i).getCategoryID();
                        Toast.makeText(NewProductActivity.this, "category id : "+selectedCatId, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Field text is sent untrimmed, and an empty field is sent as "".
     */
    public void saveAddProduct(){
        HashMap<String, String> map = new HashMap<>();
        map.put("company_id",companyid);
        map.put("compname",companyName);
        map.put("product_name",add_productName.getText().toString());
        map.put("category_id",selectedCatId);
        map.put("unit_id",selectedUnitId);
        map.put("purchase_price",add_productPP.getText().toString());
        map.put("sale_price",add_productSP.getText().toString());
        map.put("stock",add_productStock.getText().toString());
        map.put("created_by",uid);

        productListVM.AddProductApiCall(Authorization, map);
        // Leaves the screen right after the request is issued, so this activity never sees the
        // product save result.
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // The dialog is rebuilt on every click, so popupItemName and addcatbtn always point at the
        // dialog now shown.
        if (view.getId() == R.id.addnewcatBtn) {
            iniPopup();
            popAddNewCat.show();
        }
    }
    public void moveToActivity(Activity activitys,Class<? extends Activity> activity){
        Intent intent = new Intent(this,activity);
        startActivity(intent);
        overridePendingTransition(R.anim.move_nextfast, R.anim.move_back);
    }

    /**
     * Builds a new dialog each time with a white background, full width and content height, and
     * centered gravity.
     */
    private void iniPopup() {
        popAddNewCat = new Dialog(this);
        popAddNewCat.setContentView(R.layout.popup_add_category_layout);
        popAddNewCat.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popAddNewCat.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popAddNewCat.getWindow().getAttributes().gravity = Gravity.CENTER;
        popupItemName = popAddNewCat.findViewById(R.id.add_newcatName);
        addcatbtn = popAddNewCat.findViewById(R.id.add_newcatSave);

        addcatbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check is not trimmed, so a name of only spaces passes and gets saved. An
                // empty name shows a field error and keeps the dialog open.
                if (!popupItemName.getText().toString().isEmpty()) {
                    catName = popupItemName.getText().toString();
                    saveCategory(companyid, catName,status,uid,Authorization);
                    popAddNewCat.dismiss();

                } else {
                    popupItemName.setError("Enter Category");
                    addcatbtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * The parameters shadow the fields of the same names. The outcome arrives through
     * addCategoryListObserver, which refetches the category list on "addcategory".
     */
    private void saveCategory(String companyid, String addCatName, String status, String uid, String Auth) {
        HashMap<String, String> savecatmap = new HashMap<>();
        savecatmap.put("company_id", companyid);
        savecatmap.put("category_name", addCatName);
        savecatmap.put("status", status);
        savecatmap.put("created_by", uid);

        addCatVM.AddCategoryApiCall(Auth, savecatmap);

    }

}
