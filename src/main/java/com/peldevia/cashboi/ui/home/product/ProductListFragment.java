/*
 * Shows the company's products in a list that a category dropdown or a name search can narrow,
 * opens a product's details on tap, and adds products from a bottom sheet. onCreateView reads the
 * user, company and token from the session and registers observers on three view models. Only
 * after that does it start their fetches, so each result lands in a field and, for products, in a
 * new list adapter. The category and unit lists those observers fill are shared with the add
 * sheet's dropdowns and with onItemClick, which turns ids into names. After a product is added,
 * the list is fetched again.
 */
package com.peldevia.cashboi.ui.home.product;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CategoryListVM;
import com.peldevia.cashboi.database_setup.viewmodel.ProductListVM;
import com.peldevia.cashboi.database_setup.viewmodel.UnitListVM;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCategory;
import com.peldevia.cashboi.model.AllProduct;
import com.peldevia.cashboi.model.AllUnit;
import com.peldevia.cashboi.recyclerView.adapters.ProductListAdapter;
import com.peldevia.cashboi.ui.drawer.DrawerMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductListFragment extends Fragment implements View.OnClickListener, ProductListAdapter.OnItemClickListener {

    FloatingActionButton add_product;
    RecyclerView rv_allproduct;
    Button productSave, productSavenAdd;
    AutoCompleteTextView add_productact_unit, add_productact_category, tvDropdown;
    TextInputEditText add_productName, add_productPP, add_productSP, add_productStock;
    // empty until their lists arrive, so the dropdowns built before then show nothing
    List<AddCategory> categoryList = new ArrayList<>();
    List<AllUnit> UnitList = new ArrayList<>();
    /**
     * Null until the first product emission; every filter and tap reads it. It is set together
     * with productListAdapter, so a non-null list means an adapter exists.
     */
    List<AllProduct> allProductList;
    ProgressDialog pd;
    ImageButton btnMenu;
    DrawerMenu menu;
    ArrayAdapter<AddCategory> catAdapter;
    ArrayAdapter<AllUnit> allunitAdapter;

    ProductListVM productListVM;
    ProductListAdapter productListAdapter;
    CategoryListVM addCatVM;
    UnitListVM unitListVM;

    /**
     * Ids of the last picks in the add sheet's dropdowns; nothing resets them after saving, so
     * "save and new" and later sheets reuse them.
     */
    String selectedCatId, selectedUnitId, selectedCatName;

    String uid, companyid, companyName, Authorization;

    HashMap<String, String> getuserInfo;
    SessionM sm;
    TextView header;
    EditText search_prod;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View v = inflater.inflate(R.layout.fragment_product_list, container, false);
        // Scoped to this fragment, so these view models live as long as the fragment rather than
        // the host activity.
        addCatVM = new ViewModelProvider(this).get(CategoryListVM.class);
        productListVM = new ViewModelProvider(this).get(ProductListVM.class);
        unitListVM = new ViewModelProvider(this).get(UnitListVM.class);
        pd = new ProgressDialog(getContext());
        sm = new SessionM(getActivity());
        getuserInfo = sm.getloginUserInfo();

        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        Authorization = getuserInfo.get("token");

        rv_allproduct = v.findViewById(R.id.recy_productlistshow);
        tvDropdown = v.findViewById(R.id.etCategory);
        btnMenu = v.findViewById(R.id.btnMenu);
        // The host activity must be a DrawerMenu; any other host makes this cast throw
        // ClassCastException.
        menu = (DrawerMenu) requireActivity();

        btnMenu.setOnClickListener(this);

        initView(v);

        // The received list becomes categoryList itself, so the add sheet's category dropdown,
        // built from that field later, also offers the "All" entry.
        addCatVM.getallCategoryListObserver().observe(getViewLifecycleOwner(), addCategories -> {
            if (addCategories != null) {
                categoryList = addCategories;
                AddCategory item = new AddCategory();
                item.setCategoryName("All");
                item.setCategoryID("9999");
                // "All" goes at index 0 of the received list itself. It is inserted again on every
                // emission. Its id 9999 is the one the check below tests for.
                categoryList.add(0, item);

                ArrayAdapter<AddCategory> adapter =
                        new ArrayAdapter<AddCategory>(requireContext(), android.R.layout.simple_list_item_1, categoryList);
                tvDropdown.setAdapter(adapter);
            }
        });

        // Each emission builds a new adapter over the full list, which drops any category or
        // search filter that was applied.
        productListVM.getAllProductlistObserver().observe(getViewLifecycleOwner(), allProducts -> {
            if (allProducts != null) {
                allProductList = allProducts;
                productListAdapter = new ProductListAdapter(getContext(), allProducts, this::onItemClick);
                rv_allproduct.setAdapter(productListAdapter);
            }
        });

        // A null emission becomes an empty list, so onItemClick and the unit dropdown can iterate
        // without a null check.
        unitListVM.getallUnitsListObserver().observe(getViewLifecycleOwner(), allUnits -> UnitList = allUnits != null ? allUnits : new ArrayList<>());
        // A product added from the sheet reaches the list through a new fetch.
        productListVM.addprodObserver().observe(getViewLifecycleOwner(), s -> {
            if (s.equals("prodadd")) {
                productListVM.AllProductApiCall(Authorization, companyid);
            }
        });

        // The fetches start after every observer is registered, so their results reach the
        // handlers above.
        addCatVM.getAllCategoryApiCall(Authorization, companyid);
        productListVM.AllProductApiCall(Authorization, companyid);
        unitListVM.AllUnitsApiCall(Authorization);

        tvDropdown.setOnItemClickListener((parent, view, position, id) -> {
            // the picked entry of the (possibly filtered) dropdown; 9999 is the "All" category
            AddCategory picked = (AddCategory) parent.getItemAtPosition(position);
            // Example: picking "All" (9999) puts a new adapter over the full list, while picking a
            // category with id "4" keeps only products whose category id is "4".
            if (picked.getCategoryID().equals("9999")) {
                Log.d("All", String.valueOf(id));

                if (allProductList != null) {
                    productListAdapter = new ProductListAdapter(getContext(), allProductList, this::onItemClick);
                    rv_allproduct.setAdapter(productListAdapter);
                } else {

                    Toast.makeText(requireContext(), "No product available", Toast.LENGTH_SHORT).show();
                }

            } else {
                categoryFilter(picked.getCategoryID());
            }

        });

        search(v);
        return v;

    }
    @Override
    public void onResume() {
        // categoryList is empty until the category observer has delivered a list.
        tvDropdown.setAdapter(new ArrayAdapter<AddCategory>(requireContext(), android.R.layout.simple_list_item_1, categoryList));
        super.onResume();
    }

    /** Opens the details of the tapped product, found by its id since the list may be filtered. */
    @Override
    public void onItemClick(int pos, String pid) {
        for (AllProduct p : allProductList) {
            if (!p.getProductID().equals(pid)) continue;
            // The raw ids are the defaults, so before the category or unit list arrives the detail
            // screen shows, say, "4" instead of a category name.
            String category = p.getCategoryID(), unit = p.getUnit();
            // the names of its category and unit, once their lists have arrived
            for (AddCategory c : categoryList) {
                if (c.getCategoryID().equals(p.getCategoryID())) category = c.getCategoryName();
            }
            for (AllUnit u : UnitList) {
                // The unit's text comes from its toString(), the same text the unit dropdown
                // displays.
                if (u.getId().equals(p.getUnit())) unit = u.toString();
            }
            // Only category and unit are resolved to names; the other extras are taken straight
            // from the product.
            Intent in = new Intent(getContext(), ProductViewActivity.class);
            in.putExtra("id", pid);
            in.putExtra("name", p.getProductName());
            in.putExtra("pprice", p.getPprice());
            in.putExtra("sprice", p.getSprice());
            in.putExtra("category", category);
            in.putExtra("unit", unit);
            startActivity(in);
        }
    }

    private void initView(View v) {
        header = v.findViewById(R.id.header);
        add_product = v.findViewById(R.id.add_product);
        add_product.setOnClickListener(this);
        // The header depends on the shared Const.Where value: "Repmain" gives "Stock Report", and
        // any other value gives the all-items string.
        switch (Const.Where) {
            case "Repmain":
                header.setText("Stock Report");
                break;
            default:
                header.setText(getString(R.string.allitem));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons arrive here because the fragment is registered as the click listener of
        // each.
        int id = view.getId();
        if (id == R.id.add_product) {
            addProduct();
        } else if (id == R.id.btnMenu) {
            menu.openDrawerMenu();
        }
    }

    /**
     * Collects the add-product form into request keys and sends them. selectedCatId and
     * selectedUnitId hold the last dropdown pick and stay null if nothing was picked.
     */
    public void saveAddProduct() {
        // Empty text boxes are sent as empty strings rather than being left out.
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", companyid);
        params.put("compname", companyName);
        params.put("product_name", add_productName.getText().toString());
        params.put("category_id", selectedCatId);
        params.put("unit_id", selectedUnitId);
        params.put("purchase_price", add_productPP.getText().toString());
        params.put("sale_price", add_productSP.getText().toString());
        params.put("stock", add_productStock.getText().toString());
        params.put("created_by", uid);
        // The reply is handled by the addprodObserver registered in onCreateView.
        productListVM.AddProductApiCall(Authorization, params);
    }

    private void addProduct() {
        // A new sheet with new views is made on each tap, so the form fields always point to the
        // most recent sheet.
        BottomSheetDialog bsheetdlg = new BottomSheetDialog(getActivity());
        bsheetdlg.setContentView(R.layout.layout_add_product);
        bsheetdlg.setCanceledOnTouchOutside(false);
        productSave = bsheetdlg.findViewById(R.id.add_productSave);
        productSavenAdd = bsheetdlg.findViewById(R.id.add_productSaveandNew);
        search_prod = bsheetdlg.findViewById(R.id.search_prod);

        add_productName = bsheetdlg.findViewById(R.id.add_productName);
        add_productPP = bsheetdlg.findViewById(R.id.add_productPP);
        add_productSP = bsheetdlg.findViewById(R.id.add_productSP);
        add_productStock = bsheetdlg.findViewById(R.id.add_productStock);

        TextInputLayout add_category = bsheetdlg.findViewById(R.id.til_category);
        add_productact_category = bsheetdlg.findViewById(R.id.add_productact_category);

        TextInputLayout add_unit = bsheetdlg.findViewById(R.id.til_unit);
        add_productact_unit = bsheetdlg.findViewById(R.id.add_productact_unit);
        // Both dropdowns are built over the lists received so far; a list that arrives later
        // replaces the field but not the adapter made here.
        getCategoryList();
        getunitList();


        productSave.setOnClickListener(v -> {
            saveAddProduct();
            // allunitAdapter exists at this point because getunitList ran when the sheet was
            // built.
            allunitAdapter.notifyDataSetChanged();
            bsheetdlg.dismiss();
        });

        productSavenAdd.setOnClickListener(v -> {
            saveAddProduct();
            // Only the text boxes are cleared; the dropdown picks and their stored ids carry over
            // to the next product.
            add_productName.setText("");
            add_productPP.setText("");
            add_productSP.setText("");
            add_productStock.setText("");
        });
        bsheetdlg.show();
    }

    private void getCategoryList() {
        catAdapter = new ArrayAdapter<>(
                getContext(), R.layout.layout_spinner_user_item, categoryList);
        add_productact_category.setAdapter(catAdapter);
        add_productact_category.setOnItemClickListener((parent, view, position, id) -> {
            // getItem reads the dropdown's filtered items, so the id matches the tapped entry even
            // after typing has narrowed the list.
            selectedCatId = catAdapter.getItem(position).getCategoryID();
        });
    }

    public void getunitList() {
        allunitAdapter = new ArrayAdapter<>(
                getContext(), R.layout.layout_spinner_user_item, UnitList);
        add_productact_unit.setAdapter(allunitAdapter);
        add_productact_unit.setOnItemClickListener((parent, view, position, id) -> {
            selectedUnitId = allunitAdapter.getItem(position).getId();
        });
    }

    private void search(View v) {
        // The search box is found in the fragment's own layout, not in the add sheet.
        search_prod = v.findViewById(R.id.search_prod);

        search_prod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The list stays hidden while the text changes and is shown again once
                // afterTextChanged has run the filter.
                rv_allproduct.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
                rv_allproduct.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Case-insensitive substring match on the product name, always starting from the full list and
     * ignoring any chosen category: "ri" keeps "Rice" and "Fried rice", and empty text keeps every
     * product.
     */
    private void filter(String word) {
        ArrayList<AllProduct> filterwordlist = new ArrayList<>();
        if (allProductList != null) {
            for (AllProduct words : allProductList) {
                if (words.getProductName().toLowerCase().contains(word.toLowerCase())) {
                    filterwordlist.add(words);
                }
            }
            productListAdapter.filterListFun(filterwordlist);
            productListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the products of the given category ID. Nothing happens before the product list has
     * arrived.
     */
    private void categoryFilter(String categoryId) {
        // Matching uses exact, case-sensitive equality of the category id strings.
        ArrayList<AllProduct> filterwordlist = new ArrayList<>();
        Log.d("Filter", categoryId + " " + allProductList);
        if (allProductList != null) {
            for (AllProduct words : allProductList) {
                if (words.getCategoryID().equals(categoryId)) {
                    filterwordlist.add(words);
                }
            }
            productListAdapter.filterListFun(filterwordlist);
            productListAdapter.notifyDataSetChanged();
        }
    }

}
