/*
 * Drives the online-store screen. onCreate inflates the layout and creates the session helper,
 * then initView wires every listed view to this activity as its click listener, so all taps end up
 * in onClick, which branches on the view id. The store-details and social-media sections each
 * toggle between an add icon and a remove icon while showing or hiding their input layout.
 * Publishing swaps the intro layout for the creation layout, the settings entry opens
 * StoreSettingsActivity, and the create button passes a fixed status to the session helper.
 */
package com.peldevia.cashboi.ui.onlinestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;

public class OnlineStoreActivity extends AppCompatActivity implements View.OnClickListener {

    private Button publishbtn;
    private Button createstorebtn;
    TextView addpro;
    TextView sharestore;
    CardView info;
    TextView storesettings;
    private ImageView addsdbtn;
    private ImageView rmvsdbtn;
    private ImageView addssmbtn;
    private ImageView rmvssmbtn;
    private LinearLayout firstlay;
    private LinearLayout llstoredetailslay;
    private LinearLayout llstoressmedia;
    private ConstraintLayout createmainlay;
    SessionM sm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_store);

        // Created before any view is wired, so a tap on the create button, which uses sm, always
        // finds it set.
        sm=new SessionM(OnlineStoreActivity.this);

        initView();

    }

    /**
     * Each lookup must match an id in activity_online_store; an unmatched id makes findViewById
     * return null, and the setOnClickListener call below then throws.
     */
    private void initView() {
        publishbtn = findViewById(R.id.publishbtn);
        createstorebtn = findViewById(R.id.createstorebtn);
        addpro = findViewById(R.id.addpro);
        sharestore = findViewById(R.id.sharestore);
        info = findViewById(R.id.info);
        storesettings = findViewById(R.id.storesettings);
        addsdbtn = findViewById(R.id.addsd);
        rmvsdbtn = findViewById(R.id.rmvsd);
        addssmbtn = findViewById(R.id.addssm);
        rmvssmbtn = findViewById(R.id.rmvssm);
        firstlay = findViewById(R.id.firstlay);
        createmainlay = findViewById(R.id.createmainlay);
        llstoredetailslay = findViewById(R.id.llstoredetailslay);
        llstoressmedia = findViewById(R.id.llstoressmedia);

        // Registering this activity on each view is what routes its taps into onClick; a view left
        // out here ignores taps.
        addsdbtn.setOnClickListener(this);
        rmvsdbtn.setOnClickListener(this);
        addssmbtn.setOnClickListener(this);
        rmvssmbtn.setOnClickListener(this);
        publishbtn.setOnClickListener(this);
        addpro.setOnClickListener(this);
        sharestore.setOnClickListener(this);
        info.setOnClickListener(this);
        storesettings.setOnClickListener(this);
        createstorebtn.setOnClickListener(this);

    }


    /**
     * Expands the store-details section. The add icon is hidden and the remove icon shown in its
     * place, so only one of the pair is visible after the call; rmvsdView reverses all three
     * changes.
     */
    public void addsdView(){
        addsdbtn.setVisibility(View.GONE);
        rmvsdbtn.setVisibility(View.VISIBLE);
        llstoredetailslay.setVisibility(View.VISIBLE);
    }

    public void rmvsdView(){
        rmvsdbtn.setVisibility(View.GONE);
        addsdbtn.setVisibility(View.VISIBLE);
        llstoredetailslay.setVisibility(View.GONE);
    }

    /**
     * Same add/remove swap as addsdView, applied to the social-media section.
     */
    public void addsmView(){
        addssmbtn.setVisibility(View.GONE);
        rmvssmbtn.setVisibility(View.VISIBLE);
        llstoressmedia.setVisibility(View.VISIBLE);
    }

    public void rmvsmView(){
        rmvssmbtn.setVisibility(View.GONE);
        addssmbtn.setVisibility(View.VISIBLE);
        llstoressmedia.setVisibility(View.GONE);
    }

    /**
     * Unlike addsdView and rmvsdView, the four show/hide helpers change only the input layout and
     * leave the add/remove icons as they are.
     */
    public void show_storeDtailsInput(){
        llstoredetailslay.setVisibility(View.VISIBLE);
    }

    public void hide_storeDtailsInput(){
        llstoredetailslay.setVisibility(View.GONE);
    }

    public void show_ssMediaInput(){
        llstoressmedia.setVisibility(View.VISIBLE);
    }

    public void hide_ssMediaInput(){
        llstoressmedia.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Publishing works one way on this screen: the publish button and intro layout are hidden
        // and the settings entry and creation layout are shown, and no branch below shows them
        // again.
        if (id == R.id.publishbtn) {
            publishbtn.setVisibility(View.GONE);
            firstlay.setVisibility(View.GONE);
            storesettings.setVisibility(View.VISIBLE);
            createmainlay.setVisibility(View.VISIBLE);
        } else if (id == R.id.addsd) {
            addsdView();
        } else if (id == R.id.rmvsd) {
            rmvsdView();
        } else if (id == R.id.addssm) {
            addsmView();
        } else if (id == R.id.rmvssm) {
            rmvsmView();
        } else if (id == R.id.addpro) {

        } else if (id == R.id.sharestore) {

        } else if (id == R.id.info) {

        } else if (id == R.id.storesettings) {
            // Opens the settings screen with an explicit intent.
            startActivity(new Intent(this,StoreSettingsActivity.class));
        } else if (id == R.id.createstorebtn) {
            callApiSaveStore();
        }
    }

    /**
     * Sends only the fixed status string "published" to the session helper; no field of the form
     * is read here.
     */
    private void callApiSaveStore(){
        sm.saveStore("published");
    }
}
