/*
 * Shows the caption whose time span contains the attached MediaPlayer's current position,
 * rendering its text as HTML. Attaching to a window starts a self-reposting loop on the view's
 * handler, and detaching cancels it. The player and a map of captions keyed by start time must
 * both be set before any text appears.
 */
package mibevan.whatsappstatus.VideoPlayer.subtitle;

import android.support.v7.widget.AppCompatTextView;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.AttributeSet;

import java.util.Map;
import java.util.TreeMap;

public class CaptionsView extends AppCompatTextView implements Runnable
{
  public MediaPlayer player;
  public TreeMap<Long, Caption> captions;

  public void setCaptionsViewLoadListener(CaptionsLoadListener listener) {}
  
  public CaptionsView(Context context)
  {
    super(context, null, android.R.attr.textViewStyle);
  }
  
  public CaptionsView(Context context, AttributeSet attrs)
  {
    super(context, attrs, android.R.attr.textViewStyle);
  }
  
  public CaptionsView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public void setPlayer(MediaPlayer player)
  {
    this.player = player;
  }
  
  public interface CaptionsLoadListener {}
  
  public static class Caption
  {
    public long end;
    public String text;
  }
  
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // The first poll comes 300 ms after attach; every later one is posted by run itself.
    postDelayed(this, 300);
    setShadowLayer(6.0F, 6.0F, 6.0F, -16777216);
  }
  
  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    removeCallbacks(this);
  }
  
  @Override
  public void run()
  {
    MediaPlayer player = this.player;
    if ((player != null) && (this.captions != null))
    {
      int mils = player.getCurrentPosition() / 1000;
      String text = "";
      StringBuilder sb = new StringBuilder();
      sb.append("");
      // Keys and ends are compared directly with this position, so they must be in its
      // milliseconds: at 4500, a caption keyed 4000 ending 6000 is shown, and with no covering
      // caption the text becomes empty.
      long stamp = this.player.getCurrentPosition();
      // Captions are ordered by start time; the last started one that has not ended yet is shown
      for (Map.Entry<Long, Caption> entry : this.captions.entrySet())
      {
        if (stamp < entry.getKey().longValue()) {
          break;
        }
        if (stamp < entry.getValue().end) {
          text = entry.getValue().text;
        }
      }
      sb.append(text);
      setText(Html.fromHtml(sb.toString()));
    }
    // Reposted even while player or captions are null, so polling goes on until detach.
    postDelayed(this, 50);
  }

}
