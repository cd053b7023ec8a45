/*
 * Displays services as card rows and reports taps to a listener supplied by the caller. The list
 * comes in through the constructor and can be replaced with setServiceList or filterListFun, and
 * both of these refresh every row. onBindViewHolder writes each service's name and price into the
 * views that ServiceListVH looked up. Clicking a card hands its current adapter position and the
 * service id to OnItemClickListener, so selection is handled outside the adapter.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.AllService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceListVH> {
    Application application;
    Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    List<AllService> serviceList;
    OnItemClickListener listener;

    public ServiceListAdapter(Context context, List<AllService> serviceList, OnItemClickListener listener) {
        this.context = context;
        this.serviceList = serviceList;
        this.listener = listener;
    }

    public void setServiceList(List<AllService> serviceList) {
        this.serviceList = serviceList;
        notifyDataSetChanged();
    }

    public void filterListFun(ArrayList<AllService> FilterItem){
        serviceList = FilterItem;
        notifyDataSetChanged();
    }

    @Override
    public ServiceListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_service_item, parent, false);
        return new ServiceListVH(v);
    }

    @Override
    public void onBindViewHolder(ServiceListVH holder, int position) {
        AllService service = serviceList.get(position);
        holder.serviceName.setText(service.getServiceName());
        holder.servicePrice.setText(service.getServicePrice());

        // The position is read when the click happens, so it follows later moves, and it may be
        // RecyclerView.NO_POSITION while an adapter change is waiting for layout. The id comes
        // from the service captured at bind time.
        holder.item.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition(), service.getServiceId()));
    }


    @Override
    public int getItemCount() {
        if (serviceList!=null){
            return serviceList.size();
        }else {
            return 0;
        }
    }

    public class ServiceListVH extends RecyclerView.ViewHolder{
        private TextView serviceName;
        private CircleImageView serviceImg;
        private TextView servicePrice;
        private CardView item;

        public ServiceListVH(View v) {
            super(v);

            serviceName = v.findViewById(R.id.tvServiceName);
            serviceImg = v.findViewById(R.id.ivServiceImg);
            servicePrice = v.findViewById(R.id.tvServicePrice);
            item = v.findViewById(R.id.cvService);
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped card's position and
     * service id.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, String serviceId);
    }
}
