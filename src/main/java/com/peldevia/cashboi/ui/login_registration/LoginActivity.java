/*
 * Runs the login screen. onClick checks both fields, loginApiCall sends them through Retrofit, and
 * the callback either stores the session in SessionM and moves to MainActivity or shows an error.
 * validateUser and validatePassword write the values they read into loginId and password, so they
 * run before loginApiCall is handed those fields. The progress dialog is shown before the request
 * and dismissed first in each callback.
 */
package com.peldevia.cashboi.ui.login_registration;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldevia.cashboi.MainActivity;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.UserLoginData;
import com.peldevia.cashboi.model.UserLoginResponse;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.md.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
  * Login with email or phone and password. A successful login saves the session and opens the main
  * screen; a failed one says why and stays here.
  */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private TextInputEditText loginUserTIET, loginPasswordTIET;
    private TextInputLayout loginUserTIL, loginPasswordTIL;
    private Button loginBtn;
    private TextView loginForgotPw;
    /**
     * A new dialog is made for each login attempt and kept here so the callbacks can dismiss it.
     */
    private ProgressDialog pd;
    SessionM sessionM;
    MDToast mdToast;
    /**
     * Filled by the two validators and read by onClick when it starts the request.
     */
    String loginId, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sessionM = new SessionM(this);

        loginUserTIL = findViewById(R.id.loginUserTIL);
        loginUserTIET = findViewById(R.id.loginUserTIET);
        loginPasswordTIL = findViewById(R.id.loginPasswordTIL);
        loginPasswordTIET = findViewById(R.id.loginPasswordTIET);
        loginBtn = findViewById(R.id.loginBtn);
        loginForgotPw = findViewById(R.id.loginForgotPw);
        loginBtn.setOnClickListener(this);
        loginForgotPw.setOnClickListener(this);
    }

    private boolean validateUser() {
        loginId = loginUserTIET.getText().toString().trim();
        if (loginId.isEmpty()) {
            loginUserTIL.setError("Field can't be empty");
            return false;
        }
        // Clearing the error removes the message left by an earlier empty attempt.
        loginUserTIL.setError(null);
        return true;
    }

    /**
      * The password is sent as typed, not trimmed.
      */
    private boolean validatePassword() {
        password = loginPasswordTIET.getText().toString();
        if (password.isEmpty()) {
            loginPasswordTIL.setError("Field can't be empty");
            return false;
        }
        loginPasswordTIL.setError(null);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.loginBtn) {
            // Both fields are checked, so both show their error at once.
            boolean userOk = validateUser();
            boolean passwordOk = validatePassword();
            if (userOk && passwordOk) {
                loginApiCall(loginId, password);
            }
        } else if (id == R.id.loginForgotPw) {
            startActivity(new Intent(this, FPActivity.class));
        }
    }

    private void loginApiCall(String loginId, String password) {
        pd = new ProgressDialog(this);
        pd.setMessage("Logging in...");
        // The dialog cannot be dismissed by the user, which keeps the button covered until a
        // callback answers.
        pd.setCancelable(false);
        pd.show();

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        // The login request has no body: the email or phone goes in unique-key and the password in
        // Authorization. The token of the reply is what later requests send in Authorization.
        Call<UserLoginResponse> call = apiService.logiin(loginId, password);
        call.enqueue(new Callback<UserLoginResponse>() {
            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                pd.dismiss();
                UserLoginResponse body = response.body();
                // Success needs all four checks: an HTTP 2xx, a parsed body, a status of 200 and
                // data present. An HTTP 200 whose body says status 401 falls through to the
                // wrong-credentials branch. Comparing from Integer.valueOf(200) gives false rather
                // than an exception when the status is missing.
                if (response.isSuccessful() && body != null && Integer.valueOf(200).equals(body.getStatus())
                        && body.getData() != null) {
                    UserLoginData data = body.getData();
                    // The token comes from the reply body, not from its data object.
                    sessionM.saveSessaion(data.getUid(), data.getName(), data.getMobile(), data.getCompid(),
                            data.getCompname(), data.getEmail(), body.getToken());
                    mdToast = MDToast.makeText(LoginActivity.this, "Login Success", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                    mdToast.show();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes login from the back stack, so Back on the main screen does
                    // not return here.
                    finish();
                } else if (response.code() >= 500) {
                    mdToast = MDToast.makeText(LoginActivity.this, "Server error, try again later", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                } else {
                    // Every other outcome, including a 4xx or a 2xx with a non-200 status or no
                    // data, is shown as bad credentials on the password field.
                    loginPasswordTIL.setError("Wrong email/phone or password");
                    mdToast = MDToast.makeText(LoginActivity.this, "Wrong email/phone or password", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                // Reached when no reply arrives or the reply cannot be read, so the dialog still
                // has to be dismissed here.
                pd.dismiss();
                mdToast = MDToast.makeText(LoginActivity.this, "Connection failed", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                mdToast.show();
            }
        });
    }
}
