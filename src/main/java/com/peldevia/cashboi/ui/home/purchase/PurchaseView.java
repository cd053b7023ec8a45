/*
 * Shows one purchase invoice fetched from the server by the purchase_id intent extra, and lets the
 * user save it as a PDF or share it as a JPEG image. onCreate reads the session token, shows a
 * loading dialog, binds the views, then starts the request. The Retrofit callback fills the
 * header, supplier and company fields and installs a PurchaseAdap over the returned product list.
 * Both export paths render the same pinvlayout view, so they capture whatever the request has
 * filled in by the time the button is pressed. Each writes into the app's external files directory
 * before handing a FileProvider URI to another app.
 */
package com.peldevia.cashboi.ui.home.purchase;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.purchase.adapter.PurchaseAdap;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.PurchaseInvRP;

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

public class PurchaseView extends AppCompatActivity {
    /**
     * Read from the purchase_id extra in initView and used both in the request and in the export
     * file names, so each later export of the same invoice replaces its earlier file.
     */
    String purchaseId;
    TextView cmpnyName;
    TextView cmpnyAdd;
    TextView cmpnyMobile;
    TextView pinvnmbr;
    TextView pinvdate;
    TextView psubtotalInvoice;
    TextView ptotalpaidInvoice;
    TextView pinstantdue;
    TextView spName;
    TextView spMobile;
    TextView spAdd;
    RecyclerView pinvoicerecler;
    PurchaseAdap purchaseAdap;
    ScrollView pinvlayout;
    private PurchaseVM purchaseVM;
    TextView printButton;
    TextView pshareImgBtn;
    List<ProductP> spList;
    /**
     * Not assigned in this class, so prepareRecyclerViewAc hands the adapter null, which the
     * adapter shows as zero rows.
     */
    ArrayList<ProductP> productlist;
    HashMap<String, String> userinfo;
    SessionM sessionM;
    /**
     * Session token sent with the request; it is null if the stored login info has no token key.
     */
    String Authorization;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_view);
        purchaseVM= new ViewModelProvider(this).get(PurchaseVM.class);
        sessionM=new SessionM(this);
        userinfo=sessionM.getloginUserInfo();
        Authorization= userinfo.get("token");
        // Shown before the request starts and dismissed in each callback branch, so it covers the
        // whole load.
        pd = new ProgressDialog(this);
        pd.setMessage("Data Loading..."); //displays a message
        pd.setCanceledOnTouchOutside(true); // dismiss dialog when touched outside
        pd.show();
        initView();
        // Const.Where is a static value set by the screen that opened this one. Both known values
        // load the invoice, and the fragment case first attaches an empty adapter. Any other value
        // makes no request, so the dialog stays up until it is touched outside.
        switch (Const.Where) {
            case "PurInvAdap":
                PurchaseInvViewApiCall();
                break;
            case "PurInvFrag":
                prepareRecyclerViewAc();
                PurchaseInvViewApiCall();
                break;
        }

        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                print_func();
            }
        });

        pshareImgBtn.setOnClickListener(v -> {
            laytoimg();
        });
    }

    /**
     * Must run before the request so that purchaseId is set and the views exist when the callback
     * writes to them.
     */
    private void initView() {
              purchaseId = getIntent().getStringExtra("purchase_id");
              cmpnyName= findViewById(R.id.cmpnyName);
              cmpnyAdd= findViewById(R.id.cmpnyAdd);
              cmpnyMobile= findViewById(R.id.cmpnyMobile);
              pinvlayout= findViewById(R.id.pinvlayout);
              pinvnmbr= findViewById(R.id.pinvnmbr);
              pinvdate= findViewById(R.id.pinvdate);
              psubtotalInvoice= findViewById(R.id.psubtotalInvoice);
              ptotalpaidInvoice= findViewById(R.id.ptotalpaidInvoice);
              pinstantdue= findViewById(R.id.pinstantdue);
              spName= findViewById(R.id.spName);
              spMobile= findViewById(R.id.spMobile);
              spAdd= findViewById(R.id.spAdd);
              pinvoicerecler= findViewById(R.id.pinvoicerecler);
              printButton= findViewById(R.id.printButtonID);
              pshareImgBtn=findViewById(R.id.pshareImg);
    }

    /**
     * Sends the request asynchronously. Retrofit on Android delivers onResponse and onFailure on
     * the main thread, so the callback can update views directly.
     */
    public void PurchaseInvViewApiCall() {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<PurchaseInvRP> call = apiService.getPurchaseInvView(Authorization, purchaseId);
        call.enqueue(new Callback<PurchaseInvRP>() {
            @Override
            public void onResponse(Call<PurchaseInvRP> call, Response<PurchaseInvRP> response) {
                // If the reply is not a 2xx or the body has no data, the callback only dismisses
                // the dialog and every field stays as laid out.
                if (response.isSuccessful() && response.body().getData()!=null) {
                    pd.dismiss();
                    // The challan number, the date and the three supplier fields each fall back to
                    // the emptytxt string resource when the server sends null.
                    if (response.body().getData().getChallanNo()!=null) {
                        pinvnmbr.setText(response.body().getData().getChallanNo());
                    }else {
                        pinvnmbr.setText(R.string.emptytxt);
                    }
                    if (response.body().getData().getPurchaseDate()!=null) {
                        // Converts the server's yyyy-MM-dd date to day-month-year order.
                        // SimpleDateFormat prints the full year even for the three-letter year
                        // pattern.
                        pinvdate.setText(parseDateandTime(response.body().getData().getPurchaseDate(), "dd-MM-yyy"));
                    }else {
                        pinvdate.setText(R.string.emptytxt);
                    }
                    if (response.body().getData().getSupplier().getSupplierName()!=null) {
                        spName.setText(response.body().getData().getSupplier().getSupplierName());
                    }else {
                        spName.setText(R.string.emptytxt);
                    }
                    if (response.body().getData().getSupplier().getMobile()!=null) {
                        spMobile.setText(response.body().getData().getSupplier().getMobile());
                    }else {
                        spMobile.setText(R.string.emptytxt);
                    }
                    if (response.body().getData().getSupplier().getAddress()!=null) {
                        spAdd.setText(response.body().getData().getSupplier().getAddress());
                    }else {
                        spAdd.setText(R.string.emptytxt);
                    }
                    psubtotalInvoice.setText(response.body().getData().getTotalAmount());
                    ptotalpaidInvoice.setText(response.body().getData().getPaidAmount());
                    // Due is total minus paid, and both must be whole-number strings: a total of
                    // 500 with 300 paid shows 200.
                    int insdue = Integer.parseInt(response.body().getData().getTotalAmount()) - Integer.parseInt(response.body().getData().getPaidAmount());
                    pinstantdue.setText(String.valueOf(insdue));
                    spList=response.body().getData().getProducts();
                    cmpnyName.setText(response.body().getData().getCompany().getCompanyName());
                    cmpnyAdd.setText(response.body().getData().getCompany().getAddress());
                    cmpnyMobile.setText(response.body().getData().getCompany().getMobile());

                    // This new adapter replaces any adapter set by prepareRecyclerViewAc, so the
                    // rows come from this response's product list.
                    pinvoicerecler.setLayoutManager(new LinearLayoutManager(PurchaseView.this));
                    purchaseAdap = new PurchaseAdap(PurchaseView.this, spList);
                    pinvoicerecler.setAdapter(purchaseAdap);
                } else {
                    pd.dismiss();
                }
            }
            @Override
            public void onFailure(Call<PurchaseInvRP> call, Throwable t) {
                // On a network or conversion error the callback only closes the dialog and logs,
                // and the screen keeps its empty layout.
                pd.dismiss();
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }

    /**
     * Draws the invoice view onto a single PDF page sized to the view, saves it, then asks another
     * app to open it.
     */
    private void print_func() {
        try {
            PdfDocument pdfDocument = new PdfDocument();
            View invoiceLayout = findViewById(R.id.pinvlayout);
            // The page matches the view's width and is 20 pixels shorter than its height. A view
            // that has not been measured yet has zero size, which the page builder rejects, and
            // the outer catch logs that with prefix 3.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(invoiceLayout.getWidth(), invoiceLayout.getHeight() - 20, 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            invoiceLayout.draw(page.getCanvas());
            pdfDocument.finishPage(page);
            String pdfName="Sunshine_purchase_"+purchaseId+".pdf";
            File file = new File(getApplicationContext().getExternalFilesDir(null),pdfName);
            // Deleting first makes each export replace the previous PDF for this purchase.
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
                OutputStream out = new FileOutputStream(file);
                pdfDocument.writeTo(out);
                // The document is closed after writeTo, because writeTo needs it open; the stream
                // is closed after that.
                pdfDocument.close();
                out.close();

                Toast.makeText(getApplicationContext(),"PDF Created",Toast.LENGTH_LONG).show();
                //======open pdf option============
                file.setReadable(true, false);
                // The viewer gets read access through the URI permission grant, and getUriForFile
                // needs this authority to match a provider the app declares.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri photoURI = FileProvider.getUriForFile(this, "com.peldevia.cashboi.provider", file);
                intent.setDataAndType(photoURI, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If no app can view PDFs, startActivity throws. That is logged with prefix 1 and
                // the saved file stays in place.
                try {
                    startActivity(intent);
                }catch (Exception e){
                    Log.d("errorrxx","1"+e.getMessage());
                }
            } catch (IOException e) {
                Log.d("errorrxx","2"+e.getMessage());
            }

        }catch (Exception e){
            Log.d("errorrxx","3"+e.getMessage());
        }

    }

    /**
     * Attaches an adapter before any data arrives. The list stays empty until the callback swaps
     * in an adapter with the fetched products.
     */
    private void prepareRecyclerViewAc() {
        pinvoicerecler.setLayoutManager(new LinearLayoutManager(this));
        purchaseAdap = new PurchaseAdap(PurchaseView.this, productlist);
        pinvoicerecler.setAdapter(purchaseAdap);
    }

    /**
     * Captures the invoice view as a bitmap through the drawing cache, saves it as a JPEG and
     * offers it through a share chooser.
     */
    private void laytoimg() {

        pinvlayout.setDrawingCacheEnabled(true);
        pinvlayout.buildDrawingCache();
        Bitmap bm = pinvlayout.getDrawingCache();

        try {
            File file = new File(getApplicationContext().getExternalFilesDir(null), "Sunshine_purchase_" + purchaseId + ".jpg");
            FileOutputStream fOut = new FileOutputStream(file);
            // Quality 100 keeps JPEG loss lowest. The same file name is reused, so a later share
            // overwrites the earlier image.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "com.peldevia.cashboi.provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/jpg");
            // createChooser makes the system list every app that accepts this send, instead of
            // going straight to a default app.
            startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Date Format Change
    public String parseDateandTime(String time, String outputPattern) {
        // Returns null when the input does not match yyyy-MM-dd, and TextView shows null as empty
        // text. Both formats use the device's default locale.
        String inputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
