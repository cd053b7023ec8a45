/*
 * Launch screen that spins the logo and then routes to login or the main screen. A background
 * thread pauses briefly, calls sessionM.checkLogin and reads the shared Const.Main value. "logact"
 * opens LoginActivity, "mainact" opens MainActivity, and any other value opens nothing. The splash
 * activity is finished in every case.
 */
package com.peldevia.cashboi.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevia.cashboi.MainActivity;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.ui.login_registration.LoginActivity;

public class SplashScreen extends AppCompatActivity {
    private ProgressBar mProgress;
    ImageView splashlogo;
    Animation myRotateAnimation,myFadeInAnimation;
    SessionM sessionM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the layout is
        // drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        sessionM = new SessionM(this);
        //Logo Animation:
        splashlogo = findViewById(R.id.splash_logo);
        myRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.circle_rotate);
        splashlogo.startAnimation(myRotateAnimation);
        // The routing runs off the main thread, so onCreate can return and the rotation can play.
        new Thread(new Runnable() {
            public void run() {
                doWork();
                startApp();
                finish();
            }
        }).start();
    }
    private void doWork() {
        try {
            // Sleeps for one millisecond, so the splash adds almost no delay.
            Thread.sleep(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void startApp() {
        // Const.Main is read right after this call, so the route depends on the value checkLogin
        // leaves there.
        sessionM.checkLogin();
        switch (Const.Main){
            case "logact":
                startActivity(new Intent(SplashScreen.this, LoginActivity.class));
                finish();
                break;
            case "mainact":
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }

    }
}
