/*
 * Shows one preview image per scanned entry in the item_photo layout, each decoded by that entry's
 * own decoder from the reader that ScanManager shares.
 */
package cn.daltaro.zldkj.baselibrary.scaner.recover;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.identification.photo.idphoto.DecodeOptions;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScanManager;

public class PhotoAdapter extends BaseQuickAdapter<DecodeOptions, BaseViewHolder> {
    public PhotoAdapter() {
        super(R.layout.item_photo);
    }
    public ScanManager getFileType() {
        return ScanManager.getInstance();
    }

    @Override
    public void convert(BaseViewHolder holder, DecodeOptions item) {
        Bitmap b = null;
        // Decoding runs on every bind and nothing is cached here, and a null preview is passed
        // straight to the image view.
        b = item.getDecoder().getPreview(getFileType().getReader(),item);
        holder.setImageBitmap(R.id.iv_photo,b);
    }
}
