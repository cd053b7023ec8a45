/*
 * Shows the company's sales list with a live text filter and today's collection total, and lets
 * the user build and save a new invoice from a bottom sheet. Login details from SessionM supply
 * the token, company id and user id used by every API and view-model call. In the sheet, picking a
 * product opens a quantity dialog whose button appends a SalseProduct to itemList and recomputes a
 * whole-number total, and a watcher on the paid field turns that total into paid and due figures.
 * Saving posts the cart as a SalseModel. On success it clears the cart, refreshes the sales list
 * and opens InvoiceViewActivity with the returned invoice as extras.
 */
package com.peldevia.cashboi.ui.invoice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CustomerListVM;
import com.peldevia.cashboi.database_setup.viewmodel.ProductListVM;
import com.peldevia.cashboi.database_setup.viewmodel.SalesListVM;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCustomer;
import com.peldevia.cashboi.model.AllProduct;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.recyclerView.adapters.InvoiceAdapter;
import com.peldevia.cashboi.ui.custsupstuff.NewCustomerActivity;
import com.peldevia.cashboi.ui.custsupstuff.NewProductActivity;
import com.peldevia.cashboi.ui.drawer.DrawerMenu;
import com.peldevia.cashboi.ui.home.sales.adapters.SalseListAdapter;
import com.peldevia.cashboi.ui.home.sales.model.SalselistModel;
import com.peldevia.cashboi.ui.home.sales.req.Company;
import com.peldevia.cashboi.ui.home.sales.req.Salse;
import com.peldevia.cashboi.ui.home.sales.req.SalseModel;
import com.peldevia.cashboi.ui.home.sales.req.SalseProduct;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceCustomer;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceData;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceRP;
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

/**
 * Acts as its own click listener for the create button and the menu button, and onClick tells them
 * apart by view id.
 */
public class InvoiceFragment extends Fragment implements View.OnClickListener{

