/*
 * Shows the company's purchase list with a supplier-name search, and builds a new purchase in a
 * bottom sheet before posting it to the server. onCreateView reads the login session, starts the
 * product and purchase loads, and feeds the purchase LiveData into the list adapter and into
 * searchAllpurchase, which filter later searches. Opening the bottom sheet binds its views, loads
 * suppliers and wires product picks to a quantity popup. Each confirmed popup appends a
 * SalseProduct to itemList and recomputes the shared total item_totalSubtotalPrice. The
 * paid-amount watcher turns that total into paid and due, and savepurchase sends it all, then
 * reloads the list through the activity-scoped PurchaseVM on success.
 */
package com.peldevia.cashboi.ui.home.purchase;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.ProductListVM;
import com.peldevia.cashboi.database_setup.viewmodel.SupplierListVM;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddSupplier;
import com.peldevia.cashboi.model.AllProduct;
import com.peldevia.cashboi.model.AllPurchase;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.recyclerView.adapters.InvoiceAdapter;
import com.peldevia.cashboi.recyclerView.adapters.PurchaseListAdapter;
import com.peldevia.cashboi.recyclerView.model.Purchase;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.PurchaseInvRP;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.purchasereq.PurchaseReq;
import com.peldevia.cashboi.ui.home.sales.req.SalseProduct;
import com.peldevia.cashboi.ui.md.MDToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseListFragment extends Fragment implements View.OnClickListener{

    /**
     * These views belong to the bottom sheet and are rebound each time openbottomsheet runs, so
     * the popup and watcher always write to the sheet opened last; they are null before the first
     * opening.
     */
    private TextView purchaseItemTotal, purchaseItemPaid, purchaseItemDue,ptotalsubtotal;
    private TextInputEditText purchaseItemNote, addppaidamount;
    private Button purchaseItemSavebtn;

    /**
     * itemSubtotal and itemqty hold the last confirmed popup entry as text, qnt is overwritten for
     * each line in savepurchase, and Authorization is the session token passed to every API call.
     */
    String uid, companyid, itemSubtotal, qnt, itemqty,  Authorization;
    HashMap<String, String> getuserInfo;
    private FloatingActionButton bottomsheetOpen;
    RecyclerView addprecy_invoice;
    private AutoCompleteTextView act_supname, act_product;

    /**
     * Unlike suplVM and productListVM, this view model is obtained from the activity, so its
     * purchase list is shared with anything else in the activity that asks for PurchaseVM.
     */
    PurchaseVM pVM;
    PurchaseListAdapter plAdapter;


    BottomSheetDialog bsheetdlg;
    Dialog popAddQty;

    /**
     * Set by the paid-amount watcher; all money values here are whole integers.
     */
    int finaldue = 0, finalpaid = 0;
    /**
     * Sum of all line subtotals in itemList, written by the popup confirm handler and read by the
     * paid watcher and by savepurchase.
     */
    int item_totalSubtotalPrice;

    private ProgressDialog pd;

    /**
     * Created once in iniPopup, so the lines survive closing and reopening the bottom sheet and
     * are only emptied by clear() after a successful save.
     */
    ArrayList<SalseProduct> itemList;
    InvoiceAdapter invoiceAdapter;

    Button addqtybtn;
    String companyName, userMobile, supid;
    TextView popupItemName, popupItemPrice;
    TextInputEditText popupItemQty;
    TextView popupItemPPrice;



    /**
     * Set by the product dropdown click and read when the popup is confirmed, so a confirmation
     * always adds the product picked last.
     */
    String selectedProductId, selectedProductName, selectedProductPrice, supname;

    List<AllProduct> productList;
    ArrayAdapter<AllProduct> productAdapter;
    ArrayAdapter<AddSupplier> supplierArrayAdapter;
    List<AddSupplier> supnewlists;
    SupplierListVM suplVM;
    ProductListVM productListVM;
    List<ProductP> post_products;

    RecyclerView recyclerView;
    EditText search_purchaselist;
    /**
     * Always holds the last full list from the observer; filter searches this rather than the
     * adapter's filtered rows, so each new search word starts from the complete list.
     */
    List<AllPurchase> searchAllpurchase=new ArrayList<>();
    SessionM sm;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.fragment_purchase_list, container, false);


        Const.Where = "PurInvFrag";
        suplVM=new ViewModelProvider(this).get(SupplierListVM.class);
        productListVM=new ViewModelProvider(this).get(ProductListVM.class);
        // The observer below is registered before prepareRecyclerView creates plAdapter; LiveData
        // delivers only once the view lifecycle is started, after onCreateView returns, so
        // plAdapter exists by then.
        pVM = new ViewModelProvider(getActivity()).get(PurchaseVM.class);

        sm = new SessionM(getActivity());
        // The session map is read with the keys uid, compid and token.
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        initView(v);
        iniPopup();

        // Products are requested now so the dropdown can fill as soon as the sheet opens;
        // getproductList only observes the result.
        productListVM.AllProductApiCall(Authorization, companyid);
        pVM.AllPurchaseistApiCall(Authorization, companyid);

        pVM.getAllPurchaseObserver().observe(getViewLifecycleOwner(), new Observer<List<AllPurchase>>() {
            @Override
            public void onChanged(List<AllPurchase> allPurchases) {
                // PurchaseVM posts null on an HTTP error or network failure; in that case the
                // shown list and the search source keep their previous contents.
                if (allPurchases!=null)
                {
                    plAdapter.setPurchaseList(allPurchases);
                    searchAllpurchase=allPurchases;
                }

            }
        });


        prepareRecyclerView(v);
        search(v);


        return v;
    }


    /**
     * Creates plAdapter, which both the purchase observer and filter push lists into.
     */
    private void prepareRecyclerView(View v) {
        recyclerView=v.findViewById(R.id.recy_purchaselistshow);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        plAdapter =new PurchaseListAdapter(getActivity());
        recyclerView.setAdapter(plAdapter);
    }


    private void initView(View v) {
        search_purchaselist=v.findViewById(R.id.search_purchaselist);

        bottomsheetOpen = v.findViewById(R.id.add_purchase);

        bottomsheetOpen.setOnClickListener(this);
    }


    /**
     * The quantity popup is built once and its views are reused for every product pick; confirming
     * it validates input, appends a line, rebuilds the invoice list and updates the totals on the
     * open sheet.
     */
    private void iniPopup() {
        popAddQty = new Dialog(getContext());
        popAddQty.setContentView(R.layout.popup_purchase_layout);
        popAddQty.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popAddQty.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popAddQty.getWindow().getAttributes().gravity = Gravity.CENTER;
        popupItemName = popAddQty.findViewById(R.id.pName);
        popupItemQty = popAddQty.findViewById(R.id.inputPurQty);
        popupItemPrice = popAddQty.findViewById(R.id.sellprice);
        popupItemPPrice = popAddQty.findViewById(R.id.inputPprice);
        addqtybtn = popAddQty.findViewById(R.id.addpqtybtn);

        itemList = new ArrayList<>();

        addqtybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Purchase price is checked before quantity, so with both empty only the price
                // field shows an error.
                if (popupItemPPrice.getText().toString().isEmpty()) {
                    popupItemPPrice.setError("Enter Purchase Price");
                } else if (popupItemQty.getText().toString().isEmpty()) {
                    popupItemQty.setError("Enter Quantity");
                } else {

                    itemqty = popupItemQty.getText().toString();
                    // Both inputs are parsed as whole numbers, so the subtotal is an integer:
                    // quantity 3 at price 250 gives 750, kept as the text "750" and turned back
                    // into 750.0 for the line.
                    int qty = Integer.valueOf(itemqty);
                    int purchasePrice = Integer.valueOf(popupItemPPrice.getText().toString().trim());

                    int isubtotal = qty * purchasePrice;
                    itemSubtotal = String.valueOf(isubtotal);

                    Double dunitprice = Double.parseDouble(popupItemPPrice.getText().toString());
                    Double ditemSubtotal = Double.parseDouble(itemSubtotal);
                    itemList.add(new SalseProduct(selectedProductId, selectedProductName, itemqty, dunitprice, ditemSubtotal));

                    // A new adapter is built over the whole itemList on every confirmation;
                    // clear() later notifies whichever adapter was set last.
                    invoiceAdapter = new InvoiceAdapter(getActivity(), itemList);
                    addprecy_invoice.setLayoutManager(new LinearLayoutManager(getActivity()));
                    addprecy_invoice.setHasFixedSize(true);
                    addprecy_invoice.setAdapter(invoiceAdapter);
                    invoiceAdapter.notifyDataSetChanged();


                    // The total is recomputed from scratch over every line, with the double
                    // subtotals narrowed to int by the compound assignment: lines of 750 and 400
                    // give 1150.
                    int rv_item_totalPrice = 0;
                    for (int i = 0; i < itemList.size(); i++) {
                        rv_item_totalPrice += itemList.get(i).getSubTotal();
                        item_totalSubtotalPrice = rv_item_totalPrice;
                    }
                    // Setting the paid field fires the watcher from invoiceCalculation, so paid
                    // defaults to the full total and the due written just before is replaced: a
                    // total of 1150 ends as paid 1150 and due 0.
                    ptotalsubtotal.setText(String.valueOf(item_totalSubtotalPrice));
                    purchaseItemTotal.setText(String.valueOf(item_totalSubtotalPrice));
                    purchaseItemDue.setText(String.valueOf(item_totalSubtotalPrice));
                    addppaidamount.setText(String.valueOf(item_totalSubtotalPrice));

                    // Emptied so the next product pick starts with blank quantity and price.
                    popupItemQty.setText("");
                    popupItemPPrice.setText("");
                    popAddQty.dismiss();

                }


            }
        });

    }

    /**
     * Only the add_purchase button is registered with this listener; the addItem case does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_purchase:

                openbottomsheet();

                break;

            case R.id.addItem:

                break;

        }
    }


    /**
     * A new BottomSheetDialog is built on every open and the fields are rebound to it; itemList is
     * not reset here, so lines confirmed earlier reappear in the totals after the next
     * confirmation.
     */
    private void openbottomsheet() {
        bsheetdlg = new BottomSheetDialog(getActivity());
        bsheetdlg.setContentView(R.layout.layout_add_purchase);
        bsheetdlg.setCanceledOnTouchOutside(true);

        purchaseItemTotal = bsheetdlg.findViewById(R.id.purchaseItemTotalId);
        purchaseItemPaid = bsheetdlg.findViewById(R.id.purchaseItemPaidId);
        purchaseItemDue = bsheetdlg.findViewById(R.id.purchaseItemDueId);
        purchaseItemNote = bsheetdlg.findViewById(R.id.addpNoteId);
        ptotalsubtotal = bsheetdlg.findViewById(R.id.ptotalsubtotal);
        addppaidamount = bsheetdlg.findViewById(R.id.addppaidamount);
        act_supname = bsheetdlg.findViewById(R.id.act_supname);
        act_product = bsheetdlg.findViewById(R.id.act_pproduct);
        addprecy_invoice = bsheetdlg.findViewById(R.id.addprecy_invoice);
        purchaseItemSavebtn = bsheetdlg.findViewById(R.id.purchaseItemSavebtn);

        // Hooks the product LiveData to this sheet's dropdown; the product data itself was
        // requested in onCreateView.
        getproductList();

        // Suppliers are requested again on every opening, and the adapter below is rebuilt
        // whenever a list arrives.
        suplVM.getAllSupplierApiCall(Authorization, companyid);
        supnewlists = new ArrayList<>();
        suplVM.AllSupplierObserver().observe(getViewLifecycleOwner(), new Observer<List<AddSupplier>>() {
            @Override
            public void onChanged(List<AddSupplier> addSuppliers) {
                if (addSuppliers!=null)
                {
                    supnewlists=addSuppliers;
                    supplierArrayAdapter = new ArrayAdapter<AddSupplier>(getContext(), R.layout.spinner_lay, R.id.userlist_spinner_layout, supnewlists);
                    supplierArrayAdapter.notifyDataSetChanged();
                    act_supname.setAdapter(supplierArrayAdapter);

                    act_supname.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Only the supplier id is kept; supid is what savepurchase sends as
                            // the supplier, and it stays at its previous value, null before any
                            // pick, until a supplier is chosen.
                            AddSupplier supplier = supplierArrayAdapter.getItem(position);
                            supid = supplier.getSupplierID();
                            supplier.getMobile();
                            supplier.getAddress();
                        }
                    });
                }
            }
        });


        // Must run after addppaidamount is bound above, since the watcher is attached to this
        // sheet's paid field.
        invoiceCalculation();

        purchaseItemSavebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savepurchase();
            }
        });


        bsheetdlg.show();
    }


    /**
     * If the product LiveData already holds a list, it is delivered on observing, so the dropdown
     * fills at once; picking a product fills and shows the quantity popup.
     */
    public void getproductList() {
        productList = new ArrayList<>();

        productListVM.getAllProductlistObserver().observe(getViewLifecycleOwner(), new Observer<List<AllProduct>>() {
            @Override
            public void onChanged(List<AllProduct> allProducts) {
                // A null list, which leaves the dropdown without an adapter, is reported with an
                // error toast.
                if (allProducts!=null)
                {
                    productList=allProducts;
                    productAdapter = new ArrayAdapter<AllProduct>(getContext(), R.layout.layout_spinner_user_item, productList);
                    act_product.setAdapter(productAdapter);

                    act_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            AllProduct product = productAdapter.getItem(position);
                            selectedProductId = product.getProductID();
                            selectedProductName = product.getProductName();
                            // The selling price is only shown in the popup; the purchase price
                            // used for the line is typed separately.
                            selectedProductPrice = product.getSprice();

                            popupItemName.setText(selectedProductName);
                            popupItemPrice.setText(selectedProductPrice);

                            popAddQty.show();

                        }
                    });
                }
                else
                {
                    MDToast mdToast = MDToast.makeText(getActivity(), "Product Not Found", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            }
        });
    }


    /**
     * Keeps the paid and due labels in step with the paid field: with a total of 1150, typing 1000
     * gives paid 1000 and due 150, and 1200 gives due -50.
     */
    public void invoiceCalculation() {
        addppaidamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty paid field means nothing paid: paid 0, the whole total due. That is what
                // savepurchase sends.
                if (addppaidamount.getText().toString().isEmpty()) {
                    purchaseItemPaid.setText("0");
                    purchaseItemDue.setText(String.valueOf(item_totalSubtotalPrice));

                } else {
                    String pamount = addppaidamount.getText().toString();
                    purchaseItemPaid.setText(pamount);
                    // The paid field is parsed as a whole number, matching the integer total.
                    finalpaid = Integer.parseInt(pamount);
                    finaldue = item_totalSubtotalPrice - (finalpaid);

                    purchaseItemDue.setText(String.valueOf(finaldue));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Turns itemList into request lines, builds the purchase header from the sheet and session,
     * and posts both; the progress dialog cannot be cancelled and is dismissed on every outcome.
     */
    private void savepurchase() {

        pd = new ProgressDialog(getActivity());
        pd.setMessage("Generating...");
        pd.setCancelable(false);
        pd.show();

        post_products = new ArrayList<>();


        // Each line's numbers are sent as text: unit price 250.0 and subtotal 750.0 become "250.0"
        // and "750.0".
        for (SalseProduct ap : itemList) {

            String pid = ap.getProductId();
            Double uprice = ap.getUnitPrice();
            qnt = ap.getQuantity();
            String st = String.valueOf(ap.getSubTotal());

            post_products.add(new ProductP(pid, qnt, String.valueOf(uprice), st));
        }

        // Today's date is formatted as yyyy-MM-dd, for example 2024-01-31, in the device's default
        // locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Account type and number, like the challan number below, are fixed values rather than
        // user input.
        String actype = "Cash";
        String acno = "default";
        // Paid is read from the summary TextView, not the edit field; an emptied field sends 0.
        int fpaid=Integer.parseInt(purchaseItemPaid.getText().toString());

        // Arguments in order: company id, challan number, supplier id, date, total, paid, account
        // type, account number, note and the session user id parsed as an int.
        Purchase purchase = new Purchase(
                companyid,
                "challanNo",
                supid,
                today,
                item_totalSubtotalPrice,
                fpaid,
                actype,
                acno,
                purchaseItemNote.getText().toString(),
                Integer.parseInt(uid)
        );

        PurchaseReq newPurchaseReq = new PurchaseReq(purchase, post_products);

        // The request is sent here rather than through PurchaseVM.AddPurchaseApiCall, so the
        // response is handled directly in this callback.
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<PurchaseInvRP> call = apiService.addPurchase(Authorization, newPurchaseReq);
        call.enqueue(new Callback<PurchaseInvRP>() {
            @Override
            public void onResponse(Call<PurchaseInvRP> call, Response<PurchaseInvRP> response) {
                // Success needs both a 2xx status and a non-null data object, whose purchase
                // number is passed to PurchaseView.
                if (response.isSuccessful() && response.body().getData()!=null) {

                    post_products.clear();
                    clear();

                    pd.dismiss();

                    // Reloading through the shared view model makes the purchase observer refresh
                    // both the list and searchAllpurchase.
                    pVM.AllPurchaseistApiCall(Authorization, companyid);

                    Intent in = new Intent(getActivity(), PurchaseView.class);
                    in.putExtra("purchase_id", response.body().getData().getPurchaseNo());
                    startActivity(in);

                    Toast.makeText(getActivity(), "Purchase Added", Toast.LENGTH_SHORT).show();
                } else {
                    // On a rejected response the lines and sheet keep their contents.
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PurchaseInvRP> call, Throwable t) {
                pd.dismiss();
            }
        });

    }

    /**
     * The size is taken before clearing so notifyItemRangeRemoved covers every removed row;
     * item_totalSubtotalPrice is not reset here and is recomputed on the next popup confirmation.
     */
    public void clear() {
        int size = itemList.size();
        itemList.clear();
        invoiceAdapter.notifyItemRangeRemoved(0, size);
    }


    /**
     * The list is hidden on each keystroke and shown again once filter has pushed the matching
     * rows.
     */
    private void search(View v) {

        search_purchaselist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Matches case-insensitively on any part of the supplier name: "mart" keeps "City Mart", and
     * an empty word keeps every purchase.
     */
    private void filter(String word) {

        List<AllPurchase> filterwordlist=new ArrayList<>();

        for (AllPurchase purchase:searchAllpurchase)
        {
            String   sname=purchase.getSupplierName();
            if (sname.toLowerCase().contains(word.toLowerCase()))
            {
                filterwordlist.add(purchase);
            }
        }
        plAdapter.filterListFun(filterwordlist);
        plAdapter.notifyDataSetChanged();
    }



}
