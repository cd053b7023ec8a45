/*
 * Shows one voucher as a printable slip and lets the user export it. onCreate reads the session
 * token and the voucher id from the launching intent. VauInvViewApiCall then fetches the header,
 * fills the text views according to the voucher type, and asks VoucherVM for the line items. Those
 * items arrive through the particulars LiveData observed in onCreate and fill the RecyclerView.
 * The share button renders the scroll layout to a JPEG and the print button renders it to a
 * one-page PDF; both files are saved in the app's external files directory and handed to other
 * apps through a FileProvider URI.
 */
package com.peldevia.cashboi.ui.home.vaucher;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.purchase.PurchaseVM;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;
import com.peldevia.cashboi.ui.home.vaucher.network.adapters.VaurecyItemAdapter;
import com.peldevia.cashboi.ui.home.vaucher.network.model.Particular;
import com.peldevia.cashboi.ui.home.vaucher.network.model.VauInformation;
import com.peldevia.cashboi.ui.home.vaucher.network.rp.VauViewRP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VaucherView extends AppCompatActivity {
    ScrollView vauinvlayout;
    TextView cmpnyName, cmpnyAdd, cmpnyMobile,
            vName, vMobile, vAdd, vVaucharNo,
            Vinvdate, tv_Voutype, vAutotalInvoice, vaushareImg, printButton;
    RecyclerView vinvoicerecler;
    VaurecyItemAdapter vaurecyItemAdapter;
    ProgressDialog pd;
    HashMap<String, String> userinfo;
    SessionM sessionM;
    /**
     * vaucharId comes from the "voucher_id" intent extra and names both the request and the
     * exported files; Authorization is the session's "token" value, sent with every request made
     * here.
     */
    String vaucharId, Authorization;
    /**
     * VauInvViewApiCall starts the line-item request on this object, and the observer set in
     * onCreate receives its result.
     */
    private VoucherVM voucherVM;
    ArrayList<ProductP> productlist;
    List<ProductP> spList;
    private PurchaseVM purchaseVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaucher_view);
        // The ViewModel is scoped to this activity, so the LiveData observed below is the same
        // instance that getVouPartiApiCall later fills.
        voucherVM = new ViewModelProvider(this).get(VoucherVM.class);
        sessionM = new SessionM(this);
        userinfo = new HashMap<String, String>();
        userinfo = sessionM.getloginUserInfo();
        Authorization = userinfo.get("token");
        // The dialog stays up until the header request answers. Touching outside it also closes
        // it, so the user is not stuck behind it when no request is made.
        pd = new ProgressDialog(this);
        pd.setMessage("Data Loading...");
        pd.setCanceledOnTouchOutside(true);
        pd.show();

        initView();
        // Const.Where is set by the screen that opened this one. Both known values load the
        // voucher; any other value makes no request, which leaves the fields empty and the dialog
        // showing.
        switch (Const.Where) {
            case "VauAdap":
                VauInvViewApiCall();
                break;
            case "VauFrag":
                VauInvViewApiCall();
                break;
        }
        vaushareImg.setOnClickListener((v) -> {
            laytoimg();
        });

        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print_func();
            }
        });


        // Registering after the request has started still catches the result: Retrofit delivers
        // callbacks on the main thread after onCreate returns, and LiveData hands the latest value
        // to an active observer. Each non-null list builds a fresh layout manager and adapter;
        // null is ignored, so earlier rows stay.
        voucherVM.getPariListObserver().observe(this, new Observer<List<Particular>>() {
            @Override
            public void onChanged(List<Particular> particulars) {
                if (particulars != null) {
                    vinvoicerecler.setLayoutManager(new LinearLayoutManager(VaucherView.this));
                    vaurecyItemAdapter = new VaurecyItemAdapter(VaucherView.this, particulars);
                    vinvoicerecler.setAdapter(vaurecyItemAdapter);
                }

            }
        });
    }

    private void initView() {
        vaucharId = getIntent().getStringExtra("voucher_id");
        cmpnyName = findViewById(R.id.cmpnyName);
        cmpnyAdd = findViewById(R.id.cmpnyAdd);
        cmpnyMobile = findViewById(R.id.cmpnyMobile);
        vName = findViewById(R.id.vname);
        vMobile = findViewById(R.id.vmobile);
        vAdd = findViewById(R.id.vadd);
        vVaucharNo = findViewById(R.id.vvaucharNo);
        Vinvdate = findViewById(R.id.vinvdate);
        tv_Voutype = findViewById(R.id.tv_voutype);
        vAutotalInvoice = findViewById(R.id.vautotalInvoice);
        vinvoicerecler = findViewById(R.id.vinvoicerecler);
        vaushareImg = findViewById(R.id.vaushareImg);
        vauinvlayout = findViewById(R.id.vauinvlayout);
        printButton = findViewById(R.id.printButtonID);
    }

    /**
     * Draws the on-screen voucher layout onto a single PDF page as wide as the view and 20 pixels
     * shorter, so the view must already be measured and its last 20 pixels fall outside the page.
     * The file is named after the voucher id and then opened in a PDF viewer.
     */
    private void print_func() {
        try {
            PdfDocument document = new PdfDocument();
            View content = findViewById(R.id.vauinvlayout);
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                    content.getWidth(), content.getHeight() - 20, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            content.draw(page.getCanvas());
            document.finishPage(page);
            String pdfName = "Sunshine_voucher_" + vaucharId + ".pdf";
            File outputFile = new File(this.getApplicationContext().getExternalFilesDir(null), pdfName);
            // An older export for the same voucher is removed first, so each print replaces the
            // previous file.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            try {
                outputFile.createNewFile();
                // The stream and the document are closed whether or not the write succeeds.
                try (OutputStream out = new FileOutputStream(outputFile)) {
                    document.writeTo(out);
                } finally {
                    document.close();
                }
                Toast.makeText(getApplicationContext(), "PDF Created", Toast.LENGTH_LONG).show();
                outputFile.setReadable(true, false);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority string has to match a FileProvider declared for the app; otherwise
                // getUriForFile throws and the outer catch logs the error. The grant flag below
                // lets the viewer read the file through this URI.
                Uri data = FileProvider.getUriForFile(
                        this,
                        "com.peldevia.cashboi.provider",
                        outputFile);
                intent.setDataAndType(data, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // When no installed app can open the PDF, startActivity throws and the error is
                // logged with prefix 1. Write errors are logged with prefix 2, and errors while
                // building the page or URI with prefix 3.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Log.d("errorrxx", '1' + e.getMessage());

                }
            } catch (IOException e) {
                Log.d("errorrxx", '2' + e.getMessage());
            }
        } catch (Exception e) {
            Log.d("errorrxx", '3' + e.getMessage());
        }
    }

    /**
     * Shares the voucher as an image by writing the layout's drawing cache as a JPEG named after
     * the voucher id, replacing any earlier one, and offering it through the system chooser. Any
     * failure, including a null bitmap from an empty cache, is only printed, so the user sees
     * nothing happen.
     */
    private void laytoimg() {
        vauinvlayout.setDrawingCacheEnabled(true);
        vauinvlayout.buildDrawingCache();
        Bitmap bm = vauinvlayout.getDrawingCache();
        OutputStream fOut = null;
        try {
            File file = new File(this.getApplicationContext().getExternalFilesDir(null), "Sunshine_voucher_" + vaucharId + ".jpg"); // the File to save to
            fOut = new FileOutputStream(file);

            // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the
            // URI is handed out, so the receiving app reads a complete file.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close(); // do not forget to close the stream
            file.setReadable(true, false);
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // The grant flag added below lets the chosen app read the provider URI without its own
            // storage permission.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                    "com.peldevia.cashboi.provider",
                    file);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/jpg");
            startActivity(Intent.createChooser(intent, "Share image via"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the voucher header, and the dialog closes on any answer. With data, the company fields
     * are filled the same way for every type, while the party name, mobile and address come from
     * the user, customer or supplier getters depending on the voucher type; the line items are
     * then requested with the id from the response. A type other than the three listed leaves the
     * fields blank and loads no items, and a failed call is only logged.
     */
    public void VauInvViewApiCall() {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<VauViewRP> call = apiService.getVouView(Authorization, vaucharId);
        call.enqueue(new Callback<VauViewRP>() {
            @Override
            public void onResponse(Call<VauViewRP> call, Response<VauViewRP> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    pd.dismiss();
                    VauInformation vi = response.body().getData();
                    // The server date is read as yyyy-MM-dd and shown day first. An unparseable
                    // date gives null, which leaves the date field empty.
                    String dates = parseDateandTime(vi.getVoucherdate(), "dd-MM-yyy");
                    switch (vi.getVauchertype()) {
                        case "Debit Voucher":
                            cmpnyMobile.setText(vi.getCom_mobile());
                            cmpnyAdd.setText(vi.getCom_address());
                            cmpnyName.setText(vi.getCom_name());
                            vName.setText(vi.getName());
                            vMobile.setText(vi.getuMobile());
                            // For debit vouchers the address line shows the cost name rather than
                            // an address.
                            vAdd.setText(vi.getCostName());
                            Vinvdate.setText(dates);
                            vVaucharNo.setText(vi.getInvoice());
                            tv_Voutype.setText(vi.getVauchertype());
                            vAutotalInvoice.setText(vi.getTotalamount());
                            voucherVM.getVouPartiApiCall(Authorization, vi.getVuid());
                            break;
                        case "Credit Voucher":
                            cmpnyMobile.setText(vi.getCom_mobile());
                            cmpnyAdd.setText(vi.getCom_address());
                            cmpnyName.setText(vi.getCom_name());
                            vName.setText(vi.getCustomerName());
                            vMobile.setText(vi.getcMobile());
                            vAdd.setText(vi.getcAddress());
                            Vinvdate.setText(dates);
                            vVaucharNo.setText(vi.getInvoice());
                            tv_Voutype.setText(vi.getVauchertype());
                            vAutotalInvoice.setText(vi.getTotalamount());
                            voucherVM.getVouPartiApiCall(Authorization, vi.getVuid());
                            break;
                        case "Supplier Pay":
                            cmpnyMobile.setText(vi.getCom_mobile());
                            cmpnyAdd.setText(vi.getCom_address());
                            cmpnyName.setText(vi.getCom_name());
                            vName.setText(vi.getSupplierName());
                            vMobile.setText(vi.getsMobile());
                            vAdd.setText(vi.getsAddress());
                            Vinvdate.setText(dates);
                            vVaucharNo.setText(vi.getInvoice());
                            tv_Voutype.setText(vi.getVauchertype());
                            vAutotalInvoice.setText(vi.getTotalamount());
                            voucherVM.getVouPartiApiCall(Authorization, vi.getVuid());
                            break;
                    }
                } else {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VauViewRP> call, Throwable t) {
                pd.dismiss();
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }

    /**
     * Reformats a date string from the fixed input pattern yyyy-MM-dd into outputPattern, using
     * the default locale. A string that does not match returns null after its stack trace is
     * printed. Text after a valid leading date is ignored, because SimpleDateFormat.parse reads
     * only as much as it needs.
     */
    public String parseDateandTime(String dates, String outputPattern) {
        String result = null;
        String inputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;

        try {
            date = inputFormat.parse(dates);
            result = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }
}
