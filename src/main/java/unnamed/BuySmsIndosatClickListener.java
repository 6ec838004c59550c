/*
 * Asks for confirmation of an SMS purchase at the story price, whatever usePoints holds.
 * Confirming runs ConfirmBuySmsIndosatListener, which reads this object's fragment field.
 */
package unnamed;

import android.view.View;

final class BuySmsIndosatClickListener implements View.OnClickListener {
	
	final ComicPurchaseFragment fragment;

	BuySmsIndosatClickListener(ComicPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.showConfirmDialog(
				"Pembelian Cerita",
				"Anda yakin akan membeli cerita ini menggunakan SMS dengan tarif Rp. " +
						this.fragment.story.getPrice() + " (belum termasuk PPn 10%) ? " +
								"Pastikan operator anda adalah Indosat!",
				"Ya", "Batal",
				new ConfirmBuySmsIndosatListener(this),
				new CancelBuySmsIndosatListener(this));
	}

}
