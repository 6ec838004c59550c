/*
 * Opens a confirmation dialog through the fragment before buying. The message gives the price in
 * points when usePoints is set, and as an SMS charge otherwise. Confirming runs
 * ConfirmBuyPointsListener, which reads this fragment field; cancelling does nothing.
 */
package unnamed;

import android.view.View;

final class BuyPointsClickListener implements View.OnClickListener {
	
	final ComicPurchaseFragment fragment;

	BuyPointsClickListener(ComicPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.showConfirmDialog(
				"Pembelian Cerita",
				this.fragment.usePoints ? 
						"Anda yakin akan membeli cerita ini menggunakan Point Komikara anda sebesar " +
								this.fragment.story.getPrice() + " point ?" :
						"Anda yakin akan membeli cerita ini menggunakan SMS dengan tarif Rp. " +
								this.fragment.story.getPrice() + " (belum termasuk PPn 10%) ? " +
										"Pastikan operator anda adalah Telkomsel, XL, Axis atau Tri!",
				"Ya", "Batal",
				new ConfirmBuyPointsListener(this),
				new CancelBuyPointsListener(this));
	}

}
