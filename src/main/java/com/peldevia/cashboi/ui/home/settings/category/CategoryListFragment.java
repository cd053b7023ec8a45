/*
 * Shows the company's categories in a list fed from a local table, lets the user add one through a
 * bottom sheet, delete one through the adapter callback, and filter by typed text. On view
 * creation it reads the session, then asks the ViewModel for the server list. Each fetched list
 * replaces the local table, and the table's LiveData refills the adapter and catlist. A new
 * category is posted through the ViewModel, and an "addcategory" result starts a fresh fetch, so
 * the new row arrives by the same server, table and adapter path.
 */
package com.peldevia.cashboi.ui.home.settings.category;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CategoryListVM;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCategory;
import com.peldevia.cashboi.model.UserLoginData;
import com.peldevia.cashboi.model.UserLoginResponse;
import com.peldevia.cashboi.recyclerView.adapters.CategoryListAdapter;
import com.peldevia.cashboi.ui.md.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryListFragment extends Fragment implements View.OnClickListener, CategoryListAdapter.OnDeletListener {

    private FloatingActionButton addCategorybtn;
    RecyclerView rv;
    BottomSheetDialog bsheetdlg;
    SessionM sm;
    /**
     * Filled once in onCreateView from the session; the keys "uid", "compid" and "token" feed uid,
     * companyid and Authorization.
     */
    HashMap<String,String> getuserInfo=null;
    String uid,companyid,Authorization;
    CategoryListAdapter clAdapter;
    CategoryListVM addCatVM;

    TextInputEditText addCatName;
    MaterialRadioButton active,inactive;
    /**
     * Sent with every save. Nothing shown here reassigns it, so each new category goes out as
     * "Active".
     */
    String status="Active";
    Button onlysave,savenaddNew;

    EditText search_cat;
    /**
     * Holds the last list the local table emitted, kept by reference. filter reads it as its
     * source, so a search never narrows what later searches can find.
     */
    List<AddCategory> catlist;


    public CategoryListFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_category, container, false);

        // The session must be read first, because Authorization and companyid are arguments to the
        // fetch started a few lines below.
        sm = new SessionM(getActivity());
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        Authorization=getuserInfo.get("token");
        addCatVM=new ViewModelProvider(this).get(CategoryListVM.class);
        // Created before initView, which attaches it to the RecyclerView; in the other order the
        // view would get a null adapter.
        clAdapter=new CategoryListAdapter(getActivity(),this);
        initView(v);
        // The fetch starts before the observers are registered. LiveData hands its latest value to
        // an observer when it becomes active, so a result that is already set still reaches the
        // observers.
        addCatVM.getAllCategoryApiCall(Authorization,companyid);

        addCatVM.addCategoryListObserver().observe(getViewLifecycleOwner(),new Observer<String>() {
            @Override
            public void onChanged(String apiresponse) {
                // The ViewModel reports add results as strings. Only "addcategory" and
                // "notaddcategory" are acted on; any other value is ignored.
                if (apiresponse.equals("addcategory")){
                    addCatVM.getAllCategoryApiCall(Authorization,companyid);
                }

                if (apiresponse.equals("notaddcategory")){
                    MDToast mdToast = MDToast.makeText(getActivity(), "Category Not Added", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }

            }
        });


        // The local table is cleared, then fetched categories are handed one by one to
        // insertCattegory (the tasks run in order). The adapter is not touched
        // here; it is updated only by the getAllCategory observer below. A null list shows a
        // toast, while an empty list inserts nothing and shows nothing.
        addCatVM.getallCategoryListObserver().observe(getViewLifecycleOwner(),new Observer<List<AddCategory>>() {
            @Override
            public void onChanged(List<AddCategory> addCategories) {
                if (addCategories!=null){
                    addCatVM.deletAllCategory();
                    for (int i=0;i<addCategories.size();i++){
                        addCatVM.insertCattegory(addCategories.get(i));
                    }
                }else{
                    MDToast mdToast = MDToast.makeText(getActivity(), "Category Not Found", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                    mdToast.show();
                }
            }
        });


        // Fires whenever the local table's content changes, including each insert from the fetch
        // loop above and each delete from OnDeletListener.
        addCatVM.getAllCategory().observe(getViewLifecycleOwner(), new Observer<List<AddCategory>>() {
            @Override
            public void onChanged(List<AddCategory> addCategories) {
                clAdapter.setCategory(addCategories);
                catlist=addCategories;
            }
        });
        // filter reads catlist, which is set only after getAllCategory has emitted at least once;
        // until then a search changes nothing.
        search(v);
        return v;
    }




    private void initView(View v) {
        addCategorybtn=v.findViewById(R.id.addCategory);
        addCategorybtn.setOnClickListener(this);
        rv=v.findViewById(R.id.categoryList);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(clAdapter);

    }

    @Override
    public void onClick(View v) {

        // One listener serves the floating button and both sheet buttons, told apart by view id.
        // The sheet buttons exist only after openbottomsheet has run.
        int id = v.getId();
        if (id == R.id.addCategory) {
            openbottomsheet();
        } else if (id == R.id.addCatOnlysaveId) {
            // The sheet closes as soon as the request is handed off. Success or failure shows up
            // later through addCategoryListObserver.
            saveCategory(companyid,addCatName,status,uid,Authorization);
            bsheetdlg.dismiss();
        } else if (id == R.id.addCatsaveandNewId) {
            saveCategory(companyid,addCatName,status,uid,Authorization);
            // saveCategory reads the field text before it is cleared here. Clearing first would
            // send an empty name.
            saveNnew();
        }
    }

    /**
     * Builds the form fields for the add call. The name is trimmed, so "  Food " is sent as
     * "Food"; a blank name is still sent, as "".
     */
    private void saveCategory(String companyid, TextInputEditText addCatName, String status, String uid, String auth) {

        HashMap<String,String> savecatmap=new HashMap<>();
        savecatmap.put("company_id",companyid);
        savecatmap.put("category_name",addCatName.getText().toString().trim());
        savecatmap.put("status",status);
        savecatmap.put("created_by",uid);
        addCatVM.AddCategoryApiCall(Authorization,savecatmap);

    }

    private void saveNnew() {
        addCatName.setText("");
    }




    private void saveNexit(TextInputEditText addCatName) {
        AndroidNetworking.post("https://ledger-service.example/api/Category/category/")
                .addHeaders("Authorization", Const.AuthKey)
                .addBodyParameter("company_id", Const.Company_id)
                .addBodyParameter("category_name",addCatName.getText().toString())
                .addBodyParameter("status", Const.Status)
                .addBodyParameter("created_by", Const.Createdby)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(UserLoginResponse.class, new ParsedRequestListener() {
                    @Override
                    public void onResponse(Object response) {

                        UserLoginResponse createCompanyModel = (UserLoginResponse) response;
                        Const.AuthKey=createCompanyModel.getToken().toString();
                        String userText=createCompanyModel.getData().toString();
                        if (createCompanyModel.getStatus().equals(200)){
                            UserLoginData data = new UserLoginData();
                            data=createCompanyModel.getData();
                            String compid = data.getCompid();
                            String empid=data.getEmpid();
                            String name= data.getName();
                            String uid= data.getUid();
                            String  compname= data.getCompname();
                            String email = data.getEmail();
                            String mobile = data.getMobile();
                            String regdate = data.getRegdate();
                            String status= data.getStatus();
                            String update= data.getUpdate();
                            String userrole= data.getUserrole();
                            String otp = (String) data.getOtp();
                            String photo = (String) data.getPhoto();
                            String upby = (String) data.getUpby();
                            String regby = (String) data.getRegby();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });

    }

    /**
     * A new dialog is built on each open, and addCatName is rebound to it, so onClick always reads
     * the newest sheet's field. Outside taps are ignored, so only Save or Back closes it.
     */
    private void openbottomsheet() {
        bsheetdlg = new BottomSheetDialog(getActivity());
        bsheetdlg.setContentView(R.layout.layout_add_category);
        bsheetdlg.setCanceledOnTouchOutside(false);
        onlysave=bsheetdlg.findViewById(R.id.addCatOnlysaveId);
        onlysave.setOnClickListener(this);
        savenaddNew=bsheetdlg.findViewById(R.id.addCatsaveandNewId);
        savenaddNew.setOnClickListener(this);
        addCatName=bsheetdlg.findViewById(R.id.addCatNameId);
        bsheetdlg.show();
    }

    @Override
    public void OnDeletListener(AddCategory categoryDelet) {
        // a deleted row leaves the local table too, so the full list shown after a search has it no more
        addCatVM.deletCategory(categoryDelet);
    }


    private void search(View v) {
        search_cat=v.findViewById(R.id.search_cat);
        search_cat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is hidden while the text changes and shown again in afterTextChanged,
                // once filter has pushed the matching rows.
                rv.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
                rv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Matches case-insensitive substrings and keeps list order. For example, "foo" keeps "Food"
     * and "Seafood" but not "Fuel". An empty word matches every row, which restores the full list.
     */
    private void filter(String word) {
        ArrayList<AddCategory> filterwordlist=new ArrayList<>();
        if (catlist == null) return;
        for (AddCategory words:catlist){
            if (words.getCategoryName().toLowerCase().contains(word.toLowerCase())){
                filterwordlist.add(words);
            }
        }
        // The adapter receives a new list on each keystroke, while catlist stays whole for the
        // next search.
        clAdapter.filterListFun(filterwordlist);
        clAdapter.notifyDataSetChanged();
    }
}
