/*
 * A modal progress dialog that shows a title, a message, a bar, an "n/max" count and a bold
 * percentage. Setters called before the dialog is created store their values in fields, and
 * onCreate copies the buffered max and the indeterminate flag onto the inflated bar. After that,
 * setters write to the bar and ask a Handler to redraw the two labels. The redraw reads values
 * back from the bar rather than from the fields. show(Handler) shows the dialog and notifies the
 * caller from a background thread about a second later.
 */
package com.jalvarel.adapos5mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvarel.adapos5mobile.R;

import java.text.NumberFormat;

public class CDlgProgress extends Dialog {

	private TextView otvDlgTitle, otvDlgProgressNumber, otvDlgProgressPercent,otvDlgProgressMessage;
	private ProgressBar opbDlgProgress;
	
	
	private String tC_Title = "";
	private String tC_ProgressNumberFormat;

	private String tC_Message = "";
	/**
	 * These values are buffered here only until the bar exists. After that, the getters and
	 * setters go to the bar itself.
	 */
	private int nC_ProgressVal, nC_Max;
	private boolean bC_Indeterminate;
	private NumberFormat oC_ProgressPercentFormat;
	private Handler oC_ViewUpdateHandler;
	/**
	 * This flag is true between onStart and onStop. setnC_ProgressVal uses it to decide whether to
	 * touch the bar or to buffer the value.
	 */
	private boolean bC_HasStarted;
	/**
	 * This flag must be set before the first show, because onCreate reads it only once.
	 */
	private boolean bC_HideWindow=false;

	public CDlgProgress(Context poContext) {
		super(poContext);
		C_SETxInitFormats();
	}
	public void settTitle(String ptTitle){
		tC_Title = ptTitle;
	}
	
