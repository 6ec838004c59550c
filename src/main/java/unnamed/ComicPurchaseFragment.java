/*
 * Shows the purchase screen for the host's story and chooses between paying with points and paying
 * by SMS. The host activity must implement ReaderHost and SeriesCallbacks. onAttach registers this
 * fragment through setItemCallback so the host can drive it with the PurchaseView callbacks.
 * onCreateView picks the mode and wires the click listeners, which read usePoints, story and
 * commandListener directly. The story and the purchasing flag survive recreation through the saved
 * state bundle.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;

public class ComicPurchaseFragment extends Fragment implements PurchaseView {
	
	private LinearLayout userPointContainer;
	private LinearLayout alternativeBox;
	private Button buyButton, buyWithSmsButton, alternativeSendButton;
	private TextView paymentHintText, userPointText;
	private ProgressBar progressBar;
	private ScrollView scrollView;
	/**
	 * Set true only in onCreateView and false only in showSmsPayment; the buy listeners read it.
	 */
	boolean usePoints = false;
	/**
	 * True from onPurchaseStarted until onPurchaseFinished or onPurchaseFailed. onCreateView shows
	 * the spinner when it is set.
	 */
	private boolean purchasing = false;
	Story story = null;
	SeriesCallbacks touchListener = null;
	ReaderHost commandListener = null;
	
	/**
	 * Disables and hides both buy buttons and shows the spinner; hideProgress undoes each step.
	 */
	private void showProgress() {
		buyButton.setEnabled(false);
        buyButton.setVisibility(View.GONE);
        buyWithSmsButton.setEnabled(false);
        buyWithSmsButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
	}
	
	private void hideProgress() {
		buyButton.setEnabled(true);
        buyButton.setVisibility(View.VISIBLE);
        buyWithSmsButton.setEnabled(true);
        buyWithSmsButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public final void onPurchaseStarted() {
		showProgress();
        purchasing = true;
	}
	
	/**
	 * Builds the dialog on the hosting activity, so the fragment must be attached.
	 */
	public final void showConfirmDialog(String title, String message,
			String positiveButton, String negativeButton,
			DialogInterface.OnClickListener onClickPositive,
			DialogInterface.OnClickListener onClickNegative) {
		new AlertDialog.Builder(this.getActivity())
			.setTitle(title)
		    .setMessage(message)
			.setPositiveButton(positiveButton, onClickPositive)
			.setNegativeButton(negativeButton, onClickNegative)
			.setIcon(android.R.drawable.ic_dialog_alert)
		    .show();
	}

    @Override
	public final void onPurchaseFinished() {
		hideProgress();
        purchasing = false;
	}
	
	@Override
	public final void onPurchaseFailed() {
		hideProgress();
        purchasing = false;
	}
	
	/**
	 * Applies the same settings as the SMS branch of onCreateView to the built view. usePoints
	 * changes before the try, so it is false even if a view field is still null and the rest is
	 * skipped.
	 */
	@Override
	public final void showSmsPayment() {
		usePoints = false;
		try {
            this.paymentHintText.setText(
                    String.format(getString(R.string.buy_using_sms_hint), story.getPrice()));
            this.buyButton.setText(
                    getString(R.string.buy_using_sms));
            this.buyWithSmsButton.setVisibility(View.VISIBLE);
            this.buyWithSmsButton.setText(
                    getString(R.string.buy_using_sms_2));
            this.userPointContainer.setVisibility(View.GONE);
            this.alternativeBox.setVisibility(View.VISIBLE);
		} catch (Exception e) { }
	}

    /**
     * Only toggles the enabled state; visibility belongs to showProgress and hideProgress.
     */
    @Override
	public final void disableButtons() {
		this.buyButton.setEnabled(false);
        this.buyWithSmsButton.setEnabled(false);
	}

    @Override
	public final void enableButtons() {
		this.buyButton.setEnabled(true);
        this.buyWithSmsButton.setEnabled(true);
	}
	
	/**
	 * The host is cast and given this fragment as its callback before the story and lock state are
	 * read from it. Any failure here, including the cast, is rethrown as ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			this.commandListener = (ReaderHost) activity;
			this.commandListener.setItemCallback(this);
			this.story = this.commandListener.getStory();
            this.purchasing = this.commandListener.isLocked();
			this.touchListener = (SeriesCallbacks) activity;
		} catch (Exception e) {
			throw new ClassCastException(activity.toString() + " must implement PurchaseChapterCommandListener");
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getArguments();
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
    	this.scrollView =
                (ScrollView) inflater.inflate(R.layout.fragment_comic_purchase, container, false);
    	this.scrollView.setOnTouchListener(new PurchaseTouchListener(this));
    	
    	this.paymentHintText = (TextView) scrollView.findViewById(R.id.user_payment_hint);
    	this.userPointContainer = (LinearLayout) scrollView.findViewById(R.id.user_point_container);
    	this.userPointText = (TextView) scrollView.findViewById(R.id.user_point_textview);
    	
    	// Saved state replaces the story and flag taken from the host in onAttach; the keys match
    	// onSaveInstanceState.
    	if (savedInstanceState != null) {
            this.story = savedInstanceState.getParcelable("storyline_detail");
            this.purchasing = savedInstanceState.getBoolean("is_purchasing", false);
        }
    	
    	// Points mode is chosen when the price is at most the user's cash. For example, cash 50
    	// and price 30 gives points, while price 80 leaves usePoints unchanged. A price that fails
    	// to parse counts as 0 and picks points.
    	if (Ngomik.currentUser != null) {
    		this.userPointText.setText(Ngomik.currentUser.getCash());
    		
    		int userPoints = Integer.valueOf(Ngomik.currentUser.getCash());
    		int comicPrice = 0;
    		try {
    			comicPrice = Integer.valueOf(this.story.getPrice());
        	} catch (Exception e) {
        		comicPrice = 0;
        	}
        	
        	if (comicPrice <= userPoints) {
        		usePoints = true;
        	}
    	}
    	
    	this.progressBar = (ProgressBar) scrollView.findViewById(R.id.purchase_progress_bar);
    	
    	this.buyButton = (Button) scrollView.findViewById(R.id.auto_purchase_button_buy);
        this.buyButton.setOnClickListener(new BuyPointsClickListener(this));
        
        this.buyWithSmsButton = (Button) scrollView.findViewById(R.id.auto_purchase_button_buy_2);
        this.buyWithSmsButton.setOnClickListener(new BuySmsIndosatClickListener(this));
        
        Button returnCodeButton = (Button) scrollView.findViewById(R.id.purchase_return_code_button);
        returnCodeButton.setOnClickListener(new ReturnCodeClickListener(this));
        
        this.alternativeBox = (LinearLayout) scrollView.findViewById(R.id.alternative_box);
        this.alternativeSendButton = (Button) scrollView.findViewById(R.id.alternative_send_button);
        this.alternativeSendButton.setOnClickListener(new AlternativeSendClickListener(this));
        
        // If a step throws, for example when story is null, the rest of this block is skipped and
        // the layout's defaults remain.
        try {
        	if (this.usePoints) {
        		this.paymentHintText.setText(
                        String.format(getString(R.string.buy_using_point_hint), story.getPrice()));
        		this.buyButton.setText(
                        getString(R.string.buy_using_point));
        		this.buyWithSmsButton.setVisibility(View.GONE);
        		returnCodeButton.setVisibility(View.GONE);
                this.userPointContainer.setVisibility(View.VISIBLE);
                this.alternativeBox.setVisibility(View.GONE);
        	} else {
        		this.paymentHintText.setText(
                        String.format(getString(R.string.buy_using_sms_hint), story.getPrice()));
        		this.buyButton.setText(
                        getString(R.string.buy_using_sms));
        		this.buyWithSmsButton.setVisibility(View.VISIBLE);
                this.buyWithSmsButton.setText(
                        getString(R.string.buy_using_sms_2));
                this.userPointContainer.setVisibility(View.GONE);
                this.alternativeBox.setVisibility(View.VISIBLE);
        	}
        } catch (Exception e) { }
        
        try {
			// Restores the in-progress look on a recreated view.
			if (this.purchasing) showProgress();
        } catch (Exception e) { }
        
    	return this.scrollView;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // refresh runs while the host reference is still set. After the reference is cleared, the
        // listeners' calls throw and are ignored.
        this.commandListener.refresh();
        this.commandListener = null;
	    this.touchListener = null;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
        outState.putParcelable("storyline_detail", this.story);
        outState.putBoolean("is_purchasing", this.purchasing);
    }

}
