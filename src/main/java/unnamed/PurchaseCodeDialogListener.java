/*
 * Positive button of the dialog where the user types a purchase code. It closes the dialog and
 * rejects an empty code with an alert. Otherwise it shows the dark full-screen purchase overlay
 * and sends the unlock request, with the typed code stored in StoryActivity.returnCode.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;

public final class PurchaseCodeDialogListener implements android.content.DialogInterface.OnClickListener{

	private StoryActivity activity;
	private EditText input;

	public PurchaseCodeDialogListener(StoryActivity a, EditText i){
		activity = a;
		input = i;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		String purchaseCode = input.getText().toString();
		
		if(purchaseCode == null || purchaseCode.isEmpty()){
			activity.showAlert("Pembelian Komik", "Pembelian komik gagal! Kode pembelian tidak boleh kosong.");
			return;
		}
		
		StoryActivity.getLoaderWrapper(activity).setBackgroundResource(R.drawable.overlay_gradient_dark);
		StoryActivity.getLoaderWrapper(activity).setVisibility(View.VISIBLE);
		StoryActivity.getLoaderWrapper(activity).setLayoutParams(new FrameLayout.LayoutParams(-1,-1));
		// The listener makes the overlay take taps while the purchase runs.
		StoryActivity.getLoaderWrapper(activity).setOnClickListener(new PurchaseOverlayClickListener(this));
		
		StoryActivity.getLoadingText(activity).setText("Puchasing comic ...");
		StoryActivity.getLoadingText(activity).setVisibility(View.VISIBLE);
		
		StoryActivity.getLoadingProgress(activity).setIndeterminate(true);

		// The typed code replaces any code that PurchaseCodeCallback fetched earlier, before the
		// unlock request is sent.
		StoryActivity.returnCode = purchaseCode;
		StoryActivity.requestUnlock(activity, 0);
	}
	
}
