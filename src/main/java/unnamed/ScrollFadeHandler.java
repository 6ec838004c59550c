/*
 * Steps the FastScroller fade. Each message moves alpha a fifth of the way toward 1 when fading
 * in, or cuts it by a fifth when fading out, then redraws the grid and queues the next step 10 ms
 * later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ScrollFadeHandler extends Handler {
	private FastScroller scroller = null;

	ScrollFadeHandler(FastScroller fastScroller) {
		this.scroller = fastScroller;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (this.scroller.state) {
		case 1:
			// Example: 0 goes to 0.2, 0.36 and 0.488, and after about eleven steps it passes 0.9
			// and snaps to 1.
			this.scroller.alpha = (float)(this.scroller.alpha + 0.2D * (1.0F - this.scroller.alpha));
			if (this.scroller.alpha > 0.9D) {
				this.scroller.alpha = 1.0F;
				this.scroller.setState(2);
			}
			this.scroller.gridView.invalidate();
			this.scroller.scheduleStep(10L);
			break;
		case 2:
			// Phase 2 lasts one step, then phase 3 holds full alpha for 3 seconds.
			this.scroller.setState(3);
			break;
		case 3:
			this.scroller.alpha = (float)(this.scroller.alpha - 0.2D * this.scroller.alpha);
			if (this.scroller.alpha < 0.1D) {
				this.scroller.alpha = 0.0F;
				this.scroller.setState(0);
			}
			this.scroller.gridView.invalidate();
			// After phase 0 this still queues one step, which matches no case and so ends the
			// loop.
			this.scroller.scheduleStep(10L);
		}
	}
}
