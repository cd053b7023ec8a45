/*
 * Shows the user's point-of-sale cart as the server holds it, lets quantities change, and posts
 * the whole cart as one sale. onCreate reads the company id, token and user id from the session,
 * and getAPIData then starts the cart load and the customer list load. Each add, decrement or
 * delete call reloads the cart through hitApi_CartList when it succeeds, and loadData rebuilds
 * cartList, the adapter, the totals and serviceCartItems from that reply. Pay now turns cartList
 * and totalamount into a ModelPosSell and posts it; a successful reply goes to deleteCartData,
 * which opens the invoice.
 */
package com.peldevia.cashboi.ui.home.possale;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.peldevia.cashboi.Adapter.PosSale.Pos_Sale_Cart_adapter;
import com.peldevia.cashboi.Adapter.PosSale.Pos_Sale_Parking_Cart_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CustomerListVM;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCustomer;
import com.peldevia.cashboi.model.LocalCartModel;
import com.peldevia.cashboi.model.ShopData;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.invoice.InvoiceViewActivity;
import com.peldevia.cashboi.ui.md.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the item listener that loadData passes to each new cart adapter, so quantity taps from
 * the rows arrive in onItemClick.
 */
public class PosCartActivity extends AppCompatActivity implements Pos_Sale_Cart_adapter.OnItemClickListener, Pos_Sale_Parking_Cart_adapter.OnItemClickListener {

    RecyclerView rv_cart ;
    Toolbar toolbar_custom ;
    Pos_Sale_Cart_adapter adapter ;
    Pos_Sale_Parking_Cart_adapter parkingAdapter ;
    ProgressDialog pd ;

    TextView cart_size,totalAmount,tv_rcvamount ;
    Button btn_paynow ;
    String companyid,uid,Authorization,cartType;
    /**
     * Sum of unit price times quantity from the last cart load, zero after a failed one; saveSales
     * sends it as the total and subtracts the received amount from it.
     */
    double totalamount ;

    /**
     * Customer id picked in the dropdown; it stays null until a pick, and saveSales then sends a
     * single space instead.
     */
    String phonecustid ;
    AutoCompleteTextView act_user;
    TextInputLayout til_user;

