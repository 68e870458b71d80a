/*
 * Shows one memo editor with a banner ad, loading the memo text and caret position from the
 * "nbamemo" preferences when created and writing both back in onStop. The back key finishes the
 * activity, which then passes through onStop and its save.
 */
package taltalio.royalbluedk.com.nothingbutamemo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    private AdView mAdView;

    private EditText eT_nbamemo;
    private String sT_nbamemo;
    private int iT_nbacursor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        SharedPreferences pref = getSharedPreferences("nbamemo", MODE_PRIVATE);
        sT_nbamemo = pref.getString("memo", "");
        // With no saved caret, the caret defaults to the end of the text, so a memo "abc" opens
        // with the caret at 3.
        iT_nbacursor = pref.getInt("cursor", sT_nbamemo.length());
        eT_nbamemo = findViewById(R.id.nbamemo);
        eT_nbamemo.setText(sT_nbamemo);
        eT_nbamemo.requestFocus();
        // The caret must lie within the text just set, or setSelection throws
        // IndexOutOfBoundsException.
        eT_nbamemo.setSelection(iT_nbacursor);

        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        );
    }

    public boolean onKeyDown(int keyCode,KeyEvent event){

        boolean bRet = false;

        // Only back is consumed; every other key returns false here.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            bRet = true;
        }

        return bRet;
    }

    @Override
    protected void onStop() {
        // Reads the caret and text before super.onStop, so the next launch restores both
        // together and the caret stays in range.
        iT_nbacursor = eT_nbamemo.getSelectionEnd();
        sT_nbamemo = eT_nbamemo.getText().toString();

        SharedPreferences pref = getSharedPreferences("nbamemo", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("cursor", iT_nbacursor);
        editor.putString("memo", sT_nbamemo);
        // apply stores the values in memory at once and writes to disk in the background, without
        // blocking the UI thread.
        editor.apply();

        super.onStop();
    }
}
