/*
 * Shows the cash in hand on the cash book screen by means of two chained requests. init_view reads
 * the company id and token from the login session, finds the text view and builds the ApiService.
 * get_data then asks for the company's cash accounts. From a successful, non-empty answer it takes
 * the first account's caId and requests that account's current figures. The total from that second
 * answer is written into cashInHandText with a taka sign; if either step fails or returns another
 * status, the text keeps its layout value.
 */
package com.peldevia.cashboi.ui.home.reports.CashBook;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.CashBook.Cash_book_response;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Cash_book_activity extends AppCompatActivity {

    //Api
    ApiService apiService;
    String companyid,Authorization;
    HashMap<String, String> getuserInfo;
    //session
    SessionM session;

    //variable
    TextView cashInHandText,todaysSalesText,todaysPurchaseText,todaysExpanseText,profitText,stockValueText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_book);

        init_view();

        // Called after init_view, because the request needs apiService and the session values that
        // init_view sets.
        get_data();
    }

    private void get_data() {
        Call<Cash_book_response> call = apiService.get_cashbook_data(Authorization,companyid);
        call.enqueue(new Callback<Cash_book_response>() {
            @Override
            public void onResponse(Call<Cash_book_response> call, Response<Cash_book_response> response) {
                // The second request needs an account id, so it is sent only when the list has at
                // least one entry. Only the first account is used, whatever the size of the list.
                if (response.body()!=null && response.body().status==200 && !response.body().cash.isEmpty()){

                    String ca_id = response.body().cash.get(0).caId;

                    apiService.get_cashbook_current_data(Authorization,ca_id).enqueue(new Callback<Cash_book_response>() {
                        @Override
                        public void onResponse(Call<Cash_book_response> call, Response<Cash_book_response> response) {
                            if (response.body()!=null && response.body().status==200){

                                // For example, a total of 1200 is shown as "৳ 1200".
                                cashInHandText.setText("৳ "+response.body().total);

                            }
                        }

                        @Override
                        public void onFailure(Call<Cash_book_response> call, Throwable t) {

                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<Cash_book_response> call, Throwable t) {

            }
        });
    }

    private void init_view() {

        //Api init
        apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        //Session
        session = new SessionM(getApplicationContext());
        //get session data
        getuserInfo = session.getloginUserInfo();
        companyid=getuserInfo.get("compid");
        Authorization=getuserInfo.get("token");

        //ID
        cashInHandText = findViewById(R.id.cashInHandTextID);

    }
}
