/*
 * Collects two text fields and stores them under txt1 and txt2 in the same "sharedPrefs" file the
 * other screens use. The form locks itself once they are saved. On start it logs the current time,
 * wires the save button, then reloads any saved values and locks the form if they exist. Saving
 * requires both fields to be non-empty and disables further edits.
 */
package com.melbenex.Ship;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public class formActivity extends AppCompatActivity {

    EditText editText1, editText2 ;
    Button saveButton ;
    public static final String SHARED_PREFS="sharedPrefs";
    public static final String TEXT1="txt1";
    public static final String TEXT2="txt2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        editText1 = findViewById(R.id.name_edit);
        editText2 = findViewById(R.id.phone_edit);
        saveButton = findViewById(R.id.save_inf);

        time_now();

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must contain text; the non-short-circuit & still checks each one.
                if(editText1.length() != 0 & editText2.length() != 0){
                    Write_Data();
                    saveButton.setClickable(false);
                    saveButton.setBackgroundColor(getResources().getColor(R.color.gray));
                    editText1.setFocusable(false);
                    editText2.setFocusable(false);
                    Toast.makeText(formActivity.this, "اطلاعات ذخیره شد", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(formActivity.this, "اطلاعات ناقص است", Toast.LENGTH_LONG).show();
                }
            }
        });
        // After the listener, which would make the button clickable again.
        Read_Data();

    }

    /**
     * When saved values exist, they are shown greyed out, and both fields and the save button are
     * disabled, so the stored details stay as they are.
     */
    void Read_Data(){
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        String data1 = sharedPreferences.getString(TEXT1 , "");
        String data2 = sharedPreferences.getString(TEXT2 , "");


        if(data1 == ""& data2 == ""){
        }
        else{
            editText1.setText(data1);
            editText2.setText(data2);
            editText1.setTextColor(getResources().getColor(R.color.gray));
            editText1.setFocusable(false);
            editText2.setTextColor(getResources().getColor(R.color.gray));
            editText2.setFocusable(false);
            saveButton.setClickable(false);
            saveButton.setBackgroundColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Writes the field text as entered; apply writes to disk in the background but updates the
     * in-memory values at once.
     */
    void Write_Data(){
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TEXT1,editText1.getText().toString());
        editor.putString(TEXT2,editText2.getText().toString());
        editor.apply();

    }

    /**
     * Only logs the current date and time; nothing is stored.
     */
    void time_now(){


        Calendar calendar = Calendar.getInstance();

        Log.i("ShipTime",String.valueOf(calendar.getTime()));

    }


}
