/*
 * Lists vehicles as tappable cards and passes taps to a listener supplied by the caller. The
 * initial list comes through the constructor, and setVehicleList and filterListFun each replace it
 * and redraw every row. onBindViewHolder puts each vehicle's name and price into the holder's name
 * and price views. A card tap reports the holder's current position and the vehicle id through
 * OnVehicleItemClickListener.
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
import com.peldevia.cashboi.model.AllVehicle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists vehicles using the service row layout and its view ids.
 */
public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.VehicleListVH> {
    Application application;
    Context context;
    /**
     * Null is allowed; getItemCount returns zero for it.
     */
    List<AllVehicle> vehicleList;
    OnVehicleItemClickListener listener;

    public VehicleListAdapter(Context context, List<AllVehicle> vehicleList, OnVehicleItemClickListener listener) {
        this.context = context;
        this.vehicleList = vehicleList;
        this.listener = listener;
    }

    public void setVehicleList(List<AllVehicle> vehicleList) {
        this.vehicleList = vehicleList;
        notifyDataSetChanged();
    }

    /**
     * Does the same as setVehicleList, but takes an ArrayList.
     */
    public void filterListFun(ArrayList<AllVehicle> FilterItem){
        vehicleList = FilterItem;
        notifyDataSetChanged();
    }

    @Override
    public VehicleListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_service_item, parent, false);
        return new VehicleListVH(v);
    }

    @Override
    public void onBindViewHolder(VehicleListVH holder, int position) {
        // Assumes the position is inside the list, which holds because RecyclerView only binds
        // positions below getItemCount.
        AllVehicle vehicle = vehicleList.get(position);
        holder.serviceName.setText(vehicle.getVehicleName());
        holder.servicePrice.setText(vehicle.getVehiclePrice());

        // The position is looked up at click time and may be RecyclerView.NO_POSITION while an
        // update is pending. The vehicle id is the one captured at this bind.
        holder.item.setOnClickListener(view -> listener.onVehicleItemClick(holder.getAdapterPosition(), vehicle.getVehicleId()));
    }


    @Override
    public int getItemCount() {
        if (vehicleList!=null){
            return vehicleList.size();
        }else {
            return 0;
        }
    }

    /**
     * The field names follow the service row because the same layout ids are reused: serviceName
     * holds the vehicle name and servicePrice holds its price.
     */
    public class VehicleListVH extends RecyclerView.ViewHolder{
        private TextView serviceName;
        private CircleImageView serviceImg;
        private TextView servicePrice;
        private CardView item;

        public VehicleListVH(View v) {
            super(v);

            serviceName = v.findViewById(R.id.tvServiceName);
            serviceImg = v.findViewById(R.id.ivServiceImg);
            servicePrice = v.findViewById(R.id.tvServicePrice);
            item = v.findViewById(R.id.cvService);
        }
    }

    /**
     * Implemented by the owning screen to act on the chosen vehicle, identified by its position
     * and id.
     */
    public interface OnVehicleItemClickListener{
        void onVehicleItemClick(int position, String vehicleId);
    }
}
