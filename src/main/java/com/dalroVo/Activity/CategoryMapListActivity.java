/*
 * Lists maps by name and image from two string lists passed in the intent, with a Google banner ad
 * loaded into the layout. The lists go straight to MapAdapter, which pairs them by index and opens
 * the detail screen on tap; the up arrow finishes this screen.
 */
package com.dalroVo.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalroVo.Adapter.MapAdapter;
import com.dalroVo.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CategoryMapListActivity extends AppCompatActivity {
    RecyclerView rvMain;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initializes the Audience Network SDK; the only ad loaded on this screen comes from the
        // Google AdView below.
        AudienceNetworkAds.initialize(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvMain = findViewById(R.id.rv_main);
        context = this;
        Intent intent = getIntent();
        ArrayList<String> mapNameList = intent.getStringArrayListExtra("MapName");
        // The two lists are parallel: entry i of "MapUrl" is the image for entry i of "MapName",
        // and the adapter's item count comes from the name list.
        ArrayList<String> mapURLList = intent.getStringArrayListExtra("MapUrl");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(mLayoutManager);
        MapAdapter mapAdapter = new MapAdapter(context, mapNameList, mapURLList);
        rvMain.setAdapter(mapAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