	public void settMessage(String ptMessage){
		tC_Message = ptMessage;
	}
	public void setbHideWindow(Boolean pbValue){
		bC_HideWindow = pbValue;
	}
	@Override
	public void onStart() {
		super.onStart();
		bC_HasStarted = true;
	}
	@Override
	protected void onStop() {
		super.onStop();
		bC_HasStarted = false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlg_progress);		
		this.setOnKeyListener(new Dialog.OnKeyListener() {
	        @Override
	        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
	            // The dialog consumes the back key, both down and up events, so it cannot be
	            // cancelled with back. Other keys are passed on.
	            if (keyCode == KeyEvent.KEYCODE_BACK) {
	                return true;
	            } else {
	                return false;
	            }
	        }
	    });
		
		otvDlgTitle = findViewById(R.id.otv_dlg_title);
		otvDlgProgressMessage = findViewById(R.id.otvDlgProgressMessage);
		opbDlgProgress = findViewById(R.id.opbDlgProgress);
		otvDlgProgressNumber = findViewById(R.id.otvDlgProgressNumber);
		otvDlgProgressPercent = findViewById(R.id.otvDlgProgressPercent);
		
		Window window = this.getWindow();
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		if(bC_HideWindow){
			window = this.getWindow();
	        final WindowManager.LayoutParams params = window.getAttributes();

	        params.gravity = Gravity.CENTER;
	        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed, and gravity
	        // centres the dialog.
	        params.flags = params.flags & (~WindowManager.LayoutParams.FLAG_DIM_BEHIND);

	        window.setAttributes(params);
		}
		
		if(tC_Title.isEmpty()) {
			otvDlgTitle.setText(tC_Title);
		}else {
			otvDlgTitle.setText(tC_Title);
		}
		if (!tC_Message.isEmpty()) {
			otvDlgProgressMessage.setText(tC_Message);
		}
		// The Handler is created without a Looper, so it binds to the thread running onCreate.
		// Every redraw therefore happens on that thread, even when C_SETxOnProgressChanged is
		// called from elsewhere.
		oC_ViewUpdateHandler = new Handler(){

			@Override
			public void handleMessage(Message poMessage) {
				super.handleMessage(poMessage);


				int nProgress = opbDlgProgress.getProgress();
				int nMax = opbDlgProgress.getMax();

                if (tC_ProgressNumberFormat != null) {
                    String formatted = tC_ProgressNumberFormat;
					otvDlgProgressNumber.setText(String.format(formatted, nProgress, nMax));
                } else {
					otvDlgProgressNumber.setText("");
                }

                if (oC_ProgressPercentFormat != null) {
                    // Example: with progress 3 and max 4, the ratio 0.75 is formatted as 75% with
                    // no decimals, and the number label shows "3/4".
                    double percent = (double) nProgress / (double) nMax;
                    SpannableString tempStr = new SpannableString(oC_ProgressPercentFormat.format(percent));
                    tempStr.setSpan(new StyleSpan(Typeface.BOLD), 0, tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					otvDlgProgressPercent.setText(tempStr);
                } else {
					otvDlgProgressPercent.setText("");
                }
			}
		};
		
		// The buffered max is applied only when it is above zero, so a 0 leaves the bar at its
		// layout's own max.
		if(nC_Max >0){
			this.setnC_Max(nC_Max);
		}
		if(nC_ProgressVal > 0){
			this.setnC_ProgressVal(nC_ProgressVal);
		}
		// The bar exists by this point, so this call sets the bar's mode directly instead of
		// buffering it.
		this.C_SETxIndeterminate(bC_Indeterminate);

		
		
		// This queues a first redraw so the number and percentage labels show text as soon as the
		// dialog appears.
		this.C_SETxOnProgressChanged();
		
		super.onCreate(savedInstanceState);
	}
	/**
	 * The worker thread sleeps for about one second and then sends what=1 to the caller's handler.
	 * The send sits in finally, so it still happens if the sleep is interrupted. The caller can
	 * use this message to start work once the dialog is visible.
	 */
	public void show(final Handler poHandler){		
		this.show();
		new Thread() {
			@Override
		  public void run() {
			  Message oMessage = new Message();
			  oMessage.what=1;
		    try { 
		    		sleep(1000);
			    } catch (Exception e) {}
				finally{
					poHandler.sendMessage(oMessage);			  
		    }
		  }
		}.start();
		
	}
	/**
	 * Before onCreate this returns the buffered value; after onCreate it returns the bar's live
	 * value.
	 */
	public int getnC_ProgressVal(){
		if(opbDlgProgress!=null){
			return opbDlgProgress.getProgress();
		}else{
			return nC_ProgressVal;
		}
	}
	public int getnC_Max(){
		if(opbDlgProgress!=null){
			return opbDlgProgress.getMax();
		}else{
			return nC_Max;
		}
	}
	
	public void setnC_ProgressVal(int pnValue){

		if(bC_HasStarted){
			opbDlgProgress.setProgress(pnValue);
			this.C_SETxOnProgressChanged();
		}else{
			nC_ProgressVal = pnValue;
		}
	}
	
	public void setnC_Max(int pnValue){
		if(opbDlgProgress != null){
			opbDlgProgress.setMax(pnValue);
			this.C_SETxOnProgressChanged();
		}else{
			nC_Max = pnValue;
		}

	}
	private void C_SETxInitFormats(){
		tC_ProgressNumberFormat = "%1d/%2d";
		oC_ProgressPercentFormat = NumberFormat.getPercentInstance();
		oC_ProgressPercentFormat.setMaximumFractionDigits(0);
	}
	public void C_SETxIndeterminate(boolean pbIndeterminate){
		if(opbDlgProgress!=null){
			opbDlgProgress.setIndeterminate(pbIndeterminate);
		}else{
			bC_Indeterminate = pbIndeterminate;
		}
	}
	/**
	 * A redraw is sent only when none is already waiting, so several quick updates collapse into
	 * one label refresh. Before onCreate the handler is null and the call does nothing.
	 */
	public void C_SETxOnProgressChanged(){
		if(oC_ViewUpdateHandler != null && !oC_ViewUpdateHandler.hasMessages(0)){
			oC_ViewUpdateHandler.sendEmptyMessage(0);
		}
	}

    /**
     * This writes straight to the view, so it needs onCreate to have run first. An empty string
     * leaves the current text unchanged, and a null argument throws.
     */
    public void settC_Message(String tMessage) {
        if (!tMessage.isEmpty()) otvDlgProgressMessage.setText(tMessage);
    }

	

}
