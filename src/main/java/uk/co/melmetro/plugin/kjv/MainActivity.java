/*
 * Shows a passage from HTML files bundled in the app's assets inside a WebView, and keeps the zoom
 * level across launches. onCreate takes the passage name from the "passage" intent extra, or
 * "Genesis 1" if it is missing, and turns it into an asset path. It reads that file, turns the
 * custom tags into styled HTML with reRender, and loads the result. The zoom menu items scale the
 * view and save the new scale under "zoom", which onCreate applies on the next launch.
 */
package uk.co.melmetro.plugin.kjv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends Activity {

	private WebView webView1 = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		String bibleReference = getIntent().getStringExtra("passage");
		webView1 = findViewById(R.id.webView1);
		
		if (bibleReference==null)
			bibleReference = "Genesis 1";
		setTitle(bibleReference);
		// For example, "John 3" becomes "john3", so the asset read is passage/john3.html.
		bibleReference = bibleReference.replace(" ", "").toLowerCase();
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// The saved value is a percentage, and 100 is used until a zoom has been saved.
		webView1.setInitialScale(settings.getInt("zoom",100));

		String assetFilename = "passage/"+bibleReference+".html";
	    String webPage = "";
        Log.i("ASSET", assetFilename);
        
        try {
        	InputStream stream = getAssets().open(assetFilename);
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			String thisLine = reader.readLine();
			while (thisLine!=null) {
				// readLine drops line endings, so the lines are joined with nothing between them.
				webPage = webPage+thisLine;
				thisLine = reader.readLine();
			}
	        stream.close();
        } catch (IOException e) {
			// If the asset is missing or can't be read, the error is only logged, and whatever was
			// read so far, possibly nothing, is still shown.
			e.printStackTrace();
		}
	    webPage = reRender(webPage);
		webView1.loadData(webPage, "text/html; charset=utf-8", "UTF-8");
	}
	
	/**
	 * Every summary tag becomes blue italic text and every v tag becomes red superscript. Since
	 * these are plain string replacements, attributes inside a tag stop it from matching.
	 */
	protected String reRender(String webPage) {
        return webPage.
        		replace("<summary>", "<i><font color=\"blue\">").
        		replace("</summary>", "</font></i>").
        		replace("<v>", "<sup><font color=\"red\">").
        		replace("</v>", "</font></sup>");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return super.onCreateOptionsMenu(menu);
	} 

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		boolean retVal = true;
		// The three items handled here return true, and any other item is passed to the
		// superclass.
		if (id == R.id.menu_about)
			showAboutDialog();
		else if (id == R.id.menu_zoom_in)
			doZoomIn();
		else if (id == R.id.menu_zoom_out)
			doZoomOut();
		else
			retVal = super.onOptionsItemSelected(item);
		return retVal;
	}

	private void doZoomOut() {
		webView1.zoomOut();
		saveZoom();
	}

	private void doZoomIn() {
		webView1.zoomIn();
		saveZoom();
	}

	private void saveZoom() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = settings.edit();
		// The scale is stored as a percentage to match setInitialScale. For example, a scale of
		// 1.5 is saved as 150.
		// The cast truncates, so a scale of 1.249 is stored as 124.
		edit.putInt("zoom", (int)(webView1.getScale()*100));
		edit.commit();
	}

	private void showAboutDialog() {
	    View view = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);
	    TextView textViewAboutBodyText = view.findViewById(R.id.about_body_text);
	    textViewAboutBodyText.setText(getString(R.string.about_body_text));

	    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
	    alertDialog.setView(view)
	        .setTitle(getString(R.string.about))
	        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	                dialog.dismiss();
	            }
	        });
	    AlertDialog alert = alertDialog.create();
	    alert.show();
	}

}
