/*
 * Runs a daily quota of five rewarded ads through the Google Mobile Ads SDK and keeps progress in
 * the "sharedPrefs" preferences file. On start, calendar and ReadyToShowAds compare the stored
 * day, month and year and the stored counter with today to pick the screen state, and they reset
 * the counter on a new day. The user loads an ad and then shows it. Each earned reward increments
 * the stored counter and stamps today's date through Write_Data. At five, the counter is stored as
 * 100 to mark completion, which enables the send button; its click stores 0, so a later launch on
 * the same day reads as finished.
 */
package com.melbenex.Ship;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Calendar;

public class AdsActivity extends AppCompatActivity {
    /**
     * Loaded by loadRewardedAd and shown by showRewardedAd.
     */
    private RewardedAd rewardedAd;
    RewardedAdCallback rewardedAdCallback;
    RewardedAdLoadCallback rewardedAdLoadCallback;
    /**
     * Set only from the stored counter inside the reward callback, so it stays 0 until a reward is
     * earned on this screen.
     */
    private int Counter;
    public static final String SHARED_PREFS="sharedPrefs";
    public static final String  COUNTER=" COUNTER";
    /**
     * Gates the send button; it is set when the fifth reward arrives or when the stored counter
     * already reads 100 for today.
     */
    boolean allAdsSeen = false;
    public static final String DAY="Day";
    public static final String MONTH="Month";
    public static final String YEAR="Year";
    /**
     * Today's date as filled by calendar(); Write_Data stores these values, so calendar() must run
     * before any write. The month is zero-based, as Calendar returns it.
     */
    private int mYear, mMonth , mDay;

    Button ShowAdsBtn, LoadAdsBtn , SendToServerBtn;
    TextView AdmobCounterTXT ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        ShowAdsBtn= findViewById(R.id.ShowAds);
        LoadAdsBtn= findViewById(R.id.loadAds);
        AdmobCounterTXT =findViewById(R.id.ShowTXT);
        SendToServerBtn = findViewById(R.id.server);

        // Fills mYear, mMonth and mDay before anything can call Write_Data.
        calendar();
        Read_data();
        ReadyToShowAds();



