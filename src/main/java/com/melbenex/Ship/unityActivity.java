/*
 * Shows Unity rewarded video ads and keeps a running total of completed views under UNITYCOUNTER
 * in the shared "sharedPrefs" file. onCreate reads the stored total, registers the listener and
 * initializes the SDK. The button sets unityFLAG and asks for an ad. When an ad finishes, the
 * listener adds one for a completed view that followed a button press, writes the total back and
 * clears the flag.
 */
package com.melbenex.Ship;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class unityActivity extends AppCompatActivity {

    TextView UnityTxt;
    Button UnityBtn;
    /**
     * True only between a button press and the next finish event, so finishes not started from
     * this button do not add to the total.
     */
    public boolean unityFLAG;
    /**
     * Mirrors the stored total. It is written back on every finish, including skipped or failed
     * ones, which leaves the stored value unchanged in those cases.
     */
    private int unityCounter;

    public static final String SHARED_PREFS="sharedPrefs";
    public static final String  UNITYCOUNTER="UNITYCOUNTER";

    /**
     * False asks the SDK for live ads rather than test ads.
     */
    private Boolean testMode = false;
    /**
     * Kept as one final instance, so the same object registered in onCreate can be removed in
     * onDestroy.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unity);
        UnityBtn = findViewById(R.id.unityAds);
        UnityTxt = findViewById(R.id.UnityTXT);


        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        int Read_COUNTER = sharedPreferences.getInt(UNITYCOUNTER , 0);
        unityCounter = Read_COUNTER;
        UnityTxt.setText("The Ads You have seen before: "+Read_COUNTER);

        UnityAds.addListener(unityAdsListener);

        UnityAds.initialize(this , getResources().getString(R.string.UnitGameID) , testMode ); //game ID in strings

        UnityBtn.setOnClickListener(v ->  {
                unityFLAG = true;
                DisplayRewardedVideoAd();

        });




    }

    // The SDK keeps its listeners globally, so a destroyed screen must stop handling finish events.
    @Override
    protected void onDestroy() {
        UnityAds.removeListener(unityAdsListener);
        super.onDestroy();
    }

    public void DisplayRewardedVideoAd() {
        // If no ad is ready for the placement, the press does nothing visible, and unityFLAG stays
        // set until a later finish.
        if (UnityAds.isReady(getResources().getString(R.string.adUnitID))) {
            UnityAds.show(unityActivity.this , getResources().getString(R.string.adUnitID));
        }
    }


    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            if (finishState.equals(UnityAds.FinishState.COMPLETED)& unityFLAG == true) {
                SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                // Counts from the stored value; for example, a stored 3 becomes 4, which is shown
                // here and saved below.
                int getCounter = sharedPreferences.getInt(UNITYCOUNTER , 0);
                unityCounter = getCounter+1;
                UnityTxt.setText("The Ads have been seen: "+unityCounter);
            } else if(finishState.equals(UnityAds.FinishState.SKIPPED)){

            }
            else if (finishState.equals(UnityAds.FinishState.ERROR)){


            }

            SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(UNITYCOUNTER ,unityCounter) ;
            editor.apply();

            unityFLAG = false;

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Toast.makeText(unityActivity.this, "try again", Toast.LENGTH_SHORT).show();


        }


    }
}
