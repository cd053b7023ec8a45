/*
 * Builds the home screen: it reads the logged-in user's company id from the session, asks the view
 * model to load the day's sales, expense, purchase and profit or loss, and shows each as a
 * two-decimal amount with the taka sign. A single onClick dispatches every shortcut card and text
 * button by view id. Most go to navigation-graph destinations, and some start separate activities
 * or external intents. The drawer button relies on the host activity implementing DrawerMenu. The
 * help card opens a bottom sheet with its own call, email and web contact actions.
 */
package com.peldevia.cashboi.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.ui.drawer.DrawerMenu;
import com.peldevia.cashboi.ui.drawer.SuportActivity;
import com.peldevia.cashboi.ui.home.possale.PossaleActivity;
import com.peldevia.cashboi.ui.home.video.HomeVideoAdapter;
import com.peldevia.cashboi.ui.home.video.VideoModel;
import com.peldevia.cashboi.ui.webBrowser.WebBrowserActivity;

import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {


    String companyid;
    HashMap<String, String> getuserInfo;

    SessionM sm;

    String keeper = "";

    HomeViewModel homeViewModel;

    TextView callsup, mailsup, websup;

    private CardView btn_product, btn_possal, btn_vaucher, btn_quat, btn_settings, btn_report, btn_help, btn_sales, btn_purchase, btn_user;
    CardView moremenu;
    private LinearLayout feedback;
    private CardView menuostore;

    ImageButton btnMenu;

    TextView txtTodaySales, txtTodayExpense, txtTodayPurchase, txtProfitLoss;

    DrawerMenu menu;

    LinearLayout homeMainLayout;

    List<VideoModel> all_videos;
    HomeVideoAdapter adapter;
    LinearLayoutManager layoutManager;
    RecyclerView videoList;


    TextView btnNewReceipt, btnReceiptList, btnItemList, btnCustomerList, btnWebPanel, btnUserManual, btnHelp, btnRateUs;

    HashMap<String, String> publishdata;
    String pub;

    Intent speechRecogIntent;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        // The session is read before anything else so companyid is ready for getHomeData below; a
        // missing compid entry would pass null to all four requests.
        sm = new SessionM(getActivity());
        publishdata = sm.getPublishInfo();
        pub = publishdata.get("pub");


        getuserInfo = sm.getloginUserInfo();
        companyid = getuserInfo.get("compid");


        // initView must run before the observers are attached, since they write to the text views
        // it looks up.
        initView(v);

        slider_init(v);

        // Casting the host activity to DrawerMenu throws ClassCastException if the activity does
        // not implement it, so this fragment only works inside such a host.
        menu = (DrawerMenu) getActivity();

        // The model is scoped to this fragment, so it and its last values survive a view rebuild,
        // but getHomeData still starts fresh requests every time the view is created.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        homeViewModel.getHomeData(companyid);

        // Observers use the view lifecycle owner, so they detach when the view is destroyed; each
        // one gets the current value at once, so the seeded "0.00" shows as ৳0.00 before any reply
        // arrives. The text must be a numeric string: for "1234.5", parseDouble gives 1234.5 and
        // %.2f formats it as 1234.50, using the default locale's decimal separator.
        homeViewModel.getTodaySales().observe(getViewLifecycleOwner(), text -> {
            double value = Double.parseDouble(text);
            txtTodaySales.setText("৳" + String.format("%.2f", value));
        });

        homeViewModel.getTodayExpense().observe(getViewLifecycleOwner(), text -> {
            double value = Double.parseDouble(text);
            txtTodayExpense.setText("৳" + String.format("%.2f", value));
        });

        homeViewModel.getTodayProfitLoss().observe(getViewLifecycleOwner(), text -> {
            double value = Double.parseDouble(text);
            txtProfitLoss.setText("৳" + String.format("%.2f", value));
        });

        homeViewModel.getTodayPurchase().observe(getViewLifecycleOwner(), text -> {
            double value = Double.parseDouble(text);
            txtTodayPurchase.setText("৳" +String.format("%.2f", value));
        });

        return v;
    }

    /**
     * Looks up every card and text button and registers the fragment as their click listener, so
     * all taps end up in onClick.
     */
    private void initView(View v) {
        homeMainLayout = v.findViewById(R.id.homeMainLayout);

        feedback = v.findViewById(R.id.feedback);
        btn_product = v.findViewById(R.id.btn_product);
        btn_purchase = v.findViewById(R.id.btn_purchase);
        btn_sales = v.findViewById(R.id.btn_sales);
        txtProfitLoss = v.findViewById(R.id.txtProfitLoss);
        txtTodaySales = v.findViewById(R.id.txtTodaySales);
        txtTodayPurchase = v.findViewById(R.id.txtTodayPurchase);
        txtTodayExpense = v.findViewById(R.id.txtTodayExpense);
        btn_user = v.findViewById(R.id.btn_user);
        btn_settings = v.findViewById(R.id.btn_settings);
        btn_report = v.findViewById(R.id.btn_report);
        btn_help = v.findViewById(R.id.helptri);
        moremenu = v.findViewById(R.id.moremenu);
        btn_vaucher = v.findViewById(R.id.btn_vaucher);
        btn_quat = v.findViewById(R.id.btn_quat);
        btn_possal = v.findViewById(R.id.btn_possal);

        btnMenu = v.findViewById(R.id.btnMenu);

        btnNewReceipt = v.findViewById(R.id.btnNewReceipt);
        btnReceiptList = v.findViewById(R.id.btnReceiptList);
        btnItemList = v.findViewById(R.id.btnItemList);
        btnCustomerList = v.findViewById(R.id.btnCustomerList);
        btnWebPanel = v.findViewById(R.id.btnWebPanel);
        btnUserManual = v.findViewById(R.id.btnUserManual);
        btnHelp = v.findViewById(R.id.btnHelp);
        btnRateUs = v.findViewById(R.id.btnRateUs);

        btnNewReceipt.setOnClickListener(this);
        btnReceiptList.setOnClickListener(this);
        btnItemList.setOnClickListener(this);
        btnCustomerList.setOnClickListener(this);
        btnWebPanel.setOnClickListener(this);
        btnUserManual.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        btnRateUs.setOnClickListener(this);

        btn_product.setOnClickListener(this);
        btn_purchase.setOnClickListener(this);
        btn_sales.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
        btn_user.setOnClickListener(this);
        btn_settings.setOnClickListener(this);
        btn_report.setOnClickListener(this);
        feedback.setOnClickListener(this);
        btn_help.setOnClickListener(this);
        moremenu.setOnClickListener(this);
        btn_vaucher.setOnClickListener(this);
        btn_quat.setOnClickListener(this);
        btn_possal.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menuostore) {
            return;
        } else if (id == R.id.btn_product) {

            // Records "Product" in the shared static Const.Where before navigating to the product
            // list; the value stays set after this screen is left.
            Const.Where = "Product";
            Navigation.findNavController(v).navigate(R.id.goto_homeTo_productList);
        } else if (id == R.id.btn_purchase) {

            Navigation.findNavController(v).navigate(R.id.goto_homeTo_purchaseList);
        } else if (id == R.id.btn_sales) {

            Navigation.findNavController(v).navigate(R.id.goto_homeTo_salseList);
        } else if (id == R.id.btn_user) {

            Navigation.findNavController(v).navigate(R.id.goto_homeTo_user);
        } else if (id == R.id.btn_settings) {

            Navigation.findNavController(v).navigate(R.id.goto_homeTo_settings);
        } else if (id == R.id.btn_report) {

            Navigation.findNavController(v).navigate(R.id.goto_homeTo_reports);
        } else if (id == R.id.feedback) {
            String[] recipient = new String[1];
            recipient[0] = "info@vendor.example";
            String subject = "SAAS Feedback";
            String body = "";

            // ACTION_SENDTO with a bare mailto: URI restricts matching to email apps, and the
            // recipient, subject and empty body travel as extras.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, recipient);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            // resolveActivity returns null when no installed app handles the intent; checking it
            // first avoids ActivityNotFoundException, so with no email app the tap does nothing.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if (id == R.id.helptri) {

            // The help card opens a bottom sheet over this screen instead of navigating away.
            openhelpbottomsheet();
        } else if (id == R.id.moremenu) {

            Navigation.findNavController(v).navigate(R.id.goto_homeTo_morefrag);
        } else if (id == R.id.btnMenu) {

            // Delegates to the host activity that was cast in onCreateView.
            menu.openDrawerMenu();
        } else if (id == R.id.btn_vaucher) {
            Navigation.findNavController(v).navigate(R.id.action_navigation_home_to_navigation_voucher);
        } else if (id == R.id.btn_quat) {
            Navigation.findNavController(v).navigate(R.id.action_navigation_home_to_navigation_quoat);
        } else if (id == R.id.btn_possal) {
            Navigation.findNavController(v).navigate(R.id.goto_homeTo_possalse);
        } else if (id == R.id.btnNewReceipt) {
            // Opens PossaleActivity as a separate activity, whereas btn_possal navigates to
            // goto_homeTo_possalse inside the navigation graph.
            startActivity(new Intent(getContext(), PossaleActivity.class));
        } else if (id == R.id.btnReceiptList) {
            Navigation.findNavController(v).navigate(R.id.navigation_invoice);
        } else if (id == R.id.btnItemList) {
            Navigation.findNavController(v).navigate(R.id.navigation_product);
        } else if (id == R.id.btnCustomerList) {
            Navigation.findNavController(v).navigate(R.id.navigation_customerList);
        } else if (id == R.id.btnWebPanel) {
            startActivity(new Intent(getContext(), WebBrowserActivity.class));
        } else if (id == R.id.btnUserManual) {
            Navigation.findNavController(v).navigate(R.id.navigation_umanual);
        } else if (id == R.id.btnHelp) {
            // The web panel and help buttons open separate activities through explicit intents;
            // help reuses SuportActivity's call, email and web screen.
            startActivity(new Intent(getContext(), SuportActivity.class));
        } else if (id == R.id.btnRateUs) {
            /*
             * call a google play store
             * */
            final Uri uris = Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
            // The store page URI is built at run time from the package name, so it follows
            // whatever application id the app is installed under; ACTION_VIEW lets any app that
            // handles the link open it.
            final Intent gotomarket = new Intent(Intent.ACTION_VIEW, uris);
            startActivity(gotomarket);
        }

    }

    private void slider_init(View view) {
    }

    private void openhelpbottomsheet() {
        // Builds a fresh dialog on every tap; the content must be set before findViewById, which
        // otherwise finds nothing.
        BottomSheetDialog bsheetdlg = new BottomSheetDialog(getActivity());
        bsheetdlg.setContentView(R.layout.bottomsheet_help);
        bsheetdlg.setCanceledOnTouchOutside(true);

        // These fields are overwritten each time the sheet opens, so they refer to the views of
        // the most recently opened dialog.
        callsup = bsheetdlg.findViewById(R.id.callbsupport);
        mailsup = bsheetdlg.findViewById(R.id.mailbsupport);
        websup = bsheetdlg.findViewById(R.id.webbsupport);

        callsup.setOnClickListener(v -> {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task; ACTION_DIAL only fills in
            // the number, so placing the call is left to the user.
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            callIntent.setData(Uri.parse("tel://+15550100002"));
            startActivity(callIntent);
        });

        mailsup.setOnClickListener(v -> {
            String[] recipient = new String[1];
            recipient[0] = "support@vendor.example";
            String subject = "For Support";
            String body = "";

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, recipient);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            // Same guard as the feedback email: with no email app installed, the tap is ignored.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        });


        websup.setOnClickListener(v -> {
            Intent web = new Intent();
            web.setAction(Intent.ACTION_VIEW);
            // The browsable category restricts the target to activities that declare it.
            web.addCategory(Intent.CATEGORY_BROWSABLE);
            web.setData(Uri.parse("https://vendor.example/"));
            startActivity(web);
        });

        // The sheet is shown only after all three listeners are wired.
        bsheetdlg.show();

    }
}
