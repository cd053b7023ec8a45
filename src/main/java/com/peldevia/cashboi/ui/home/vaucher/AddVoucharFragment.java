/*
 * Builds a voucher from a chosen voucher type, one party (customer, expense type or supplier) and
 * a list of amount rows, then sends it through VoucherVM. onCreateView starts the three party-list
 * requests and the save-result observer, binds the views in initview, and only then wires the
 * radio group, the add-row button and the save button, because those handlers use the fields
 * initview assigns. Tapping a suggestion stores that party's id in a field that the save method
 * checks. partilist and totalAmount are shared between the add-row handler and the save method,
 * and both are reset after each save.
 */
package com.peldevia.cashboi.ui.home.vaucher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CustomerListVM;
import com.peldevia.cashboi.database_setup.viewmodel.ExpenseListVM;
import com.peldevia.cashboi.database_setup.viewmodel.SupplierListVM;
import com.peldevia.cashboi.global.Pick;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCustomer;
import com.peldevia.cashboi.model.AddExpense;
import com.peldevia.cashboi.model.AddSupplier;
import com.peldevia.cashboi.ui.home.vaucher.network.adapters.VaurecyItemAdapter;
import com.peldevia.cashboi.ui.home.vaucher.network.model.Particular;
import com.peldevia.cashboi.ui.home.vaucher.network.model.Vauchar;
import com.peldevia.cashboi.ui.home.vaucher.network.request.AddVauRQ;
import com.peldevia.cashboi.ui.md.MDToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AddVoucharFragment extends Fragment {
    RadioButton rb_vouchertype;
    LinearLayout custll, expnsll, supplierll;
    RadioGroup rg_vouchertype;
    AutoCompleteTextView act_customer, act_expensetype, act_suplier;
    /**
     * Rows of the voucher being built, shown by vaurecyItemAdapter and handed to the Vauchar on
     * save; appended by the add button and cleared after every save.
     */
    List<Particular> partilist = new ArrayList<>();
    VaurecyItemAdapter vaurecyItemAdapter;
    TextView addPartiBtn, date;
    private RecyclerView addprecy_invoice;
    TextInputEditText tiet_addprticuler, tiet_addamount;
    private Button vautemSavebtn;
    ArrayAdapter<AddExpense> exptypAdapter;
    ArrayAdapter<AddCustomer> custAdapter;
    ArrayAdapter<AddSupplier> supAdapter;
    private CustomerListVM customerListVM;
    private ExpenseListVM expenseListVM;
    private  SupplierListVM supplierListVM;
    private  VoucherVM voucherVM;
    String uid, companyid, companyName, Authorization, supplierP;
    /**
     * totalAmount is the decimal-string sum of every row in partilist, recomputed on each add and
     * set to null after a save; voucherType holds the label of the checked radio button.
     */
    String voucherType, debitV, totalAmount;
    SessionM sm;
    HashMap<String, String> getuserInfo;
    private MDToast mdToast;
    /**
     * Each id is set only from a tapped suggestion, is set to null by the edit hook, and is
     * required by the save branch of its voucher type.
     */
    private String selectedCustId, selectedExpId, selectedSupId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_vouchar, container, false);

        // Scoped to the activity, so these view models outlive this fragment's view and are shared
        // with anything else that asks the same activity for them.
        expenseListVM = new ViewModelProvider(getActivity()).get(ExpenseListVM.class);
        customerListVM = new ViewModelProvider(getActivity()).get(CustomerListVM.class);
        supplierListVM = new ViewModelProvider(getActivity()).get(SupplierListVM.class);
        voucherVM = new ViewModelProvider(getActivity()).get(VoucherVM.class);
        // Display date only; the saved voucher gets its own yyyy-MM-dd date, taken when save is
        // pressed.
        String fdate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        sm = new SessionM(getActivity());
        // Keys missing from the session map give null, which is then passed on as the token,
        // company id or user id.
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        Authorization = getuserInfo.get("token");

        // The request is started before the observer is attached; its result comes back through
        // the LiveData observed next.
        voucherVM.getVouExpTypeApiCall(Authorization, companyid);
        // These callbacks touch the autocomplete fields that initview assigns further down;
        // LiveData delivers to a view-lifecycle observer only once that lifecycle is started,
        // which comes after this method returns.
        voucherVM.getVauExpListObserver().observe(getViewLifecycleOwner(), new Observer<List<AddExpense>>() {
            @Override
            public void onChanged(List<AddExpense> addExpenses) {
                exptypAdapter = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, addExpenses);
                act_expensetype.setAdapter(exptypAdapter);
                act_expensetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // ArrayAdapter.getItem reads its filtered list, so position matches the
                        // suggestion actually shown. The listener reads the current exptypAdapter
                        // field, which each new list replaces.
                        selectedExpId = exptypAdapter.getItem(position).getCtId();
                    }
                });
            }
        });
        customerListVM.AllCustApiCall(Authorization, companyid);
        customerListVM.allCustObserver().observe(getViewLifecycleOwner(), new Observer<List<AddCustomer>>() {
            @Override
            public void onChanged(List<AddCustomer> addCustomers) {
                if (addCustomers != null) {
                    // A null list is ignored, so the previous adapter and selection handler stay
                    // in place.
                    custAdapter = new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, addCustomers);
                    act_customer.setAdapter(custAdapter);
                    act_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            selectedCustId = custAdapter.getItem(position).getCustomerID();

                        }
                    });
                }
            }
        });
        supplierListVM.getAllSupplierApiCall(Authorization, companyid);
        supplierListVM.AllSupplierObserver().observe(getViewLifecycleOwner(), new Observer<List<AddSupplier>>() {
            @Override
            public void onChanged(List<AddSupplier> addSuppliers) {
                if (addSuppliers != null) {
                    supAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addSuppliers);
                    act_suplier.setAdapter(supAdapter);
                    act_suplier.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            selectedSupId = supAdapter.getItem(position).getSupplierID();
                        }
                    });
                }
            }
        });

        // "Vaucher Added" counts as success; "Vaunotadded" (a refused voucher) and null are shown as a failure.
        voucherVM.getVauAddObserver().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if ("Vaucher Added".equals(s)) {
                    mdToast = MDToast.makeText(getActivity(), "Voucher Add Successful", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                    mdToast.show();
                }else {
                    mdToast = MDToast.makeText(getActivity(), "Failed!!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            }
        });
        // Must run before the edit hooks, rgactins and the later setText calls, which all use
        // fields assigned here.
        initview(v);
        // A party id stands only while its field holds the tapped name.
        Pick.forgetOnEdit(act_customer, () -> selectedCustId = null);
        Pick.forgetOnEdit(act_expensetype, () -> selectedExpId = null);
        Pick.forgetOnEdit(act_suplier, () -> selectedSupId = null);
        rgactins(v);
        date.setText(fdate);
        addParticulerItem();
        vautemSavebtn.setOnClickListener(v1 -> vauSavecollection());

        return v;
    }

    private void addParticulerItem() {
        addPartiBtn.setOnClickListener(v -> {
            // The particular is read as it is, so empty text still becomes a row. The amount is
            // parsed as an int below, so anything but whole-number text is refused first.
            if (!tiet_addamount.getText().toString().matches("\\d+")) {
                // The pattern needs at least one digit, so empty text, "-5" and "12.5" are refused
                // while "0" passes. A digit string above 2147483647 passes this test but makes
                // parseInt below throw.
                tiet_addamount.setError("Enter a whole amount");
                return;
            }
            Particular particular = new Particular(tiet_addprticuler.getText().toString(), tiet_addamount.getText().toString());
            partilist.add(particular);
            // The total is rebuilt from all rows on each add: rows 100 and 250 give total 350 and
            // totalAmount "350".
            int total = 0;
            for (int i = 0; i < partilist.size(); i++) {
                partilist.get(i).getAmount();
                total += Integer.parseInt(partilist.get(i).getAmount());
                totalAmount = String.valueOf(total);
                tiet_addprticuler.setText("");
                tiet_addamount.setText("");
            }
            // A fresh adapter and layout manager are attached over the same partilist on every
            // add, so the list always shows every row added so far.
            vaurecyItemAdapter = new VaurecyItemAdapter(getActivity(), partilist);
            addprecy_invoice.setLayoutManager(new LinearLayoutManager(getActivity()));
            addprecy_invoice.setAdapter(vaurecyItemAdapter);
            vaurecyItemAdapter.notifyDataSetChanged();
        });
    }




    private void vauSavecollection() {
        // Taken at save time, so it can differ from the date label if the screen stays open past
        // midnight.
        String vaudate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // voucherType is assigned only in the radio group listener, and each party id only when a
        // suggestion is tapped, so a save without them is refused. The branch depends on the exact
        // radio button label text.
        if (!Pick.isMade(getActivity(), voucherType, "Select a voucher type")) {
            return;
        }
        // Comparing voucherType with string literals here mirrors the label checks in rgactins;
        // renaming a radio button label changes which branch runs.
        if (voucherType.equals("Credit Voucher")) {
            if (!Pick.isMade(getActivity(), selectedCustId, "Select a customer")) {
                return;
            }
            // The credit voucher carries the customer id and the fixed account type and number
            // "fromapp", with the current user as creator.
            Vauchar vauchar = new Vauchar(vaudate, voucherType, companyid, selectedCustId, "fromapp", "fromapp", uid, partilist, totalAmount);
            voucherVM.saveVaucharApiCall(Authorization, new AddVauRQ(vauchar));
            partilist.clear();
        } else if (voucherType.equals("Debit Voucher")) {
            if (!Pick.isMade(getActivity(), selectedExpId, "Select an expense type")) {
                return;
            }
            // The debit voucher carries the expense id as cost id and the user as both employee
            // and creator; it has no customer or supplier id.
            Vauchar vauchard = new Vauchar();
            vauchard.setVoucherDate(vaudate);
            vauchard.setVoucherType(voucherType);
            vauchard.setCostId(selectedExpId);
            vauchard.setCompanyId(companyid);
            vauchard.setEmployeeId(uid);
            vauchard.setAccountType("fromapp");
            vauchard.setAccountNo("fromapp");
            vauchard.setCreatedBy(uid);
            vauchard.setVouchers(partilist);
            vauchard.setTotalAmount(totalAmount);
            voucherVM.saveVaucharApiCall(Authorization, new AddVauRQ(vauchard));
        } else{
            if (!Pick.isMade(getActivity(), selectedSupId, "Select a supplier")) {
                return;
            }
            Vauchar vauchars = new Vauchar();
            vauchars.setVoucherDate(vaudate);
            vauchars.setVoucherType(voucherType);
            vauchars.setCompanyId(companyid);
            // Unlike the debit branch, no employee id is set; only the supplier id identifies the
            // party.
            vauchars.setSupplierId(selectedSupId);
            vauchars.setAccountType("fromapp");
            vauchars.setAccountNo("fromapp");
            vauchars.setCreatedBy(uid);
            vauchars.setVouchers(partilist);
            vauchars.setTotalAmount(totalAmount);
            voucherVM.saveVaucharApiCall(Authorization, new AddVauRQ(vauchars));
        }
        // The rows and their total are emptied after every save, whatever the type, so the next
        // voucher starts with no particulars.
        partilist.clear();
        // Nothing checks partilist before sending, so a save made before any row is added sends an
        // empty list with a null total.
        totalAmount = null;
        // The adapter stays null until the first row is added, so the refresh is skipped when
        // nothing has been shown yet.
        if (vaurecyItemAdapter != null) {
            vaurecyItemAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Looks up every view this fragment uses from the fragment_add_vouchar layout; a missing id
     * leaves its field null.
     */
    private void initview(View v) {
        rg_vouchertype = v.findViewById(R.id.radioGroup);
        custll = v.findViewById(R.id.custll);
        expnsll = v.findViewById(R.id.expnsll);
        supplierll = v.findViewById(R.id.supplierll);
        act_customer = v.findViewById(R.id.act_customer);
        act_expensetype = v.findViewById(R.id.act_expensetype);
        act_suplier = v.findViewById(R.id.act_suplier);
        vautemSavebtn = v.findViewById(R.id.vautemSavebtn);
        addPartiBtn = v.findViewById(R.id.addPartiBtn);
        date = v.findViewById(R.id.date);
        tiet_addprticuler = v.findViewById(R.id.tiet_addprticuler);
        tiet_addamount = v.findViewById(R.id.tiet_addamount);
        addprecy_invoice = v.findViewById(R.id.addprecy_invoice);


    }

    /**
     * The checked radio button's label decides both which party field is shown here and which
     * branch the save method takes.
     */
    private void rgactins(View v) {
        rg_vouchertype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looked up in the fragment's root view by the id the group reports as checked.
                rb_vouchertype = v.findViewById(checkedId);
                voucherType = rb_vouchertype.getText().toString();
                Toast.makeText(getActivity(), "ulvValue " + voucherType, Toast.LENGTH_SHORT).show();
                // Exactly one party field is made visible per known label; an unmatched label
                // still becomes voucherType but leaves the visibility unchanged.
                if (voucherType.equals("Credit Voucher")) {
                    custll.setVisibility(View.VISIBLE);
                    expnsll.setVisibility(View.GONE);
                    supplierll.setVisibility(View.GONE);
                } else if (voucherType.equals("Debit Voucher")) {
                    custll.setVisibility(View.GONE);
                    expnsll.setVisibility(View.VISIBLE);
                    supplierll.setVisibility(View.GONE);
                } else if (voucherType.equals("Supplier Pay")) {
                    custll.setVisibility(View.GONE);
                    expnsll.setVisibility(View.GONE);
                    supplierll.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
