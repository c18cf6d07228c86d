/*
 * Fills a screen of eight entries, each a name, a shared label and a clickable image, from strings
 * in the "block" preferences file, and opens a link for an entry when its image is tapped.
 * onCreate reads the link prefixes, the preferred package and the share type once into fields,
 * which openLink and the share menu use later. Each tap reads its own link key only at that
 * moment. onCreate also parses the "wyconda" JSON into an ilamporai and builds an openid from its
 * threaten41 field. It calls ecstasy.biased and ecstasy.select only when all five checks pass, and
 * results from started activities are handed to ecstasy.advised.
 */
package com.talrerix.wallpaperhd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class fork extends Activity {

    /**
     * Opened on the "block" file in onCreate; the click handlers read from it again at tap time.
     */
    SharedPreferences prefs;
    String empty;
    String patersonValue;
    /**
     * Read from "modem"; passed to each ecstasy check in onCreate and to ecstasy.select.
     */
    String action;
    /**
     * Start of the URI that openLink first tries to open in appLinkPackage.
     */
    String appLinkPrefix;
    /**
     * Start of the fallback URI in openLink and of the text sent by the share action.
     */
    String webLinkPrefix;
    String helloValue;
    String simpleValue;
    /**
     * Package whose activity openLink prefers; compared by exact string equality with each
     * resolved package.
     */
    String appLinkPackage;
    /**
     * MIME type for the share intent, read from "routed".
     */
    String shareType;
    String creditorsValue;

    /**
     * Editor on the same "block" file, used below to write "decreases".
     */
    SharedPreferences.Editor editor;
    /**
     * Has the public void name(View) form that a layout android:onClick attribute needs; it closes
     * this screen just as the close button does.
     */
    public void exits(View view) {
        this.finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With readAgain false, the defaults from R.xml.block are written into "block" only on the
        // first run, so later runs keep the values already stored and the reads below find the
        // keys the XML defines.
        PreferenceManager.setDefaultValues(this, "block", MODE_PRIVATE, R.xml.block, false);
        setContentView(R.layout.loser);
        // Closes this screen, with the same effect as exits.
        Button closeButton = findViewById(R.id.sequencing);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fork.this.finish();
            }
        });
        // Every read defaults to "", so a missing key gives empty text or an empty link
        // part, never null.
        prefs= getSharedPreferences("block",MODE_PRIVATE);
        empty="";
        patersonValue = prefs.getString("paterson", empty);
        action = prefs.getString("modem", empty);
        appLinkPrefix = prefs.getString("send", empty);
        webLinkPrefix = prefs.getString("botswana", empty);
        helloValue = prefs.getString("hello", empty);
        simpleValue = prefs.getString("simple", empty);
        appLinkPackage = prefs.getString("mudvayne", empty);
        shareType = prefs.getString("routed", empty);
        creditorsValue = prefs.getString("creditors", empty);
         editor = getSharedPreferences("block",MODE_PRIVATE).edit();
        // apply writes in the background; pearls later puts the "turtle" value under this same
        // key.
        editor.putString("decreases", patersonValue).apply();

        TextView title = findViewById(R.id.prefer);
        title.setText(prefs.getString("rasik", empty));
        // Entry one: name from "soviet", label from "mushroom", and a tap opens the "component"
        // value. Entries two to eight below repeat this pattern with their own view ids and their
        // own name and link keys.
        TextView name1 = findViewById(R.id.registers);
        name1.setText(prefs.getString("soviet", empty));


        ImageView image1 = findViewById(R.id.secrets);
        TextView label1 = findViewById(R.id.mona);
        // All eight labels show the same "mushroom" string.
        label1.setText(prefs.getString("mushroom", empty));

        image1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The link key is read at tap time, so a value changed in "block" after onCreate
                // is still used.
                openLink(fork.this, prefs.getString("component", empty));
            }

        });

        TextView name2 = findViewById(R.id.salsa);
        name2.setText(prefs.getString("tired", empty));
        ImageView image2 = findViewById(R.id.reside);
        TextView label2 = findViewById(R.id.already);
        label2.setText(prefs.getString("mushroom", empty));

        image2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openLink(fork.this, prefs.getString("birthplace", empty));
            }

        });

        TextView name3 = findViewById(R.id.youngest);
        name3.setText(prefs.getString("kicks", empty));
        ImageView image3 = findViewById(R.id.packages);
        TextView label3 = findViewById(R.id.weary);
        label3.setText(prefs.getString("mushroom", empty));

        image3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openLink(fork.this, prefs.getString("advertiser", empty));
            }

        });

        TextView name4 = findViewById(R.id.voice);
        name4.setText(prefs.getString("applause", empty));
        ImageView image4 = findViewById(R.id.diamond);
        TextView label4 = findViewById(R.id.cocaine);
        label4.setText(prefs.getString("mushroom", empty));

        image4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openLink(fork.this, prefs.getString("poorna", empty));
            }

        });



        TextView name5 = findViewById(R.id.confident);
        name5.setText(prefs.getString("gale", empty));
        ImageView image5 = findViewById(R.id.capable);
        TextView label5 = findViewById(R.id.brady);
        label5.setText(prefs.getString("mushroom", empty));

        image5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openLink(fork.this, prefs.getString("fabulous", empty));
            }

        });

        TextView name6 = findViewById(R.id.chateau);
        name6.setText(prefs.getString("polaroid", empty));
        ImageView image6 = findViewById(R.id.safety);
        TextView label6 = findViewById(R.id.servicing);
        label6.setText(prefs.getString("mushroom", empty));

        image6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openLink(fork.this, prefs.getString("decisions", empty));
            }

        });



        TextView name7 = findViewById(R.id.broadcast);
        name7.setText(prefs.getString("demanding", empty));
        ImageView image7 = findViewById(R.id.hampshire);
        TextView label7 = findViewById(R.id.zaiden);
        label7.setText(prefs.getString("mushroom", empty));

        image7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openLink(fork.this, prefs.getString("casa", empty));
            }

        });

        TextView name8 = findViewById(R.id.fungal);
        name8.setText(prefs.getString("siddheshwar", empty));
        ImageView image8 = findViewById(R.id.dying);
        TextView label8 = findViewById(R.id.upside);
        label8.setText(prefs.getString("mushroom", empty));


        image8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openLink(fork.this, prefs.getString("aruni", empty));
            }

        });

        RelativeLayout mainLayout = findViewById(R.id.mainLL);
        mainLayout.setBackgroundColor(Color.BLACK);
        // Gson maps JSON fields onto ilamporai by field name; a malformed string throws
        // JsonSyntaxException here.
        ilamporai adSettings = new Gson().fromJson(prefs.getString("wyconda",empty), ilamporai.class);
        // openid splits its argument, so empty settings (parsed to null) or a missing field become
        // "" first; "" gives an openid with all numbers 0 and empty strings.
        if(adSettings==null){
            adSettings=new ilamporai();
        }
        if(adSettings.threaten41==null){
            adSettings.threaten41="";
        }
        ecstasy.steven(fork.this);

        // With a fallback openid all limits are 0, so the first two tests below pass only if staff
        // and ambuj return negative values.
        openid adConfig =  new openid(adSettings.threaten41);
        // All five tests must hold. A missing "pranav" reads as 0 and passes, but a missing
        // "sapiens" reads as false and blocks both calls.
        if(ecstasy.staff (fork.this,action)<adConfig.firstDayLimit && ecstasy.ambuj(fork.this,action)<adConfig.clickLimit
            &&    prefs.getLong("pranav", 0)<1 && prefs.getBoolean("sapiens", false)
            &&    ecstasy.thangasami (fork.this,action,adConfig.firstShow,adConfig.showEvery,adConfig.maxShow)){
            // biased receives the lower-cased network field; select receives adUnitId, this
            // activity, delay and action.
            ecstasy.biased(adConfig.network);
            ecstasy.select(adConfig.adUnitId,fork.this,adConfig.delay, action);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ethereal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The shared text is webLinkPrefix followed by this package name; the MIME type comes from
        // the "routed" value.
        if (id == R.id.action_share) {
            // Example: webLinkPrefix "w/" with package name "p" sends the text "w/p".
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, webLinkPrefix + getPackageName());
            sendIntent.setType(shareType);
            // startActivity throws ActivityNotFoundException when no installed app accepts this
            // action and type.
            startActivity(sendIntent);
            return true;
        }

        // Any other item from R.menu.ethereal gets the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Opens appLinkPrefix + pname with ACTION_VIEW, preferring an activity in package
     * appLinkPackage. If none matches, opens webLinkPrefix + pname instead, which any handler may
     * take. Example: appLinkPrefix "m:", pname "p" gives "m:p".
     */
    public void openLink(Context context, String pname) {
        boolean notOpened = true;

        // Creating intent with action 'view' and data with url
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(appLinkPrefix + pname));
        PackageManager manager = context.getPackageManager();
        // Flag 0 returns every matching activity, not only those in the default category.
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : infos) {

            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;

            // The first match in the returned order wins, and break stops the search there.
            if (packageName.equals(appLinkPackage)) {  // this is   Your Required Package
                ActivityInfo activity = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(
                        activity.applicationInfo.packageName, activity.name);

                // NEW_TASK lets this start from a context that is not an Activity; CLEAR_TOP
                // removes activities above an existing instance in that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);

                context.startActivity(intent);
                // Marks success, so the web fallback below is skipped.
                notOpened = false;
                break;
             }
        }
        // notOpened is still true when no resolved activity belongs to appLinkPackage, including
        // when nothing resolves at all.
        if(notOpened){
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLinkPrefix + pname)));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every request and result code goes to ecstasy.advised unfiltered.
        ecstasy.advised (requestCode, resultCode,intent);
    }

 }
