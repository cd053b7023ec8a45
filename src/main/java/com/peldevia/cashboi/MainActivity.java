/*
 * Hosts the main screen. It reads the logged-in user's company and name from SessionM into the
 * drawer header, and ties the drawer and the bottom bar to one NavController. Custom listeners on
 * both menus then take over item handling. Some items open separate activities and logout ends the
 * session, while each selection also goes through NavigationUI. A connectivity broadcast receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.peldevia.cashboi;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.network.NoInternetreciever;
import com.peldevia.cashboi.ui.drawer.DrawerMenu;
import com.peldevia.cashboi.ui.drawer.SuportActivity;
import com.peldevia.cashboi.ui.home.possale.PossaleActivity;
import com.peldevia.cashboi.ui.webBrowser.WebBrowserActivity;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity implements DrawerMenu {
    /**
     * Filled once in onCreate from the session; uid is read there but not used by the code shown.
     */
    HashMap<String, String> getUserData;
    String companyName, userName, uid;
    private SessionM sessionM;
    BroadcastReceiver broadcastReceiver = new NoInternetreciever();
    private DrawerLayout drawer;
    AppBarConfiguration appBarConfiguration;

    private NavigationView navigationView;
    BottomNavigationView bttom_option;


    TextView showCompanyNameTv, userNameTv;
    CardView navheadermain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /*******SessionM***********/
        sessionM = new SessionM(this);
        // Values are read by the keys "compname", "name" and "uid"; a key that is absent gives
        // null, which setText shows as empty.
        getUserData = sessionM.getloginUserInfo();
        companyName = getUserData.get("compname");
        userName = getUserData.get("name");
        uid= getUserData.get("uid");



        /**********Navigation Drawer Main**********/
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view_main);
        // Index 0 is the first header view of the drawer, where the company and user text views
        // live.
        View headerView = navigationView.getHeaderView(0);
        showCompanyNameTv = headerView.findViewById(R.id.showCompanyNameTv);
        userNameTv = headerView.findViewById(R.id.username);


        /*****Navigation Drawer Data Add*******/
        showCompanyNameTv.setText(companyName);
        userNameTv.setText(userName);


        bttom_option = findViewById(R.id.bottom_nav_view);


        /******Navigation Drawer Menu***********/

        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home,R.id.navigation_invoice,R.id.navigation_product,R.id.navigation_customerList,R.id.navigation_new_receipt,
                R.id.navigation_logout)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // setupWithNavController installs its own item listeners. navigationClick and
        // bottomclickok run after it and replace those listeners, so reversing the order would
        // lose the custom handling.
        NavigationUI.setupWithNavController(navigationView, navController);
        NavigationUI.setupWithNavController(bttom_option, navController);

        navigationClick();
        bottomclickok();
        RegisterNoInternetRcvr();


    }

    /***********Check Internet Connection**************/
    protected void RegisterNoInternetRcvr() {
        // CONNECTIVITY_ACTION is registered at runtime. The matching unregister in onDestroy keeps
        // the receiver from outliving the activity.
        registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void UnRegisterNoInternetRcvr() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example on a second call. It is caught here so onDestroy can still finish.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void openDrawerMenu() {
        drawer.open();
    }

    private void navigationClick() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                        int selectedId = menuItem.getItemId();
                        Log.d("MenuBar: ", menuItem.toString());


                        if (selectedId == R.id.navigation_home){
                            // The top back-stack entry is popped before navigating home, so the
                            // screen being left is not kept underneath the new home entry.
                            navController.popBackStack();
                            navController.navigate(R.id.navigation_home);
                        }

                        if (selectedId == R.id.navigation_rateme){

                            // Opens this app's store listing through ACTION_VIEW, using the
                            // running package name.
                            Uri uris = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                            Intent gotomarket = new Intent(Intent.ACTION_VIEW, uris);
                            startActivity(gotomarket);

                        }

                        if (selectedId == R.id.navigation_helpsupport){
                            startActivity(new Intent(MainActivity.this, SuportActivity.class));
                        }
                        if (selectedId == R.id.navigation_receipt_list){
                            // The drawer's receipt list item maps to a destination with a
                            // different id, so onNavDestinationSelected alone could not reach it.
                            navController.navigate(R.id.navigation_invoice);
                        }

                        if (selectedId == R.id.navigation_new_receipt){
                            startActivity(new Intent(MainActivity.this, PossaleActivity.class));

                        }
                        if (selectedId == R.id.navigation_web_panel){
                            startActivity(new Intent(MainActivity.this, WebBrowserActivity.class));

                        }

                        if (selectedId == R.id.navigation_item){
                            navController.navigate(R.id.navigation_product);
                        }
                        if (selectedId == R.id.navigation_customerList){
                            navController.navigate(R.id.navigation_customerList);
                        }

                        // Logout clears the session and closes this activity; control then goes to
                        // whatever is below it in the task.
                        if (selectedId == R.id.navigation_logout){
                            sessionM = new SessionM(MainActivity.this);
                            sessionM.logout();

                            finish();
                        }


                        // Runs for every item after the branches above. It navigates only when the
                        // item id matches a destination in the graph and returns false otherwise;
                        // that result is ignored, and returning true marks the item as selected.
                        NavigationUI.onNavDestinationSelected(menuItem, navController);
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    }
                });
    }

    /**********Bottom Clcik*********/
    public void bottomclickok() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        bttom_option.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                        int selectedId = item.getItemId();
                        Log.d("BottomBar: ", item.toString());

                        if (selectedId == R.id.navigation_home){
                            // Same pop-then-navigate as the drawer, so selecting home from the
                            // bottom bar also replaces the current entry.
                            navController.popBackStack();
                            navController.navigate(R.id.navigation_home);
                        }

                        if (selectedId == R.id.navigation_new_receipt){
                            startActivity(new Intent(MainActivity.this, PossaleActivity.class));
                        }


                        // Items with no branch above, like invoice or product, are navigated only
                        // by this call through their matching graph ids.
                        NavigationUI.onNavDestinationSelected(item, navController);
                        return true;
                    }
                });
    }

    /******Top Toobar Menu*************/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the toolbar actions; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.top_menu_action, menu);
        return true;
    }


    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // NavController handles up first using the top-level set; the activity's own up handling
        // is used only when it returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }




    @Override
    public void onBackPressed() {

            // Back uses the default behaviour, with no drawer or navigation checks first.
            super.onBackPressed();
        }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy; the try/catch inside covers the case where the
        // receiver was never registered.
        UnRegisterNoInternetRcvr();
    }
}
