/*
 * Icon touch handler for the flying-sticker view: it calls bringToFrontCurrentSticker with true
 * when the icon is pressed and with false when it is released, and ignores finger movement.
 */
package jalvitra.editor.status.customeclass;

import android.view.MotionEvent;

import com.activity.flying.sticker.StickerIconEvent;
import com.activity.flying.sticker.StickerView;

public class StickerEvent implements StickerIconEvent {
  @Override
  public void onActionDown(StickerView stickerView, MotionEvent event) {
    stickerView.bringToFrontCurrentSticker(true);
  }

  @Override
  public void onActionUp(StickerView stickerView, MotionEvent event) {
    stickerView.bringToFrontCurrentSticker(false);
  }

  @Override
  public void onActionMove(StickerView stickerView, MotionEvent event) {

  }
}