    HashMap<String, String> getuserInfo ;
    SessionM sm ;
    /**
     * loadData replaces this list with each reply rather than editing it; saveSales builds the
     * posted products from it.
     */
    List<ModelPosCart> cartList = new ArrayList<>();
    List<ModelPosCartParking> cartParkingData = new ArrayList<>();
    List<ModelPosSaleProdct> post_products;
    CustomerListVM customerListVM;
    List<AddCustomer> customernewlists;
    ArrayAdapter<AddCustomer> userPhoneArrayAdapter;
    ArrayAdapter<ShopData> shopDataArrayAdapter;
    List<ShopData> shopDataList;
    /**
     * Cart row ids from the last load; whether it is empty decides if a successful sale opens the
     * invoice.
     */
    List<String> serviceCartItems = new ArrayList<>();
    private ArrayList<LocalCartModel> localCartArrayList=new ArrayList<>();
    SessionM sessionM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_cart);

        toolbar_custom = findViewById(R.id.toolbar_custom);
        toolbar_custom.setNavigationOnClickListener((v)->{
            finish();
        });
        // ViewModelProvider ties the view model to this activity, so it survives a configuration
        // change such as rotation.
        customerListVM = new ViewModelProvider(this).get(CustomerListVM.class);
        sessionM=new SessionM(this);
        // Has to exist before getAPIData, because hitApi_CartList shows it at once.
        pd = new ProgressDialog(this);

        sm = new SessionM(this);
        // The login map supplies company id, token and user id; a missing key gives null, which is
        // passed as is to the API calls.
        getuserInfo = sm.getloginUserInfo();
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");
        uid = getuserInfo.get("uid");

        rv_cart = findViewById(R.id.rv_carts);
        cart_size = findViewById(R.id.cart_size);
        totalAmount = findViewById(R.id.totalAmount);
        tv_rcvamount = findViewById(R.id.tv_rcvamount);
        btn_paynow = findViewById(R.id.btn_paynow);
        act_user = findViewById(R.id.act_user);
        til_user = findViewById(R.id.til_user);
        cartType = "";

        btn_paynow.setOnClickListener(view -> saveSales(Authorization));

        getAPIData();
    }

    private void getAPIData() {
        til_user.setHint("Select a Customer");
        hitApi_CartList(Authorization,uid);
        // Fills the LiveData that customerLoading observes; LiveData hands its latest value to an
        // observer when it becomes active, so registering the observer after this call still
        // receives the list.
        customerListVM.AllCustApiCall(Authorization,companyid);
        customerLoading();
    }
    private void customerLoading(){
        customernewlists = new ArrayList<>();
        // Tied to this activity's lifecycle: updates arrive only while it is started, and the
        // observer is removed on destroy.
        customerListVM.allCustObserver().observe(this, addCustomers -> {
            if (addCustomers != null){
                customernewlists = addCustomers;
                // ArrayAdapter shows and filters each AddCustomer by its toString() text as the
                // user types.
                userPhoneArrayAdapter = new ArrayAdapter<>(this,R.layout.spinner_lay,R.id.userlist_spinner_layout,customernewlists);
                userPhoneArrayAdapter.notifyDataSetChanged();
                act_user.setAdapter(userPhoneArrayAdapter);
                act_user.setOnItemClickListener((parent, view, position, id) -> {
                    // position indexes the adapter's filtered list, so getItem, not
                    // customernewlists.get, returns the customer that was actually tapped.
                    AddCustomer cmm = userPhoneArrayAdapter.getItem(position);
                    phonecustid = cmm.getCustomerID();

                    String mobile = cmm.getMobile();
                    String address = cmm.getAddress();
                });
            }
        });
    }
    private void saveSales(String authorization) {
        if (phonecustid == null || phonecustid.isEmpty()){
            phonecustid = " ";
        }
        // Off until the reply, so a second tap posts no second sale.
        btn_paynow.setEnabled(false);
        // A fresh dialog replaces pd here, and the callbacks below dismiss this new one.
        pd = new ProgressDialog(this);
        pd.setMessage("Loading..");
        pd.setCancelable(false);
        pd.show();
        post_products =new ArrayList<>();
        Log.d("CartValue",""+cartList.toString());
         // Each cart row becomes one product line holding the id, quantity, unit price and the row
         // total as the server gave it.
         for (ModelPosCart ap : cartList){
            String pid =ap.getPid();
            String uprice =ap.getUprice();
            String qnt =ap.getQuantity();
            String apSubTotal =ap.getTprice();
            post_products.add(new ModelPosSaleProdct(pid,qnt,uprice,apSubTotal));
         }
        Log.d("CartValue",""+post_products.toString());

        Paynowbody pay =new Paynowbody();
        pay.setCompany_id(companyid);
        pay.setCustomer(phonecustid);
        pay.settAmount(String.valueOf(totalamount));
        // loadData pre-fills this field with the full total, so unless it is edited the sale is
        // fully paid.
        pay.setpAmount(tv_rcvamount.getText().toString());

        // Due is the total minus the received amount: a total of 130.0 with "100" received gives
        // 30.0.
        Double due=totalamount-Double.parseDouble(tv_rcvamount.getText().toString());
        pay.setDueamount(String.valueOf(due));
        // No discount is applied, and the payment is always recorded as cash.
        pay.setDiscount("0");
        pay.setDisType("%");
        pay.setDisAmount("0");
        pay.setAccountType("Cash");
        pay.setAccountNo("Cash");
        pay.setNote("By Sunshine");
        pay.setCreated_by(uid);

            try {



                ModelPosSell newSaleReq =new ModelPosSell(pay,post_products);

                Log.d("CartData",""+newSaleReq.toString());

                ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
                Call<ResponsePosSale> call = apiService.save_Pos_cart_sale(authorization,newSaleReq);
                // On Android, Retrofit delivers these callbacks on the main thread, so they can
                // touch views directly.
                call.enqueue(new Callback<ResponsePosSale>() {
                    @Override
                    public void onResponse(Call<ResponsePosSale> call, Response<ResponsePosSale> response) {
                        if (pd != null || pd.isShowing())
                            pd.dismiss();
                        // The button comes back on after any reply, error codes included, so the
                        // user can retry.
                        btn_paynow.setEnabled(true);
                        // A non-2xx reply shows no message; the cart stays and only the button is
                        // enabled again.
                        if (response.isSuccessful()) {
                            deleteCartData(response.body().getData());
                            Log.d("SaleId", "OrderConfirm Sale Id: " + response.body().getData());

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePosSale> call, Throwable t) {
                        if (pd != null || pd.isShowing())
                            pd.dismiss();
                        // Network failure also re-enables the button, and the cause is shown in a
                        // toast.
                        btn_paynow.setEnabled(true);
                        Toast.makeText(PosCartActivity.this, ""+t.getCause(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(PosCartActivity.this, ""+t.getStackTrace(), Toast.LENGTH_SHORT).show();
                        Log.d("Order", "getCause: " + t.getCause());
                        Log.d("Order", "getStackTrace: " + t.getStackTrace().toString());

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                String message = e.getMessage();
                Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_LONG).show();
                String localizedMessage = e.getLocalizedMessage().toString();
            }
    }


    /**
     * Every cart change that succeeds ends here, so the screen is rebuilt from the server's copy
     * rather than edited locally.
     */
    private void hitApi_CartList(String Authorization, String uid) {
        pd.setMessage("Loading..");
        pd.show();
        try {
            ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
            Call<ResponseCart> call = apiService.get_Pos_CartProduct(Authorization,uid);
            call.enqueue(new Callback<ResponseCart>() {
                @Override
                public void onResponse(Call<ResponseCart> call, Response<ResponseCart> response) {
                    if (pd != null || pd.isShowing())
                        pd.dismiss();
                    if (response.isSuccessful()) {
                        // The reply's data list is handed to loadData as is, with no copy.
                        loadData(response.body().getData());

                    }else{
                        // Error and failure paths empty the cart that pay now sends and show "0";
                        // the adapter keeps its last loaded rows.
                        loadData(null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseCart> call, Throwable t) {

                    if (pd != null || pd.isShowing())
                        pd.dismiss();

                    // A network failure empties cartList and shows zero totals, the same as an
                    // error reply.
                    loadData(null);

                    Log.d("CartList", "getCause: " + t.getCause());
                    Log.d("CartList", "getStackTrace: " + t.getStackTrace());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces cartList and the adapter, then sums unit price times quantity. For example, 2 × 50
     * plus 1 × 30 gives 130.0. The received amount is pre-filled with the full total.
     */
    private void loadData(List<ModelPosCart> data) {
        // the ids of the cart as loaded now, none when the load failed
        serviceCartItems.clear();
        if(data!=null){
            try{
                // cartList now points to the reply's list, so saveSales posts exactly the rows
                // that were loaded.
                cartList =data;

            cart_size.setText(String.valueOf(data.size()));
            // A new adapter is built on each load with this activity as its listener, so each
            // reload redraws every row.
            adapter =new Pos_Sale_Cart_adapter(this,data,this);
            rv_cart.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            rv_cart.setAdapter(adapter);

            // Reset before summing, because the total is rebuilt from scratch on every load.
            totalamount =0;
            for(int i=0; i < data.size();i++){
                // A price or quantity that is not a number throws out of the loop, and the catch
                // leaves totalamount at the partial sum with both amount views unchanged.
                totalamount += (Double.parseDouble(data.get(i).getUprice()) * Double.parseDouble(data.get(i).getQuantity()));

                // deleteCartData only checks that this list is non-empty.
                serviceCartItems.add(data.get(i).getCpid());
            }
            totalAmount.setText(String.valueOf(totalamount));
            // Setting the received amount equal to the total makes the default due zero.
            tv_rcvamount.setText(String.valueOf(totalamount));

        }
        catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        else
        {
            // An empty list keeps saveSales from posting stale rows after a failed load.
            cartList = new ArrayList<>();
            totalamount = 0;
            totalAmount.setText("0");
            tv_rcvamount.setText("0");
        }



    }

    /**
     * increase true adds one unit. Otherwise, when size is 1 the row is deleted and above 1 it is
     * decremented.
     */
    @Override
    public void onItemClick(String id ,int size, String Uprice,Boolean increase) {
        if (increase){
        hitApi_AddCart(id);
        }else{
            if(size ==1){
                // Decreasing a row whose size is 1 removes it instead of going down to zero.
                hitApi_CartDelete(id);
            }else{
                hitApi_MinusCart(id);
            }
        }
    }

    private void hitApi_AddCart(String pid) {
        // The message is not set again here, so the dialog keeps whichever text was set last.
        pd.show();
        HashMap<String,String> body= new HashMap<>();
        body.put("productID",pid);
        body.put("created_by",uid);
        try {
            ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
            Call<ResponsePos> call = apiService.save_Pos_cart(Authorization,body);
            call.enqueue(new Callback<ResponsePos>() {
                @Override
                public void onResponse(Call<ResponsePos> call, Response<ResponsePos> response) {
                    if (pd != null || pd.isShowing())
                        pd.dismiss();
                    if (response.isSuccessful()) {
                        // Only a success reloads the cart; an error reply keeps the current rows
                        // and shows a toast.
                        hitApi_CartList(Authorization,uid);

                    }else{

                        MDToast mdToasts = MDToast.makeText(getApplicationContext(), "Item Not Added To Cart", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                        mdToasts.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponsePos> call, Throwable t) {

                    if (pd != null || pd.isShowing())
                        pd.dismiss();

                    // A failed add clears the cart totals through loadData(null), just as a failed
                    // cart load does.
                    loadData(null);

                    Log.d("CategoryListFragment", "getCause: " + t.getCause());
                    Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hitApi_MinusCart(String pid) {
        pd.show();
        try {
            ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
            // The decrement request sends the product id and user id as separate arguments instead
            // of a map body.
            Call<ResponsePos> call = apiService.update_Pos_cart(Authorization,pid,uid);
            call.enqueue(new Callback<ResponsePos>() {
                @Override
                public void onResponse(Call<ResponsePos> call, Response<ResponsePos> response) {
                    if (pd != null || pd.isShowing())
                        pd.dismiss();
                    if (response.isSuccessful()) {
                        hitApi_CartList(Authorization,uid);

                    }else{

                        // The error text is the same as in the add path, even though this call
                        // decreases a quantity.
                        MDToast mdToasts = MDToast.makeText(getApplicationContext(), "Item Not Added To Cart", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                        mdToasts.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponsePos> call, Throwable t) {

                    if (pd != null || pd.isShowing())
                        pd.dismiss();

                    loadData(null);

                    Log.d("CartUpdate", "getCause: " + t.getCause());
                    Log.d("CartUpdate", "getStackTrace: " + t.getStackTrace());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hitApi_CartDelete(String pid) {
        pd.setMessage("Loading..");
        pd.show();
        try {
            ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
            // The delete request sends the company id where add and decrement send the user id.
            Call<ResponsePos> call = apiService.delete_Pos_cart(Authorization,pid,companyid);
            call.enqueue(new Callback<ResponsePos>() {
                @Override
                public void onResponse(Call<ResponsePos> call, Response<ResponsePos> response) {
                    if (pd != null || pd.isShowing())
                        pd.dismiss();
                    if (response.isSuccessful()) {
                        hitApi_CartList(Authorization,uid);
                        // The toast appears as soon as the reload has started, before the new list
                        // arrives.
                        Toast.makeText(getApplicationContext(), "Remove an Item", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponsePos> call, Throwable t) {

                    // A failed delete leaves the cart as it is, with no reload and no message to
                    // the user.
                    if (pd != null || pd.isShowing())
                        pd.dismiss();
                    Log.d("RemoveCartItem", "getCause: " + t.getCause());
                    Log.d("RemoveCartItem", "getStackTrace: " + t.getStackTrace());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the invoice only if the last cart load gave at least one item. finish() takes the
     * cart off the back stack, so back does not return to the paid cart.
     */
    private void deleteCartData(Integer saleId) {
        if (!serviceCartItems.isEmpty()) {
            Log.d("Cart", serviceCartItems.toString());
            // Clearing the ids here means a second successful reply cannot open a second invoice
            // unless a reload comes in between.
            serviceCartItems.clear();
            Log.d("Cart", serviceCartItems.toString());
            // Set before startActivity so the value is already in place when the invoice screen is
            // created.
            Const.Where = "PosCartActivity";
            Intent in = new Intent(this, InvoiceViewActivity.class);
            // The sale id from the reply is passed as its decimal string under the "saleid" key.
            in.putExtra("saleid",saleId.toString());
            startActivity(in);
            finish();
        } else {
            Log.d("Cart", "Cart is empty");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the local cart is read from the session on
        // every return to this screen; here only its size is printed.
        localCartArrayList = sessionM.loadCartData();

        System.out.println("SSSS " + localCartArrayList.size());
    }
}
