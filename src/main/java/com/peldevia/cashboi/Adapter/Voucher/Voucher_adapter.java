package com.peldevia.cashboi.Adapter.Voucher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.Voucher.Voucher_report_response;

import java.util.List;

/**
 * One voucher_report_card per order. The amount goes in the income column for credit vouchers and
 * in the expense column for every other type.
 */
public class Voucher_adapter extends RecyclerView.Adapter<Voucher_adapter.ViewHolder> {

    private List<Voucher_report_response.Order> orderList;

    public Voucher_adapter(List<Voucher_report_response.Order> orderList) {
        this.orderList = orderList;
    }

    @Override
    public Voucher_adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false keeps the card's layout params. RecyclerView
        // attaches the row itself.
        View mainGroup = mInflater.inflate(R.layout.voucher_report_card, viewGroup, false);
        return new Voucher_adapter.ViewHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(final Voucher_adapter.ViewHolder viewHolder,  int i) {
        Voucher_report_response.Order response = orderList.get(i);
        viewHolder.voucherNoText.setText(response.invoice);
        viewHolder.nameText.setText(response.vauchertype);
        viewHolder.dateText.setText(response.voucherdate);

        // vauchertype must not be null or equals throws. Every type other than a credit voucher is
        // money paid out. A recycled row may hold another voucher's amount, so the other column
        // is emptied.
        if (response.vauchertype.equals("Credit Voucher")){
            viewHolder.incomeText.setText(response.totalamount);
            viewHolder.expenseText.setText("");
        } else {
            viewHolder.expenseText.setText(response.totalamount);
            viewHolder.incomeText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws here. An empty list gives no rows.
        return orderList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText,incomeText,expenseText, voucherNoText, dateText;
        public ViewHolder(View view) {
            super(view);
            incomeText = view.findViewById(R.id.incomeTextID);
            expenseText = view.findViewById(R.id.expenseTextID);
            nameText = view.findViewById(R.id.nameTextID);
            voucherNoText = view.findViewById(R.id.voucherNoTextID);
            dateText = view.findViewById(R.id.dateTextID);

        }
    }

}