        // Must exist before the load button is used, because loadRewardedAd passes it to the SDK.
        rewardedAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Recolouring the show button is the only sign that an ad is ready.
                ShowAdsBtn.setBackgroundColor(getResources().getColor(R.color.showads));
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                Toast.makeText(AdsActivity.this, "failed to Load", Toast.LENGTH_LONG).show();
            }
        };


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        rewardedAd = new RewardedAd(this,getString(R.string.unitId));

        LoadAdsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewardedAd();
            }
        });
        ShowAdsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedAd();
            }
        });
        SendToServerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowed only after all five ads. Storing 0 together with today's date makes a
                // later launch on the same day land in the finished state (flag 3) of
                // ReadyToShowAds.
                if(allAdsSeen){
                    SendToServerBtn.setBackgroundColor(getResources().getColor(R.color.gray));
                    SendToServerBtn.setClickable(false);
                    Toast.makeText(AdsActivity.this, "Sent", Toast.LENGTH_LONG).show();
                    SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt(COUNTER ,0);
                    editor.apply();
                    Write_Data();
                }
                else{
                    Toast.makeText(AdsActivity.this, "You Should see 5 Ads first", Toast.LENGTH_LONG).show();
                }
            }
        });






    }
    /**
     * Loading is asynchronous: the toast appears at once, and the result arrives later in
     * rewardedAdLoadCallback.
     */
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd(adRequest, rewardedAdLoadCallback);
        Toast.makeText(this, "loading ", Toast.LENGTH_LONG).show();
    }

    private void showRewardedAd() {
        if(Counter<=5) {
            // Showing needs a completed load; otherwise the user is told to press load first.
            if (rewardedAd.isLoaded()) {
                rewardedAdCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdFailedToShow(AdError adError) {
                        Toast.makeText(AdsActivity.this, "failed to show due to error:" + adError.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onRewardedAdOpened() {

                    }

                    @Override
                    public void onRewardedAdClosed() {
                        ShowAdsBtn.setBackgroundColor(getResources().getColor(R.color.color1));

                    }


                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                        // Reads the stored count instead of the field, so a reset made by
                        // ReadyToShowAds on a new day is respected. For example, a stored 4
                        // becomes 5 and enters the completion branch.
                        Counter = sharedPreferences.getInt(COUNTER , 0);
                        Counter++;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(COUNTER , Counter);
                        editor.apply();
                        if (Counter == 5) {
                            ShowAdsBtn.setClickable(false);
                            LoadAdsBtn.setClickable(false);
                            LoadAdsBtn.setBackgroundColor(getResources().getColor(R.color.design_default_color_error));
                            AdmobCounterTXT.setText("Ads have been seen :  " + String.valueOf(Counter));
                            allAdsSeen = true;
                            // Replaces the stored 5 with 100, the completion marker that
                            // ReadyToShowAds checks for; the text above still shows 5.
                            editor.putInt(COUNTER , 100);
                            editor.apply();
                        }
                        else {
                            // Rereads the value just applied; apply updates the in-memory
                            // preferences at once, so this equals Counter.
                            int getCounter = sharedPreferences.getInt(COUNTER , 0);
                            AdmobCounterTXT.setText("Ads have been seen :  " + String.valueOf(getCounter));
                        }
                        // Stamps today's date so the next launch can tell whether the stored count
                        // belongs to today.
                        Write_Data();


                    }
                };
                rewardedAd.show(AdsActivity.this, rewardedAdCallback);
            } else {
                Toast.makeText(AdsActivity.this, "not Loaded ", Toast.LENGTH_LONG).show();
                AdmobCounterTXT.setText("Click on 'Load Ads'");
            }
            // Runs after every attempt, shown or not, and leaves a fresh unloaded instance, so the
            // next ad needs another load.
            rewardedAd = new RewardedAd(this,getString(R.string.unitId));
        }
        else{
            ShowAdsBtn.setBackgroundColor(getResources().getColor(R.color.design_default_color_error));
            Toast.makeText(AdsActivity.this, "You Have Seen 5 Ads", Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Saves only the date fields; callers write the counter themselves.
     */
    void Write_Data(){
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(DAY ,mDay);
        editor.putInt(MONTH ,mMonth);
        editor.putInt(YEAR ,mYear);
        editor.apply();
    }

    /**
     * Returns [day, month, year] in the same order as the first three entries of Read_data, which
     * is what lets ReadyToShowAds compare the two lists with equals.
     */
    ArrayList<Integer> calendar(){
        ArrayList<Integer> arrayListToday = new ArrayList<>();
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH );
        mDay = c.get(Calendar.DAY_OF_MONTH);
        arrayListToday.add(0 , mDay);
        arrayListToday.add(1 , mMonth);
        arrayListToday.add(2 , mYear);
        return arrayListToday;
    }
    /**
     * The defaults 100, 101 and 102 for day, month and year mark that no date was ever saved;
     * together with a counter of 0 they mean a first run. Returns [day, month, year, counter].
     */
    ArrayList<Integer> Read_data(){
        ArrayList<Integer> arrayListRead = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        int Read_DAY = sharedPreferences.getInt(DAY , 100);
        int Read_MONTH = sharedPreferences.getInt(MONTH , 101);
        int Read_YEAR = sharedPreferences.getInt(YEAR , 102);
        int Read_COUNTER = sharedPreferences.getInt(COUNTER , 0);
        arrayListRead.add(0 , Read_DAY);
        arrayListRead.add(1 , Read_MONTH);
        arrayListRead.add(2 , Read_YEAR);
        arrayListRead.add(3 , Read_COUNTER);
        return arrayListRead;
    }

    /**
     * Derives one of six states from the stored data and today's date, then adjusts the screen to
     * match. For example, a stored 14th with counter 3 and today being the 15th gives flag 6,
     * which stores 0 so rewards count from one again. A counter of 100 stored today gives flag 2.
     */
    void ReadyToShowAds(){
        ArrayList<Integer> arrayListToday = calendar();
        ArrayList<Integer> arrayListRead = Read_data();
        int flag  = 0;
        Log.e("PROG Read",String.valueOf(arrayListRead));
        Log.e("PROG Date",String.valueOf(arrayListToday));
        // Only a stored date with the same day, month and year as today counts as the same day.
        boolean sameDay = arrayListToday.equals(arrayListRead.subList(0, 3));
        // The first-run test comes first because the marker date never equals today and would
        // otherwise fall into the new-day case.
        if( arrayListRead.get(0) == 100 & arrayListRead.get(1) == 101 & arrayListRead.get(2) == 102& arrayListRead.get(3) == 0 ){
            //nothing saved yet
            flag = 1 ;
        }
        else if(  sameDay & arrayListRead.get(3) == 100 ) {
            //all ads watched today
            flag = 2 ;
        }
        else if(  sameDay & arrayListRead.get(3) == 0 ) {
            //same day, counter already reset
            flag = 3 ;
        }
        else if( sameDay & arrayListRead.get(3)!= 0 & arrayListRead.get(3)!= 100) {
            //same day, some ads watched
            flag = 4 ;
        }
        else if( !sameDay & arrayListRead.get(3) == 0 ) {
            //new day
            flag = 5 ;
        }
        else if( !sameDay & arrayListRead.get(3) != 0) {
            //new day, counter needs reset
            flag = 6 ;
        }

        switch (flag) {
            case 1:
                AdmobCounterTXT.setText("Welcome New User, Let's Go Ads");
                break;
            case 2:
                AdmobCounterTXT.setText("Click on 'Send to server' to save");
                // Hides both ad buttons and highlights sending, since the quota is met but has not
                // been sent.
                LoadAdsBtn.setVisibility(View.INVISIBLE);
                ShowAdsBtn.setVisibility(View.INVISIBLE);
                SendToServerBtn.setBackgroundColor(getResources().getColor(R.color.showads));
                allAdsSeen = true;
                break;
            case 3:
                AdmobCounterTXT.setText("You Have Seen 5 Ads ");
                LoadAdsBtn.setVisibility(View.INVISIBLE);
                ShowAdsBtn.setVisibility(View.INVISIBLE);
                SendToServerBtn.setVisibility(View.INVISIBLE);
                break;
            case 4:
                AdmobCounterTXT.setText("You Have seen "+String.valueOf(arrayListRead.get(3))+" Ads yet");
                break;
            case 5:
                AdmobCounterTXT.setText("It nice to meet you again, lets go today");
                break;
            case 6:
                // Only the counter is reset here; the stored date stays old until the next
                // Write_Data.
                SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(COUNTER ,0) ;
                editor.apply();
                AdmobCounterTXT.setText("It nice to meet you again, lets go today");
                break;
        }
    }

}
