/*
 * Turns emoticon codes into bundled drawables for Html.fromHtml, which passes each img tag's src
 * value to getDrawable. The code is trimmed and compared with a fixed chain of colon-wrapped
 * names, brace-wrapped names and a few text smileys. Many codes share a drawable, and a code that
 * matches nothing falls back to the smile image. Drawables are loaded through the owning
 * CommentListAdapter's context, so that context must be set before HTML with images is parsed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.pelrilio.R;

final class EmoticonImageGetter implements Html.ImageGetter {
   /**
    * Used only to reach the adapter's context when loading drawables.
    */
   private CommentListAdapter host;

    EmoticonImageGetter(CommentListAdapter adapter) {
        host = adapter;
    }

    @Override
    public final Drawable getDrawable(final String s) {
        // Fallback for any code the chain does not match, so ":unknown:" also yields emo_smile.
        int id = R.drawable.emo_smile;

        // Matching is exact and case-sensitive after trimming, so " :wink: " matches but ":Wink:"
        // falls to the default. Names do not always describe the image they pick; for example
        // ":handshake:" gives emo_hot and ":cake:" gives emo_frown. Go by this chain, not by the
        // names.
        if (s.trim().equals(":smile:")) {
            id = R.drawable.emo_smile;
        } else if (s.trim().equals(":grin:")) {
            id = R.drawable.emo_grin;
        } else if (s.trim().equals(":lol:")) {
            id = R.drawable.emo_laugh;
        } else if (s.trim().equals(":giggling:")) {
            id = R.drawable.emo_naughty;
        } else if (s.trim().equals(":kiss:")) {
            id = R.drawable.emo_kiss;
        } else if (s.trim().equals(":want:")) {
            id = R.drawable.emo_halo;
        } else if (s.trim().equals(":thumb:")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals(":handshake:")) {
            id = R.drawable.emo_hot;
        } else if (s.trim().equals(":two:")) {
            id = R.drawable.emo_angel;
        } else if (s.trim().equals(":applause:")) {
            id = R.drawable.emo_angel;
        } else if (s.trim().equals(":huh:")) {
            id = R.drawable.emo_sarcastic;
        } else if (s.trim().equals(":sad:")) {
            id = R.drawable.emo_ohnoes;
        } else if (s.trim().equals(":sob:")) {
            id = R.drawable.emo_crying;
        } else if (s.trim().equals(":teary:")) {
            id = R.drawable.emo_crying;
        } else if (s.trim().equals(":cry:")) {
            id = R.drawable.emo_crying;
        } else if (s.trim().equals(":angry:")) {
            id = R.drawable.emo_angry;
        } else if (s.trim().equals(":what:")) {
            id = R.drawable.emo_largegasp;
        } else if (s.trim().equals(":fyuuh:")) {
            id = R.drawable.emo_footinmouth;
        } else if (s.trim().equals(":shock:")) {
            id = R.drawable.emo_largegasp;
        } else if (s.trim().equals(":kill:")) {
            id = R.drawable.emo_veryangry;
        } else if (s.trim().equals(":wink:")) {
            id = R.drawable.emo_wink;
        } else if (s.trim().equals(":bye:")) {
            // Thumb, bye, yosh, ok, star, lamp and gift all resolve to emo_thumbsup.
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals(":yosh:")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals(":timpuk:")) {
            id = R.drawable.emo_thumbsdown;
        } else if (s.trim().equals(":tounge:")) {
            id = R.drawable.emo_stickingouttongue;
        } else if (s.trim().equals(":shame:")) {
            id = R.drawable.emo_blush;
        } else if (s.trim().equals(":ok:")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals(":no:")) {
            id = R.drawable.emo_ohnoes;
        } else if (s.trim().equals(":cool:")) {
            id = R.drawable.emo_hot;
        } else if (s.trim().equals(":shut:")) {
            id = R.drawable.emo_lipsaresealed;
        } else if (s.trim().equals(":dance:")) {
            id = R.drawable.emo_hot;
        } else if (s.trim().equals(":hadir:")) {
            id = R.drawable.emo_grin;
        } else if (s.trim().equals(":star:")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals(":coffee:")) {
            id = R.drawable.emo_hot;
        } else if (s.trim().equals(":cake:")) {
            id = R.drawable.emo_frown;
        } else if (s.trim().equals(":lamp:")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals(":boom:")) {
            id = R.drawable.emo_crazy;
        } else if (s.trim().equals(":heart:")) {
            id = R.drawable.emo_heart;
        } else if (s.trim().equals(":broken:")) {
            id = R.drawable.emo_confused;
        } else if (s.trim().equals(":gift:")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals("{smile}")) {
            id = R.drawable.emo_smile;
        } else if (s.trim().equals("{grin}")) {
            id = R.drawable.emo_grin;
        } else if (s.trim().equals("{lol}")) {
            id = R.drawable.emo_laugh;
        } else if (s.trim().equals("{giggling}")) {
            id = R.drawable.emo_naughty;
        } else if (s.trim().equals("{kiss}")) {
            id = R.drawable.emo_kiss;
        } else if (s.trim().equals("{want}")) {
            id = R.drawable.emo_halo;
        } else if (s.trim().equals("{thumb}")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals("{handshake}")) {
            id = R.drawable.emo_hot;
        } else if (s.trim().equals("{two}")) {
            id = R.drawable.emo_angel;
        } else if (s.trim().equals("{applause}")) {
            id = R.drawable.emo_angel;
        } else if (s.trim().equals("{huh}")) {
            id = R.drawable.emo_sarcastic;
        } else if (s.trim().equals("{sad}")) {
            id = R.drawable.emo_ohnoes;
        } else if (s.trim().equals("{sob}")) {
            id = R.drawable.emo_crying;
        } else if (s.trim().equals("{teary}")) {
            id = R.drawable.emo_crying;
        } else if (s.trim().equals("{cry}")) {
            id = R.drawable.emo_crying;
        } else if (s.trim().equals("{angry}")) {
            id = R.drawable.emo_angry;
        } else if (s.trim().equals("{what}")) {
            id = R.drawable.emo_largegasp;
        } else if (s.trim().equals("{fyuuh}")) {
            id = R.drawable.emo_footinmouth;
        } else if (s.trim().equals("{shock}")) {
            id = R.drawable.emo_largegasp;
        } else if (s.trim().equals("{kill}")) {
            id = R.drawable.emo_veryangry;
        } else if (s.trim().equals("{wink}")) {
            id = R.drawable.emo_wink;
        } else if (s.trim().equals("{bye}")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals("{yosh}")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals("{timpuk}")) {
            id = R.drawable.emo_thumbsdown;
        } else if (s.trim().equals("{tounge}")) {
            id = R.drawable.emo_stickingouttongue;
        } else if (s.trim().equals("{shame}")) {
            id = R.drawable.emo_blush;
        } else if (s.trim().equals("{ok}")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals("{no}")) {
            id = R.drawable.emo_ohnoes;
        } else if (s.trim().equals("{cool}")) {
            id = R.drawable.emo_hot;
        } else if (s.trim().equals("{shut}")) {
            id = R.drawable.emo_lipsaresealed;
        } else if (s.trim().equals("{dance}")) {
            id = R.drawable.emo_hot;
        } else if (s.trim().equals("{hadir}")) {
            id = R.drawable.emo_grin;
        } else if (s.trim().equals("{star}")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals("{coffee}")) {
            id = R.drawable.emo_hot;
        } else if (s.trim().equals("{cake}")) {
            id = R.drawable.emo_frown;
        } else if (s.trim().equals("{lamp}")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals("{boom}")) {
            id = R.drawable.emo_crazy;
        } else if (s.trim().equals("{heart}")) {
            id = R.drawable.emo_heart;
        } else if (s.trim().equals("{broken}")) {
            id = R.drawable.emo_confused;
        } else if (s.trim().equals("{gift}")) {
            id = R.drawable.emo_thumbsup;
        } else if (s.trim().equals(":)") || s.trim().equals(":D")) {
            id = R.drawable.emo_smile;
        } else if (s.trim().equals("XD")) {
            id = R.drawable.emo_blush;
        } else if (s.trim().equals(":|")) {
            id = R.drawable.emo_ambivalent;
        } else if (s.trim().equals("^^")) {
            id = R.drawable.emo_heart;
        } else if (s.trim().equals(";)")) {
            id = R.drawable.emo_wink;
        } else if (s.trim().equals(":-)")) {
            id = R.drawable.emo_smile;
        } else if (s.trim().equals(":p")) {
            id = R.drawable.emo_stickingouttongue;
        } else if (s.trim().equals("=))")) {
            id = R.drawable.emo_laugh;
        }

      final Drawable d = host.context.getResources().getDrawable(id);
      // Html's image span draws inside the drawable's bounds, so without bounds the emoticon would
      // take no space. Intrinsic size keeps the image at its natural size instead of scaling it to
      // the text height.
      d.setBounds( 0 , 0 , d.getIntrinsicWidth() ,d.getIntrinsicHeight());
      return d;
    }
   }
