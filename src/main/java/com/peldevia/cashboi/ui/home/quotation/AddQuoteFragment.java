/*
 * Lets a user build a quotation on screen and send it. A customer and products are picked from
 * lists loaded through activity-scoped ViewModels, and each picked product opens a dialog that
 * takes a price and a quantity. Each confirmed item joins itemList, and running totals are shown
 * below the list. The save button turns the items into ProductP lines, wraps them with a Quotation
 * in a QuoteRQ and hands that to QuatationVM. The result string comes back through an observer,
 * which dismisses the progress dialog and clears the items on success. Fields carry the picked
 * customer and product, the items and the integer totals between these callbacks.
 */
package com.peldevia.cashboi.ui.home.quotation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CustomerListVM;
import com.peldevia.cashboi.database_setup.viewmodel.ProductListVM;
import com.peldevia.cashboi.database_setup.viewmodel.QuatationVM;
import com.peldevia.cashboi.global.Pick;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCustomer;
import com.peldevia.cashboi.model.AllProduct;
import com.peldevia.cashboi.recyclerView.adapters.InvoiceAdapter;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;
import com.peldevia.cashboi.ui.home.quotation.model.Quotation;
import com.peldevia.cashboi.ui.home.quotation.req.QuoteRQ;
import com.peldevia.cashboi.ui.home.sales.req.SalseProduct;
import com.peldevia.cashboi.ui.md.MDToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AddQuoteFragment extends Fragment {

    private CustomerListVM customerListVM;
    private ProductListVM productListVM;
    private QuatationVM quatationVM;
    private TextView qtotalsubtotal, aqpName, aqdate;
    private AutoCompleteTextView act_qproduct, act_quser;
    private Button saveqInvoice, aqbtn;
    private RecyclerView rv_aqitem;

    //product add to popup
    Dialog popAddQty;
    private TextInputEditText tiet_qnote, aquPrice, aquQty;

    //sesson Managment
    String uid;
    String companyid;
    String companyName;
    String Authorization;
    SessionM sm;
    HashMap<String, String> getuserInfo;
    //local variable
    String today;
    String fday;
    private String selectedCustId;
    private String selectedProductId;
    private String selectedProductName;
    private String selectedProductPrice;
    private MDToast mdToast;
    List<ProductP> plist = new ArrayList<>();
    int item_totalQty;
    int item_totalSubtotalPrice;
    String itemSubtotal;
    String itemqty;
    //Dailog
    private ProgressDialog pd;
    //Adapter Spinner List
    ArrayAdapter<AddCustomer> userArrayAdapter;
    ArrayAdapter<AllProduct> productAdapter;
    //Recycler view
    InvoiceAdapter invoiceAdapter;
    ArrayList<SalseProduct> itemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_quote, container, false);
        // Scoped to the activity, so these ViewModels and their LiveData outlive this fragment's
        // view and are shared with other fragments of the same activity; a LiveData passes its
        // latest value to each new observer.
        customerListVM = new ViewModelProvider(getActivity()).get(CustomerListVM.class);
        productListVM = new ViewModelProvider(getActivity()).get(ProductListVM.class);
        quatationVM = new ViewModelProvider(getActivity()).get(QuatationVM.class);
        //Progress dialog
        pd = new ProgressDialog(getActivity());
        pd.setMessage("Data Saving...");
        pd.setCancelable(false);
        //Date set
        today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        fday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        //Session manage
        sm = new SessionM(getActivity());
        // The session map supplies the user id, company id, company name and the token that is
        // passed as the authorization value to each API call here; uid is later parsed as an int
        // for the quotation.
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        Authorization = getuserInfo.get("token");

        //initislize view
        initView(v);
        // Must run before the save observer below is registered, because that observer clears
        // itemList, which iniPopup creates; it must also run before any product pick, because a
        // pick fills the dialog's fields.
        iniPopup();
        // Both branches dismiss the progress dialog; a null message gives an error toast instead
        // of a success one. A saved quotation's items and totals are cleared for the next one; a
        // failed save keeps them.
        quatationVM.addquotSuccessObserver().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    pd.dismiss();
                    mdToast = MDToast.makeText(getActivity(), s, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                    mdToast.show();
                    itemList.clear();
                    item_totalQty = 0;
                    item_totalSubtotalPrice = 0;
                    qtotalsubtotal.setText("0");
                    if (invoiceAdapter != null) {
                        invoiceAdapter.notifyDataSetChanged();
                    }

                } else {
                    pd.dismiss();
                    mdToast = MDToast.makeText(getActivity(), s, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }

            }
        });
        //calling api
        customerListVM.AllCustApiCall(Authorization, companyid);
        productListVM.AllProductApiCall(Authorization, companyid);

        //Calling Customer and product data
        CustomerNProductData();

        // The customer id stands only while the field holds the tapped name.
        Pick.forgetOnEdit(act_quser, () -> selectedCustId = null);
        saveqInvoice.setOnClickListener(view -> {
            // Integer.parseInt below throws without a picked customer (selectedCustId null), so
            // the save is refused until one is chosen.
            if (!Pick.isMade(getActivity(), selectedCustId, "Select a customer")) {
                return;
            }
            pd.show();
            // Each on-screen item becomes one ProductP line of product id, quantity, unit price
            // and subtotal, with both prices turned into text; a Double unit price of 25 is sent
            // as "25.0".
            for (SalseProduct item : itemList) {
                plist.add(new ProductP(item.getProductId(), item.getQuantity(), String.valueOf(item.getUnitPrice()), String.valueOf(item.getSubTotal())));
            }
            // Integer.parseInt throws if the customer id is not numeric.
            QuoteRQ qr = new QuoteRQ(new Quotation(companyid, Integer.parseInt(selectedCustId), fday, item_totalQty,
                    item_totalSubtotalPrice, tiet_qnote.getText().toString(), Integer.parseInt(uid)),plist);
                    // The quotation carries item_totalQty and item_totalSubtotalPrice as last
                    // computed by the item dialog, so a subtotal sum of 130.5 is sent as 130.
                    quatationVM.saveQuotApiCall(Authorization,qr);
                    // Clearing plist and the note readies the form for another save; itemList and
                    // the totals are cleared once the save succeeds.
                    plist.clear();
                    tiet_qnote.setText("");

        });

        return v;
    }

    /**
     * Binds the main layout's views and puts today's day-month-year text in the date label; the
     * dialog's own views are bound in iniPopup.
     */
    private void initView(View v) {
        qtotalsubtotal = v.findViewById(R.id.qtotalsubtotal);
        aqdate = v.findViewById(R.id.aqdate);
        aqdate.setText(today);
        act_qproduct = v.findViewById(R.id.act_qproduct);
        act_quser = v.findViewById(R.id.act_quser);
        rv_aqitem = v.findViewById(R.id.rv_aqitem);
        saveqInvoice = v.findViewById(R.id.saveqInvoice);
        tiet_qnote = v.findViewById(R.id.tiet_qnote);

    }

    /**
     * Each non-null emission of either list builds a fresh adapter and a fresh click listener that
     * replace the previous ones, so the dropdowns offer the latest list received.
     */
    private void CustomerNProductData() {
        //Recvy Cutomer data
        customerListVM.allCustObserver().observe(getViewLifecycleOwner(),new Observer<List<AddCustomer>>() {
                @Override
                public void onChanged(List<AddCustomer> addCustomers) {
                    if (addCustomers != null){
                        // ArrayAdapter shows each AddCustomer by its toString() text, which is
                        // also the text a tap writes into the field.
                        userArrayAdapter = new ArrayAdapter<AddCustomer>(getContext(), R.layout.spinner_lay, R.id.userlist_spinner_layout, addCustomers);
                        userArrayAdapter.notifyDataSetChanged();
                        act_quser.setAdapter(userArrayAdapter);
                        act_quser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The position indexes the adapter's current, possibly filtered,
                                // items, which match the rows shown in the dropdown, so getItem
                                // returns the tapped customer.
                                selectedCustId = userArrayAdapter.getItem(i).getCustomerID();
                            }
                        });
                    }

                }
            }
        );
        //recv product data
        productListVM.getAllProductlistObserver().observe(getViewLifecycleOwner(),new Observer<List<AllProduct>>() {
            @Override
            public void onChanged(List<AllProduct> allProducts) {
                // A null list gives the error toast, while an empty list still installs an empty
                // adapter and shows no message.
                if (allProducts != null){
                    productAdapter = new ArrayAdapter<AllProduct>(getContext(), R.layout.layout_spinner_user_item, allProducts);
                    act_qproduct.setAdapter(productAdapter);
                    act_qproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The picked product's id, name and sell price are kept in fields that
                            // the dialog's add button reads when it builds the item.
                            AllProduct cmm = productAdapter.getItem(i);
                            selectedProductId = cmm.getProductID();
                            selectedProductName = cmm.getProductName();
                            selectedProductPrice = cmm.getSprice();
                            aqpName.setText(selectedProductName);
                            // The sell price only prefills the field; the price in the field when
                            // the item is added is the one used.
                            aquPrice.setText(selectedProductPrice);
                            //dialog
                            popAddQty.show();
                        }
                    });

                } else{
                    MDToast mDToast = MDToast.makeText(getActivity(), "Product Not Found", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mDToast.show();
                }
            }
        });


    }

    /**
     * Builds the add-item dialog once per view creation; the same Dialog is shown again for each
     * product pick, and the pick overwrites its fields.
     */
    private void iniPopup() {
        //dialog
        popAddQty = new Dialog(getContext());
        popAddQty.setContentView(R.layout.popup_quote_layout);
        popAddQty.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popAddQty.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popAddQty.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popAddQty.getWindow().getAttributes().gravity = Gravity.CENTER;
        //getting popup
        aqpName = popAddQty.findViewById(R.id.aqpName);
        aquPrice = popAddQty.findViewById(R.id.aquPrice);
        aquQty = popAddQty.findViewById(R.id.aquQty);
        aqbtn = popAddQty.findViewById(R.id.aqbtn);
        //recycle view
        itemList = new ArrayList<>();

        //save btn
        aqbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; Integer.valueOf still throws on decimal or
                // non-numeric text in the quantity field, and Double.parseDouble on non-numeric
                // text in the price field.
                if (aquPrice.getText().toString().isEmpty()) {
                    aquPrice.setError("Enter Price");
                    return;
                }
                if (!aquQty.getText().toString().isEmpty()) {
                    itemqty = aquQty.getText().toString();
                    int qty = Integer.valueOf(itemqty);
                    double sprice = Double.parseDouble(aquPrice.getText().toString());
                    // Example: price 25 and quantity 4 give a subtotal of 100.0, price 12.5 and
                    // quantity 2 one of 25.0.
                    double isubtotal = sprice * qty;
                    itemSubtotal = String.valueOf(isubtotal);
                    Double dunitprice = Double.parseDouble(aquPrice.getText().toString());
                    Double ditemSubtotal = Double.parseDouble(itemSubtotal);


                    // The quantity is kept as the typed text and the prices as Doubles; the totals
                    // loop below parses the quantity text back to an int.
                    SalseProduct isitm = new SalseProduct(selectedProductId, selectedProductName,
                            itemqty, dunitprice, ditemSubtotal);
                    itemList.add(isitm);

                    // A new adapter over the same itemList is installed on each add; the
                    // invoiceAdapter field then points at the newest one, which the save observer
                    // notifies after clearing.
                    invoiceAdapter = new InvoiceAdapter(getActivity(), itemList);
                    rv_aqitem.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_aqitem.setHasFixedSize(true);
                    rv_aqitem.setAdapter(invoiceAdapter);
                    invoiceAdapter.notifyDataSetChanged();
                    //sum of subtotal & tot qty
                    double rv_item_totalPrice = 0;
                    int rv_item_totalQty = 0;
                    // Totals are recomputed over all items on each add. Example: items 2 × 50 and
                    // 3 × 10 give quantity 5 and subtotal 130. The sum is cast to int, dropping
                    // any fraction of the total.
                    for (int i = 0; i < itemList.size(); i++) {
                        rv_item_totalPrice = rv_item_totalPrice + Double.valueOf(itemList.get(i).getSubTotal());
                        rv_item_totalQty = rv_item_totalQty + Integer.valueOf(itemList.get(i).getQuantity());
                        item_totalSubtotalPrice = (int) rv_item_totalPrice;
                        item_totalQty=rv_item_totalQty;
                    }
                    // Only the subtotal is shown; the total quantity is kept for the save but is
                    // not displayed.
                    qtotalsubtotal.setText(String.valueOf(item_totalSubtotalPrice));
                    // Clearing the quantity but not the price readies the dialog for the next
                    // pick, which overwrites the price anyway.
                    aquQty.setText("");
                    popAddQty.dismiss();

                }else{
                    aquQty.setError("Enter Quantity");
                    aqbtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
