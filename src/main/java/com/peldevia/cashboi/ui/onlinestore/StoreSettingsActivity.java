/*
 * Store-settings screen with three inline editors, for name, address and logo. onCreate inflates
 * activity_store_settings, and initView binds the views and registers this activity as their click
 * listener, so onClick dispatches by view id. Each "set" icon shows its input layout and the
 * matching save button hides it again. The delivery-charge card opens OnlineStoreActivity.
 */
package com.peldevia.cashboi.ui.onlinestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.peldevia.cashboi.R;

public class StoreSettingsActivity extends AppCompatActivity implements View.OnClickListener {

    CardView createdeliverycrg;
    LinearLayout inputlay;
    LinearLayout inputlayadd;
    LinearLayout inputlaylogo;
    private Button saveaddbtn;
    private Button saveimgbtn;
    private Button savenamebtn;
    private ImageView setnewadd;
    private ImageView setnewimg;
    private ImageView setnewname;
    Switch switchpubunpub;
    Switch switchsms;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_settings);

        initView();
    }

    /**
     * Seven views are registered below. Each lookup must match an id in the layout, or the
     * listener call on the null result throws.
     */
    private void initView() {
        switchpubunpub = findViewById(R.id.switchpubunpub);
        switchsms = findViewById(R.id.switchsms);
        inputlay = findViewById(R.id.inputlay);
        inputlayadd = findViewById(R.id.inputlayadd);
        inputlaylogo = findViewById(R.id.inputlaylogo);
        setnewname = findViewById(R.id.setnewname);
        setnewadd = findViewById(R.id.setnewadd);
        setnewimg = findViewById(R.id.setnewimg);
        saveimgbtn = findViewById(R.id.saveimgbtn);
        saveaddbtn = findViewById(R.id.saveaddbtn);
        savenamebtn = findViewById(R.id.savenamebtn);
        createdeliverycrg = findViewById(R.id.createdeliverycrg);

        setnewname.setOnClickListener(this);
        setnewadd.setOnClickListener(this);
        setnewimg.setOnClickListener(this);
        saveimgbtn.setOnClickListener(this);
        createdeliverycrg.setOnClickListener(this);
        saveaddbtn.setOnClickListener(this);
        savenamebtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each set/save pair acts on one layout: set shows it and save hides it. The save branches
        // only change visibility and do not read what was typed.
        if (id == R.id.setnewname) {
            inputlay.setVisibility(View.VISIBLE);
        } else if (id == R.id.savenamebtn) {
            inputlay.setVisibility(View.GONE);
        } else if (id == R.id.setnewadd) {
            inputlayadd.setVisibility(View.VISIBLE);
        } else if (id == R.id.saveaddbtn) {
            inputlayadd.setVisibility(View.GONE);
        } else if (id == R.id.setnewimg) {
            inputlaylogo.setVisibility(View.VISIBLE);
        } else if (id == R.id.saveimgbtn) {
            inputlaylogo.setVisibility(View.GONE);
        } else if (id == R.id.createdeliverycrg) {
            // Opens OnlineStoreActivity with an explicit intent.
            startActivity(new Intent(this,OnlineStoreActivity.class));
        }
    }
}
