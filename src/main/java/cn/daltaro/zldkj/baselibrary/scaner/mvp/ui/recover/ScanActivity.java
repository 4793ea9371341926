/*
 * Lets the user type a keyword, scan for recoverable images through the shared ScanManager
 * singleton, show the hits in a four-column grid and save a tapped hit to the photo album. The
 * Start button checks storage permission, passes the keyword on and calls startScan, which opens a
 * progress dialog and starts the scan. ScanManager reports back through onScanMessage on another
 * thread; the activity hops to the UI thread to either refresh the grid or close the dialog. The
 * activity and ScanManager share the scanner state: its keyword, its result list and the reader
 * that is used again when a thumbnail is saved.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.recover;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.recover.PhotoAdapter;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.DecodeOptions;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScanListener;
import com.prirara.identification.photo.idphoto.ScanManager;
import com.prirara.identification.photo.idphoto.StatusBarUtils;

import java.io.File;
import java.util.List;

public class ScanActivity extends BaseActivity implements ScanListener {
    public static final String PRINT_TAG = "打印";
    public TextView tvNums;
    public ImageView ivShow;
    public RecyclerView rvPhoto;
    public EditText edInput;
    /**
     * Created fresh by each startScan call and dismissed when a type-3 message arrives, so that
     * message relies on a scan having been started first.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the DecodeOptions currently shown in the grid; onScanMessage replaces or refreshes its
     * data.
     */
    public PhotoAdapter photoAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initEventAndData() {
        tvNums=(TextView)findViewById(R.id.tv_nums);
        ivShow=(ImageView)findViewById(R.id.iv_show);
        rvPhoto=(RecyclerView)findViewById(R.id.rv_photo);
        edInput=(EditText)findViewById(R.id.ed_input);
        initRecycler();
        // ScanManager.getInstance() is used on the next lines and by every later call, so init
        // runs before any of them.
        ScanManager.init();
        ScanManager.getInstance().register(this);//设置事件接收者
        // Besides the registration above, the listener is what onScanMessage is delivered to.
        getScanManager().setListener(this);
        findViewById(R.id.tv_startscan).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Without the permission, the code only asks for it and returns, so the user has
                // to tap Start again after granting it.
                if (!PermissionUtils.isGranted(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                    return;
                } else {
                    // The keyword is read at tap time, so each scan uses the text in the field at
                    // that moment.
                    getScanManager().setKeyword(edInput.getText().toString());
                    startScan();
                }
            }
        });

    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.white, R.color.white);
    }

    @Override
    public void inject() {
        // Creates the presenter only once, even if inject is called more than once.
        if(mPresenter == null) {
            mPresenter = new BasePresenter<>();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onScanMessage(Bundle bundle) {
        final int msgType = bundle.getInt("msgtype");
            // Scan messages can arrive off the main thread, and Toast, dialogs and adapter updates
            // must run on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Type 3 ends the scan; any other type, for example 1, means new results to
                    // pull and show.
                    if (msgType == 3) {
                        Toast.makeText(ScanActivity.this, "扫描完成", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } else {
                        // Results are taken and then cleared from the manager, so each message
                        // hands over what has gathered since the last one.
                        List<DecodeOptions> finallyBeanList = getScanManager().getResults();
                        getScanManager().clearResults();
                        // A different list object is installed with setNewData; if the adapter
                        // already holds the same object, only a redraw is triggered.
                        if (photoAdapter.getData()!=finallyBeanList){
                            photoAdapter.setNewData(finallyBeanList);
                        }else{ photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
    }
    public ScanManager getScanManager(){
        return  ScanManager.getInstance();
    }
    public final void initRecycler() {
        // Four cells per row, so hit 5 starts the second row.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new PhotoAdapter();
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid is bound to DecodeOptions objects, so the item cast back here is what
                // saveImage needs.
                DecodeOptions o = (DecodeOptions) adapter.getItem(position);
                saveImage(o);
            }
        });
    }
    public final void saveImage(final DecodeOptions o) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定保存图片到相册吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The bitmap is rebuilt from the hit through its own decoder and the manager's
                // shared reader, not taken from the grid cell.
                Bitmap bitmap = o.getDecoder().getThumbnail(getScanManager().getReader(), o);
                File saveImage = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, true);
                // save2Album returns null when writing fails, which shows the failure toast
                // instead of the success one.
                if (saveImage == null) {
                    Toast.makeText(ScanActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(ScanActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    public final void startScan() {
        // The dialog is cancelable, but no cancel listener is set, so backing out of it only
        // closes the dialog and does not stop the scan.
        progressDialog = ProgressDialog.show(this, "文件扫描中", "文件扫描中,请稍后...", false, true);
        // Both arguments are passed as empty strings; the keyword for the scan was already set
        // before this call.
        getScanManager().startScanning("","");
    }
}
