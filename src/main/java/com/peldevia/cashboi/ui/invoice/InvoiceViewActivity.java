/*
 * Displays a single sale, purchase or ticket receipt and lets the user print it or share it as an
 * image. onCreate reads the session token and company id, binds the views, copies the intent
 * extras, then uses the static Const.Where value to pick a source. The source is either the extras
 * themselves or one or more Retrofit requests whose callbacks write into the same views and
 * replace the shared product list and adapter. Each source ends with showDue, which sets the due
 * label. Printing and sharing both render the layoutPrintView container into a bitmap: print
 * scales it for the printer helper, and share saves it as a JPEG and opens a chooser through
 * FileProvider.
 */
package com.peldevia.cashboi.ui.invoice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.global.SunmiPrintHelper;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.sales.model.TicketSaleListModel;
import com.peldevia.cashboi.ui.home.sales.req.Company;
import com.peldevia.cashboi.ui.home.sales.req.SalseProduct;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceCustomer;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceData;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceRP;
import com.peldevia.cashboi.ui.home.sales.response.TicketInvoiceRP;
import com.peldevia.cashboi.ui.invoice.adapter.InvoiceAdapterz;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only the share view is registered with this click listener; the print button uses its own lambda
 * set in onCreate.
 */
public class InvoiceViewActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView invoicerecy;
    /**
     * Invoice values copied from the launching intent by getDatafromActivity; only the InvFrag
     * path shows them. The network callbacks declare locals with the same names, which shadow
     * these fields rather than updating them.
     */
    String inDataInvno, inDatadate, inDataTotal, inDataPaid, inDataTotaldue, inDataPrevdue, inDataNetamount;
    String inCmpnyName, inCmpnyMobile, inCmpnyAdd, inCmpnylogo, inCusName, inCusMobile, inCusAdd;
    TextView invnmbr, invdate, subtotalInvoice, discount, totalpaidInvoice, totalamount, custname, custadd, custmobile;
    TextView cmpnyName, cmpnyMobile, cmpnyAdd, instantdue, tvCustomerLabel, tvPhoneLabel, tvInvoiceTitle;
    ImageView cmpnyLogo;
    TextView shareImg;
    /**
     * Sent with each request: the session token as the authorization value, and the company id for
     * the sale endpoint.
     */
    String Authorization, cmp_id;
    HashMap<String, String> userinfo;
    SessionM sessionM;
    String adapSaleid, saleId;
    /**
     * Parcelable product list taken from the intent; only the InvFrag path hands it to the
     * adapter.
     */
    ArrayList<SalseProduct> productlist;
    InvoiceAdapterz invoiceAdapter;
    TextView printButton;
    /**
     * Replaced on every successful response, so the list shown belongs to whichever callback ran
     * last.
     */
    List<SalseProduct> spList;
    String dirpath;
    File outputFile;
    /**
     * The printable container; both print and share draw this view, so anything outside it stays
     * out of the image.
     */
    View invlayout;

    /**
     * Holds the last due text computed by showDue.
     */
    String instandue, intotal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_view);

        sessionM = new SessionM(this);
        userinfo = new HashMap<>();
        // The returned map supplies "token" here and "compid" in initView, so it must be assigned
        // before initView runs.
        userinfo = sessionM.getloginUserInfo();
        Authorization = userinfo.get("token");

        // Must run before both loaders, which read saleId and cmp_id and write into the
        // views found here.
        initView();

        // Must come before prepareRecyclerViewAc and settextfromAc, which read the fields it
        // fills.
        getDatafromActivity();

        // This queues a request for the sale id for every source but the two that bring their own
        // data, before the switch below runs. For sale, purchase and POS, a second request follows,
        // and whichever response arrives last sets the views.
        if (!Const.Where.equals("InvFrag") && !Const.Where.equals("TicketAda")) getDatafromAdapter();

        // Const.Where must be non-null, because equals is called on it above. For a value matching
        // no case, only the getDatafromAdapter request queued above fills the screen.
        switch (Const.Where) {
            case "InvFrag":
                prepareRecyclerViewAc();
                settextfromAc();
                break;
            case "TicketAda":
                getDataFromTicketAdapter();
                break;
            case "Saleadap":
            case "Purchaseadap":
            case "PosCartActivity":
                getInvoiceData();
                break;
        }


        // Prints whatever the layout shows at the moment of the tap, even if a response has not
        // arrived yet.
        printButton.setOnClickListener(view -> {
            print_func();
        });
    }

    /**
     * Requests the sale view for saleId and cmp_id and, on success, fills the header, company
     * block, product list, customer block and due label from one InvoiceData.
     */
    private void getInvoiceData() {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<InvoiceRP> call = apiService.getSaleInvView(Authorization, saleId, cmp_id);
        call.enqueue(new Callback<InvoiceRP>() {
            @Override
            public void onResponse(Call<InvoiceRP> call, Response<InvoiceRP> response) {
                // Short-circuiting keeps response.body() from being read on an unsuccessful
                // response. Failed or data-less responses leave the layout as it was.
                if (response.isSuccessful() && response.body().getData() != null) {
                    InvoiceData indata = response.body().getData();
                    String inDataTotal = indata.getTotalAmount();
                    String inDataTotaldue = String.valueOf(indata.getTotalDue());
                    String inDataPaid = indata.getPaidAmount();
                    String inDataPrevdue = String.valueOf(indata.getPreviousDue());
                    String inDataNetamount = String.valueOf(indata.getNetAmount());

                    if (indata == null) {
                        invnmbr.setText("");
                        invdate.setText("");
                        subtotalInvoice.setText("");
                        totalpaidInvoice.setText("");
                        discount.setText("");

                    } else {

                        // parseDateandTime returns null for an empty or unparseable date, and a
                        // TextView shows null text as empty.
                        String dates = parseDateandTime(indata.getSaleDate(), "dd-MM-yyyy");

                        invnmbr.setText(indata.getSaleNo());
                        invdate.setText(dates);
                        subtotalInvoice.setText(indata.getTotalAmount());
                        totalpaidInvoice.setText(indata.getPaidAmount());


                    }
                    if (indata.getCompany() != null) {
                        Company company = indata.getCompany();

                        cmpnyName.setText(company.getCompanyName());
                        cmpnyMobile.setText(company.getMobile());
                        cmpnyAdd.setText(company.getCom_address());

                        // Picasso fetches the logo in the background, building the URL from the
                        // upload path plus the file name the server returns, and sets it on the
                        // ImageView when it arrives.
                        Picasso.get()
                                .load("https://invoices.example/upload/company/" + company.getLogo())
                                .into(cmpnyLogo);

                    } else {
                        cmpnyName.setText("");
                        cmpnyMobile.setText("");
                        cmpnyAdd.setText("");
                    }

                    // A new adapter is built for each response instead of updating the old one, so
                    // an earlier response's rows are fully replaced.
                    spList = new ArrayList<>();
                    spList = indata.getProducts();

                    invoicerecy.setLayoutManager(new LinearLayoutManager(InvoiceViewActivity.this));
                    invoiceAdapter = new InvoiceAdapterz(InvoiceViewActivity.this, spList);
                    invoicerecy.setAdapter(invoiceAdapter);


                    InvoiceCustomer incus = indata.getCustomer();
                    if (incus == null) {
                        custname.setText("");
                        custmobile.setText("");
                        custadd.setText("");
                    } else {
                        custname.setText(incus.getCustomerName());
                        custmobile.setText(incus.getMobile());
                        custadd.setText(incus.getAddress());
                    }

                    // For example, total "500" and paid "350" show "Due: 150". Paid above total
                    // gives a negative due, such as "Due: -50".
                    showDue(inDataTotal, inDataPaid);

                }
            }

            // No message is shown on a network error; the screen keeps its layout defaults or any
            // earlier data.
            @Override
            public void onFailure(Call<InvoiceRP> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the "saleid" extra and the company id along with binding views, so the loaders depend
     * on this running first.
     */
    private void initView() {
        saleId = getIntent().getStringExtra("saleid");
        cmp_id = userinfo.get("compid");

        invlayout = findViewById(R.id.layoutPrintView);

        instantdue = findViewById(R.id.instantdue);

        custname = findViewById(R.id.custname);
        custmobile = findViewById(R.id.custmobile);
        tvInvoiceTitle = findViewById(R.id.tvInvoiceTitle);
        custadd = findViewById(R.id.custadd);
        tvCustomerLabel = findViewById(R.id.tvCustomerLabel);
        tvPhoneLabel = findViewById(R.id.tvPhoneLabel);

        invnmbr = findViewById(R.id.invnmbr);
        invdate = findViewById(R.id.invdate);
        subtotalInvoice = findViewById(R.id.subtotalInvoice);
        totalpaidInvoice = findViewById(R.id.totalpaidInvoice);

        cmpnyName = findViewById(R.id.cmpnyName);
        cmpnyMobile = findViewById(R.id.cmpnyMobile);
        cmpnyAdd = findViewById(R.id.cmpnyAdd);
        cmpnyLogo = findViewById(R.id.cmpnyLogo);

        invoicerecy = findViewById(R.id.invoicerecler);

        shareImg = findViewById(R.id.shareImg);
        // Routes share taps to onClick, which calls laytoimg.
        shareImg.setOnClickListener(this);
        printButton = findViewById(R.id.printButtonID);
    }

    private void print_func() {
        print(invlayout);
    }

    /**
     * Captures the view's current drawing, scales it, and hands it to the printer helper unless
     * that helper reports black-label mode.
     */
    private void print(View v) {
        // The drawing cache supplies a bitmap of the view as currently rendered; it is left
        // enabled afterwards.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

        Bitmap bitmap = scaleImage(v.getDrawingCache());
        // In black-label mode nothing is sent to the printer and only a short toast appears.
        if (!SunmiPrintHelper.getInstance().isBlackLabelMode()) {
            SunmiPrintHelper.getInstance().printBitmap(bitmap, 0);
        } else {
            Toast.makeText(getApplicationContext(), "Printer is not working", Toast.LENGTH_SHORT).show();
        }
        // toString logs the bitmap object's identity, not its pixels.
        Log.d("Print: ", "Call Print function" + bitmap.toString());
    }

    // Stretches the bitmap horizontally for the receipt printer; height is left unchanged
    private Bitmap scaleImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: a 384-pixel-wide capture gives (48 + 1) × 4.5 = 220.5, so scaleWidth ≈ 0.574
        // and the result is about 220 pixels wide. Only very narrow inputs, around 10 pixels or
        // less, come out wider.
        float newWidth = (float) ((width / 8.0F + 1.0F) * 4.5);
        float scaleWidth = newWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, 1.0F);
        // The matrix scales only the x axis; filtering is on (true) to smooth the resampled
        // columns.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Calls the same endpoint with the same saleId and cmp_id as getInvoiceData and fills the same
     * views. It differs only in reading the company into a local before its null check and in not
     * guarding an empty sale date.
     */
    private void getDatafromPurAdapter() {
        getIntent();
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<InvoiceRP> call = apiService.getSaleInvView(Authorization, saleId, cmp_id);
        call.enqueue(new Callback<InvoiceRP>() {
            @Override
            public void onResponse(Call<InvoiceRP> call, Response<InvoiceRP> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    InvoiceData indata = response.body().getData();
                    String inDataTotal = indata.getTotalAmount();
                    String inDataTotaldue = String.valueOf(indata.getTotalDue());
                    String inDataPaid = indata.getPaidAmount();
                    String inDataPrevdue = String.valueOf(indata.getPreviousDue());
                    String inDataNetamount = String.valueOf(indata.getNetAmount());

                    if (indata == null) {
                        invnmbr.setText("");
                        invdate.setText("");
                        subtotalInvoice.setText("");
                        totalpaidInvoice.setText("");
                        discount.setText("");

                    } else {
                        String dates = parseDateandTime(indata.getSaleDate(), "dd-MM-yyyy");

                        invnmbr.setText(indata.getSaleNo());
                        invdate.setText(dates);
                        subtotalInvoice.setText(indata.getTotalAmount());
                        totalpaidInvoice.setText(indata.getPaidAmount());
                    }

                    Company company = indata.getCompany();

                    if (company == null) {
                        cmpnyName.setText("");
                        cmpnyMobile.setText("");
                        cmpnyAdd.setText("");
                    } else {
                        cmpnyName.setText(company.getCompanyName());
                        cmpnyMobile.setText(company.getMobile());
                        cmpnyAdd.setText(company.getCom_address());

                        Picasso.get()
                                .load("https://invoices.example/upload/company/" + company.getLogo())
                                .into(cmpnyLogo);
                    }

                    spList = new ArrayList<>();
                    spList = indata.getProducts();

                    invoicerecy.setLayoutManager(new LinearLayoutManager(InvoiceViewActivity.this));
                    invoiceAdapter = new InvoiceAdapterz(InvoiceViewActivity.this, spList);
                    invoicerecy.setAdapter(invoiceAdapter);

                    InvoiceCustomer incus = indata.getCustomer();
                    if (incus == null) {
                        custname.setText("");
                        custmobile.setText("");
                        custadd.setText("");
                    } else {
                        custname.setText(incus.getCustomerName());
                        custmobile.setText(incus.getMobile());
                        custadd.setText(incus.getAddress());
                    }

                    showDue(inDataTotal, inDataPaid);
                }
            }

            @Override
            public void onFailure(Call<InvoiceRP> call, Throwable t) {
            }
        });
    }

    /**
     * The request onCreate queues for every source except InvFrag and TicketAda. Unlike
     * getInvoiceData, it blanks both the invoice number and the date when the sale date is null or
     * empty.
     */
    private void getDatafromAdapter() {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<InvoiceRP> call = apiService.getSaleInvView(Authorization, saleId, cmp_id);
        call.enqueue(new Callback<InvoiceRP>() {
            @Override
            public void onResponse(Call<InvoiceRP> call, Response<InvoiceRP> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    InvoiceData indata = response.body().getData();
                    String inDataTotal = indata.getTotalAmount();
                    String inDataTotaldue = String.valueOf(indata.getTotalDue());
                    String inDataPaid = indata.getPaidAmount();
                    String inDataPrevdue = String.valueOf(indata.getPreviousDue());
                    String inDataNetamount = String.valueOf(indata.getNetAmount());

                    if (indata == null) {
                        invnmbr.setText("");
                        invdate.setText("");
                        subtotalInvoice.setText("");
                        totalpaidInvoice.setText("");
                        discount.setText("");

                    } else {
                        // The invoice number is only shown together with a non-empty date; a
                        // missing date hides both.
                        if (indata.getSaleDate() != null && !indata.getSaleDate().equals("")) {

                            String dates = parseDateandTime(indata.getSaleDate(), "dd-MM-yyyy");

                            invnmbr.setText(indata.getSaleNo());
                            invdate.setText(dates);
                        } else {
                            invnmbr.setText("");
                            invdate.setText("");
                        }
                        subtotalInvoice.setText(indata.getTotalAmount());
                        totalpaidInvoice.setText(indata.getPaidAmount());

                    }

                    Company company = indata.getCompany();
                    if (company == null) {
                        cmpnyName.setText("");
                        cmpnyMobile.setText("");
                        cmpnyAdd.setText("");
                    } else {
                        cmpnyName.setText(company.getCompanyName());
                        cmpnyMobile.setText(company.getMobile());
                        cmpnyAdd.setText(company.getCom_address());

                        Picasso.get()
                                .load("https://invoices.example/upload/company/" + company.getLogo())
                                .into(cmpnyLogo);
                    }

                    spList = new ArrayList<>();
                    spList = indata.getProducts();

                    invoicerecy.setLayoutManager(new LinearLayoutManager(InvoiceViewActivity.this));
                    invoiceAdapter = new InvoiceAdapterz(InvoiceViewActivity.this, spList);
                    invoicerecy.setAdapter(invoiceAdapter);

                    InvoiceCustomer incus = indata.getCustomer();
                    if (incus == null) {
                        custname.setText("");
                        custmobile.setText("");
                        custadd.setText("");
                    } else {
                        custname.setText(incus.getCustomerName());
                        custmobile.setText(incus.getMobile());
                        custadd.setText(incus.getAddress());
                    }

                    showDue(inDataTotal, inDataPaid);
                }
            }

            @Override
            public void onFailure(Call<InvoiceRP> call, Throwable t) {
            }
        });
    }

    /**
     * Loads a ticket by saleId and turns it into a one-line receipt: customer fields hidden,
     * company details from app resources, and a single product row built from the ticket.
     */
    private void getDataFromTicketAdapter() {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        // This endpoint takes only the token and the id, without the company id.
        Call<TicketInvoiceRP> call = apiService.getTicketSaleInvView(Authorization, saleId);
        call.enqueue(new Callback<TicketInvoiceRP>() {
            @Override
            public void onResponse(Call<TicketInvoiceRP> call, Response<TicketInvoiceRP> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    TicketSaleListModel indata = response.body().getData();
                    String inDataTotal = indata.getAmount();
                    String inDataTotaldue = String.valueOf(0);
                    String inDataPaid = indata.getAmount();
                    String inDataPrevdue = String.valueOf(0);
                    String inDataNetamount = String.valueOf(0);

                    // Hidden with GONE so the customer rows take no space in the printed or shared
                    // image.
                    tvCustomerLabel.setVisibility(View.GONE);
                    tvPhoneLabel.setVisibility(View.GONE);
                    tvInvoiceTitle.setText("Ticket");
                    custname.setVisibility(View.GONE);
                    custmobile.setVisibility(View.GONE);
                    custadd.setVisibility(View.GONE);

                    if (indata == null) {
                        invnmbr.setText("");
                        invdate.setText("");
                        subtotalInvoice.setText("");
                        totalpaidInvoice.setText("");
                        discount.setText("");

                    } else {
                        if (indata.getTicketDate() != null && !indata.getTicketDate().equals("")) {

                            // Tickets carry a time, so both input and output patterns include
                            // hours and minutes; see parseTicketDateAndTime.
                            String dates = parseTicketDateAndTime(indata.getTicketDate(), "dd-MM-yyyy hh:mm");

                            invnmbr.setText(indata.getTicketNo());
                            invdate.setText(dates);
                        } else {
                            invnmbr.setText("");
                            invdate.setText("");
                        }
                        subtotalInvoice.setText(indata.getAmount());
                        totalpaidInvoice.setText(indata.getAmount());

                    }

                    // Company details and logo come from packaged resources, not from the
                    // response, so every ticket shows the same header.
                    cmpnyName.setText(getString(R.string.compnay_name));
                    cmpnyMobile.setText(getString(R.string.company_phone));
                    cmpnyAdd.setText(getString(R.string.company_address));
                    Picasso.get()
                            .load(R.drawable.mainlogo)
                            .into(cmpnyLogo);

                    spList = new ArrayList<>();
                    // The row uses quantity "1" and the ticket amount as both unit price and
                    // total. A null or non-numeric amount makes Double.parseDouble throw, and the
                    // callback stops before the adapter is set.
                    SalseProduct p = new SalseProduct(indata.getTicketID(), indata.getVehicleCatname(), "1", Double.parseDouble(indata.getAmount()), Double.parseDouble(indata.getAmount()));
                    spList.add(p);
                    invoicerecy.setLayoutManager(new LinearLayoutManager(InvoiceViewActivity.this));
                    invoiceAdapter = new InvoiceAdapterz(InvoiceViewActivity.this, spList);
                    invoicerecy.setAdapter(invoiceAdapter);

                    // Total and paid are both the ticket amount, so an amount of "250" shows "Due:
                    // 0".
                    showDue(inDataTotal, inDataPaid);
                }
            }

            @Override
            public void onFailure(Call<TicketInvoiceRP> call, Throwable t) {
            }
        });
    }

    /**
     * Copies every InvFrag extra into fields; any key the caller left out becomes null.
     */
    private void getDatafromActivity() {
        Intent in = getIntent();
        // Null when the caller did not attach the list; the adapter then receives null.
        productlist = in.getParcelableArrayListExtra("productlist");

        inDataInvno = in.getStringExtra("inDataInvno");
        inDatadate = in.getStringExtra("inDatadate");
        inDataTotal = in.getStringExtra("inDataTotal");
        inDataTotaldue = in.getStringExtra("inDataTotaldue");
        inDataPaid = in.getStringExtra("inDataPaid");
        inDataPrevdue = in.getStringExtra("inDataPrevdue");
        inDataNetamount = in.getStringExtra("inDataNetamount");

        inCmpnyName = in.getStringExtra("inCmpnyName");
        inCmpnyMobile = in.getStringExtra("inCmpnyMobile");
        inCmpnyAdd = in.getStringExtra("inCmpnyAdd");
        inCmpnylogo = in.getStringExtra("inCmpnyLogo");

        inCusName = in.getStringExtra("inCusName");
        inCusMobile = in.getStringExtra("inCusMobile");
        inCusAdd = in.getStringExtra("inCusAdd");
    }

    /**
     * Fills every view from the intent fields without a network call, hiding the address rows when
     * they are empty.
     */
    private void settextfromAc() {
        custname.setText(inCusName);
        custmobile.setText(inCusMobile);
        // inCusAdd must be non-null; calling equals on a missing extra throws
        // NullPointerException.
        if (inCusAdd.equals("")) {
            custadd.setVisibility(View.GONE);
        } else {
            custadd.setVisibility(View.VISIBLE);
            custadd.setText(inCusAdd);
        }

        // Expects the extra date in year-month-day form; anything else leaves the date view empty.
        String dates = parseDateandTime(inDatadate, "dd-MM-yyyy");
        invnmbr.setText(inDataInvno);
        invdate.setText(dates);
        subtotalInvoice.setText(inDataTotal);
        totalpaidInvoice.setText(inDataPaid);

        // Same rule as the server paths. For example, "1200" minus "1000" shows "Due: 200".
        showDue(inDataTotal, inDataPaid);

        cmpnyName.setText(inCmpnyName);
        cmpnyMobile.setText(inCmpnyMobile);
        // Same rule as the customer address: inCmpnyAdd must be present, and an empty value hides
        // the row.
        if (inCmpnyAdd.equals("")) {
            cmpnyAdd.setVisibility(View.GONE);
        } else {
            cmpnyAdd.setVisibility(View.VISIBLE);
            cmpnyAdd.setText(inCmpnyAdd);
        }
        // Uses the same upload path as the server paths, with the logo file name passed in the
        // intent.
        Picasso.get()
                .load("https://invoices.example/upload/company/" + inCmpnylogo)
                .into(cmpnyLogo);
    }

    /**
     * Shows total less paid as the due. The amounts may have a decimal part, and a whole due shows
     * without one ("60.50" and "60" give "Due: 0.5"). A missing amount leaves the label as it is.
     */
    private void showDue(String total, String paid) {
        // Returning early keeps the label from showing a due computed from a missing amount.
        // Non-numeric text, such as an amount with a currency sign, makes the BigDecimal
        // constructor throw NumberFormatException.
        if (total == null || total.equals("") || paid == null || paid.equals("")) return;
        // BigDecimal keeps exact decimal digits. For example, "100.00" minus "50.00" gives 50.00,
        // stripTrailingZeros turns that into 5E+1, and toPlainString prints "50".
        instandue = new BigDecimal(total).subtract(new BigDecimal(paid)).stripTrailingZeros().toPlainString();
        instantdue.setText("Due: " + instandue);
    }

    /**
     * Shows the parcelable list from the intent; it relies on getDatafromActivity having run.
     */
    private void prepareRecyclerViewAc() {
        invoicerecy.setLayoutManager(new LinearLayoutManager(this));
        invoiceAdapter = new InvoiceAdapterz(this, productlist);
        invoicerecy.setAdapter(invoiceAdapter);
    }

    /**
     * Renders the printable layout to a JPEG in the app's external files folder and offers it to
     * other apps through a share chooser.
     */
    private void laytoimg() {
        invlayout.setDrawingCacheEnabled(true);
        invlayout.buildDrawingCache();
        Bitmap bm = invlayout.getDrawingCache();
        try {
            // Naming the file by sale id means sharing the same sale again overwrites the earlier
            // image.
            File file = new File(getApplicationContext().getExternalFilesDir(null), "Acme_sales_img_" + saleId + ".jpg");
            FileOutputStream fOut = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; JPEG keeps no transparency, so transparent
            // areas are not preserved.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

            file.setReadable(true, false);

            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String packag = getApplicationContext().getPackageName();
            // FileProvider throws IllegalArgumentException unless a provider with this authority
            // is configured and covers the file's folder. The exception is caught below, so the
            // chooser is simply not shown.
            final Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), packag + ".provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // Lets whichever app the user picks read the content URI without broader storage
            // access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/jpg");
            startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The id check lets other views share this listener later without triggering a share.
        int id = v.getId();
        if (id == R.id.shareImg) {
            laytoimg();
        }
    }

    /**
     * Converts a year-month-day string to the given output pattern, returning null for null, empty
     * or unparseable input. Both formats use the device's default locale and time zone.
     */
    public String parseDateandTime(String date, String to) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = to;
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date1 = null;
        String str = null;

        try {
            if (date != null && !date.equals("")) {
                // DateFormat.parse(String) reads from the start and may ignore trailing text, so a
                // value with a time after the date still parses to that day.
                date1 = inputFormat.parse(date);
            }
            if (date1 != null && !date1.equals("")) {
                str = outputFormat.format(date1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Works like parseDateandTime but expects a time after the date. hh is the 12-hour field, and
     * neither pattern carries an AM/PM marker.
     */
    public String parseTicketDateAndTime(String date, String to) {
        String inputPattern = "yyyy-MM-dd hh:mm";
        String outputPattern = to;
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date1 = null;
        String str = null;

        try {
            if (date != null && !date.equals("")) {
                date1 = inputFormat.parse(date);
            }
            if (date1 != null && !date1.equals("")) {
                str = outputFormat.format(date1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }
}
