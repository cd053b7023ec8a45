/*
 * Shows one quotation loaded from the server and lets the user export it as a PDF or share it as
 * an image. onCreate reads the session token, shows a progress dialog and binds the views. When
 * Const.Where is "QuotInvAdap" it requests the quotation named by the "qutid" intent extra, and
 * the callback fills the header text and gives the product rows to QuoatAdap. The print button
 * draws qinvlayout onto a one-page PDF and opens it in a viewer. The share button saves the same
 * layout as a JPEG and offers it through a chooser. Both exports name their files after
 * quotationId, which only the API call sets.
 */
package com.peldevia.cashboi.ui.home.quotation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;
import com.peldevia.cashboi.ui.home.quotation.adapter.QuoatAdap;
import com.peldevia.cashboi.ui.home.quotation.model.QuotData;
import com.peldevia.cashboi.ui.home.quotation.rp.QuotViewRP;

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

public class QuoatView extends AppCompatActivity {
    private RecyclerView qinvoicerecler;
    private TextView qshareBtn,cmpnyName,cmpnyMobile,cmpnyAdd,custname,custmobile,custadd,qinvdate;
    private TextView qinvnmbr, qtotalInvoice;
    ScrollView qinvlayout;
    ProgressDialog pd;
    TextView printButton;
    /**
     * Replaced as a whole by the list from the response, not appended to.
     */
    private List<ProductP> qpList = new ArrayList<>();
    private QuoatAdap quoatAdap;
    private ImageView cmpnyLogo;
    /**
     * Authorization holds the raw session token and is sent to the API as it is; quotationId is
     * filled by QuotInvViewApiCall.
     */
    private String Authorization, quotationId;
    private HashMap<String,String> userinfo;

