/*
 * Shows a single map image under a title, both taken from the launching intent's "title" and
 * "mapURL" extras, and Picasso loads the image into the full-size view with a loader drawable
 * shown meanwhile. The action bar's up arrow finishes the activity, returning to whichever screen
 * started it.
 */
package com.dalroVo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalroVo.R;
import com.squareup.picasso.Picasso;

    public class CategoryMapDetailActivity extends AppCompatActivity {
        ImageView ivMap;
        String title, imgURL;

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        ivMap=findViewById(R.id.iv_full);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        // Key must match what MapAdapter.callNextActivity puts; a missing extra yields null here.
        imgURL=intent.getStringExtra("mapURL");
        getSupportActionBar().setTitle(title);
            Picasso.with(getApplicationContext())
                    .load(imgURL)
                    .placeholder(R.drawable.ic_loader)
                    .into(ivMap);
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
