/*
 * Point-of-sale product picker screen. On creation it reads the session credentials, asks two view
 * models for categories and products, and fetches the server cart; observers fill the category
 * dropdown and product list when data arrives. Tapping a product posts it to the cart and, on
 * success, refetches the cart so the pending count and running total update. The search box and
 * the category dropdown both narrow the same stored product list by handing a filtered copy to the
 * adapter. The cart count and total are reset and refetched on every resume.
 */
package com.peldevia.cashboi.ui.home.possale;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CategoryListVM;
import com.peldevia.cashboi.database_setup.viewmodel.ProductListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCategory;
import com.peldevia.cashboi.model.AllProduct;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.recyclerView.adapters.ProductListAdapter;
import com.peldevia.cashboi.ui.md.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The product adapter calls back into onItemClick with the tapped product's id, which is how items
 * reach the cart.
 */
public class PossaleActivity extends AppCompatActivity implements ProductListAdapter.OnItemClickListener {

    /**
     * Read once from the session in onCreate and reused by every request; the token is passed as
     * the Authorization value.
     */
    String Authorization, uid, companyid;
    HashMap<String, String> getuserInfo;
    CategoryListVM addCatVM;
    ProductListVM productListVM;
    ProgressDialog pd;
    SessionM sm;
    Toolbar toolbar_custom;
    EditText et_search;
    AutoCompleteTextView tvDropdown;
    RecyclerView rv_product;
    TextView pendingcount, tvTotalPrice;
    List<AddCategory> categoryList;
    /**
     * Full product list as last delivered by the view model; both filters read from it, and it
     * stays null until the first delivery.
     */
    List<AllProduct> allProductList;
    /**
     * Replaced with a new instance on each product delivery and when "All" is picked, so filters
     * always act on the adapter currently attached.
     */
    ProductListAdapter productListAdapter;
    ConstraintLayout btnAmount;
    RelativeLayout rv_pendingcount;
    CardView cvProductSearch;
    ImageButton ivBtnSearch;
    ImageView ivCloseSearch;
    TextInputLayout ddCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_possale);

        // One dialog shared by the add-to-cart and delete requests; each callback dismisses it.
        pd = new ProgressDialog(this);
        sm = new SessionM(this);

        addCatVM = new ViewModelProvider(this).get(CategoryListVM.class);
        productListVM = new ViewModelProvider(this).get(ProductListVM.class);

        // The session map is read by the keys "compid", "token" and "uid".
        getuserInfo = sm.getloginUserInfo();

        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");
        uid = getuserInfo.get("uid");

        toolbar_custom = findViewById(R.id.toolbar_custom);
        toolbar_custom.setNavigationOnClickListener(v -> finish());

        et_search = findViewById(R.id.et_search);
        pendingcount = findViewById(R.id.pendingcount);
        tvTotalPrice = findViewById(R.id.tvTotalPrice);
        rv_pendingcount = findViewById(R.id.rv_pendingcount);
        rv_product = findViewById(R.id.rv_positems);
        tvDropdown = findViewById(R.id.etCategory);
        ddCategory = findViewById(R.id.tvCategory);
        btnAmount = findViewById(R.id.layoutAmount);
        ivBtnSearch = findViewById(R.id.ivBtnSearch);
        cvProductSearch = findViewById(R.id.cvProductSearch);
        ivCloseSearch = findViewById(R.id.ivCloseSearch);


        // The three requests start together with no ordering; each result is applied whenever its
        // own response arrives.
        hitApi_cartlist(Authorization, uid);
        addCatVM.getAllCategoryApiCall(Authorization, companyid);
        productListVM.AllProductApiCall(Authorization, companyid);

        // Both the pending badge and the amount bar open the cart screen; returning from it
        // triggers onResume, which refreshes count and total.
        rv_pendingcount.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), PosCartActivity.class);
            startActivity(intent);
        });

        btnAmount.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), PosCartActivity.class);
            startActivity(intent);
        });

        // Search mode shows the search card and hides the search button and category dropdown; the
        // close button reverses this.
        ivBtnSearch.setOnClickListener(view -> {
            cvProductSearch.setVisibility(View.VISIBLE);
            ivBtnSearch.setVisibility(View.INVISIBLE);
            ddCategory.setVisibility(View.INVISIBLE);
        });

        ivCloseSearch.setOnClickListener(view -> {
            cvProductSearch.setVisibility(View.INVISIBLE);
            ddCategory.setVisibility(View.VISIBLE);
            ivBtnSearch.setVisibility(View.VISIBLE);
            // Clearing the text fires the watcher with an empty string, which matches every
            // product name, so the full list comes back.
            et_search.setText("");
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is hidden while text changes and shown again in afterTextChanged once
                // the filtered data is in place.
                rv_product.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
                rv_product.setVisibility(View.VISIBLE);
            }
        });

        addCatVM.getallCategoryListObserver().observe(this, addCategories -> {
            if (addCategories != null) {
                // categoryList refers to the same list object the view model delivered, so the
                // insertion below changes that list too.
                categoryList = addCategories;
                AddCategory addCategory = new AddCategory();
                addCategory.setCategoryName("All");
                addCategory.setCategoryID("9999");
                // "All" goes to index 0; its id 9999 is the one the click handler tests for.
                categoryList.add(0, addCategory);
                // ArrayAdapter renders each entry with its toString(), so that method decides the
                // text shown in the dropdown.
                tvDropdown.setAdapter(new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, categoryList));
            }
        });

        productListVM.getAllProductlistObserver().observe(this, allProducts -> {
            if (allProducts != null) {
                allProductList = allProducts;
                Log.d("ProductList", allProducts.toString());

                // The activity itself is passed as the click listener, so every row tap lands in
                // onItemClick.
                productListAdapter = new ProductListAdapter(getApplicationContext(), allProducts, PossaleActivity.this);
                rv_product.setAdapter(productListAdapter);
            }
        });


        tvDropdown.setOnItemClickListener((parent, view, position, id) -> {
            // the picked entry of the (possibly filtered) dropdown; 9999 is the "All" category, which shows every product
            AddCategory picked = (AddCategory) parent.getItemAtPosition(position);
            if (picked.getCategoryID().equals("9999")) {
                Log.d("All", String.valueOf(id));
                if (allProductList != null) {
                    // "All" attaches a fresh adapter over the full stored list instead of calling
                    // filterListFun.
                    productListAdapter = new ProductListAdapter(PossaleActivity.this, allProductList, PossaleActivity.this);
                    rv_product.setAdapter(productListAdapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No product available", Toast.LENGTH_SHORT).show();
                }
            } else {
                categoryFilter(picked.getCategoryID());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fields show 0 until the cart response arrives; if the request fails or is
        // unsuccessful they stay at 0.
        pendingcount.setText(String.valueOf(0));
        tvTotalPrice.setText(String.valueOf(0));
        hitApi_cartlist(Authorization, uid);
    }

    /**
     * Case-insensitive substring match on the product name: typing "TEA" keeps "Green tea" because
     * both sides are lowercased first. When allProductList is null nothing changes; when it is
     * set, the adapter is set as well, since the observer assigns both together.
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
     * Fetches the user's cart and shows the line count and the sum of unit price times quantity.
     * For two lines priced "10.5" x "2" and "3" x "1" the count is 2 and the total 24.0, shown as
     * "24.0" by String.valueOf(double).
     */
    private void hitApi_cartlist(String authToken, String userid) {
        try {
            ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
            Call<ResponseCart> cartCall = apiService.get_Pos_CartProduct(authToken, userid);
            // enqueue runs the request in the background; Retrofit on Android delivers these
            // callbacks on the main thread, so the views can be updated directly.
            cartCall.enqueue(new Callback<ResponseCart>() {
                @Override
                public void onResponse(Call<ResponseCart> call, Response<ResponseCart> response) {

                    if (pd != null || pd.isShowing()) {
                        pd.dismiss();
                    }

                    if (response.isSuccessful()) {
                        pendingcount.setText(String.valueOf(response.body().getData().size()));
                        double amount = 0;
                        for (int i = 0; response.body().getData().size() > i; i++) {
                            // Price and quantity arrive as strings and are parsed with
                            // Double.parseDouble before multiplying.
                            amount += Double.parseDouble(response.body().getData().get(i).getUprice())
                                    * Double.parseDouble(response.body().getData().get(i).getQuantity());
                        }
                        tvTotalPrice.setText(String.valueOf(amount));
                    }
                }

                @Override
                public void onFailure(Call<ResponseCart> call, Throwable t) {
                    if (pd != null || pd.isShowing()) {
                        pd.dismiss();
                    }
                    // On failure only the log is written; the count and total keep whatever they
                    // showed before.
                    Log.d("GetCart", "getCause: " + t.getCause());
                    Log.d("GetCart", "getStackTrace: " + t.getStackTrace());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps products whose category id string equals the picked id exactly, so "5" and "05" are
     * different categories.
     */
    private void categoryFilter(String catgid) {
        ArrayList<AllProduct> filterwordlist = new ArrayList<>();

        Log.d("Filter", catgid + " " + String.valueOf(allProductList));

        if (allProductList != null) {
            for (AllProduct words : allProductList) {
                if (words.getCategoryID().equals(catgid)) {
                    filterwordlist.add(words);
                }
            }
            productListAdapter.filterListFun(filterwordlist);
            productListAdapter.notifyDataSetChanged();
        }
    }

    private void deleteCartData() {
    }

    private void hitApi_CartDelete(String prd_id) {
        // The dialog is shown before the request is queued, and one of the two callbacks dismisses
        // it.
        pd.setMessage("Loading..");
        pd.show();
        try {
            ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
            // The delete request sends the token, the product id and the company id.
            Call<ResponsePos> cartCall = apiService.delete_Pos_cart(Authorization, prd_id, companyid);
            cartCall.enqueue(new Callback<ResponsePos>() {
                @Override
                public void onResponse(Call<ResponsePos> call, Response<ResponsePos> response) {
                    if (pd != null || pd.isShowing()) {
                        pd.dismiss();
                    }

                    if (response.isSuccessful()) {
                    }
                }

                @Override
                public void onFailure(Call<ResponsePos> call, Throwable t) {
                    if (pd != null || pd.isShowing()) {
                        pd.dismiss();
                    }
                    Log.d("RemoveCartItem", "getCause: " + t.getCause());
                    Log.d("RemoveCartItem", "getStackTrace: " + t.getStackTrace());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the tapped product to the server cart; pos is not used, only the product id. On success
     * the cart is refetched so the badge and total reflect the new item; an unsuccessful response
     * shows an error toast, and a network failure only logs.
     */
    @Override
    public void onItemClick(int pos, String pid) {
        pd.setMessage("Loading..");
        pd.show();
        // These keys are the field names sent to the save endpoint; created_by ties the cart line
        // to the logged-in user id.
        HashMap<String, String> apiParam = new HashMap<>();
        apiParam.put("productID", pid);
        apiParam.put("created_by", uid);

        try {
            ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
            Call<ResponsePos> cartCall = apiService.save_Pos_cart(Authorization, apiParam);
            cartCall.enqueue(new Callback<ResponsePos>() {
                @Override
                public void onResponse(Call<ResponsePos> call, Response<ResponsePos> response) {
                    if (pd != null || pd.isShowing()) {
                        pd.dismiss();
                    }

                    if (response.isSuccessful()) {
                        // The cart is refetched only after the server confirms the add, so the
                        // count and total come from the server rather than local arithmetic.
                        hitApi_cartlist(Authorization, uid);
                    } else {
                        MDToast mdToast = MDToast.makeText(PossaleActivity.this, "Item Not Added To Cart", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponsePos> call, Throwable t) {
                    if (pd != null || pd.isShowing()) {
                        pd.dismiss();
                    }
                    Log.d("AddCart", "getCause: " + t.getCause());
                    Log.d("AddCart", "getStackTrace: " + t.getStackTrace());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
