/*
 * Binds one place row and keeps the values a tap needs beyond what is shown: the id, fee, deposit
 * and coordinates as strings. A tap on the navi view parses lat and lng and passes them with the
 * name to MainActivity's navigation. Any other tap opens the wash or parking detail screen, chosen
 * by the wash flag, with the id under a key that the same flag picks. Failures on either path,
 * such as unparsable coordinates or a context that is not a MainActivity, are caught and only
 * printed.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.galnelio.R;
import net.galnelio.main.MainActivity;
import net.galnelio.main.ParkingDetailActivity;
import net.galnelio.main.WashDetailActivity;

/**
 * One parking-lot or car-wash row of the list tabs. A tap opens the detail screen with the id, fee
 * and deposit (as ListMapActivity.openDetail does); the navi button starts navigation from
 * MainActivity.
 */
public final class PlaceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final Context context;
    /**
     * True from the wash adapters and false from the parking adapters; it picks both the detail
     * screen and the extra key for the id.
     */
    private final boolean wash;
    TextView nameView;
    TextView addressView;
    TextView priceView;
    TextView distanceView;
    TextView scoreView;
    private Long id;
    private String name;
    private String fee;
    private String deposit;
    private String lat;
    private String lng;

    public PlaceHolder(Context context, View view, boolean wash) {
        super(view);
        this.context = context;
        this.wash = wash;
        nameView = (TextView) view.findViewById(R.id.row_name);
        addressView = (TextView) view.findViewById(R.id.row_address);
        priceView = (TextView) view.findViewById(R.id.row_price);
        distanceView = (TextView) view.findViewById(R.id.row_distance);
        scoreView = (TextView) view.findViewById(R.id.row_score);
        view.findViewById(R.id.row_navi).setOnClickListener(this);
        view.setOnClickListener(this);
    }

    public final void bind(Long id, String name, String address, String price, String distance,
            String score, String fee, String deposit, String lat, String lng) {
        this.id = id;
        this.name = name;
        this.fee = fee;
        this.deposit = deposit;
        this.lat = lat;
        this.lng = lng;
        nameView.setText(name);
        addressView.setText(address);
        // The price string gets a ￥ prefix, so "15" shows as ￥15.
        priceView.setText("￥" + price);
        distanceView.setText(distance);
        scoreView.setText(score);
    }

    @Override
    public final void onClick(View v) {
        try {
            if (v.getId() == R.id.row_navi) {
                ((MainActivity) context).launchNavigation(Double.parseDouble(lat), Double.parseDouble(lng), name);
                return;
            }
            Intent intent = new Intent(context, wash ? WashDetailActivity.class : ParkingDetailActivity.class);
            // A null id makes longValue throw; the catch below absorbs it and no screen opens.
            intent.putExtra(wash ? "washId" : "parkId", id.longValue());
            intent.putExtra("fee", fee);
            intent.putExtra("deposit", deposit);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
