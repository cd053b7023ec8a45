/*
 * Shows each bank account's current balance and the sum of all of them. get_data first asks for
 * the company's accounts, then fires one balance request per account. Each answer appends a
 * name-and-total row and adds to amount. Once the row count equals the account count, the list and
 * the total are shown. init_view must run first, since it builds the service, credentials and
 * loader that get_data uses.
 */
package com.peldevia.cashboi.ui.home.reports.BankBook;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.BankBook.Bank_book_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.BankBook.Bank_book_item_response;
import com.peldevia.cashboi.model.BankBook.Bank_book_response;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bank_book_activity extends AppCompatActivity {
    RecyclerView bankItemView;
    private ArrayList<Bank_book_item_response> bankBookItemList;
    /**
     * Account list from the first request; its size is the target count that tells the per-account
     * callbacks when every answer is in.
     */
    private List<Bank_book_response.Bank> bankBookList;
    private Bank_book_adapter bankBookAdapter;
    ApiService apiService;
    SessionM session;
    HashMap<String, String> getuserInfo;
    String companyid, Authorization;
    /**
     * Running sum of the per-account totals, added in callback order; it is never reset, so it
     * relies on get_data running once per activity instance.
     */
    Double amount = 0.0;
    Dialog loader;
    TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_book);
        init_view();
        get_data();

    }

    private void get_data() {
        loader.show();
        // The account-list request uses the token and company id read in init_view; a non-200
        // status, an empty list or a failure ends with no rows shown.
        apiService.get_bank_book(Authorization, companyid).enqueue(new Callback<Bank_book_response>() {
            @Override
            public void onResponse(Call<Bank_book_response> call, Response<Bank_book_response> response) {
                if (response.body() != null && response.body().status == 200 && !response.body().bank.isEmpty()) {
                    bankBookList = new ArrayList<>();
                    bankBookList = response.body().bank;

                    bankBookItemList = new ArrayList<>();

                    for (int i = 0; i < bankBookList.size(); i++) {
                        String bid = bankBookList.get(i).baId;
                        // The anonymous callback can only capture an effectively final variable,
                        // so i is copied to pick this account's name when its answer arrives.
                        int finalI = i;

                        // The balance requests run concurrently and may answer in any order, so
                        // rows are appended in arrival order rather than in the order of
                        // bankBookList.
                        apiService.get_bank_book_current(Authorization, bid).enqueue(new Callback<Bank_book_response>() {
                            @Override
                            public void onResponse(Call<Bank_book_response> call, Response<Bank_book_response> response) {
                                loader.dismiss();
                                if (response.body() != null && response.body().status == 200) {
                                    bankBookItemList.add(new Bank_book_item_response(
                                            bankBookList.get(finalI).bankName,
                                            response.body().total
                                    ));

                                    amount = amount + response.body().total;

                                    // Example: with three accounts, the third successful answer
                                    // makes both sizes 3 and builds the adapter once. If one
                                    // answer fails or is not 200, its row is never added, the
                                    // sizes never match and nothing is shown.
                                    if (bankBookList.size() == bankBookItemList.size()) {
                                        bankBookAdapter = new Bank_book_adapter(bankBookItemList);
                                        bankItemView.setAdapter(bankBookAdapter);

                                        // The Double is appended as text, so totals of 1000.0 and
                                        // 500.5 show as "৳ 1500.5".
                                        balanceText.setText("৳ " + amount);
                                    }

                                }

                            }

                            @Override
                            public void onFailure(Call<Bank_book_response> call, Throwable t) {
                                loader.dismiss();

                            }
                        });

                    }
                } else {
                    // No account asks for a total, so no answer would close the loader.
                    loader.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Bank_book_response> call, Throwable t) {
                loader.dismiss();

            }
        });
    }

    private void init_view() {
        balanceText = findViewById(R.id.balanceTextID);
        bankItemView = findViewById(R.id.bankItemViewID);
        bankItemView.setHasFixedSize(true);
        bankItemView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);

        session = new SessionM(getApplicationContext());
        getuserInfo = session.getloginUserInfo();
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        loader = new Dialog(this);
        loader.setContentView(R.layout.loader);
        // A transparent window background leaves only the loader layout's own drawing visible.
        loader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable, so the back key cannot close it; it closes only through the dismiss
        // calls in the callbacks or onDestroy.
        loader.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed while loading takes its loader along; a late answer finds it closed.
        loader.dismiss();
    }
}
