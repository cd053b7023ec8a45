/*
 * Runs a three-step password reset: the user enters an email, then a code, then a new password
 * twice, and each step is a Retrofit call that on success reveals the next section of the layout.
 * Results pass between steps through fields: the reset call stores its returned data in
 * reponseNumber, which the code check sends along, and the check stores a uid in responseUid,
 * which the save call sends. The buttons therefore work only in that order; until an earlier step
 * succeeds, the field it fills is still null. Once the new password is saved, the session is
 * logged out and LoginActivity opens.
 */
package com.peldevia.cashboi.ui.login_registration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.FPReq;
import com.peldevia.cashboi.model.FPResponse;
import com.peldevia.cashboi.model.NewPwReq;
import com.peldevia.cashboi.model.OtpVerifyReq;
import com.peldevia.cashboi.model.OtpVerifyResponse;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FPActivity extends AppCompatActivity implements View.OnClickListener {

  private TextInputEditText forgot_emailTIET, forgot_emailotpTIET, fpNew, fpNew2;
  private TextInputLayout emailTIL;
  private Button emailResetBtn, emailResetotpBtn, save;
  private LinearLayout resetEmailhead, bothpwlay, resetEmailotphead;
  private ProgressDialog pd;
  SessionM sessionM;
  HashMap<String, String> userInfo;
  /**
   * resetEmail and otp are written by the validate methods as a side effect and read by onClick
   * right after those return true.
   */
  String reponseNumber, responseUid, resetEmail, otp, userId, password, confirmPassword;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_f_p);
    sessionM = new SessionM(this);
    userInfo = sessionM.getloginUserInfo();
    userId = userInfo.get("uid");

    emailTIL = findViewById(R.id.resetHead);
    resetEmailhead = findViewById(R.id.resetEmailhead);
    bothpwlay = findViewById(R.id.bothpwlay);
    resetEmailotphead = findViewById(R.id.resetEmailotphead);

    forgot_emailTIET = findViewById(R.id.forgot_emailTIET);
    forgot_emailotpTIET = findViewById(R.id.forgot_emailotpTIET);
    fpNew = findViewById(R.id.forgot_newpwTIET);
    fpNew2 = findViewById(R.id.forgot_newpw2TIET);
    save = findViewById(R.id.forgot_newpwSaveBtn);

    emailResetBtn = findViewById(R.id.forgot_emailResetBtn);
    emailResetotpBtn = findViewById(R.id.forgot_emailResetotpBtn);
    // A single listener handles all three buttons; onClick tells them apart by view id.
    save.setOnClickListener(this);
    emailResetBtn.setOnClickListener(this);
    emailResetotpBtn.setOnClickListener(this);
    // The code is checked again as it is typed, so a verify button that an empty tap turned off
    // comes back on.
    forgot_emailotpTIET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        validateOtp();
      }
    });
  }

  /**
   * Each of these three methods leaves exactly one of the email, code and new-password sections
   * visible and hides the other two.
   */
  private void showEmailReset() {
    resetEmailhead.setVisibility(View.VISIBLE);
    bothpwlay.setVisibility(View.GONE);
    resetEmailotphead.setVisibility(View.GONE);
  }

  private void showNewPw() {
    bothpwlay.setVisibility(View.VISIBLE);
    resetEmailhead.setVisibility(View.GONE);
    resetEmailotphead.setVisibility(View.GONE);
  }
  private void showOtpVerify() {
    bothpwlay.setVisibility(View.GONE);
    resetEmailhead.setVisibility(View.GONE);
    resetEmailotphead.setVisibility(View.VISIBLE);
  }

  /**
   * Trims the typed email into resetEmail and shows the error on the enclosing TextInputLayout;
   * only emptiness is checked, not format.
   */
  private boolean validateEmail() {
    resetEmail = forgot_emailTIET.getText().toString().trim();
    if (resetEmail.isEmpty()) {
      emailTIL.setError("Field can't be empty");
      return false;
    } else {
      emailTIL.setError(null);
      return true;
    }
  }
  /**
   * Also runs on every edit of the code field, so the verify button is enabled exactly when the
   * trimmed code is non-empty; the error goes on the edit text itself rather than on a layout.
   */
  private boolean validateOtp() {
    otp = forgot_emailotpTIET.getText().toString().trim();
    if (otp.isEmpty()) {
      forgot_emailotpTIET.setError("Field can't be empty");
      emailResetotpBtn.setEnabled(false);
      return false;
    } else {
      forgot_emailotpTIET.setError(null);
      emailResetotpBtn.setEnabled(true);
      return true;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.forgot_emailResetBtn:
        // A blank email shows the error and sends no request.
        if (validateEmail()) {
          emailResetApiCall(resetEmail);
        } else {
          return;
        }
        break;
      case R.id.forgot_emailResetotpBtn:
        if (validateOtp()) {
          // reponseNumber comes from the email reset response; if that step has not succeeded, it
          // is still null here.
          verifyOtpMethod(otp, reponseNumber);
        } else {
          return;
        }
        break;
      case R.id.forgot_newpwSaveBtn:
        // Unlike the other steps, the two passwords get no local check; the server's answer
        // decides, and a non-200 body status is shown as a mismatch.
        password = fpNew.getText().toString().trim();
        confirmPassword = fpNew2.getText().toString().trim();
        newPassApiCall(password, confirmPassword, responseUid);
        break;
    }

  }

  private void emailResetApiCall(String resetEmail) {
    // A new non-cancelable dialog is created for each call and assigned to pd, and each callback
    // path dismisses it before reporting.
    pd = new ProgressDialog(this);
    pd.setMessage("Password Reseting...");
    pd.setCancelable(false);
    pd.show();

    FPReq fpReq = new FPReq(resetEmail);
    ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
    Call<FPResponse> call = apiService.resetPass(fpReq);
    call.enqueue(new Callback<FPResponse>() {
      @Override
      public void onResponse(Call<FPResponse> call, Response<FPResponse> response) {
        // Success needs both an HTTP 2xx and a body status of 200; for example, an HTTP 200 reply
        // whose body status is 404 falls to the else branch and reports that the email does not
        // exist.
        if (response.isSuccessful() && response.body().getStatus() == 200) {
          pd.dismiss();
          reponseNumber = response.body().getData();
          Toast.makeText(FPActivity.this, "Password Reset Success" + reponseNumber, Toast.LENGTH_SHORT).show();
          showOtpVerify();
        } else {
          pd.dismiss();
          Toast.makeText(FPActivity.this, "This email is not exist!", Toast.LENGTH_SHORT).show();
        }

      }

      @Override
      public void onFailure(Call<FPResponse> call, Throwable t) {
        // Network or conversion failure: the dialog is dismissed, then the cause, the message and
        // a generic notice are toasted in turn.
        pd.dismiss();
        Toast.makeText(FPActivity.this, "getCause " + t.getCause(), Toast.LENGTH_SHORT).show();
        Toast.makeText(FPActivity.this, "getMessage " + t.getMessage(), Toast.LENGTH_SHORT).show();
        Toast.makeText(FPActivity.this, "Connection failed", Toast.LENGTH_SHORT).show();
      }
    });

  }

  private void newPassApiCall(String password, String confirmPassword, String uid) {
    pd = new ProgressDialog(this);
    pd.setMessage("Password Reseting...");
    pd.setCancelable(false);
    pd.show();

    NewPwReq newPwReq = new NewPwReq(password, confirmPassword, uid);

    ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
    Call<FPResponse> call = apiService.newPasswordSet(newPwReq);
    call.enqueue(new Callback<FPResponse>() {
      @Override
      public void onResponse(Call<FPResponse> call, Response<FPResponse> response) {
        // These three toasts show the HTTP code, message and body for every response, before the
        // status check runs.
        Toast.makeText(FPActivity.this, "Success" + response.code(), Toast.LENGTH_SHORT).show();
        Toast.makeText(FPActivity.this, "msg" + response.message(), Toast.LENGTH_SHORT).show();
        Toast.makeText(FPActivity.this, "body" + String.valueOf(response.body()), Toast.LENGTH_SHORT).show();
        if (response.isSuccessful() && response.body().getStatus() == 200) {
          pd.dismiss();
          Toast.makeText(FPActivity.this, "Password Update Success", Toast.LENGTH_SHORT).show();
          // A fresh SessionM is used to log out, LoginActivity opens, and finish takes this screen
          // off the back stack.
          sessionM = new SessionM(FPActivity.this);
          sessionM.logout();
          moveToActivity(LoginActivity.class);
          finish();
        } else {
          pd.dismiss();
          Toast.makeText(FPActivity.this, "Password not matched", Toast.LENGTH_SHORT).show();
        }

      }

      @Override
      public void onFailure(Call<FPResponse> call, Throwable t) {
        pd.dismiss();
        Toast.makeText(FPActivity.this, "getCause " + t.getCause(), Toast.LENGTH_SHORT).show();
        Toast.makeText(FPActivity.this, "getMessage " + t.getMessage(), Toast.LENGTH_SHORT).show();
        Toast.makeText(FPActivity.this, "Connection failed", Toast.LENGTH_SHORT).show();
      }
    });

  }
  /**
   * Sends the typed code with the value returned by the email step; on a 200 body status, the uid
   * from the response data is stored for the password call and the new-password section is shown.
   */
  private void verifyOtpMethod(String otp, String mobile) {
    pd = new ProgressDialog(this);
    pd.setMessage("Verifying...");
    pd.setCancelable(false);
    pd.show();
    OtpVerifyReq otpVerifyReq = new OtpVerifyReq(otp,mobile);

    ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
    Call<OtpVerifyResponse> call = apiService.verifyOtp(otpVerifyReq);
    call.enqueue(new Callback<OtpVerifyResponse>(){
      @Override
      public void onResponse(Call<OtpVerifyResponse> call, Response<OtpVerifyResponse> response) {
        if (response.isSuccessful() && response.body().getStatus() == 200) {
          pd.dismiss();
          responseUid =response.body().getData().getUid();
          Toast.makeText(FPActivity.this, "Verify Success"+responseUid, Toast.LENGTH_SHORT).show();
          showNewPw();
        } else {
          pd.dismiss();
          Toast.makeText(FPActivity.this, "Wrong Code!", Toast.LENGTH_SHORT).show();
        }

      }

      @Override
      public void onFailure(Call<OtpVerifyResponse> call, Throwable t) {
        pd.dismiss();
        Toast.makeText(FPActivity.this, "getCause " + t.getCause(), Toast.LENGTH_SHORT).show();
        Toast.makeText(FPActivity.this, "getMessage " + t.getMessage(), Toast.LENGTH_SHORT).show();
        Toast.makeText(FPActivity.this, "Connection failed", Toast.LENGTH_SHORT).show();
      }
    });

  }

  /**
   * Starts the given activity with no extras and applies the move_nextto transition for both enter
   * and exit.
   */
  public void moveToActivity(Class<? extends Activity> activity) {
    startActivity(new Intent(this, activity));
    overridePendingTransition(R.transition.move_nextto, R.transition.move_nextto);
  }

}