    private FloatingActionButton bottomsheetOpen;
    ArrayList<String> arraylists=new ArrayList<>();
    ImageButton btnMenu;
    DrawerMenu menu;
    String uid,companyid,companyName,Authorization,userMobile;
    /**
     * finalpaid and finaldue are written by the paid-field watcher. prcnvalu is sent as the
     * discount amount, and no code in this class changes it from its initial 0.
     */
    int finaltotal=0,finaldue=0,finalpaid=0,prcnvalu=0;
    TextView totalsubtotalTv,finaltotalTv,finalpaidTv,finaldueTv,tvTotalCollection;
    Button addqtybtn, save, share;
    EditText search_inv;
    AutoCompleteTextView act_user,act_product;
    List<AddCustomer> customernewlists;
    ArrayList<String> customerFromObserver;
    TextView date,popupItemName,popupItemPrice;
    TextInputEditText discount, popupItemQty, paidAmount;
    ArrayList<SalseProduct> itemList;
    List<AllProduct> productList;
    ArrayAdapter<AllProduct> productAdapter;
    ArrayAdapter<AddCustomer> userPhoneArrayAdapter;
    ImageView addItem,addnewprodBtn,addnewcustBtn;
    InvoiceAdapter invoiceAdapter;
    Dialog popAddQty;
    /**
     * item_totalSubtotalPrice is the cart total as an int. The quantity button writes it, the paid
     * watcher and saveSalse read it, and clear resets it to 0.
     */
    int item_totalSubtotalPrice,pamountint,pagewidth=1280,scrgint;
    String today;
    Bitmap bitmap, scaledbitmap;
    /**
     * The selected product's id, name and price are set by a pick in the product dropdown. They
     * must be set before the quantity button runs, because that button parses
     * selectedProductPrice.
     */
    String itemqty,selectedProductName,itemSubtotal,selectedProductId,selectedProductPrice,pamount,dscount;
    /**
     * phonecustid is set when a customer is picked and is sent as the sale's customer id. It is a
     * field, so it keeps the last pick across openings of the sheet.
     */
    String nameContact,numberContact,phonecustid;
    ProductListVM productListVM;
    CustomerListVM customerListVM;
    SalesListVM salesListVM;
    HashMap<String,String> getuserInfo;
    RecyclerView recyclerView,rv_saleslist;
    SessionM sm;
    List<SalseProduct> post_products;
    ProgressDialog pd;
    String qnt;
    /**
     * Starts as an empty list so that prepareRecyclerView can bind an adapter before the first
     * fetch arrives.
     */
    List<SalselistModel>  salselist= new ArrayList<>();
    SalseListAdapter salseListAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_invoice, container, false);

        // The view models are scoped to this fragment, so their LiveData outlives a single bottom
        // sheet and is shared by every sheet opened from this view.
        productListVM = new ViewModelProvider(this).get(ProductListVM.class);
        customerListVM = new ViewModelProvider(this).get(CustomerListVM.class);
        salesListVM = new ViewModelProvider(this).get(SalesListVM.class);

        // The session map must hold the keys read below. A missing key just leaves that field
        // null, which then goes into the API calls.
        sm = new SessionM(getActivity());
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        userMobile = getuserInfo.get("mobile");
        Authorization = getuserInfo.get("token");

        tvTotalCollection = v.findViewById(R.id.tvTotalCollection);
        btnMenu = v.findViewById(R.id.btnMenu);
        // The cast requires the host activity to be a DrawerMenu, because btnMenu opens its
        // drawer.
        menu = (DrawerMenu) requireActivity();
        btnMenu.setOnClickListener(this);

        initview(v);
        iniPopup();
        // LiveData only delivers once the view lifecycle is started, which is after onCreateView
        // returns, so rv_saleslist is already set by prepareRecyclerView when this runs. Each
        // delivery replaces salselist with the fresh list and binds a new adapter, so filter
        // always scans the latest full list.
        salesListVM.getAllSalselistObserver().observe(getViewLifecycleOwner(), inv -> {
            if (inv != null) {
                salselist = inv;
                salseListAdapter = new SalseListAdapter(getActivity(), salselist);
                rv_saleslist.setAdapter(salseListAdapter);
            }
        });

        // The two network requests start here, and their results arrive asynchronously through the
        // callback and the observer registered above.
        hitApi_TotalCollection(Authorization);

        salesListVM.AllSalelistApiCall(Authorization, companyid);

        prepareRecyclerView(v);
        // The logo is scaled to a fixed 200×200 without bitmap filtering, so a non-square source
        // is stretched.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mainlogo);
        scaledbitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, false);

        search(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks for storage read and write permission each time the sheet opens. The outcome is not
     * checked, and when a rationale is due the request simply continues without showing one.
     */
    public void permissionforPdf() {
        Dexter.withContext(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {}
                    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {token.continuePermissionRequest();}
                }).check();
    }
    private void initview(View v) {
        bottomsheetOpen = v.findViewById(R.id.create_invoiceBottomsheet);
        bottomsheetOpen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.create_invoiceBottomsheet) {
            openbottomsheet();
        } else if (id == R.id.btnMenu) {
            menu.openDrawerMenu();
        }
    }


    private void openbottomsheet() {

        // The sheet shows the date as day-month-year, while saveSalse sends the sale date as
        // year-month-day.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        permissionforPdf();
        final BottomSheetDialog bsheetdlg = new BottomSheetDialog(this.getActivity());
        bsheetdlg.setContentView(R.layout.layout_invoice_item);
        // Touching outside does not close the sheet, which keeps a partly built invoice from being
        // dismissed by accident.
        bsheetdlg.setCanceledOnTouchOutside(false);
        save = bsheetdlg.findViewById(R.id.saveInvoice);
        addnewprodBtn = bsheetdlg.findViewById(R.id.addnewprodBtn);
        addnewcustBtn = bsheetdlg.findViewById(R.id.addnewcustBtn);
        date = bsheetdlg.findViewById(R.id.date);
        date.setText(today);

        act_user = bsheetdlg.findViewById(R.id.act_user);
        act_product = bsheetdlg.findViewById(R.id.act_product);

        totalsubtotalTv = bsheetdlg.findViewById(R.id.totalsubtotal);
        finaltotalTv = bsheetdlg.findViewById(R.id.totalInvoice);
        finalpaidTv = bsheetdlg.findViewById(R.id.totalpaidInvoice);
        finaldueTv = bsheetdlg.findViewById(R.id.totaldueInvoice);

        paidAmount = bsheetdlg.findViewById(R.id.paidamount);
        pamount = paidAmount.getText().toString();

        recyclerView = bsheetdlg.findViewById(R.id.recy_invoice);

        //load All products
        getproductList();

        customernewlists = new ArrayList<>();
        // Each opening registers another observer on the same LiveData. All of them write to
        // act_user and userPhoneArrayAdapter, which by then point at the newest sheet. A new
        // observer receives the current list immediately if one was already loaded.
        customerListVM.allCustObserver().observe(getViewLifecycleOwner(),new Observer<List<AddCustomer>>(){
            @Override
            public void onChanged(List<AddCustomer> addCustomers) {
                if (addCustomers != null){
                    customernewlists = addCustomers;
                    userPhoneArrayAdapter = new ArrayAdapter<AddCustomer>(InvoiceFragment.this.getContext(),R.layout.spinner_lay,R.id.userlist_spinner_layout, customernewlists);
                    userPhoneArrayAdapter.notifyDataSetChanged();
                    act_user.setAdapter(userPhoneArrayAdapter);
                    // A pick stores only the customer's id. The mobile and address are read into
                    // locals and go no further.
                    act_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            AddCustomer cmm = userPhoneArrayAdapter.getItem(position);
                            phonecustid = cmm.getCustomerID();
                            String mobile = cmm.getMobile();
                            String address = cmm.getAddress();
                        }
                    });
                }
            }
        });

        // Leaving for the add-product screen triggers onStart on return, which refetches products,
        // so the new item appears in this dropdown.
        addnewprodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToActivity(getActivity(), NewProductActivity.class);
            }
        });
        addnewcustBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Const.Where is a shared static flag, set before the customer screen starts so
                // that it can be read there.
                Const.Where = "invoice";
                moveToActivity(getActivity(), NewCustomerActivity.class);
            }
        });

        // Runs once per sheet, attaching one watcher to the new paid field.
        invoiceCalculation();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSalse();
            }
        });

        // Shown last so that every view reference and listener above is in place before the user
        // can interact.
        bsheetdlg.show();
    }

    private void prepareRecyclerView(View v) {
        rv_saleslist = v.findViewById(R.id.saleslist);
        rv_saleslist.setLayoutManager(new LinearLayoutManager(getActivity()));
        salseListAdapter = new SalseListAdapter(getActivity(), salselist);
        rv_saleslist.setAdapter(salseListAdapter);
    }

    /**
     * The progress dialog cannot be cancelled and is dismissed on success, on an error response
     * and on failure, so the user waits for the request to finish.
     */
    private void saveSalse() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("Generating...");
        pd.setCancelable(false);
        pd.show();

        // Copies each cart item through the four-argument SalseProduct constructor, which leaves
        // out the product name that the quantity dialog stored.
        post_products = new ArrayList<>();
        for (SalseProduct ap : itemList) {
            String pid = ap.getProductId();
            Double uprice = ap.getUnitPrice();
            qnt = ap.getQuantity();
            Double apSubTotal = ap.getSubTotal();
            post_products.add(new SalseProduct(pid, qnt, uprice, apSubTotal));
        }

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String actype = "Cash";
        String acno = "65768778";
        // The discount is sent as a percent type with prcnvalu as its amount.
        String disc_type = "%";
        String disc_amount = String.valueOf(prcnvalu);
        String note = "yg";
        // The paid figure is read back from the text view the watcher fills, and it must be
        // whole-number text or parseInt throws.
        int fpaid = Integer.parseInt(finalpaidTv.getText().toString());
        Integer fdue = Integer.parseInt(finaldueTv.getText().toString());


        // The total sent is the truncated integer cart total, not a sum of the double subtotals.
        Salse ss = new Salse(companyid,phonecustid,today,item_totalSubtotalPrice,fpaid,actype,acno,disc_type,disc_amount,note,uid);
        SalseModel newSaleReq = new SalseModel(ss,post_products);
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<InvoiceRP> call = apiService.addSale(Authorization,newSaleReq);
        call.enqueue(new Callback<InvoiceRP>() {
            @Override
            public void onResponse(Call<InvoiceRP> call, Response<InvoiceRP> response) {
                // A successful response still needs a non-null data body before the invoice screen
                // is built.
                if (response.isSuccessful() && response.body().getData() != null) {
                    post_products.clear();
                    // The cart is cleared before the invoice screen opens, so the next sheet
                    // starts empty.
                    clear();
                    pd.dismiss();
                    // Refetching the sales list pushes the new sale to the observer registered in
                    // onCreateView.
                    salesListVM.AllSalelistApiCall(Authorization, companyid);

                    InvoiceData indata = response.body().getData();
                    String inDataInvno = indata.getSaleNo();
                    String inDatadate = indata.getSaleDate();
                    String inDataTotal = indata.getTotalAmount();
                    String inDataTotaldue = String.valueOf(indata.getTotalDue());
                    indata.getTotalQuantity();

                    String inDataPaid = indata.getPaidAmount();
                    String inDataPrevdue = String.valueOf(indata.getPreviousDue());
                    String inDataNetamount = String.valueOf(indata.getNetAmount());

                    Company company =indata.getCompany();
                    String inCmpnyName = company.getCompanyName();
                    String inCmpnyMobile = company.getMobile();
                    String inCmpnyLogo = company.getLogo();

                    List<SalseProduct> spList = new ArrayList<>();
                    spList = indata.getProducts();

                    InvoiceCustomer incus =indata.getCustomer();
                    String inCusName = incus.getCustomerName();
                    String inCusMobile = incus.getMobile();
                    String inCusAdd = incus.getAddress();

                    // This sets the shared static flag to a different value from the add-customer
                    // path, so the screens opened next can tell which one launched them.
                    Const.Where = "InvFrag";
                    Intent in;
                    in = new Intent(getActivity(), InvoiceViewActivity.class);
                    in.putExtra("inDataInvno", inDataInvno);
                    in.putExtra("inDatadate", inDatadate);
                    in.putExtra("inDataTotal", inDataTotal);
                    in.putExtra("inDataTotaldue", inDataTotaldue);
                    in.putExtra("inDataPaid", inDataPaid);
                    in.putExtra("inDataPrevdue", inDataPrevdue);
                    in.putExtra("inDataNetamount", inDataNetamount);
                    in.putExtra("inDataShipping", inDataNetamount);

                    in.putExtra("inCmpnyLogo", inCmpnyLogo);
                    in.putExtra("inCmpnyName", inCmpnyName);
                    in.putExtra("inCmpnyMobile", inCmpnyMobile);
                    in.putExtra("inCmpnyAdd", company.getCom_address());

                    in.putExtra("inCusName", inCusName);
                    in.putExtra("inCusMobile", inCusMobile);
                    in.putExtra("inCusAdd", inCusAdd);

                    // The cast requires the returned product list to be an ArrayList of Parcelable
                    // items.
                    in.putParcelableArrayListExtra("productlist", (ArrayList<? extends Parcelable>) spList);
                    startActivity(in);
                } else {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<InvoiceRP> call, Throwable t) {
                // A network failure only closes the progress dialog, and the cart is kept so the
                // user can try again.
                pd.dismiss();
            }
        });
    }

    public void clear() {
        int size = itemList.size();
        itemList.clear();
        // The size is captured before clearing, because after clear() the list reports 0 and the
        // adapter would be told to remove nothing.
        invoiceAdapter.notifyItemRangeRemoved(0, size);
        // The totals start again from nothing too; the paid field's watcher shows 0 paid and 0 due.
        item_totalSubtotalPrice = 0;
        totalsubtotalTv.setText("0");
        finaltotalTv.setText("0");
        paidAmount.setText("");
    }

    /**
     * A new product observer is added each time the sheet opens, and the latest delivery binds the
     * dropdown of the current sheet.
     */
    public void getproductList(){
        productList = new ArrayList<>();
        productListVM.getAllProductlistObserver().observe(getViewLifecycleOwner(),new Observer<List<AllProduct>>() {
            @Override
            public void onChanged(List<AllProduct> allProducts) {
                if (allProducts != null){
                    productList = allProducts;
                    // ArrayAdapter shows each AllProduct through its toString.
                    productAdapter = new ArrayAdapter<AllProduct>(InvoiceFragment.this.getContext(),R.layout.layout_spinner_user_item,productList);
                    act_product.setAdapter(productAdapter);
                    act_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            AllProduct cmm = productAdapter.getItem(position);
                            selectedProductId = cmm.getProductID();
                            selectedProductName = cmm.getProductName();
                            // The selling price is kept as text and parsed only when a quantity is
                            // added.
                            selectedProductPrice = cmm.getSprice();

                            popupItemName.setText(selectedProductName);
                            popupItemPrice.setText(selectedProductPrice);
                            // The quantity dialog is the single instance built in iniPopup, so its
                            // fields are refilled here for each pick.
                            popAddQty.show();
                        }
                    });
                }
                else{
                    // The toast appears when the observer receives a null list.
                    MDToast mdToast =  MDToast.makeText(getActivity(), "Product Not Found", MDToast.LENGTH_SHORT,MDToast.TYPE_ERROR);
                    mdToast.show();
                }

            }
        });

    }

    /**
     * The quantity dialog and itemList are created once per view and reused for every product
     * pick. The cart therefore persists across openings of the bottom sheet until a sale is saved.
     */
    private void iniPopup(){
        // This must run after the fragment has a context, which is why onCreateView calls it.
        popAddQty = new Dialog(getContext());
        popAddQty.setContentView(R.layout.popup_salse_layout);
        // The window is given a white background, full width and centred placement.
        popAddQty.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popAddQty.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popAddQty.getWindow().getAttributes().gravity = Gravity.CENTER;

        popupItemName = popAddQty.findViewById(R.id.pName);
        popupItemQty = popAddQty.findViewById(R.id.inputQty);
        popupItemPrice = popAddQty.findViewById(R.id.price);
        addqtybtn = popAddQty.findViewById(R.id.addqtybtn);

        // Built here once, so the cart exists even before any sheet is opened.
        itemList = new ArrayList<>();
        addqtybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity must be whole-number text (the field takes digits only); the price
                // may have a decimal part. For example, price "45" and quantity "3" give a
                // subtotal of 135.0, price "12.50" and quantity "2" give 25.0.
                if (!popupItemQty.getText().toString().isEmpty()) {
                    itemqty = popupItemQty.getText().toString();
                    // Integer.valueOf throws on text that is not a whole number within int range.
                    int qty = Integer.valueOf(itemqty);
                    double sprice = Double.parseDouble(selectedProductPrice);
                    double isubtotal = sprice * qty;
                    itemSubtotal = String.valueOf(isubtotal);

                    Double dunitprice = Double.parseDouble(selectedProductPrice);
                    Double ditemSubtotal = Double.parseDouble(itemSubtotal);

                    SalseProduct isitm = new SalseProduct(selectedProductId, selectedProductName, itemqty, dunitprice, ditemSubtotal);
                    itemList.add(isitm);

                    // A fresh adapter and layout manager are bound on every add, so the list is
                    // rebuilt from itemList each time.
                    invoiceAdapter= new InvoiceAdapter(getActivity(), itemList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(invoiceAdapter);
                    invoiceAdapter.notifyDataSetChanged();

                    // The whole cart is re-summed on every add. Each step truncates to int, so
                    // subtotals 25.5 and 10.25 give (int)25.5 = 25, then (int)(25 + 10.25) = 35.
                    int rv_item_totalPrice = 0;
                    for (int i = 0; i < itemList.size(); i++){
                        rv_item_totalPrice = (int) (rv_item_totalPrice + (Double.valueOf(itemList.get(i).getSubTotal())));
                        item_totalSubtotalPrice = rv_item_totalPrice;
                    }
                    totalsubtotalTv.setText(String.valueOf(item_totalSubtotalPrice));
                    finaltotalTv.setText(String.valueOf(item_totalSubtotalPrice));
                    // Due is set to the full total here. The paid watcher subtracts a paid amount
                    // only when the paid text changes next.
                    finaldueTv.setText(String.valueOf(item_totalSubtotalPrice));
                    popupItemQty.setText("");
                    popAddQty.dismiss();
                }
                else{
                    popupItemQty.setError("Enter Quantity");
                    addqtybtn.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    public void invoiceCalculation() {

        // Only onTextChanged acts, so paid and due update on every keystroke.
        paidAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field counts as paying nothing, so the whole total stays due.
                if (paidAmount.getText().toString().isEmpty()) {
                    finalpaidTv.setText("0");
                    finaldueTv.setText(String.valueOf(item_totalSubtotalPrice));
                } else {
                    String pamount = paidAmount.getText().toString();
                    finalpaidTv.setText(pamount);
                    // The paid text is parsed as a whole number. Due can go negative, for example
                    // a total of 135 with 150 paid gives -15.
                    finalpaid = Integer.parseInt(pamount);
                    finaldue = (item_totalSubtotalPrice - finalpaid);
                    finaldueTv.setText(String.valueOf(finaldue));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The fragmentActivity argument is not used, and the intent and the transition both come from
     * getActivity().
     */
    public void moveToActivity(FragmentActivity fragmentActivity, Class<? extends Activity> activity) {
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
        // Replaces the default activity transition with the app's slide animations.
        getActivity().overridePendingTransition(R.anim.move_nextfast, R.anim.move_back);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from the add-product or add-customer screens,
        // so the dropdown lists are refetched before the next sheet uses them.
        productListVM.AllProductApiCall(Authorization, companyid);
        customerListVM.AllCustApiCall(Authorization, companyid);
    }

    private void search(View v) {
        search_inv = v.findViewById(R.id.search_inv);
        search_inv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is hidden while the text changes and shown again once filtering has
                // finished.
                rv_saleslist.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
                rv_saleslist.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Matching ignores case and checks the customer name or the invoice number. An empty word
     * matches every entry whose name is present, because contains("") is true.
     */
    private void filter(String word) {
        ArrayList<SalselistModel> filterwordlist = new ArrayList<>();
        for (SalselistModel words : salselist) {
            // An entry passes this check if any one of the three values is non-null.
            if (words.getCustomerName() != null || words.getInvoiceNo() != null || words.getTotalAmount() != null) {
                try {
                    // If the customer name is null the call throws before the invoice number is
                    // checked, and the catch leaves that entry out of the results.
                    if (words.getCustomerName().toLowerCase().contains(word.toLowerCase()) || words.getInvoiceNo().toLowerCase().contains(word.toLowerCase())) {
                        filterwordlist.add(words);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The matches go to the adapter's filterListFun, while salselist itself keeps the full
        // list for the next search.
        salseListAdapter.filterListFun(filterwordlist);
        salseListAdapter.notifyDataSetChanged();
    }

    private void hitApi_TotalCollection(String authorization) {
        try {
            ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
            // The collection total is fetched per user id rather than per company.
            Call<TodayCollectionRP> call = apiService.getTotalCollection(authorization, uid);
            call.enqueue(new Callback<TodayCollectionRP>() {
                @Override
                public void onResponse(Call<TodayCollectionRP> call, Response<TodayCollectionRP> response) {
                    if (response.isSuccessful()) {
                        // On success the label shows the data value as its toString text.
                        tvTotalCollection.setText(response.body().getData().toString());
                    } else {
                        // An error response shows 0.0, while a network failure only logs and
                        // leaves the label unchanged.
                        tvTotalCollection.setText("0.0");
                    }
                }

                @Override
                public void onFailure(Call<TodayCollectionRP> call, Throwable t) {
                    Log.d("ProductListFragment", "getCause: " + t.getCause());
                    Log.d("ProductListFragment", "getStackTrace: " + t.getStackTrace());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
