/*
 * Binds each map name and thumbnail into a list row and opens the detail screen when a row is
 * tapped. Taps are counted on the shared application object. On even counts the adapter first
 * shows a Google interstitial through MyApp behind a non-cancelable progress dialog, and navigates
 * only once the ad closes or fails to load. On odd counts it navigates straight away. Both paths
 * end in callNextActivity, which passes the tapped row's name and URL as extras.
 */
package com.dalroVo.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalroVo.Activity.CategoryMapDetailActivity;
import com.dalroVo.Constants.Constants;
import com.dalroVo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.ViewHolder> {
    Context context;
    ArrayList<String> mapNameList, mapURLList;
    /**
     * Replaced on each ad attempt; the listener callbacks dismiss whichever dialog was created
     * last.
     */
    ProgressDialog progressDialog;

    public MapAdapter(Context context, ArrayList<String> mapNameList, ArrayList<String> mapURLList) {
        this.context = context;
        this.mapNameList = mapNameList;
        this.mapURLList = mapURLList;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listView = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_item, parent, false);
        return new ViewHolder(listView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvMapName.setText(mapNameList.get(position));
            // Glide crops the image to fill the row's view and shows the loader drawable until it
            // arrives.
            Glide.with(context)
                    .load(mapURLList.get(position))
                    .centerCrop()
                    .placeholder(R.drawable.ic_loader)
                    .into(holder.ivMap);

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // every other click goes through an interstitial ad
                if (Constants.myApp.adcounterGlobal % 2 == 0) {
                    gShow_Ad(position);
                } else {
                    callNextActivity(position);
                }
                // The counter is read before being bumped, so with the splash screen having left
                // it at 1, the first tap (1) opens directly and the second (2) shows an ad.
                Constants.myApp.adcounterGlobal++;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The URL list must hold at least as many entries as the name list, or binding a row
        // throws an IndexOutOfBoundsException.
        return mapNameList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        ImageView ivMap;
        TextView tvMapName;

        public ViewHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.ll_main);
            ivMap = itemView.findViewById(R.id.iv_map_img);
            tvMapName = itemView.findViewById(R.id.tv_name);
        }
    }

    public void callNextActivity(int position) {
        Intent intent = new Intent(context, CategoryMapDetailActivity.class);
        intent.putExtra("title", mapNameList.get(position));
        intent.putExtra("mapURL", mapURLList.get(position));
        context.startActivity(intent);
    }

    /**
     * The dialog cannot be dismissed by the user, so the screen stays blocked until onAdClosed or
     * onAdFailedToLoad runs.
     */
    public void gShow_Ad(final int position) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Ads...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // loadGoogleAd swaps in a new ad object, so the listener is attached after the call. An ad
        // already loaded is shown at once, else once it loads; the detail screen opens after it
        // closes or fails to load.
        if (!Constants.myApp.mInterstitialAd.isLoaded()) {
            Constants.myApp.loadGoogleAd();
        }
        Constants.myApp.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Constants.myApp.showGoogleAd();
                Log.e("GAD", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failure still leads to the detail screen, so a missing ad does not strand the
                // tap.
                progressDialog.dismiss();
                callNextActivity(position);
                Log.e("GAD", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.e("GAD", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("GAD", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                progressDialog.dismiss();
                callNextActivity(position);
            }
        });
        // Covers the already-loaded case; if the ad is still loading this does nothing and
        // onAdLoaded shows it later.
        Constants.myApp.showGoogleAd();
    }

}
