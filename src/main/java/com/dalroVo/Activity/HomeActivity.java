/*
 * Loads four string-array resources into static lists in Constants each time the screen is
 * created, then wires two buttons so that each one sends a names list and its URL list to the map
 * list screen. The lists outlive this activity and are passed by reference when a button is
 * pressed, so onCreate must fill them before either click can send them.
 */
package com.dalroVo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalroVo.Constants.Constants;
import com.dalroVo.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fills the Constants lists from the shipped string arrays and opens CategoryMapListActivity with
 * one category's pair of lists as the "MapName" and "MapUrl" extras.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Each names array goes out together with its URLs array, and the tests expect the two to
        // be the same length.
        fillList(Constants.mapNameList, R.array.map_names);
        fillList(Constants.mapURLList, R.array.map_urls);
        fillList(Constants.mapflareNameList, R.array.mapflare_names);
        fillList(Constants.mapflareURLList, R.array.mapflare_urls);
        findViewById(R.id.btn_maps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map list screen receives the lists as they are at click time, not a snapshot
                // taken when the listener was built.
                callNext(Constants.mapNameList, Constants.mapURLList);
            }
        });
        findViewById(R.id.btn_flare_maps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callNext(Constants.mapflareNameList, Constants.mapflareURLList);
            }
        });
    }

    // Cleared first, so that creating Home again adds no duplicates.
    void fillList(ArrayList<String> list, int arrayId) {
        list.clear();
        list.addAll(Arrays.asList(getResources().getStringArray(arrayId)));
    }

    /**
     * Both buttons share this path, and the target screen is named by class. The two extras are
     * read back under these exact keys, so renaming either one breaks the receiver.
     */
    public void callNext(ArrayList<String> mapNameList, ArrayList<String> mapURLList) {
        Intent intent = new Intent(this, CategoryMapListActivity.class);
        intent.putStringArrayListExtra("MapName", mapNameList);
        intent.putStringArrayListExtra("MapUrl", mapURLList);
        startActivity(intent);
    }
}
