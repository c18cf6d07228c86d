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

/**
 * Lists promoted items; every label and link target is read from the "block" preferences, so the
 * layout holds no fixed text.
 */
public class fork extends Activity {

    SharedPreferences fiction;
    String caring;
    String wine;
    String aspects;
    String minnie;
    String atiya;
    String eggs;
    String chitta;
    String loves;
    String jerseys;
    String thirty;

    SharedPreferences.Editor pakistan;
    /**
     * Click handler named in the layout; it closes this screen, as the button below does.
     */
    public void exits(View view) {
        this.finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.setDefaultValues(this, "block", MODE_PRIVATE, R.xml.block, false);
        setContentView(R.layout.loser);
        Button redsunrisse = (Button) findViewById(R.id.sequencing);
        redsunrisse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fork.this.finish();
            }
        });
        // Every read defaults to caring (""), so a missing key gives empty text or an empty link
        // part, never null.
        fiction= getSharedPreferences("block",MODE_PRIVATE);
        caring="";
        wine = fiction.getString("paterson", caring);
        aspects = fiction.getString("modem", caring);
        minnie = fiction.getString("send", caring);
        atiya = fiction.getString("botswana", caring);
        eggs = fiction.getString("hello", caring);
        chitta = fiction.getString("simple", caring);
        loves = fiction.getString("mudvayne", caring);
        jerseys = fiction.getString("routed", caring);
        thirty = fiction.getString("creditors", caring);
         // Copies the "paterson" value to "decreases" on each create; pearls writes the same key
         // from "turtle", so the screen created last sets it.
         pakistan = getSharedPreferences("block",MODE_PRIVATE).edit();
        pakistan.putString("decreases", wine).apply();

        TextView rasik = (TextView) findViewById(R.id.prefer);
        rasik.setText(fiction.getString("rasik", caring));
        TextView soviet = (TextView) findViewById(R.id.registers);
        soviet.setText(fiction.getString("soviet", caring));


        ImageView secrets = (ImageView) findViewById(R.id.secrets);
        TextView t2 = (TextView) findViewById(R.id.mona);
        // Each row's secondary label shows the same "mushroom" value.
        t2.setText(fiction.getString("mushroom", caring));

        secrets.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The key is read at click time, so a value stored after this screen opened is
                // still used.
                String splashloading = fiction.getString("component", caring);
                beijing(fork.this, splashloading);
            }

        });

        TextView tired = (TextView) findViewById(R.id.salsa);
        tired.setText(fiction.getString("tired", caring));
        ImageView reside = (ImageView) findViewById(R.id.reside);
        TextView t3 = (TextView) findViewById(R.id.already);
        t3.setText(fiction.getString("mushroom", caring));

        reside.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String clojure = fiction.getString("birthplace", caring);
                beijing(fork.this, clojure);
            }

        });

        TextView kicks = (TextView) findViewById(R.id.youngest);
        kicks.setText(fiction.getString("kicks", caring));
        ImageView packages = (ImageView) findViewById(R.id.packages);
        TextView t4 = (TextView) findViewById(R.id.weary);
        t4.setText(fiction.getString("mushroom", caring));

        packages.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String adveriser = fiction.getString("advertiser", caring);
                beijing(fork.this, adveriser);
            }

        });

        TextView voice = (TextView) findViewById(R.id.voice);
        voice.setText(fiction.getString("applause", caring));
        ImageView diamond = (ImageView) findViewById(R.id.diamond);
        TextView t5 = (TextView) findViewById(R.id.cocaine);
        t5.setText(fiction.getString("mushroom", caring));

        diamond.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String defalutstarter = fiction.getString("poorna", caring);
                beijing(fork.this, defalutstarter);
            }

        });



        TextView confident = (TextView) findViewById(R.id.confident);
        confident.setText(fiction.getString("gale", caring));
        ImageView capable = (ImageView) findViewById(R.id.capable);
        TextView t6 = (TextView) findViewById(R.id.brady);
        t6.setText(fiction.getString("mushroom", caring));

        capable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String gostarter = fiction.getString("fabulous", caring);
                beijing(fork.this, gostarter);
            }

        });

        TextView weary = (TextView) findViewById(R.id.chateau);
        weary.setText(fiction.getString("polaroid", caring));
        ImageView safety = (ImageView) findViewById(R.id.safety);
        TextView t7 = (TextView) findViewById(R.id.servicing);
        t7.setText(fiction.getString("mushroom", caring));

        safety.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String expgalary = fiction.getString("decisions", caring);
                beijing(fork.this, expgalary);
            }

        });



        TextView armored = (TextView) findViewById(R.id.broadcast);
        armored.setText(fiction.getString("demanding", caring));
        ImageView hampshire = (ImageView) findViewById(R.id.hampshire);
        TextView t8 = (TextView) findViewById(R.id.zaiden);
        t8.setText(fiction.getString("mushroom", caring));

        hampshire.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String hairlist = fiction.getString("casa", caring);
                beijing(fork.this, hairlist);
            }

        });

        TextView fungal = (TextView) findViewById(R.id.fungal);
        fungal.setText(fiction.getString("siddheshwar", caring));
        ImageView dying = (ImageView) findViewById(R.id.dying);
        TextView t9 = (TextView) findViewById(R.id.upside);
        t9.setText(fiction.getString("mushroom", caring));


        dying.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String std = fiction.getString("aruni", caring);
                beijing(fork.this, std);
            }

        });

        RelativeLayout linearLayout = (RelativeLayout)findViewById(R.id.mainLL);
        linearLayout.setBackgroundColor(Color.rgb(0, 0, 0));
        Gson gson = new Gson();
        // Only threaten41 of the parsed "wyconda" object is used here.
        ilamporai terrell = gson.fromJson(""+fiction.getString("wyconda",caring), ilamporai.class);
        // openid splits its argument, so empty settings (parsed to null) or a missing field become
        // "" first; "" gives an openid with all numbers 0 and empty strings.
        if(terrell==null){
            terrell=new ilamporai();
        }
        if(terrell.threaten41==null){
            terrell.threaten41="";
        }
        // Runs on every create, before and regardless of the condition below.
        ecstasy.steven(fork.this);

        openid myexe =  new openid(terrell.threaten41);
        // All five checks must hold: "pranav" below 1, "sapiens" true, and three ecstasy checks
        // against the parsed limits. With an all-zero openid the first two need ecstasy results
        // below 0.
        if(ecstasy.staff (fork.this,aspects)<myexe.firstDayLimit && ecstasy.ambuj(fork.this,aspects)<myexe.clickLimit
            &&    fiction.getLong("pranav", 0)<1 && fiction.getBoolean("sapiens", false)
            &&    ecstasy.thangasami (fork.this,aspects,myexe.firstShow,myexe.showEvery,myexe.maxShow)){
            ecstasy.biased(myexe.network);
            ecstasy.select(myexe.adUnitId,fork.this,myexe.delay, aspects);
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


        // The shared text is atiya followed by this package name; the MIME type comes from the
        // "routed" value.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, atiya + getPackageName());
            sendIntent.setType(jerseys);
            startActivity(sendIntent);
            return true;
        }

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
     * Opens minnie + pname with ACTION_VIEW, preferring an activity in package loves. If none
     * matches, opens atiya + pname instead, which any handler may take. Example: minnie "m:",
     * pname "p" gives "m:p".
     */
    public void beijing(Context context, String pname) {
        boolean bl = true;

        // Creating intent with action 'view' and data with url
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(minnie + pname));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);

        // The first matching activity wins; the break keeps it from launching twice.
        for (ResolveInfo resolveInfo : infos) {

            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;

            if (packageName.equals(loves)) {  // this is   Your Required Package
                ActivityInfo activity = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(
                        activity.applicationInfo.packageName, activity.name);

                // NEW_TASK lets this start from any Context, not only an Activity; CLEAR_TOP
                // reuses an open instance of the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);

                context.startActivity(intent);
                bl = false;
                break;
             }
        }
        // bl is still true when no resolved activity belongs to loves, including when nothing
        // resolves at all.
        if(bl){
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(atiya + pname)));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go straight to ecstasy.advised; super is not called.
        ecstasy.advised (requestCode, resultCode,intent);
    }

 }