    private SessionM sessionM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quoat_view);
        sessionM = new SessionM(QuoatView.this);
        userinfo = new HashMap<String,String>();
        // The empty map made above is discarded; the session's map is what the "token" key is read
        // from.
        userinfo = sessionM.getloginUserInfo();
        Authorization = userinfo.get("token");
        pd = new ProgressDialog(QuoatView.this);
        pd.setMessage("Data Loading...");
        // The dialog stays up until a network callback dismisses it, but touching outside it also
        // closes it.
        pd.setCanceledOnTouchOutside(true);
        pd.show();

        initView();
            // With any other value no request is made, so the views stay empty and the dialog
            // stays up until touched away.
            switch (Const.Where){
                case "QuotInvAdap":
                    QuotInvViewApiCall();
                    break;
            }

        // The same dialog is reused; print_func runs on the main thread and dismisses it when it
        // ends.
        printButton.setOnClickListener(v -> {
            pd.setMessage("Processing..");
            pd.show();
            print_func();
        });
    }

    private void print_func(){
        try {
            PdfDocument document = new PdfDocument();

            // Render the quotation layout onto a single PDF page
            View content = findViewById(R.id.qinvlayout);
            // The page takes the layout's current on-screen size, with the height trimmed by 20
            // pixels, so a 1080×2400 layout gives a 1080×2380 page and its bottom strip is cut
            // off. The layout must already be measured: a zero size makes the builder throw, and
            // the outer catch logs it.
            PdfDocument.PageInfo pageinfo = new PdfDocument.PageInfo.Builder(content.getWidth(), (content.getHeight()-20), 1).create();
            PdfDocument.Page page = document.startPage(pageinfo);
            content.draw(page.getCanvas());
            document.finishPage(page);

            String pdfName = "Northwind_quotation_"+quotationId+".pdf";
            File outputFile = new File(getApplicationContext().getExternalFilesDir(null), pdfName);
            // Deleting first means each print replaces the earlier PDF for the same quotation.
            if(outputFile.exists()){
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
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under a path that provider exposes; otherwise getUriForFile throws and the
                // error is logged with prefix "2" or "3".
                Uri data = FileProvider.getUriForFile(QuoatView.this, "com.peldevia.cashboi.provider",
                        outputFile);
                intent.setDataAndType(data, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With no app able to show PDFs, the launch failure is logged with prefix "1" and
                // nothing is shown to the user.
                try {
                    startActivity(intent);
                }catch (Exception e){
                    Log.d("errorrxx","1"+e.getMessage());
                }
            }catch (IOException e) {
                Log.d("errorrxx","2"+e.getMessage());
            }

        } catch (Exception e) {
            Log.d("errorrxx","3"+e.getMessage());
        }
        // Every catch above only logs, so the dialog is dismissed on every path.
        pd.dismiss();

    }
    private void initView() {
        qinvlayout =  findViewById(R.id.qinvlayout);
        qinvnmbr =  findViewById(R.id.qinvnmbr);
        qinvdate = findViewById(R.id.qinvdate);

        cmpnyLogo =  findViewById(R.id.qcmpnyLogo);
        cmpnyName =  findViewById(R.id.qcmpnyName);
        cmpnyMobile =  findViewById(R.id.qcmpnyMobile);
        cmpnyAdd = findViewById(R.id.qcmpnyAdd);

        custname =  findViewById(R.id.qcustname);
        custmobile =  findViewById(R.id.qcustmobile);
        custadd =  findViewById(R.id.qcustadd);

        qtotalInvoice =  findViewById(R.id.qtotalInvoice);
        qinvoicerecler =  findViewById(R.id.qinvoicerecler);

        qshareBtn = findViewById(R.id.qshareBtn);
        qshareBtn.setOnClickListener(v -> laytoimg());

        // Instance of tv
        printButton = findViewById(R.id.printButtonID);
    }
    /**
     * Saves the layout's drawing-cache bitmap as a JPEG at full quality in the external cache,
     * named after quotationId, and overwrites any earlier copy. It then shares the file through a
     * content URI; any failure, including a null cache bitmap, is only printed.
     */
    private void laytoimg() {

        qinvlayout.setDrawingCacheEnabled(true);
        qinvlayout.buildDrawingCache();
        Bitmap bm = qinvlayout.getDrawingCache();
        OutputStream fOut = null;
        try {
            File file = new File(getExternalCacheDir(),
                    File.separator + quotationId + ".jpg");
            fOut = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // setFlags replaces all flags, so it must come before addFlags or the read grant would
            // be lost.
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
     * Parses a yyyy-MM-dd string and re-formats it with outputPattern. The parse reads only the
     * start of the text, so a value with a trailing time still parses and the time is dropped.
     * Unparseable input gives null.
     */
    public String parseDateandTime(String dates, String outputPattern) {
        String inputPattern="yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String result = null;

        try {
            date = inputFormat.parse(dates);
            result = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  result;
    }



    /**
     * Reads the id from the launching intent, then sends the request asynchronously; Retrofit on
     * Android delivers the callbacks on the main thread, so they may touch views directly.
     */
    public void QuotInvViewApiCall() {
        quotationId = getIntent().getStringExtra("qutid");
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<QuotViewRP> call = apiService.getQuoatInv(Authorization,quotationId);
        call.enqueue(new Callback<QuotViewRP>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<QuotViewRP> call, @NonNull Response<QuotViewRP> response) {
                // Only a 2xx response that carries data fills the screen; any other response just
                // dismisses the dialog.
                if(response.isSuccessful() && response.body().getData()!=null){
                    pd.dismiss();
                    QuotData qd = response.body().getData();
                    String dates = parseDateandTime(qd.getQuotationDate(), "dd-MM-yyy");
                    // Picasso loads the logo in the background and sets it on the ImageView when
                    // ready, so the rest of the binding does not wait for it.
                    Picasso.get().load("https://ledger-service.example/upload/company/"+qd.getCompany().getLogo()).into(cmpnyLogo);
                    cmpnyName.setText(qd.getCompany().getCompanyName());
                    cmpnyMobile.setText(qd.getCompany().getMobile());
                    // The view whose id says address receives the company email.
                    cmpnyAdd.setText(qd.getCompany().getEmail());
                    qinvdate.setText(dates);
                    qinvnmbr.setText(qd.getQuotationNo());
                    custname.setText(qd.getCustomer().getCustomerName());
                    custmobile.setText(qd.getCustomer().getMobile());
                    custadd.setText(qd.getCustomer().getAddress());
                    qtotalInvoice.setText(qd.getTotalAmount());
                    qpList = qd.getProducts();
                    // A new adapter is built on each response and wraps the response's list
                    // directly.
                    quoatAdap = new QuoatAdap(QuoatView.this,qpList);
                    qinvoicerecler.setLayoutManager(new LinearLayoutManager(QuoatView.this));
                    qinvoicerecler.setAdapter(quoatAdap);


                }else{
                    pd.dismiss();
                }


            }

            @Override
            public void onFailure(@NonNull Call<QuotViewRP> call, @NonNull Throwable t) {
                // A network failure is only logged, and the screen stays empty.
                pd.dismiss();

                Log.d("CategoryListFragment", "getCause: "+t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: "+t.getStackTrace());

            }
        });
    }
}
